/*
 * Shows a paged list of refund records with a keyword search and a right-side filter panel (one
 * status tag, a start date and an end date), and sends every query to the injected presenter
 * through loadRefundList. Pull-to-refresh, load-more, the search button, clearing the search box
 * and confirming the filter all set the shared page counter first and then pass the same filter
 * fields (searchKeyword, statusCode, startTime, endTime). The presenter answers through
 * showRefundList, showQueryResult, onRefreshFinished and setSortTerms. Those methods read page
 * back to decide whether a response replaces the list or is appended to it.
 */
package set.refund.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RefundManageListSortTermBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshUiEvent;
import set.refund.adapter.RefundManageAdapter;
import set.refund.di.component.DaggerRefundManageComponent;
import set.refund.di.module.RefundManageModule;
import set.refund.mvp.contract.RefundManageContract;
import set.refund.mvp.presenter.RefundManagePresenter;
import set.utils.FormatUtil;
import set.utils.RealNmameCertificationTimePicker;
import set.view.ClearableEditText;
import set.view.RefundDiaLogPopWindow;

/**
 * 退款管理界面
 */
@Route(path = "/mine/RefundManageActivity")
public class RefundManageActivity extends BaseMvpActivity<RefundManagePresenter> implements RefundManageContract.View {
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.et_search_content)
    ClearableEditText etSearchContent;
    @BindView(R2.id.tv_screen_content)
    TextView tvScreenContent;
    @BindView(R2.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R2.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R2.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R2.id.tv_no_data)
    TextView tvNoData;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * List of refund rows; its adapter draws from the shared results list.
     */
    @BindView(R2.id.lv_contract_manage)
    RecyclerView lvContractManage;
    @BindView(R2.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Overlay that is visible only while the search box has focus; tapping it closes the keyboard
     * and drops that focus.
     */
    @BindView(R2.id.ll_shade)
    LinearLayout llShade;

    /**
     * Built once over results; that list is cleared and refilled in place, never replaced, so this
     * adapter keeps showing the current rows after notifyDataSetChanged.
     */
    private RefundManageAdapter adapter;
    //查询关键字
    private String searchKeyword;

    //刷新的数据对象
    private ArrayList<RefundManagerBean.ResultBean> results = new ArrayList<>();

    /**
     * 1-based page of the latest request. It is set to 1 before each fresh query and raised by
     * loadNextPage, and the result callbacks compare it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Fixed at 10 rows per request.
     */
    private int pageSize = 10;
    /**
     * Status options from the presenter; a tag's position in the filter panel is used as an index
     * into this list.
     */
    private List<RefundManageListSortTermBean> sortTerms;
    /**
     * Code of the chosen status as text, or empty for no status filter; an empty value also makes
     * setupStatusTags preselect nothing.
     */
    private String statusCode;
    /**
     * Last response received, kept so loadNextPage can compare getPages() with page; while it is
     * null, load-more does nothing.
     */
    private RefundManagerBean refundManagerBean;
    /**
     * Date bounds as text from FormatUtil.formatDate; empty or null means that bound is not
     * applied.
     */
    private String startTime;
    private String endTime;

    /**
     * A new panel is built each time the filter is opened.
     */
    private RefundDiaLogPopWindow popWindow;
    /**
     * Position in sortTerms of the chosen status, used to reselect that tag when the panel is
     * reopened.
     */
    private int selectedIndex;


    /**
     * Builds the component with a module bound to this view and injects it, which sets the
     * mPresenter that initData and every listener below use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefundManageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .refundManageModule(new RefundManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_refund_manage;
    }

    /**
     * The refresh delegate is installed before initRecyclerView calls beginRefreshing, so the
     * first load goes through loadFirstPage; the status options are requested last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        initSearchListeners();
        mPresenter.loadSortTerms();
    }

    @OnClick({R2.id.tv_screen_content, R2.id.tv_search_content, R2.id.ll_shade})
    public void onViewClicked(View view) {
        // One handler serves three clickable views, told apart by id.
        int i = view.getId();
        if (i == R.id.tv_screen_content) {
            showScreenDialog();
        } else if (i == R.id.tv_search_content) {
            // The trimmed keyword is kept in searchKeyword so later refreshes and load-more
            // requests reuse it.
            searchKeyword = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                SimpleToast.showToast("查找订单号/流水号不能为空");
                return;
            }
            // Resetting page to 1 makes the response replace the list instead of being appended.
            page = 1;
            mPresenter.loadRefundList(1, pageSize, searchKeyword, statusCode, startTime, endTime);
        } else if (i == R.id.ll_shade) {
            // Dropping focus fires the focus listener, which hides the shade and brings the filter
            // button back.
            SoftKeyBoardUtils.closeKeyBord(this);
            etSearchContent.clearFocus();
        }
    }

    /**
     * Builds and shows a full-screen panel anchored to the right. The status tag, dates and page
     * are written to the activity fields only when the panel is confirmed, reset or dismissed.
     */
    private void showScreenDialog() {
        popWindow = RefundDiaLogPopWindow.builder(this)
                .setLayoutResId(R.layout.mine_refund_manage_right_choose_dialog)

                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(RefundDiaLogPopWindow.RIGHT)
                .setOnDialogCreateListener(new RefundDiaLogPopWindow.OnDialogCreateListener() {
                    // Kept as fields so the date picker callback can write the chosen date into
                    // them.
                    private TextView startTimeView;
                    private TextView endTimeView;

                    @Override
                    public void onViewCreated(final RefundDiaLogPopWindow dialog, final View contentView) {
                        LinearLayout llShadow = (LinearLayout) contentView.findViewById(R.id.ll_shadow);

                        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                        TextView tvRestart = (TextView) contentView.findViewById(R.id.tv_restart);
                        startTimeView = (TextView) contentView.findViewById(R.id.tv_starttime);
                        endTimeView = (TextView) contentView.findViewById(R.id.tv_endtime);
                        final TagFlowLayout statusLayout = (TagFlowLayout) contentView.findViewById(R.id.fl_refund_status_select);
                        // Restores the previously chosen status tag, if there is one.
                        setupStatusTags(statusLayout);

                        // Committed dates are shown again; otherwise the views keep the text from
                        // the layout.
                        if (!TextUtils.isEmpty(startTime)) {
                            startTimeView.setText(startTime);
                        }
                        if (!TextUtils.isEmpty(endTime)) {
                            endTimeView.setText(endTime);
                        }
                        // Tapping outside the panel clears every filter field and closes the panel
                        // without reloading, so the next refresh or search runs unfiltered.
                        llShadow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusLayout.getAdapter().notifyDataChanged();
                                selectedIndex = 0;
                                statusCode="";
                                startTime="";
                                startTimeView.setText(getString(R.string.mine_refund_list_starttime));
                                endTime="";
                                endTimeView.setText(getString(R.string.mine_refund_list_endtime));
                                popWindow.dismiss();
                            }
                        });
                        startTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTimePicker(true, contentView);

                            }
                        });

                        endTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTimePicker(false, contentView);
                            }
                        });

                        // Clears the same filter fields as the outside tap, but the panel stays
                        // open.
                        tvRestart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                statusLayout.getAdapter().notifyDataChanged();
                                selectedIndex = 0;
                                statusCode="";
                                startTime="";
                                startTimeView.setText(getString(R.string.mine_refund_list_starttime));
                                endTime="";
                                endTimeView.setText(getString(R.string.mine_refund_list_endtime));
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A date view that still shows its placeholder leaves the matching
                                // field as it was, so after a reset that field stays empty.
                                if (!getString(R.string.mine_refund_list_starttime).equals(startTimeView.getText().toString())) {
                                    startTime = startTimeView.getText().toString();
                                }
                                if (!getString(R.string.mine_refund_list_endtime).equals(endTimeView.getText().toString())) {
                                    endTime = endTimeView.getText().toString();
                                }
                                // Order is checked only when both bounds are set; a start later
                                // than the end keeps the panel open and nothing is requested.
                                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                    if (!FormatUtil.isBeforeDate(startTime, endTime)) {
                                        SimpleToast.showToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                }
                                // With a maximum of one selected tag, the set holds at most one
                                // position. The loop therefore takes that status code and
                                // position, or leaves statusCode empty when no tag is selected.
                                Set<Integer> selectedSet = statusLayout.getSelectedList();
                                statusCode = "";
                                for (Integer integer : selectedSet) {
                                    statusCode = "" + sortTerms.get(integer).getCode();
                                    selectedIndex = integer;
                                    AppContext.logger().e("选择项目" + statusCode + "item位置" + selectedIndex);
                                }
                                // Starts again from page 1 with the committed filters and the
                                // current keyword, then closes the panel.
                                page = 1;
                                mPresenter.loadRefundList(1, pageSize, searchKeyword, statusCode, startTime, endTime);
                                popWindow.dismiss();
                            }
                        });
                    }

                    // Shows the picker inside the panel's content view. The chosen date goes only
                    // into the view text and becomes a filter when Confirm is tapped.
                    private void showTimePicker(final boolean isStart, View view) {
                        RealNmameCertificationTimePicker.showTimePickerInGroup((ViewGroup) view, RefundManageActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {

                                if (isStart) {
                                    startTimeView.setText("" + FormatUtil.formatDate(date));
                                } else {
                                    endTimeView.setText("" + FormatUtil.formatDate(date));
                                }
                            }
                        });
                    }
                }).build();
        popWindow.show();
    }

    /**
     * Single-choice tag list: tag i shows sortTerms.get(i).getStatus(), and its background
     * switches between the selected and the plain drawable.
     */
    private void setupStatusTags(final TagFlowLayout statusLayout) {
        statusLayout.setMaxSelectCount(1);
        statusLayout.setAdapter(new TagAdapter<RefundManageListSortTermBean>(sortTerms) {
            @Override
            public View getView(FlowLayout parent, int position, RefundManageListSortTermBean s) {
                // Inflated against statusLayout without attaching, so the item gets that parent's
                // layout params; the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(AppContext.getContext()).inflate(R.layout.mine_refund_manage_select_item,
                        statusLayout, false);
                tv.setText(s.getStatus());
                return tv;
            }

            @Override

            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackground(getResources().getDrawable(R.drawable.module_mine_refund_reason_select_bg));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackground(getResources().getDrawable(R.drawable.module_mine_border_ll_bg));
            }
        });
//设置默认选中
        if (!TextUtils.isEmpty(statusCode)) {
            // This assumes sortTerms is in the same order as when selectedIndex was saved, since
            // the index is not checked against the code.
            statusLayout.getAdapter().setSelectedList(new int[]{selectedIndex});
        }
    }

    //订单列表
    private void initRecyclerView() {
        // Reads the search box before the first load; that load runs with this value.
        searchKeyword = etSearchContent.getText().toString().trim();

        adapter = new RefundManageAdapter(this, results);
        lvContractManage.setLayoutManager(new LinearLayoutManager(this));
        lvContractManage.setAdapter(adapter);

        // Shows the header and calls the delegate, which loads page 1.
        refreshLayout.beginRefreshing();

        adapter.setOnShowDetailListener(bean -> openDetail(bean));
    }


    /**
     * The detail screen is keyed by the row's serial number.
     */
    private void openDetail(RefundManagerBean.ResultBean bean) {//打开退款详情
        MineModuleManager.openRefundDetail(this, bean.getSerialNumber());
    }

    private void initSearchListeners() {
        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//根据输入框焦点控制输入法search搜索按钮
                if (hasFocus) {
                    tvSearchContent.setVisibility(View.VISIBLE);
                    tvScreenContent.setVisibility(View.GONE);
                    llShade.setVisibility(View.VISIBLE);
                } else {
                    tvSearchContent.setVisibility(View.GONE);
                    tvScreenContent.setVisibility(View.VISIBLE);
                    llShade.setVisibility(View.GONE);
                }
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //监测到清除按钮清除内容时，加载为全量数据，不带查询关键字
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    searchKeyword = "";
                    SoftKeyBoardUtils.closeKeyBord(RefundManageActivity.this);
                    etSearchContent.clearFocus();
                    page = 1;
                    mPresenter.loadRefundList(1, pageSize, searchKeyword, statusCode, startTime, endTime);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {

        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                loadFirstPage(searchKeyword);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false tells the refresh layout that no load was started, so it does
                // not wait in the loading-more state.
                return loadNextPage();
            }
        });
        // The second argument enables the load-more footer.
        BGANormalRefreshViewHolder refreshView = new BGANormalRefreshViewHolder(RefundManageActivity.this, true);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(refreshView);
    }

    /**
     * The argument is used as the keyword for this request only; searchKeyword itself is not
     * changed.
     */
    private void loadFirstPage(String orderNo) {
        page = 1;
        mPresenter.loadRefundList(page, pageSize, orderNo, statusCode, startTime, endTime);
    }

    /**
     * Stops once page reaches getPages(). With 3 pages and page 2, page 3 is requested and true is
     * returned; with page 3, false is returned, and the no-more toast appears only when no keyword
     * is active.
     */
    private boolean loadNextPage() {
        if (refundManagerBean != null) {
            if (refundManagerBean.getPages() <= page) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    SimpleToast.showToast("没有更多了");
                }
                return false;
            }

            page = page + 1;
            mPresenter.loadRefundList(page, pageSize, searchKeyword, statusCode, startTime, endTime);
            return true;
        }
        return false;
    }

    /**
     * On a non-empty response, the list and search bar are shown, and page 1 replaces the rows
     * while later pages append to them. An empty first page shows the empty state and hides the
     * search bar too. An empty later page changes nothing here.
     */
    @Override
    public void showRefundList(RefundManagerBean refundManagerBean) {
        if (refundManagerBean != null) {
            this.refundManagerBean = refundManagerBean;

            if (refundManagerBean.getResult() != null && refundManagerBean.getResult().size() > 0) {
                llNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                llSearchContent.setVisibility(View.VISIBLE);
                if (page == 1) {
                    refreshLayout.endRefreshing();
                    results.clear();
                    results.addAll(refundManagerBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.endLoadingMore();
                    results.addAll(refundManagerBean.getResult());
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (page == 1) {
                    refreshLayout.endRefreshing();
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    llSearchContent.setVisibility(View.GONE);
                    ivNoData.setImageResource(R.mipmap.mine_managelist_nodata);
                    tvNoData.setText("订单没有可申请退款的商品哦～");
                }
            }
        }
    }

    /**
     * Pages after the first end the load-more footer; page 1 ends the pull-down header.
     */
    @Override
    public void onRefreshFinished(int pageIndex) {
        if (pageIndex > 1) {
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    /**
     * Search variant of showRefundList: it clears the box's focus, leaves the search bar's
     * visibility as it is so the query can be edited, and shows its own empty-state image and
     * text.
     */
    @Override
    public void showQueryResult(RefundManagerBean refundManagerBean) {
        etSearchContent.clearFocus();
        if (refundManagerBean != null) {
            this.refundManagerBean = refundManagerBean;
            if (refundManagerBean.getResult() != null && refundManagerBean.getResult().size() > 0) {
                if (page == 1) {
                    llNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout.endRefreshing();
                    results.clear();
                    results.addAll(refundManagerBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.endLoadingMore();
                    results.addAll(refundManagerBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (page == 1) {
                    refreshLayout.endRefreshing();
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    ivNoData.setImageResource(R.mipmap.mine_query_managelist_nodata);
                    tvNoData.setText("没有找到您搜索的订单信息哦～");
                }
            }
        }
    }

    /**
     * Opts this activity into event bus registration, which the subscriber below requires.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUi(RefreshUiEvent event) {
    }

    /**
     * The given list is stored by reference and is later indexed by tag position.
     */
    @Override
    public void setSortTerms(List<RefundManageListSortTermBean> sortTerms) {
        this.sortTerms = new ArrayList<>();
        this.sortTerms = sortTerms;
    }
}
