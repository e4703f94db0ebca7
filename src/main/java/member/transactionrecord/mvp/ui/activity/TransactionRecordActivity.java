/*
 * Shows a list of transaction records of one kind, chosen by the "name" intent extra, and lets the
 * user switch the kind, search by text, and filter by a time range and by category tags. The
 * current filter is held in fields (remark, start, amountEnd, remarktype, type_charge, type_pay,
 * type_status, time). Each applied change ends in postListEvent, which copies those fields into
 * one reused TransactionRecordListEvent and posts it on the default EventBus for the list fragment
 * added in initData. The filter panel is built through CustomPopupWindow's create callback,
 * initView. Its tag lists come from the ConditionsBean that the presenter hands back through
 * showConditions after loadConditions. showScreenDialog will not open the panel before those
 * conditions arrive, except for the withdraw kind, which has no category tags.
 */
package member.transactionrecord.mvp.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ConditionsBean;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import member.transactionrecord.di.component.DaggerTransactionRecordComponent;
import member.transactionrecord.di.module.TransactionRecordModule;
import member.transactionrecord.event.TransactionRecordListEvent;
import member.transactionrecord.mvp.contract.TransactionRecordContract;
import member.transactionrecord.mvp.presenter.TransactionRecordPresenter;
import member.transactionrecord.mvp.ui.fragment.TransactionRecordListFragment;

import org.greenrobot.eventbus.EventBus;

import set.view.AssetTimePicker;

/**
 * ARouter path other modules use to open this screen; onBindViewBefore reads the record kind from
 * the "name" string extra.
 */
@Route(path = "/mine/TransactionRecordActivity")
public class TransactionRecordActivity extends BaseMvpActivity<TransactionRecordPresenter> implements CustomPopupWindow.OnDialogCreateListener, TransactionRecordContract.View {

    /**
     * Title bar whose custom centre view holds the kind title and arrow; clicking it opens the
     * kind menu.
     */
    @BindView(R2.id.ctb_tr_title)
    CommonTitleBar ctbTrTitle;
    /**
     * Clear icon beside the search summary; made visible only after a non-blank search is applied,
     * and hidden again on clear or kind switch.
     */
    @BindView(R2.id.iv_tr_search_clear)
    ImageView ivTrSearchClear;
    /**
     * Search summary: shows the applied remark or the placeholder hint, and opens the search popup
     * when tapped.
     */
    @BindView(R2.id.tv_tr_search)
    TextView tvTrSearch;

    /**
     * Kind-menu popup, kept in a field so hideTypePopup and onTypeSelected can dismiss it;
     * replaced on every showTypePopup call. The search popup uses its own local instead.
     */
    private PopupWindow popupWindow;
    private TextView tvTitle;
    private ImageView ivArrow;
    /**
     * Applied search text, "" after a clear or kind switch; null until one of those or a search
     * first sets it.
     */
    private String remark;
    /**
     * Filter options from the presenter, null until showConditions runs; every setup*Tags method
     * reads it without a null check.
     */
    private ConditionsBean conditionsBean;
    private TextView tvAssetStartTime;
    private TextView tvAssetEndTime;
    /**
     * Current record kind; compared with the kind-menu item tags and switched on in initWidget,
     * initView and resetScreen.
     */
    private String type = "payRecord";
    /**
     * Start of the time filter in epoch milliseconds, 0 for no start; posted through the event's
     * setAmount.
     */
    private long start;
    /**
     * End of the time filter in epoch milliseconds, 0 for no end; posted through the event's
     * setBalance.
     */
    private long amountEnd;
    /**
     * Code of the selected refund, settlement or cash-status tag, 0 for none; one field serves all
     * three kinds since only one kind is active. Posted through setType.
     */
    private int remarktype;
    /**
     * Single event object reused by every post; its fields are overwritten each time rather than a
     * new event being built.
     */
    private TransactionRecordListEvent event = new TransactionRecordListEvent();
    /**
     * Selected recharge-way code, 0 for none; posted through setPageSize.
     */
    private int type_charge;
    /**
     * Selected pay-type code, 0 for none; posted through setState.
     */
    private int type_pay;
    /**
     * Selected pay-status code, 0 for none; posted through setPageIndex.
     */
    private int type_status;
    /**
     * 7 days × 86,400,000 ms per day.
     */
    private static final long oneWeekTime = 604800000L;
    /**
     * 30 days × 86,400,000 ms, so "a month" is a fixed 30 days.
     */
    private static final long oneMonthTime = 2592000000L;
    /**
     * 365 days × 86,400,000 ms, ignoring leap years.
     */
    private static final long oneYearTime = 31536000000L;
    /**
     * Index into conTime of the selected quick range, -1 for none; lets a rebuilt panel show the
     * same tag selected again.
     */
    private int time = -1;
    /**
     * Quick-range labels; positions 0, 1 and 2 map to the week, month and year branches in
     * setupTimeRangeTags.
     */
    String[] conTime = {"最近一周","最近一个月","最近一年"};


    /**
     * Builds the Dagger component from the app-wide component and a module that receives this
     * activity as the contract view, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTransactionRecordComponent.builder()
                .appComponent(appComponent)
                .transactionRecordModule(new TransactionRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_transaction_record;
    }


    /**
     * Replaces the default kind with the caller's "name" extra; getStringExtra gives null when the
     * extra is absent.
     */
    @Override
    public void onBindViewBefore() {
        type = getIntent().getStringExtra("name");
    }

    /**
     * Finds the title and arrow inside the title bar's custom centre view and sets the title for
     * the current kind; an unlisted kind leaves the layout's own title text.
     */
    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        View mTvCenter = ctbTrTitle.getCenterCustomView();
        tvTitle = mTvCenter.findViewById(R.id.tv_transaction_record_title);
        ivArrow = mTvCenter.findViewById(R.id.iv_transaction_record_arrow);
        switch (type) {
            case "payRecord":
                tvTitle.setText("支付记录");
                break;
            case "recharge":
                tvTitle.setText("充值记录");
                break;
            case "withdraw":
                tvTitle.setText("可提现记录");
                break;
            case "cash":
                tvTitle.setText("提现记录");
                break;
            case "zhi_settlement":
                tvTitle.setText("知商佣金结算记录");
                break;
            case "settlement":
                tvTitle.setText("结算记录");
                break;
            case "refund":
                tvTitle.setText("退款记录");
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment is created once with the starting kind; later kind switches reach it only
        // through the posted event's title.
        addFragment(R.id.fl_transaction_record_content, TransactionRecordListFragment.newInstance(type));
        // Filter options arrive asynchronously via showConditions; without a presenter they never
        // load and the panel stays closed for kinds other than withdraw.
        if (mPresenter != null) {
            mPresenter.loadConditions();
        }
    }

    /**
     * One handler for four views, routed by id; the annotation uses R2 ids and the comparisons use
     * R ids.
     */
    @OnClick({R2.id.ctb_tr_title, R2.id.tv_tr_screen, R2.id.tv_tr_search, R2.id.iv_tr_search_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ctb_tr_title) {
            showTypePopup();
        } else if (id == R.id.tv_tr_screen) {
            showScreenDialog();
        } else if (id == R.id.tv_tr_search) {
            showSearchPopup();
        } else if (id == R.id.iv_tr_search_clear) {
            // Clearing the search restores the hint, hides the icon and reposts with an empty
            // remark, so the list reloads with the time and tag filters kept.
            tvTrSearch.setText("请输入订单号/流水号");
            ivTrSearchClear.setVisibility(View.GONE);
            remark = "";
            postListEvent();
        }
    }

    /**
     * Copies every filter field into the shared event and posts it. The setter names do not match
     * the meaning: amount carries start, balance carries amountEnd, pageSize the recharge way,
     * state the pay type and pageIndex the pay status, so the receiver must read them the same
     * way.
     */
    private void postListEvent() {
        event.setTitle(type);
        event.setRemark(remark);
        event.setAmount(start);
        event.setBalance(amountEnd);
        event.setType(remarktype);
        event.setPageSize(type_charge);
        event.setState(type_pay);
        event.setPageIndex(type_status);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds a fresh search popup on each call.
     */
    private void showSearchPopup() {
        // Input method service taken from the application context; every keyboard toggle below is
        // skipped if it is null.
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.mine_transaction_record_search_pop, null);
        // The last argument makes the popup focusable so its EditText can receive typed input.
        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        final View v_tr_search_bg = contentView.findViewById(R.id.v_tr_search_bg);
        final EditText et_tr_search = contentView.findViewById(R.id.et_tr_search);
        ImageView iv_tr_search_clear = contentView.findViewById(R.id.iv_tr_search_clear);
        TextView tv_tr_search = contentView.findViewById(R.id.tv_tr_search);
        // 点击背景关闭弹窗
        v_tr_search_bg.setOnClickListener(v -> {
            // toggleSoftInput flips the keyboard state; each closing path toggles once to hide the
            // keyboard that was toggled open when the popup showed.
            if (imm != null)
                imm.toggleSoftInput(0, 0);
            popupWindow.dismiss();
        });
        // The popup's own clear icon only closes the popup; the applied remark and list stay as
        // they are.
        iv_tr_search_clear.setOnClickListener(v -> {
            if (imm != null)
                imm.toggleSoftInput(0, 0);
            popupWindow.dismiss();
        });
        tv_tr_search.setOnClickListener(v -> {
            //点击提交
            String input = et_tr_search.getText().toString().trim();
            // An empty or blank entry only closes the popup. The earlier remark is kept on screen
            // and in the field.
            if (!EmptyUtils.isEmpty(input)) {
                //输入框有值得时候
                remark = input;
                // Mirrors the new remark into the summary and shows the outer clear icon before
                // reposting.
                tvTrSearch.setText(remark);
                ivTrSearchClear.setVisibility(View.VISIBLE);
                postListEvent();
            }
            if (imm != null)
                imm.toggleSoftInput(0, 0);
            popupWindow.dismiss();
        });

        // Drops the popup directly below the title bar.
        popupWindow.showAsDropDown(ctbTrTitle, 0, 0);

        // Focuses the input and toggles the keyboard open, pairing with the toggles in the closing
        // listeners.
        if (imm != null) {
            et_tr_search.requestFocus();
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * Opens the filter panel only once conditions exist, or for the withdraw kind, whose panel
     * builds no category tags. CustomPopupWindow calls back into initView through
     * createListener(this) to fill the panel.
     */
    private void showScreenDialog() {
        if (conditionsBean == null && !"withdraw".equals(type)) {
            return;
        }
        CustomPopupWindow.builder(this)
                .layout(R.layout.mine_transaction_record_screen_dialog)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .height(WindowManager.LayoutParams.MATCH_PARENT)
                .width(WindowManager.LayoutParams.MATCH_PARENT)
                .createListener(this)
                .build()
                .show();
    }

    private void showTypePopup() {
        // Arrow points up while the menu is open; the dismiss listener turns it back down however
        // the popup closes.
        ivArrow.setImageResource(R.mipmap.mine_tr_up);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.mine_tr_record_pop, null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(() -> ivArrow.setImageResource(R.mipmap.mine_tr_down));
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView tvPopPayRecord = (TextView) contentView.findViewById(R.id.tv_tr_pop_payRecord);
        TextView tvPopRecharge = (TextView) contentView.findViewById(R.id.tv_tr_pop_recharge);
        TextView tvPopWithdraw = (TextView) contentView.findViewById(R.id.tv_tr_pop_withdraw);
        TextView tvPopCash = (TextView) contentView.findViewById(R.id.tv_tr_pop_cash);
        TextView tvPopSettlement = (TextView) contentView.findViewById(R.id.tv_tr_pop_settlement);
        TextView tvPopRefund = (TextView) contentView.findViewById(R.id.tv_tr_pop_refund);
        TextView tv_tr_pop_zhi_settlement = (TextView) contentView.findViewById(R.id.tv_tr_pop_zhi_settlement);
        // Every menu item carries its kind string as its view tag, which both the highlight and
        // the selection read.
        List<TextView> tvPopList = new ArrayList<>();
        tvPopList.add(tvPopPayRecord);
        tvPopList.add(tvPopRecharge);
        tvPopList.add(tvPopWithdraw);
        tvPopList.add(tvPopCash);
        tvPopList.add(tvPopSettlement);
        tvPopList.add(tvPopRefund);
        tvPopList.add(tv_tr_pop_zhi_settlement);
        // Colours before binding, so the current kind shows highlighted as soon as the popup
        // appears.
        updateTypeColors(tvPopList);
        bindTypeItems(tvPopList);
        // 点击背景关闭弹窗
        contentView.findViewById(R.id.v_tr_record_bg).setOnClickListener(v -> hideTypePopup(v));
        // Shown below the title bar, like the search popup.
        popupWindow.showAsDropDown(ctbTrTitle, 0, 0);
    }

    /**
     * The arrow reset here repeats what the dismiss listener also does.
     */
    private void hideTypePopup(View v) {
        ivArrow.setImageResource(R.mipmap.mine_tr_down);
        popupWindow.dismiss();
    }

    /**
     * Each listener captures its own TextView, so onTypeSelected knows which item was chosen.
     */
    private void bindTypeItems(List<TextView> tvPopList) {
        for (TextView textView : tvPopList) {
            textView.setOnClickListener(v -> onTypeSelected(textView, v));
        }
    }

    /**
     * Switching kind resets every filter and the search, then reposts so the existing fragment
     * reloads for the new kind carried in the event title. The filter panel picks the new kind's
     * tags the next time it opens.
     */
    private void onTypeSelected(TextView textView, View v) {
        //切换类型
        type = (String) textView.getTag();
        tvTitle.setText(textView.getText());
        ivArrow.setImageResource(R.mipmap.mine_tr_down);
        popupWindow.dismiss();
        //重置所有筛选条件(开始结束时间，搜索内容)
        resetFilters();
        tvTrSearch.setText("请输入订单号/流水号");
        ivTrSearchClear.setVisibility(View.GONE);
        remark = "";
        postListEvent();
    }

    /**
     * Items whose tag equals the current kind turn orange and all others grey; a null tag simply
     * never matches.
     */
    private void updateTypeColors(List<TextView> tvPopList) {
        for (TextView textView : tvPopList) {
            if (type.equals(textView.getTag())) {
                textView.setTextColor(getResources().getColor(R.color.new_orange));
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_6));
            }
        }
    }

    /**
     * Create callback from CustomPopupWindow, run each time the filter panel is built. It rebinds
     * the start and end date views into fields so pickers and quick-range tags write into the
     * panel currently shown, and rebuilds every tag list from the saved filter fields.
     */
    @Override
    public void initView(CustomPopupWindow popupWindow, View contentView) {
        //初始化视图（除集合外）
        TextView tvScreenTypeName = (TextView) contentView.findViewById(R.id.tv_screen_type_name);
        TagFlowLayout tflScreenType = (TagFlowLayout) contentView.findViewById(R.id.tfl_screen_type);
        TextView tvScreenStatusName = (TextView) contentView.findViewById(R.id.tv_screen_status_name);
        TagFlowLayout tflScreenStatus = (TagFlowLayout) contentView.findViewById(R.id.tfl_screen_status);
        TagFlowLayout tflTime = (TagFlowLayout) contentView.findViewById(R.id.tfl_screen_time);

        // 点击右侧区域关闭弹窗
        contentView.findViewById(R.id.v_right).setOnClickListener(v -> popupWindow.dismiss());
        tvAssetStartTime = (TextView) contentView.findViewById(R.id.tv_asset_start_time);
        tvAssetEndTime = (TextView) contentView.findViewById(R.id.tv_asset_end_time);
        // Both date views open the same picker, anchored to the panel content view.
        tvAssetStartTime.setOnClickListener(v -> onStartTimeClick(contentView, v));
        tvAssetEndTime.setOnClickListener(v -> onEndTimeClick(contentView, v));
        //初始化快捷筛选时间tag内容
        setupTimeRangeTags(tflTime);
        //初始化时间tag内容
        tvAssetStartTime.setTag("开始");
        // Restores saved dates; a 0 value keeps the layout's placeholder text. The tags set here
        // let onTimePicked tell start from end.
        if (start != 0) {
            tvAssetStartTime.setText(SimpleDateTime.formatDate(start));
        }
        tvAssetEndTime.setTag("结束");
        if (amountEnd != 0) {
            tvAssetEndTime.setText(SimpleDateTime.formatDate(amountEnd));
        }
        //初始化筛选(集合)内容
        switch (type) {
            // Pay records are the only kind with both a type row and a status row.
            case "payRecord":
                tvScreenTypeName.setVisibility(View.VISIBLE);
                tflScreenType.setVisibility(View.VISIBLE);
                tvScreenStatusName.setVisibility(View.VISIBLE);
                tflScreenStatus.setVisibility(View.VISIBLE);
                tvScreenTypeName.setText("支付类型");
                tvScreenStatusName.setText("交易状态");
                setupPayTags(tflScreenType, tflScreenStatus);
                break;
            case "recharge":
                tvScreenTypeName.setVisibility(View.VISIBLE);
                tflScreenType.setVisibility(View.VISIBLE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                tvScreenTypeName.setText("充值类型");
                setupChargeTags(tflScreenType);
                break;
            // Withdraw hides both tag rows, so its panel offers only time filters and
            // conditionsBean is never read.
            case "withdraw":
                //默认就是可提现
                //没有明细筛选条件
                tvScreenTypeName.setVisibility(View.GONE);
                tflScreenType.setVisibility(View.GONE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                break;
            case "cash":
                tvScreenTypeName.setVisibility(View.VISIBLE);
                tflScreenType.setVisibility(View.VISIBLE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                tvScreenTypeName.setText("提现状态");
                setupWithdrawTags(tflScreenType);
                break;
            // Both settlement kinds share one option list and the remarktype field.
            case "settlement":
            case "zhi_settlement":
                tvScreenTypeName.setVisibility(View.VISIBLE);
                tflScreenType.setVisibility(View.VISIBLE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                tvScreenTypeName.setText("结算状态");
                setupSettlementTags(tflScreenType);
                break;
            case "refund":
                tvScreenTypeName.setVisibility(View.VISIBLE);
                tflScreenType.setVisibility(View.VISIBLE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                tvScreenTypeName.setText("退款状态");
                setupRefundTags(tflScreenType);
                break;
            // An unknown kind hides both rows and builds no tags.
            default:
                tvScreenTypeName.setVisibility(View.GONE);
                tflScreenType.setVisibility(View.GONE);
                tvScreenStatusName.setVisibility(View.GONE);
                tflScreenStatus.setVisibility(View.GONE);
                break;
        }
        // 重置
        contentView.findViewById(R.id.bt_tr_screen_reset).setOnClickListener(v -> resetScreen(tflTime, tflScreenType, tflScreenStatus, v));
        // 确定
        contentView.findViewById(R.id.bt_tr_screen_confirm).setOnClickListener(v -> confirmScreen(popupWindow, v));
    }

    /**
     * The picker writes into the start view, its tag routing the value to start.
     */
    private void onStartTimeClick(View contentView, View v) {
        pickTime(tvAssetStartTime, contentView);
    }

    /**
     * The picker writes into the end view; any tag other than the start tag routes to amountEnd.
     */
    private void onEndTimeClick(View contentView, View v) {
        pickTime(tvAssetEndTime, contentView);
    }

    /**
     * Reset clears the fields and rebuilds the tags and date texts in the open panel but posts
     * nothing; the list changes only when the user confirms. The remark is not cleared here, so a
     * search survives a reset.
     */
    private void resetScreen(TagFlowLayout tflTime, TagFlowLayout tflScreenType, TagFlowLayout tflScreenStatus, View view) {
        //重置条件，默认页面显示
        resetFilters();
        //初始化找回时间选择器
        tvAssetStartTime.setText("开始时间");
        tvAssetEndTime.setText("结束时间");
        //初始化时间tag内容
        setupTimeRangeTags(tflTime);
        //初始化筛选(集合)内容
        switch (type) {
            case "payRecord":
                setupPayTags(tflScreenType, tflScreenStatus);
                break;
            case "recharge":
                setupChargeTags(tflScreenType);
                break;
            case "withdraw":
                //没有明细筛选条件
                break;
            case "cash":
                setupWithdrawTags(tflScreenType);
                break;
            case "settlement":
            case "zhi_settlement":
                setupSettlementTags(tflScreenType);
                break;
            case "refund":
                setupRefundTags(tflScreenType);
                break;
        }
    }

    /**
     * Tag and date choices were already written into the fields as they were made, so confirming
     * only closes the panel and posts.
     */
    private void confirmScreen(CustomPopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        postListEvent();
    }

    /**
     * Clears every filter field except remark and type; callers handle the search text themselves.
     */
    private void resetFilters() {
        remarktype = 0;
        type_pay = 0;
        type_charge = 0;
        type_status = 0;
        start = 0;
        amountEnd = 0;
        time = -1;
    }

    /**
     * Refund tags, single choice: selecting writes that entry's code into remarktype, deselecting
     * writes 0. The loop restores the earlier choice by matching codes but skips index 0; with
     * codes [0, 1, 2] and remarktype 2, index 2 is preselected, while a choice of index 0 is never
     * shown selected on rebuild.
     */
    private void setupRefundTags(TagFlowLayout tagFlowLayout) {
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter tflSManageTypeAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getRefund()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvSManageType = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayout, false);
                tvSManageType.setText(payTypeBean.getName());
                return tvSManageType;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                remarktype = conditionsBean.getRefund().get(position).getCode();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                remarktype = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getRefund().size(); i++) {
            if (remarktype == conditionsBean.getRefund().get(i).getCode()) {
                if (i != 0) {
                    tflSManageTypeAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayout.setAdapter(tflSManageTypeAdapter);
    }

    /**
     * Settlement tags for both settlement kinds; same single-choice rules and index-0 skip as
     * setupRefundTags, sharing remarktype.
     */
    private void setupSettlementTags(TagFlowLayout tagFlowLayout) {
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter tflSManageTypeAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getSettlement()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvSManageType = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayout, false);
                tvSManageType.setText(payTypeBean.getName());
                return tvSManageType;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                remarktype = conditionsBean.getSettlement().get(position).getCode();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                remarktype = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getSettlement().size(); i++) {
            if (remarktype == conditionsBean.getSettlement().get(i).getCode()) {
                if (i != 0) {
                    tflSManageTypeAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayout.setAdapter(tflSManageTypeAdapter);
    }

    /**
     * Cash-status tags from the withdraw option list; same single-choice rules and index-0 skip,
     * writing remarktype.
     */
    private void setupWithdrawTags(TagFlowLayout tagFlowLayout) {
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter tflSManageTypeAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getWithdraw()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvSManageType = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayout, false);
                tvSManageType.setText(payTypeBean.getName());
                return tvSManageType;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                remarktype = conditionsBean.getWithdraw().get(position).getCode();

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                remarktype = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getWithdraw().size(); i++) {
            if (remarktype == conditionsBean.getWithdraw().get(i).getCode()) {
                if (i != 0) {
                    tflSManageTypeAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayout.setAdapter(tflSManageTypeAdapter);
    }

    /**
     * Recharge-way tags, writing type_charge; a saved choice is restored unless it sits at index
     * 0.
     */
    private void setupChargeTags(TagFlowLayout tagFlowLayout) {
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter tflSManageTypeAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getChgWay()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvSManageType = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayout, false);
                tvSManageType.setText(payTypeBean.getName());
                return tvSManageType;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                type_charge = conditionsBean.getChgWay().get(position).getCode();

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                type_charge = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getChgWay().size(); i++) {
            if (type_charge == conditionsBean.getChgWay().get(i).getCode()) {
                if (i != 0) {
                    tflSManageTypeAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayout.setAdapter(tflSManageTypeAdapter);
    }

    /**
     * Builds two independent single-choice lists for pay records: pay type into type_pay and pay
     * status into type_status. Each restores its saved code except at index 0.
     */
    private void setupPayTags(TagFlowLayout tagFlowLayouttype, TagFlowLayout tagFlowLayoutStatus) {

        tagFlowLayouttype.setMaxSelectCount(1);
        TagAdapter tflSManageTypeAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getPayType()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvSManageType = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayouttype, false);
                tvSManageType.setText(payTypeBean.getName());
                return tvSManageType;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                type_pay = conditionsBean.getPayType().get(position).getCode();

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                type_pay = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getPayType().size(); i++) {
            if (type_pay == conditionsBean.getPayType().get(i).getCode()) {
                if (i != 0) {
                    tflSManageTypeAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayouttype.setAdapter(tflSManageTypeAdapter);

        // The status list is bound separately, so choosing a status does not clear the pay type.
        tagFlowLayoutStatus.setMaxSelectCount(1);
        TagAdapter tflTrScreenStatusAdapter = new TagAdapter<ConditionsBean.PayTypeBean>(conditionsBean.getPayStatus()) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionsBean.PayTypeBean payTypeBean) {
                TextView tvTrScreenStatus = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, tagFlowLayoutStatus, false);
                tvTrScreenStatus.setText(payTypeBean.getName());
                return tvTrScreenStatus;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                type_status = conditionsBean.getPayStatus().get(position).getCode();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                type_status = 0;
            }
        };
        for (int i = 0; i < conditionsBean.getPayStatus().size(); i++) {
            if (type_status == conditionsBean.getPayStatus().get(i).getCode()) {
                if (i != 0) {
                    tflTrScreenStatusAdapter.setSelectedList(new int[]{i});
                }
            }
        }
        tagFlowLayoutStatus.setAdapter(tflTrScreenStatusAdapter);
    }

    /**
     * Quick range tags, single choice. Selecting one sets start and end from the current clock and
     * fills both date texts; deselecting clears them back to 0 and the placeholders. The index is
     * kept in time so a rebuilt panel shows the same tag selected.
     */
    private void setupTimeRangeTags(TagFlowLayout tflTime) {
        tflTime.setMaxSelectCount(1);
        TagAdapter<String> tflTimeAdapter = new TagAdapter<String>(conTime) {
            @Override
            public View getView(FlowLayout parent, int position, String payTypeBean) {
                TextView timeTV = (TextView) LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout.mine_transaction_record_screen_item, tflTime, false);
                timeTV.setText(payTypeBean);
                return timeTV;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (position == 0) {
                    // Example: a clock of 1,000,000,000,000 ms gives start 999,395,200,000, one
                    // week earlier; end is read from the clock again just after.
                    start = System.currentTimeMillis() - oneWeekTime;
                    amountEnd = System.currentTimeMillis();
                }
                if (position == 1) {
                    start = System.currentTimeMillis() - oneMonthTime;
                    amountEnd = System.currentTimeMillis();
                }
                if (position == 2) {
                    start = System.currentTimeMillis() - oneYearTime;
                    amountEnd = System.currentTimeMillis();
                }
                tvAssetStartTime.setText(SimpleDateTime.formatDate(start));
                tvAssetEndTime.setText(SimpleDateTime.formatDate(amountEnd));
                // Kept only to restore the selection; the actual bounds are start and amountEnd.
                time = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                start = 0;
                amountEnd = 0;
                tvAssetStartTime.setText("开始时间");
                tvAssetEndTime.setText("结束时间");
                time = -1;
            }
        };
        // Unlike the category lists, index 0 (last week) is restored too, because -1 rather than 0
        // marks "none".
        if (time != -1) {
            tflTimeAdapter.setSelectedList(new int[]{time});
        }
        tflTime.setAdapter(tflTimeAdapter);
    }

    /**
     * Stores the options for later panels; nothing on screen is rebuilt when they arrive.
     */
    @Override
    public void showConditions(ConditionsBean conditionsBean) {
        this.conditionsBean = conditionsBean;
    }

    /**
     * Seeds the picker with the view's current text, which may be the placeholder rather than a
     * date.
     */
    private void pickTime(TextView textView, View v) {
        AssetTimePicker assetTimePicker = new AssetTimePicker(this, v);
        assetTimePicker.showPicker((date, view1) -> onTimePicked(textView, date, view1), textView.getText().toString());
    }

    private void onTimePicked(TextView textView, Date date, View view1) {
        // This local shadows the field time; picking a date by hand clears the quick-range
        // index through this.time.
        long time = date.getTime();
        this.time = -1;
        // Only the start view is tagged with this exact value in initView; any other tag is
        // treated as the end bound.
        if ("开始".equals(textView.getTag().toString())) {
            start = time;
        } else {
            amountEnd = time;
        }
        // The date view shows the formatted pick; a quick-range tag still drawn selected in the
        // open panel is not cleared here.
        textView.setText(SimpleDateTime.formatDate(time));
    }


}
