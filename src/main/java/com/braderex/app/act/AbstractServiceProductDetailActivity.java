/*
 * Shows a product detail screen with two swipeable pages, goods details at index 0 and comments at
 * index 1, under a tab bar whose indicators and text colours follow the selected page. onCreate
 * must run initViews before setOnClick and initViewpager, because both use the views it looks up.
 * It then registers a receiver that jumps to the comment page on a commend broadcast, and
 * onDestroy unregisters it. Taps on the tabs, back, share panel and consult popup all go through
 * onClick, while each of the five share icons has its own listener that passes
 * fragment_goods.product to showShare with a platform name.
 */
package com.braderex.app.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DetailsViewPagerAdapter;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.act.fragment.GoodsDetailsFragment;
import com.braderex.app.act.fragment.ProductCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field is null until initViews runs inside onCreate, so nothing here may touch them
 * earlier.
 */
public abstract class AbstractServiceProductDetailActivity extends BaseProductDetailActivity implements View.OnClickListener {


    protected ImageView imageVew_share;
    protected TextView textView_goods;
    protected TextView textView_evaluate;

    protected ImageView imageView_share_weixin;
    protected ImageView imageView_share_friend;
    protected ImageView imageView_share_sina;
    protected ImageView imageView_share_QQfriend;
    protected ImageView imageView_share_QQzone;

    protected View view_goods;
    protected View view_evaluate;
    protected View view_alpha;
    protected Button button_cancel;
    protected RelativeLayout rl_back;
    protected RelativeLayout relativeLayout;
    protected LinearLayout view_tab;

    /**
     * These look up the same ids as textView_goods and textView_evaluate, so each pair refers to
     * one view: one field gets the click listener, the other gets the tab colours.
     */
    private TextView tv_goods_trade;
    private TextView tv_goods_evaluate;

    /**
     * List order is the page index: fragment_goods at 0 and fragment_evaluate at 1.
     * onPageSelected, onClick and the receiver all depend on that order.
     */
    protected List<Fragment> mFragments;

    public ProductCommentFragment fragment_evaluate;

    public GoodsDetailsFragment fragment_goods;

    public ViewPager viewPager;

    private ImageView iv_consult_detail;
    protected DetailsViewPagerAdapter adapter;

    private LinearLayout ll_share;
    private LinearLayout ll_consult_detail;
    private PopupWindow mPopWindow;

    /**
     * The fragments exist from construction, so the share listeners and initViewpager can use
     * them. The list stays empty until initViewpager fills it.
     */
    public AbstractServiceProductDetailActivity() {

        fragment_goods = new GoodsDetailsFragment();
        fragment_evaluate = new ProductCommentFragment();
        mFragments = new ArrayList<Fragment>();
    }

    @Override
    protected int productDetailLayoutId() {
        return R.layout.activity_product_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setOnClick();
        initViewpager();
        // Registered only after initViewpager, because onReceive calls viewPager.
        enterCommendReceiver = new EnterCommendReceiver();
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_COMMEND, enterCommendReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, using the same receiver instance.
        BroadcastReceiverManager.unRegisterReceiver(context, enterCommendReceiver);
    }

    private EnterCommendReceiver enterCommendReceiver;

    class EnterCommendReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 1 is the comment fragment. A real page change also fires onPageSelected, which
            // updates the tab indicators and colours.
            viewPager.setCurrentItem(1);
        }
    }


    private void setOnClick() {
        textView_goods.setOnClickListener(this);
        textView_evaluate.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        ll_consult_detail.setOnClickListener(this);
        // Each share listener reads fragment_goods.product when tapped, not when registered, so it
        // shares whatever product the goods fragment holds at that moment. The MobileDispatcher
        // call with the view and a class and method descriptor runs before the share.
        imageView_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(Wechat.NAME, fragment_goods.product);
            }
        });
        imageView_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(WechatMoments.NAME, fragment_goods.product);
            }
        });
        imageView_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(SinaWeibo.NAME, fragment_goods.product);
            }
        });

        imageView_share_QQfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QQ.NAME, fragment_goods.product);
            }
        });
        imageView_share_QQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QZone.NAME, fragment_goods.product);
            }
        });
        // Taps on view_alpha reach onClick, which toggles the share panel just as ll_share does.
        view_alpha.setOnClickListener(this);

    }

    private void initViewpager() {
        mFragments.add(fragment_goods);
        mFragments.add(fragment_evaluate);
        // The adapter receives mFragments in page order, so the pager shows goods first and
        // comments second.
        adapter = new DetailsViewPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Only onPageSelected does work; the other two callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes, tab taps and the commend broadcast all end up here. The selected tab
                // gets the orange #EE9A45 and its indicator, and the other tab turns grey #999999
                // with its indicator hidden.
                if (position == 0) {
                    view_goods.setVisibility(View.VISIBLE);
                    view_evaluate.setVisibility(View.INVISIBLE);
                    tv_goods_trade.setTextColor(Color.parseColor("#EE9A45"));
                    tv_goods_evaluate.setTextColor(Color.parseColor("#999999"));
                }
                if (position == 1) {
                    view_goods.setVisibility(View.INVISIBLE);
                    view_evaluate.setVisibility(View.VISIBLE);
                    tv_goods_trade.setTextColor(Color.parseColor("#999999"));
                    tv_goods_evaluate.setTextColor(Color.parseColor("#EE9A45"));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click is passed to MobileDispatcher with its view before the switch on the view id
        // decides the action.
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractServiceProductDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            // setCurrentItem fires onPageSelected only when the page actually changes, so colours
            // are updated there. The indicators are set here as well, which keeps them right even
            // if the page was already selected.
            case R.id.goods_trade:
                viewPager.setCurrentItem(0);
                view_goods.setVisibility(View.VISIBLE);
                view_evaluate.setVisibility(View.INVISIBLE);
                break;
            case R.id.goods_evaluate:
                viewPager.setCurrentItem(1);
                view_evaluate.setVisibility(View.VISIBLE);
                view_goods.setVisibility(View.INVISIBLE);
                break;
            case R.id.view_alpha:
            case R.id.ll_share:
                showShare();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_consult_detail:
                showPopupWindow();
                break;
            // pop_online and pop_phone live inside the popup, which registers this activity as
            // their listener. mPopWindow holds the most recently created popup, so dismiss closes
            // the one on screen.
            case R.id.pop_online:
                WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                mPopWindow.dismiss();
                break;
            case R.id.pop_phone:
                call();
                mPopWindow.dismiss();
                break;
            // Always hides the share panel, unlike showShare, which toggles it.
            case R.id.button_cancel:
                relativeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popuplayout, null);
        // A new popup is built on each call and replaces mPopWindow. Focusable true lets it take
        // touches; with a non-null background and outside touch enabled, a tap outside it
        // dismisses it.
        mPopWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        TextView tv1 = (TextView) contentView
                .findViewById(R.id.pop_online);
        TextView tv2 = (TextView) contentView
                .findViewById(R.id.pop_phone);

        // 设置按钮的点击事件
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        WindowManager wm = context.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // The content is not attached yet, so it is measured with UNSPECIFIED specs; without this,
        // getMeasuredWidth would return 0.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The x offset is the display width minus the popup width. For example, 1080 − 300 = 780
        // puts the popup's left edge 780 px right of view_tab's left edge, so its right edge meets
        // the screen edge when view_tab starts at the screen's left.
        mPopWindow.showAsDropDown(view_tab, width - contentView.getMeasuredWidth(),0);
    }

    /**
     * The dial is started when CALL_PHONE is granted; otherwise the permission is requested, and
     * the dial follows once it is granted.
     */
    @Override
    void call() {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // CALL_PHONE check below is needed.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"4000000000"));
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }


    /**
     * Toggles the rl_share panel between VISIBLE and GONE; both ll_share and view_alpha call this.
     */
    private void showShare() {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        // The tab bar is made focusable and asks for focus, so it holds focus when the screen
        // opens.
        view_tab = (LinearLayout) findViewById(R.id.view_tab_top);
        view_tab.setFocusable(true);
        view_tab.setFocusableInTouchMode(true);
        view_tab.requestFocus();
        view_goods = findViewById(R.id.goods_details_view);
        view_evaluate = findViewById(R.id.evaluate_details_view);
        textView_goods = (TextView) findViewById(R.id.goods_trade);
        textView_evaluate = (TextView) findViewById(R.id.goods_evaluate);
        viewPager = (ViewPager) findViewById(R.id.viewPager_goods_evaluate);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        imageVew_share = (ImageView) findViewById(R.id.share);
        button_cancel = (Button) findViewById(R.id.button_cancel);
        imageView_share_weixin = (ImageView) findViewById(R.id.share_weixin);
        imageView_share_friend = (ImageView) findViewById(R.id.share_friend);
        imageView_share_sina = (ImageView) findViewById(R.id.share_sina);
        imageView_share_QQfriend = (ImageView) findViewById(R.id.share_QQfriend);
        imageView_share_QQzone = (ImageView) findViewById(R.id.share_QQzone);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_share);
        view_alpha = findViewById(R.id.view_alpha);

        // Same ids as textView_goods and textView_evaluate above; onPageSelected uses these
        // references to set the tab colours.
        tv_goods_trade = (TextView) findViewById(R.id.goods_trade);
        tv_goods_evaluate = (TextView) findViewById(R.id.goods_evaluate);
        iv_consult_detail = (ImageView) findViewById(R.id.iv_consult_detail);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_consult_detail = (LinearLayout) findViewById(R.id.ll_consult_detail);
    }


}
