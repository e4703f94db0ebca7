/*
 * Shows the shop refresh settings screen with two collapsible sections, refresh and wait, where
 * opening one hides the other. onClick toggles the sections through the refresh and wait flags. It
 * also opens a time picker that writes an HH:mm label, and starts ChooseTypeActivity for a type
 * choice. The chosen type arrives either as an activity result or as a ShopTypeEvent, and both
 * paths pick the refresh or the wait label by a ChooseTypeActivity code. The activity listens on
 * the default EventBus from init until onDestroy.
 */
package com.braderex.app.membercentre.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.pickerview.TimePickerView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.event.ShopTypeEvent;
import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.BraderexImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopRefreshActivity extends BaseActivity {
    @BindView(R.id.tv_chance_vip)
    TextView tvChanceVip;
    @BindView(R.id.tv_time_vip)
    TextView tvTimeVip;
    @BindView(R.id.tv_chance_refresh)
    TextView tvChanceRefresh;
    @BindView(R.id.tv_time_refresh)
    TextView tvTimeRefresh;
    @BindView(R.id.iv_shop_refresh_icon)
    BraderexImageView ivShopRefreshIcon;
    @BindView(R.id.tv_shop_refresh_name)
    TextView tvShopRefreshName;
    @BindView(R.id.ll_shop_refresh_mark)
    PercentLinearLayout llShopRefreshMark;
    @BindView(R.id.tv_shop_refresh_content)
    TextView tvShopRefreshContent;
    @BindView(R.id.iv_refresh_icon)
    ShapedImageView ivRefreshIcon;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_parent_refresh)
    LinearLayout llParentRefresh;
    @BindView(R.id.iv_refresh_sort)
    ImageView ivRefreshSort;
    @BindView(R.id.tv_refresh_sort)
    TextView tvRefreshSort;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.bt_refresh_sure)
    Button btRefreshSure;
    @BindView(R.id.ll_child_refresh)
    LinearLayout llChildRefresh;
    @BindView(R.id.iv_wait_icon)
    ShapedImageView ivWaitIcon;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.ll_parent_wait)
    LinearLayout llParentWait;
    @BindView(R.id.iv_wait_time)
    ImageView ivWaitTime;
    @BindView(R.id.iv_wait_sort)
    ImageView ivWaitSort;
    @BindView(R.id.bt_wait_sure)
    Button btWaitSure;
    @BindView(R.id.ll_child_wait)
    LinearLayout llChildWait;
    @BindView(R.id.tv_wait_sort)
    TextView tvWaitSort;
    /**
     * true means the refresh section opens on the next tap of its header; false means it is open
     * and the next tap closes it.
     */
    private boolean refresh = true;
    /**
     * Same meaning as refresh, for the wait section.
     */
    private boolean wait = true;
    private TimePickerView timePickerView;

    @Override
    protected void init() {
        setNavTitle("店铺刷新器");
        setTitleLine(true, R.color.base_line_color);
        // Pairs with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    private void initTime() {
        // A new picker is built and shown on every tap, starting at the current hour and minute;
        // setCyclic(false) keeps the wheels from wrapping around.
        timePickerView = new TimePickerView(getThis(), TimePickerView.Type.HOURS_MINS);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
               // A pick of 9:05 is written as "09:05", since HH and mm pad to two digits.
               tvWaitTime.setText(dateToString(date,"HH:mm"));
            }
        });
        timePickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_refresh;
    }

    @OnClick({R.id.bt_refresh_sure, R.id.bt_wait_sure, R.id.ll_parent_refresh, R.id.ll_parent_wait, R.id.tv_refresh_sort, R.id.iv_refresh_sort, R.id.iv_wait_sort,R.id.tv_wait_sort,R.id.iv_wait_time,R.id.tv_wait_time})
    public void onClick(View view) {
        // The two confirm buttons are also bound to this method but match no case, so their clicks
        // do nothing here.
        switch (view.getId()) {
            //展开或收起刷新设置
            case R.id.ll_parent_refresh:
                // Trace from both flags true: a tap here opens refresh, hides wait and sets
                // refresh=false, wait=true. A tap on the wait header then opens wait and resets
                // refresh to true, so that header's next tap opens rather than closes.
                if (refresh) {
                    llChildRefresh.setVisibility(View.VISIBLE);
                    llChildWait.setVisibility(View.GONE);
                    ivRefresh.setImageResource(R.mipmap.evaluation_received);
                    ivWait.setImageResource(R.mipmap.evaluation_drop_down);
                    refresh = false;
                    wait = true;
                } else {
                    llChildRefresh.setVisibility(View.GONE);
                    ivRefresh.setImageResource(R.mipmap.evaluation_drop_down);
                    refresh = true;
                }
                break;
            case R.id.tv_refresh_sort:
            case R.id.iv_refresh_sort:
                Bundle bundle = new Bundle();
                // onActivityResult and onEvent tell the refresh label from the wait label by these
                // codes.
                bundle.putInt("extra", ChooseTypeActivity.SHOP_REFRESH_NOW);
                // Request code 1 is never checked, because onActivityResult goes by result code
                // alone.
                gotoActivityForResult(ChooseTypeActivity.class, 1, bundle);
                break;
            case R.id.ll_parent_wait:
                //展开或收起等待设置
                if (wait) {
                    llChildWait.setVisibility(View.VISIBLE);
                    llChildRefresh.setVisibility(View.GONE);
                    ivRefresh.setImageResource(R.mipmap.evaluation_drop_down);
                    ivWait.setImageResource(R.mipmap.evaluation_received);
                    wait = false;
                    refresh = true;
                } else {
                    llChildWait.setVisibility(View.GONE);
                    ivWait.setImageResource(R.mipmap.evaluation_drop_down);
                    wait = true;
                }
                break;
            case R.id.tv_wait_time:
            case R.id.iv_wait_time:
                // Both the time label and its icon open the picker.
                initTime();
                break;
            case R.id.tv_wait_sort:
            case R.id.iv_wait_sort:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("extra", ChooseTypeActivity.SHOP_REFRESH_WAIT);
                // Same launch as the refresh sort case, but with SHOP_REFRESH_WAIT in the extra.
                gotoActivityForResult(ChooseTypeActivity.class, 2, bundle1);
                break;
        }
    }

    @Subscribe
    public void onEvent(ShopTypeEvent shopTypeEvent) {
        // With EventBus's default thread mode this runs on the posting thread, and setText needs
        // the main thread, so the event must be posted from it.
        int code = shopTypeEvent. getCode();
        shopTypeEvent.getDict_code();
        String industry = shopTypeEvent.getIndustry();
        // SHOP_REFRESH_NOW sets the refresh label. Every other code, not only SHOP_REFRESH_WAIT,
        // sets the wait label.
        if (code == ChooseTypeActivity.SHOP_REFRESH_NOW) {
            tvRefreshSort.setText(industry);
        }else{
            tvWaitSort.setText(industry);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the listeners that route taps to onClick.
        ButterKnife.bind(this);
    }

    public static String dateToString(Date data, String formatType) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe; it uses
        // the default locale and time zone, and an unknown pattern letter throws
        // IllegalArgumentException.
        return new SimpleDateFormat(formatType).format(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooses by result code, not request code; any other result code leaves both labels
        // unchanged.
        switch (resultCode) {
            case ChooseTypeActivity.SHOP_REFRESH_NOW:
                String refresh = data.getStringExtra("back_extra");
                tvRefreshSort.setText(refresh);
                break;
            case ChooseTypeActivity.SHOP_REFRESH_WAIT:
                String waitSort = data.getStringExtra("back_extra");
                tvWaitSort.setText(waitSort);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity and lets the bus drop
        // its reference to it.
        EventBus.getDefault().unregister(this);
    }
    String url;
    public void initData(){
        // Both puts use the same key, so the map holds a single entry.
        HashMap<String,Object> hashMap =new HashMap<>();
        hashMap.put("","");
        hashMap.put("","");
        OkHttpUtil.postByTokenAndShowLoading(getThis(),"openapi/V1/memberapi/getRegisterAuthCode",hashMap)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                });

    }
}
