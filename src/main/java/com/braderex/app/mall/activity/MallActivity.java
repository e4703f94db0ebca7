/*
 * Shows one store: its logo, name, grade icons, a collect button and a tab pager of store content.
 * onCreate reads mallId from the intent, registers on EventBus and calls loadMallInfo; its success
 * fills the header and then calls loadHomeAndLink, whose success builds the pager, so the two
 * requests always run in that order. Collecting needs a login; when logged in, addCollection or
 * cancelCollection sends a request and on success posts a CollectionEvent, which this activity's
 * own collection subscriber receives to update isCollected and the button text. The EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package com.braderex.app.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.mall.bean.MallHomeAndLinkBean;
import com.braderex.app.lib.common.module.mall.bean.MallInfoBean;
import com.braderex.app.lib.common.module.mall.bean.NavigalistBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.event.CollectionEvent;
import com.braderex.app.mall.fragment.GoodsHomeFragment;
import com.braderex.app.mall.fragment.ShopInfoFragment;
import com.braderex.app.mall.uitls.IconsUtil;
import com.braderex.app.search.views.PagerSlidingTabStrip;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description Description: 店铺详情页面
 */
@Route(path = "/mall/MallActivity")
public class MallActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * 店铺Id
     */
    private String mallId = "889";
    /**
     * 是否已经收藏
     */
    private boolean isCollected;
    /**
     * 请求登录code -----> 收藏店铺需要跳转到登陆页面
     */
    private static final int REQUEST_LOGIN = 2500;

    /**
     * mallInfo is set by the first request and read by the collect requests and the pager's second
     * page; homeAndLink is set by the second request and handed to every goods page.
     */
    private ImageView storeIcon;
    private TextView storeName, collectionButton;
    private LinearLayout gradeIcons;
    private PagerSlidingTabStrip tabs;
    private ViewPager contentPager;
    private MallInfoBean mallInfo;
    private MallHomeAndLinkBean homeAndLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        setTitle("店铺详情");
        // This replaces the field's initial value; if the extra is missing, mallId becomes null
        // and is sent that way.
        mallId = getIntent().getStringExtra("mallId");
        // Registration comes before any request, so the CollectionEvent posted after a collect
        // request reaches collection().
        EventBus.getDefault().register(this);
        bindViews();
        setListeners();
        loadMallInfo();
    }

    private void bindViews() {
        storeIcon = (ImageView) findViewById(R.id.iv_mall_icon);
        storeName = (TextView) findViewById(R.id.tv_mall_name);
        collectionButton = (TextView) findViewById(R.id.tv_mall_collection);
        gradeIcons = (LinearLayout) findViewById(R.id.ll_grade_icons);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.psts_mall_tabs);
        contentPager = (ViewPager) findViewById(R.id.vp_mall_content);
    }

    private void setListeners() {
        //店铺收藏 监听
        collectionButton.setOnClickListener(this);
    }

    /**
     * 首页接口
     */
    private void loadMallInfo() {
        // The loading tips are cleared by hideTips on success or replaced by the no-goods view or
        // the error tips on failure.
        showLoadingTips();
        // The key is "mallId" here but "mallid" in loadHomeAndLink; each is sent exactly as
        // written.
        Map<String, Object> mallParam = new ParamsBuilder()
                .add("mallId", mallId)
                .toSignedMap();
        ServiceManager.getMallModule().getMallInfo(mallParam)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<MallInfoBean>unwrapResult())
                .subscribe(new CommonObserver<MallInfoBean>() {
                    @Override
                    public void onSuccess(MallInfoBean mallInfoBean) {
                        hideTips();
                        mallInfo = mallInfoBean;
                        showMallInfo();
                    }

                    @Override
                    public void onHttpError(HttpRespException exception) {
                        // Error code 120 swaps both containers for a no-goods view that shows the
                        // server's message, with its toolbar and name text hidden and no retry
                        // offered; any other error gets the default handling plus error tips whose
                        // retry calls onRetry.
                        if (exception.getCode() == 120) {
                            tipsContainer.removeAllViews();
                            contentContainer.removeAllViews();
                            View view = View.inflate(getApplicationContext(), R.layout.view_no_goods, null);
                            view.findViewById(R.id.view_goods_toolbar).setVisibility(View.GONE);
                            ((TextView) view.findViewById(R.id.text_no_good)).setText(exception.getMessage());
                            ((TextView) view.findViewById(R.id.text_no_goodname)).setVisibility(View.GONE);
                            tipsContainer.addView(view);
                        } else {
                            super.onHttpError(exception);
                            showErrorTips();
                        }
                    }
                });
    }

    @Override
    protected void onRetry() {
        // A retry starts from the store info request, which chains on to loadHomeAndLink again.
        loadMallInfo();
    }

    private void showMallInfo() {
        //加载logo
        ImageLoader.loadImage2(mallInfo.getStorepic(), storeIcon);
        storeName.setText(mallInfo.getStorename());

        //设置收藏按钮
        if (mallInfo.getIsFocus() == 0) {//没收藏
            collectionButton.setText("收藏");
            isCollected = false;
        } else {//已收藏
            collectionButton.setText("取消收藏");
            isCollected = true;
        }
        //字段为空时别崩溃啊
        if (!EmptyUtils.isEmpty(mallInfo.getMemberImgs())) {
            gradeIcons.removeAllViews();
            String[] memberImg = mallInfo.getMemberImgs().split(",");
            IconsUtil.addIcons(this, gradeIcons, memberImg);
        }

        // The pager is built only after the store info arrives, so mallInfo is normally set by the
        // time the second page is created.
        loadHomeAndLink();
    }

    /**
     * 加载首页与链接,包含Tab
     */
    private void loadHomeAndLink() {
        // Only onSuccess is overridden; on failure the default handling runs and the pager is
        // never given an adapter.
        Map<String, Object> homeAndLinkMap = new ParamsBuilder()
                .add("mallid", mallId)
                .toSignedMap();
        ServiceManager.getMallModule().getMallInfoLink(homeAndLinkMap)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<MallHomeAndLinkBean>unwrapResult())
                .subscribe(new CommonObserver<MallHomeAndLinkBean>() {
                    @Override
                    public void onSuccess(MallHomeAndLinkBean mallHomeAndLinkBean) {
                        homeAndLink = mallHomeAndLinkBean;
                        setupPager();
                    }
                });
    }

    /**
     * 设置内容页面
     */
    private void setupPager() {
        List<NavigalistBean> navigalist = homeAndLink.getNavigalist();

        ArrayList<String> titles = new ArrayList<>();
        //导航接口数据可能为空
        if (!EmptyUtils.isEmpty(navigalist)) {
            for (NavigalistBean navigalistBean : navigalist) {
                // A blank name still adds "" so each title index matches its navigalist index,
                // which goods pages receive as their position; e.g. names ["A", null, "B"] give
                // titles ["A", "", "B"].
                if (!EmptyUtils.isEmpty(navigalistBean.getName())) {
                    titles.add(navigalistBean.getName());
                } else {
                    titles.add("");

                }
            }
        }
        // An empty titles list makes the adapter fall back to its two default titles.
        GoodsHomeAdapter adapter = new GoodsHomeAdapter(getSupportFragmentManager(), titles);
        contentPager.setAdapter(adapter);
        // The tab strip is bound only after the adapter is set, so it reads the final titles.
        tabs.setViewPager(contentPager);
    }

    @Override
    public void onClick(View v) {
        //店铺收藏
        if (v.getId() == R.id.tv_mall_collection) {
            // Without a login, the login screen opens for a result and no request is sent; after a
            // successful login, onActivityResult reloads the store info so isFocus reflects that
            // user.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                LoginModuleManager.openLoginForResult(MallActivity.this, REQUEST_LOGIN);
                return;
            }

            if (isCollected) {
                cancelCollection();
            } else {
                addCollection();
            }
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // The delete request uses the key "mallIds", while the add request uses "mallId".
        Map<String, Object> param = new ParamsBuilder()
                .add("mallIds", mallInfo.getId())
                .toSignedMap();
        // Only onEmpty is overridden, so a failed request changes neither isCollected nor the
        // button.
        ServiceManager.getMallModule().deleteMallCollect(param)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("取消收藏成功");
                        // The flipped state is posted instead of set here; collection() applies
                        // it, e.g. isCollected true posts false and the button reads "收藏".
                        EventBus.getDefault().post(new CollectionEvent(!isCollected));
                    }

                });
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        Map<String, Object> param = new ParamsBuilder()
                .add("mallId", mallInfo.getId())
                .toSignedMap();
        ServiceManager.getMallModule().addMallCollect(param)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("收藏成功");
                        EventBus.getDefault().post(new CollectionEvent(!isCollected));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen reloads; a cancelled login leaves the
        // page unchanged.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            loadMallInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes a view; it handles every CollectionEvent posted
     * while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collection(CollectionEvent event) {
        isCollected = event.collectMallStatus;
        if (isCollected) {
            collectionButton.setText("取消收藏");
        } else {
            collectionButton.setText("收藏");
        }
    }

    /**
     * Position 1 is always the shop info page; every other position is a GoodsHomeFragment given
     * homeAndLink and that position.
     */
    class GoodsHomeAdapter extends FragmentPagerAdapter {

        private ArrayList<String> titles = new ArrayList<>();

        public GoodsHomeAdapter(FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            // The passed list is used only when it is non-empty; otherwise the adapter makes its
            // own two-title list, so getCount is then 2.
            if (titles.size() != 0) {
                this.titles = titles;
            } else {
                this.titles.add("首页");
                this.titles.add("公司介绍");
            }

        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                // Without store info the shop info page is created with no arguments.
                if (mallInfo != null) {
                    return ShopInfoFragment.newInstance(mallInfo);
                } else {
                    return new ShopInfoFragment();
                }
            }
            return GoodsHomeFragment.newInstance(homeAndLink, position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
