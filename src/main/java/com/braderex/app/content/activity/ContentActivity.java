/*
 * Shows a tabbed category screen for one of two content types, chosen by the "content_type" extra:
 * "ZX" loads information categories and "BK" loads encyclopedia categories from the content
 * module. Once the category tree arrives, a tab list is built from it and handed to a ViewPager.
 * The tab list holds subscribed categories for a logged-in user and hot ones otherwise, each list
 * led by a fixed recommend tab. The pager's adapter reads the shared showList for its count,
 * titles and fragment arguments. The add button sends the tree and the current tabs to a channel
 * screen, and an OK result with request code 1000 replaces showList and rebuilds the pager.
 */
package com.braderex.app.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.R;
import com.braderex.app.content.fragment.EncyclopediaFragment;
import com.braderex.app.content.fragment.InformationFragment;
import com.braderex.app.content.view.PagerSlidingTabStrip;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.CateBean;
import com.braderex.app.lib.common.module.content.bean.SecondCateBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open it by path rather than by class.
 */
@Route(path = "/content/InformationActivity")
public class ContentActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Full category tree from the last successful load; it stays null until then, so a click on
     * the add button before loading ends sends a null all_data.
     */
    private ArrayList<CateBean.CateListBean> cateList;
    private List<SecondCateBean> subscribedList = new ArrayList<>();
    private List<SecondCateBean> hotList = new ArrayList<>();
    /**
     * Tabs currently shown, in order; the adapter reads it live by position, so each change here
     * is followed by setupPager.
     */
    private ArrayList<SecondCateBean> showList = new ArrayList<>();

    private ImageView addButton;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private String contentType = "ZX";//默认是ZX资讯类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        String type = getIntent().getStringExtra("content_type");
        if (type != null) {
            contentType = type;
        }
        // Views are looked up before setListeners, which dereferences addButton.
        bindViews2();
        setListeners();
        // A type other than ZX or BK sets no title and loads nothing.
        if (contentType.equals("ZX")) {
            setTitle("资讯");
            loadInformationCates();
        } else if (contentType.equals("BK")) {
            setTitle("百科");
            bindViews();
        }
    }

    /**
     * 加载百科页面数据
     */
    private void bindViews() {
        showLoadingTips();
        // Same pipeline as loadInformationCates except for the source; bindToLifecycle ties the
        // subscription to the activity lifecycle, and unwrapResult turns the server envelope into
        // a CateBean or an error.
        ServiceManager.getContentModule()
                .getBaikeCategories()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<CateBean>() {
                    @Override
                    public void onSuccess(CateBean bean) {
                        hideTips();
                        cateList = bean.getCateList();
                        // An empty or missing list hides the loading tips but gives the pager no
                        // adapter, so no tabs appear.
                        if (!EmptyUtils.isEmpty(cateList)) {
                            //填充显示的分类list
                            buildShowList();
                            //填充viewPager
                            setupPager();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        showErrorTips();
                    }
                });
    }

    /**
     * 加载资讯页面数据
     */
    private void loadInformationCates() {
        showLoadingTips();
        ServiceManager.getContentModule()
                .getInfoCategories()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<CateBean>() {
                    @Override
                    public void onSuccess(CateBean bean) {
                        hideTips();
                        cateList = bean.getCateList();
                        if (!EmptyUtils.isEmpty(cateList)) {
                            //填充显示的分类list
                            buildShowList();
                            //填充viewPager
                            setupPager();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        showErrorTips();
                    }
                });
    }

    /**
     * 填充viewPager
     */
    private void setupPager() {
        // A fresh adapter on each call makes the pager and tab strip re-read showList from the
        // start.
        InformationAdapter adapter = new InformationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * 生成现实在viewPager上的Tab所对应的分类
     */
    private void buildShowList() {
        // Login state at load time decides which flag filters the tabs.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            buildSubscribedList();
        } else {
            buildHotList();
        }
    }

    /**
     * 用户没登录情况下显示热门分类
     */
    private void buildHotList() {
        // The recommend tab comes first, then second-level categories with isHot equal to 1 in
        // server order; parents with no children are skipped. Example: parent A with hot x and
        // non-hot y gives the tabs 推荐, x.
        hotList.add(createRecommendCate());

        for (CateBean.CateListBean parentBean : cateList) {
            if (!EmptyUtils.isEmpty(parentBean.getSecondCateList())) {
                for (SecondCateBean bean1 : parentBean.getSecondCateList()) {
                    if (bean1.getIsHot() == 1) {
                        hotList.add(bean1);
                    }
                }
            }
        }

        showList.addAll(hotList);
    }

    /**
     * 用户已登录情况下显示请求返回的已经订阅的分类
     */
    private void buildSubscribedList() {
        // Same walk as buildHotList but filtered on subscription equal to 1, so a user with no
        // subscriptions sees only the recommend tab.
        subscribedList.add(createRecommendCate());

        for (CateBean.CateListBean parentBean : cateList) {
            if (!EmptyUtils.isEmpty(parentBean.getSecondCateList())) {
                for (SecondCateBean bean1 : parentBean.getSecondCateList()) {
                    if (bean1.getSubscription() == 1) {
                        subscribedList.add(bean1);
                    }
                }
            }
        }

        showList.addAll(subscribedList);
    }

    /**
     * 生成推荐分类
     */
    private SecondCateBean createRecommendCate() {
        SecondCateBean recommend = new SecondCateBean();
        recommend.setName("推荐");
        // The id -1 reaches the fragment like any real category id, and getItemId turns it into
        // "-1".hashCode(), which is 45*31+49 = 1444.
        recommend.setId("-1");
        recommend.setParentId("-1");

        return recommend;
    }

    private void setListeners() {
        addButton.setOnClickListener(this);
    }

    private void bindViews2() {
        addButton = findViewById(R.id.iv_add);
        tabStrip = findViewById(R.id.psts_tabs);
        viewPager = findViewById(R.id.vp_information);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {//订阅栏目
            Bundle bundle = new Bundle();
            // The channel screen gets the whole tree plus the current tabs, so it can offer the
            // categories that are not shown.
            bundle.putSerializable("all_data", cateList);
            bundle.putSerializable("show_data", showList);
            bundle.putString("content_type", contentType);
            ContentModuleManager.openChannel(this, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 1000 and RESULT_OK replaces the tabs; the returned list
        // becomes the new showList in its given order.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ArrayList<SecondCateBean> lists = (ArrayList<SecondCateBean>) data.getSerializableExtra("show_data");
            showList.clear();
            showList.addAll(lists);
            //重新填充viewPage的内容
            setupPager();
        }
    }

    class InformationAdapter extends FragmentPagerAdapter {
        InformationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for a type other than ZX or BK.
            Fragment fragment = null;
            if (contentType.equals("ZX")) {
                fragment = InformationFragment.newInstance(showList.get(position).getId());
            } else if (contentType.equals("BK")) {
                fragment = EncyclopediaFragment.newInstance(showList.get(position).getId());
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return showList.size();
        }

        @Override
        public long getItemId(int position) {
            // Cached fragments are looked up by category id rather than by position.
            return String.valueOf(showList.get(position).getId()).hashCode();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return showList.get(position).getName();
        }
    }

    @Override
    protected void onRetry() {
        // Reruns the same loader that onCreate picked for this content type.
        if (contentType.equals("ZX")) {
            loadInformationCates();
        } else if (contentType.equals("BK")) {
            bindViews();
        }
    }
}
