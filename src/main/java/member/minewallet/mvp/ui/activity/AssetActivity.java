/*
 * Shows one balance account's asset list and lets the user switch the account type and pick a date
 * range to filter it. The type (1 or 4) comes from the launching intent and is passed to
 * AssetListFragment once, when the fragment is created. Later changes to the type or range are
 * sent as a single reused RefreshAssetDataEvent on the default EventBus; the fragment is not
 * recreated. startTime and endTime are shared state: 0 means unset, both the range tags and the
 * date picker write them, and every post carries their current values.
 */
package member.minewallet.mvp.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Date;
import java.util.Set;

import member.minewallet.di.component.DaggerAssetComponent;
import member.minewallet.di.module.AssetModule;
import member.minewallet.event.RefreshAssetDataEvent;
import member.minewallet.mvp.contract.AssetContract;
import member.minewallet.mvp.presenter.AssetPresenter;
import member.minewallet.mvp.ui.fragment.AssetListFragment;

import org.greenrobot.eventbus.EventBus;

import set.view.AssetTimePicker;

@Route(path = "/mine/AssetActivity")
public class AssetActivity extends BaseMvpActivity<AssetPresenter> implements CustomPopupWindow.OnDialogCreateListener, AssetContract.View {

    /**
     * The L suffix keeps these products in long arithmetic. Thirty days is 2,592,000,000 ms, which
     * is above Integer.MAX_VALUE, so int math would overflow. One week is 604,800,000 ms and one
     * year is 31,536,000,000 ms.
     */
    private static final long    ONE_WEEK_MILLIS          = 7L * 24 * 60 * 60 * 1000;
    private static final long    ONE_MONTH_IN_YEAR_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private static final long    ONE_YEAR_MILLIS          = 365L * 24 * 60 * 60 * 1000;
    /**
     * Epoch milliseconds of the chosen range. A value of 0 means no bound is chosen, and the
     * dialog then keeps its placeholder text.
     */
    private long                 startTime;
    private long                 endTime;
    /**
     * Created lazily on the first post and reused afterwards, so every post sends the same object
     * with its fields overwritten.
     */
    private RefreshAssetDataEvent refreshAssetDataEvent;
    @BindView(R2.id.tv_asset_type)
    TextView      tvAssetType;
    @BindView(R2.id.fl_asset_content)
    FrameLayout   flAssetContent;
    @BindView(R2.id.rl_type_screen)
    RelativeLayout rlTypeScreen;

    private int assetType = 1;//1 知商，4 结算
    private int selectedIndex = -1;//最后选中的时间范围标签位置

    @Override
    public int getContentView() {
        return R.layout.mine_activity_asset;
    }

    @Override
    public void onBindViewBefore() {
        // The intent extra "acctItemId" replaces the field's default of 1. With no extra it
        // becomes 0, so initWidget sets no label and the fragment is created with 0.
        assetType = getIntent().getIntExtra("acctItemId", 0);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (1 == assetType) {
            tvAssetType.setText("账户余额（知商）");
        } else if(4 == assetType){
            tvAssetType.setText("结算余额（资源商）");
        }
        // The fragment receives the type only here; later switches are posted as events instead of
        // being passed in.
        addFragment(R.id.fl_asset_content, AssetListFragment.newInstance(assetType));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAssetComponent.builder()
                .appComponent(appComponent)
                .assetModule(new AssetModule(this))
                .build()
                .inject(this);
    }

    /**
     * Both clickable views route here. The bindings attach debouncing listeners, so rapid repeat
     * taps are filtered before reaching this method.
     */
    @OnClick(value = {R2.id.tv_asset_type, R2.id.tv_tr_screen})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_asset_type) {
            showTypePopup();
        } else if (id == R.id.tv_tr_screen) {
            showScreenDialog();
        }
    }

    ///////////////账户类型选项 pop///////////////
    private void showTypePopup() {
        // Inflated with a null parent, so the layout's root params are ignored and the popup's
        // MATCH_PARENT width and WRAP_CONTENT height apply.
        View contentView = LayoutInflater.from(this).inflate(R.layout.mine_layout_asset_type_pop, null);
        // The final true makes the popup focusable, so it takes key events such as back.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        // A non-null background combined with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView tvTypeZhi = contentView.findViewById(R.id.tv_type_zhi);
        TextView tvTypeZi = contentView.findViewById(R.id.tv_type_zi);
        // The current type is drawn orange and the other gray; for any other type value neither
        // label is recolored.
        if (1 == assetType) {
            tvTypeZhi.setTextColor(getResources().getColor(R.color.new_orange));
            tvTypeZi.setTextColor(getResources().getColor(R.color.gray_6));
        } else if (4 == assetType) {
            tvTypeZhi.setTextColor(getResources().getColor(R.color.gray_6));
            tvTypeZi.setTextColor(getResources().getColor(R.color.new_orange));
        }
        tvTypeZhi.setOnClickListener(v -> chooseAccountType(popupWindow, v));
        tvTypeZi.setOnClickListener(v -> chooseSettlementType(popupWindow, v));
        // Drops down directly below the type bar, at its left edge, with no offset.
        popupWindow.showAsDropDown(rlTypeScreen, 0, 0);
    }

    /**
     * Switching type keeps the current date range: the event carries startTime and endTime as they
     * are, including 0 for unset.
     */
    private void chooseAccountType(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        tvAssetType.setText("账户余额（知商）");
        assetType = 1;
        if (refreshAssetDataEvent == null) {
            refreshAssetDataEvent = new RefreshAssetDataEvent();
        }
        refreshAssetDataEvent.setType(assetType);
        refreshAssetDataEvent.setStartTime(startTime);
        refreshAssetDataEvent.setEndTime(endTime);
        EventBus.getDefault().post(refreshAssetDataEvent);
    }

    /**
     * Same steps as chooseAccountType but for type 4, with the same event reuse and range
     * carry-over.
     */
    private void chooseSettlementType(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        tvAssetType.setText("结算余额（资源商）");
        assetType = 4;
        if (refreshAssetDataEvent == null) {
            refreshAssetDataEvent = new RefreshAssetDataEvent();
        }
        refreshAssetDataEvent.setType(assetType);
        refreshAssetDataEvent.setStartTime(startTime);
        refreshAssetDataEvent.setEndTime(endTime);
        EventBus.getDefault().post(refreshAssetDataEvent);
    }

    ///////////////日期选择 dialog///////////////
    private void showScreenDialog() {
        // Full-screen and anchored at the bottom. This activity is registered as the create
        // listener, and its initView receives the dialog and its view.
        CustomPopupWindow.builder(this)
                .layout(R.layout.mine_asset_screen_dialog)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .height(ViewGroup.LayoutParams.MATCH_PARENT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .createListener(this)
                .build()
                .show();
    }

    /**
     * Rebuilds the dialog's state each time it opens: the last confirmed tag is preselected from
     * selectedIndex, and the date fields show startTime and endTime when they are non-zero.
     */
    @Override
    public void initView(CustomPopupWindow dialog, View view) {
        final String mVals[] = {"最近一周", "最近一个月", "最近一年"};
        final TagFlowLayout flowLayout = view.findViewById(R.id.tfl_asset);
        final TextView startTimeView = view.findViewById(R.id.tv_asset_start_time);
        final TextView endTimeView = view.findViewById(R.id.tv_asset_end_time);

        // Only one range tag can be selected at a time.
        flowLayout.setMaxSelectCount(1);
        final TagAdapter adapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvTag = (TextView) LayoutInflater.from(AssetActivity.this).inflate(R.layout
                        .mine_transaction_record_screen_item, flowLayout, false);
                tvTag.setText(s);
                return tvTag;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Each preset ends now and starts one span earlier. For example, position 0 at now
                // = T gives startTime = T - 604,800,000. The fields change immediately, before
                // confirm.
                if (position == 0) {
                    startTime = System.currentTimeMillis() - ONE_WEEK_MILLIS;
                    endTime = System.currentTimeMillis();
                }
                if (position == 1) {
                    startTime = System.currentTimeMillis() - ONE_MONTH_IN_YEAR_MILLIS;
                    endTime = System.currentTimeMillis();
                }
                if (position == 2) {
                    startTime = System.currentTimeMillis() - ONE_YEAR_MILLIS;
                    endTime = System.currentTimeMillis();
                }
                startTimeView.setText(SimpleDateTime.formatDate(startTime));
                endTimeView.setText(SimpleDateTime.formatDate(endTime));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Tapping the selected tag again clears the range back to 0 and restores the
                // placeholder labels.
                startTime = 0;
                endTime = 0;
                startTimeView.setText("开始时间");
                endTimeView.setText("结束时间");
            }
        };
        // selectedIndex changes only on confirm, so closing the dialog another way keeps the
        // previous preselection.
        if (selectedIndex >= 0) {
            adapter.setSelectedList(selectedIndex);
        }
        flowLayout.setAdapter(adapter);

        // These tags mark which field a picked date belongs to; onDatePicked compares against the
        // start tag.
        startTimeView.setTag("开始");
        if (startTime != 0) {
            startTimeView.setText(SimpleDateTime.formatDate(startTime));
        }
        endTimeView.setTag("结束");
        if (endTime != 0) {
            endTimeView.setText(SimpleDateTime.formatDate(endTime));
        }
        Button btReset = (Button) view.findViewById(R.id.bt_tr_screen_reset);
        Button btConfirm = (Button) view.findViewById(R.id.bt_tr_screen_confirm);

        startTimeView.setOnClickListener(v -> onStartTimeClicked(adapter, startTimeView, view, v));
        endTimeView.setOnClickListener(v -> onEndTimeClicked(adapter, endTimeView, view, v));
        btReset.setOnClickListener(v -> resetScreenFilter(startTimeView, endTimeView, adapter, v));
        btConfirm.setOnClickListener(v -> confirmScreenFilter(flowLayout, dialog, v));
        view.findViewById(R.id.v_right).setOnClickListener(v -> dismissScreenDialog(dialog, v));
    }

    /**
     * The tag row is redrawn from the adapter before the picker opens.
     */
    private void onStartTimeClicked(TagAdapter adapter, TextView startTime, View view, View v) {
        adapter.notifyDataChanged();
        showDatePicker(startTime, view);
    }

    private void onEndTimeClicked(TagAdapter adapter, TextView endTime, View view, View v) {
        adapter.notifyDataChanged();
        showDatePicker(endTime, view);
    }

    /**
     * Clears the range to unset and restores the placeholders in gray. Nothing is posted until
     * confirm, and selectedIndex is left unchanged.
     */
    private void resetScreenFilter(TextView startTimeView, TextView endTimeView, TagAdapter adapter, View v) {
        startTime = 0;
        endTime = 0;
        startTimeView.setText("开始时间");
        startTimeView.setTextColor(getResources().getColor(R.color.gray_9));
        endTimeView.setText("结束时间");
        endTimeView.setTextColor(getResources().getColor(R.color.gray_9));
        adapter.notifyDataChanged();
    }

    /**
     * With a max select count of 1, the loop leaves the single selected index. An empty selection
     * sets selectedIndex to -1. The event carries whatever times are current, or 0 if
     * unset.
     */
    private void confirmScreenFilter(TagFlowLayout flowLayout, CustomPopupWindow dialog, View v) {
        Set<Integer> set = flowLayout.getSelectedList();
        selectedIndex = -1;
        for (int index : set) {
            selectedIndex = index;
        }
        if (refreshAssetDataEvent == null) {
            refreshAssetDataEvent = new RefreshAssetDataEvent();
        }
        refreshAssetDataEvent.setType(assetType);
        refreshAssetDataEvent.setStartTime(startTime);
        refreshAssetDataEvent.setEndTime(endTime);
        EventBus.getDefault().post(refreshAssetDataEvent);
        dialog.dismiss();
    }

    /**
     * Posts nothing. However, any tag or date picked in the dialog has already changed startTime
     * and endTime, so those values go out with the next type switch or confirm.
     */
    private static void dismissScreenDialog(CustomPopupWindow dialog, View v) {
        dialog.dismiss();
    }

    ///////////////日期选择 dialog///////////////
    private void showDatePicker(final TextView view, View contentView) {
        // The field's current text, either a formatted date or the placeholder, is passed as the
        // picker's starting value.
        AssetTimePicker dateTimePicker = new AssetTimePicker(AssetActivity.this, contentView);
        dateTimePicker.showPicker((date, v) -> {
            onDatePicked(view, date, v);
        }, view.getText().toString());
    }

    /**
     * Any tag other than the start tag counts as the end field. The picked date is stored in full
     * milliseconds, and the text turns dark to mark a chosen value; reset turns it back to gray.
     */
    private void onDatePicked(final TextView textView, Date date, View v) {
        long mill = date.getTime();
        if ("开始".equals(textView.getTag().toString())) {
            startTime = mill;
        } else {
            endTime = mill;
        }
        textView.setText(SimpleDateTime.formatDate(mill));
        textView.setTextColor(getResources().getColor(R.color.gray_33));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
