/*
 * Shows a tabbed, paged list of the user's own content in a view pager, with one
 * MineInfoBkFragment per tab. Each tab position has its own paging state, PageFields, which is
 * created lazily in fields. queryData posts that page number and page size to an endpoint chosen
 * by position. setIndexData then hands the parsed data to that position's fragment, together with
 * the current refreshOrLoad mode. Fragments call refreshData to refresh or to load the next page,
 * and a result code of -4 from PostActivity refreshes position 1. The fragments themselves are
 * cached in fragmentMap by the inner adapter.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.act.PostActivity;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.mine.bean.MyArticleBean;
import com.braderex.app.mine.bean.MyBaikeBean;
import com.braderex.app.mine.bean.MyCommBean;
import com.braderex.app.mine.fragment.MineInfoBkFragment;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInfoActivity extends BaseActivity {

    /**
     * Created once by changeAdapter; after that it is only told to refresh.
     */
    private MineInfoAdapter mMineInfoAdapter;
    @BindView(R.id.pll_title)
    PercentLinearLayout pllTitle;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.vp_mineinfo_content)
    NoScrollViewPager vpMineinfoContent;
    /**
     * Position-to-fragment cache shared with MineInfoAdapter; setIndexData reaches the live
     * fragment for a tab through it.
     */
    private Map<Integer, Fragment> fragmentMap;
    /**
     * Paging state per tab position, filled lazily by getPageField.
     */
    private Map<Integer, PageFields> fields;

    @Override
    protected void init() {
        setNavTitle("我的社区").setRightIcon(R.mipmap.icon_add);
        // init reads pllTitle, pstsTabs and vpMineinfoContent, so ButterKnife must have bound them
        // before it runs.
        pllTitle.setVisibility(View.GONE);
        getIvRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view and descriptor strings for this listener to
                // MobileDispatcher.monitorListener before opening PostActivity with request code
                // 1.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineInfoActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                gotoActivityForResult(PostActivity.class,1);
            }
        });
        fragmentMap = new HashMap<>();
        fields = new HashMap<>();
        initViewPager();
        // changeAdapter selects item 1 before the page listener is attached, so that selection
        // triggers no query; this explicit call loads the initial tab instead.
        queryData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mineinfo;
    }

    private void initViewPager() {
        changeAdapter();
        vpMineinfoContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab sets its mode to 0, so queryData shows the loading dialog while
                // fetching; the page number is left untouched.
                getPageField(position).refreshOrLoad = 0;
                queryData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to two pages on each side of the current one alive, so nearby tabs' fragments
        // are not destroyed when the user swipes between tabs.
        vpMineinfoContent.setOffscreenPageLimit(2);
    }

    /**
     * refreshOrLoad 1 resets the page through PageFields.resetPage, and 2 advances to the next
     * page. For example, with pageNo 3 on position 1, refreshData(1, 2) sets pageNo to 4 and
     * fetches it with no loading dialog. Any other value only stores the mode and refetches the
     * same page.
     */
    public void refreshData(int position, int refreshOrLoad) {
        getPageField(position).refreshOrLoad = refreshOrLoad;
        if (refreshOrLoad == 2) {
            getPageField(position).pageNo++;
        } else if (refreshOrLoad == 1) {
            getPageField(position).resetPage();
        }
        queryData(position);
    }

    /**
     * On the first call this creates the adapter, links the tab strip to the pager and selects
     * item 1. Every call, including the first, notifies the adapter of a data change.
     */
    private void changeAdapter() {
        if (mMineInfoAdapter == null) {
            mMineInfoAdapter = new MineInfoAdapter(getSupportFragmentManager());
            vpMineinfoContent.setAdapter(mMineInfoAdapter);
            pstsTabs.setViewPager(vpMineinfoContent);
            vpMineinfoContent.setCurrentItem(1);
        }
        mMineInfoAdapter.notifyDataSetChanged();
    }

    /**
     * position must also be the fragment index, because setIndexData routes the response back by
     * the same number.
     */
    public void queryData(int position) {
        // Only mode 0, used for a tab switch or the first load, shows the blocking dialog;
        // refreshes and page loads rely on the fragment's own indicator instead.
        if (getPageField(position).refreshOrLoad == 0) {
            LoadingDialog.getInstance(this).showDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", getPageField(position).pageNo);
        params.put("pageSize", getPageField(position).pageSize);

        // Position 2 uses the baike endpoint and 1 the community endpoint. Every other position,
        // including 0, uses the article endpoint, and each endpoint has its own bean type.
        if (position == 2) {
            String url = "openapi/V1/baikeapi/ibaike";
            OkHttpUtil.postByToken(this, url, params).build().execute(new BeanCallback<MyBaikeBean>(getThis()) {
                @Override
                public void onSuccess(MyBaikeBean response) {
                    // onSuccess hides the dialog only in mode 0, while onAllExecute below hides it
                    // regardless of mode.
                    if (getPageField(position).refreshOrLoad == 0) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                    }
                    setIndexData(position, response);
                }

                @Override
                public void onAllExecute() {
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
            });
        } else if (position == 1) {
            String url = "openapi/V1/commapi/myComm";
            OkHttpUtil.postByToken(this, url, params).build().execute(new BeanCallback<MyCommBean>(getThis()) {
                @Override
                public void onSuccess(MyCommBean response) {
                    if (getPageField(position).refreshOrLoad == 0) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                    }
                    setIndexData(position, response);
                }

                @Override
                public void onAllExecute() {
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
            });
        } else {
            String url = "openapi/V1/infoapi/myArticle";
            OkHttpUtil.postByToken(this, url, params).build().execute(new BeanCallback<MyArticleBean>(getThis()) {
                @Override
                public void onSuccess(MyArticleBean response) {
                    if (getPageField(position).refreshOrLoad == 0) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                    }
                    setIndexData(position, response);
                }

                @Override
                public void onAllExecute() {
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
            });
        }
    }

    /**
     * The cast to each bean type relies on queryData having chosen that bean for the same
     * position. A null bean or null data returns early, so the fragment's refreshComplate is not
     * called in that case.
     */
    private void setIndexData(int position, BaseBean response) {
        // Makes sure the adapter exists and notifies it before a fragment is fetched from it.
        changeAdapter();
        if (position == 2) {
            MyBaikeBean bean = (MyBaikeBean) response;
            if (bean == null || bean.getData() == null) return;
            // getItem returns the cached fragment, which instantiateItem keeps synchronised with
            // the one the pager actually shows, and creates one only if none is cached.
            MineInfoBkFragment fragment = (MineInfoBkFragment) mMineInfoAdapter.getItem(position);
            fragment.refreshComplate();
            // The fragment receives refreshOrLoad so it can decide whether to replace or append
            // its list.
            fragment.setBaikeData(bean.getData(), getPageField(position).refreshOrLoad);
        }else if (position == 1){
            MyCommBean bean = (MyCommBean) response;
            if (bean == null || bean.getData() == null) return;
            MineInfoBkFragment fragment = (MineInfoBkFragment) mMineInfoAdapter.getItem(position);
            fragment.refreshComplate();
            fragment.setCommData(bean.getData(), getPageField(position).refreshOrLoad);
        } else {
            MyArticleBean bean = (MyArticleBean) response;
            if (bean == null || bean.getData() == null) return;
            MineInfoBkFragment fragment = (MineInfoBkFragment) mMineInfoAdapter.getItem(position);
            fragment.refreshComplate();
            fragment.setInfoData(bean.getData(), getPageField(position).refreshOrLoad);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated MineInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    class MineInfoAdapter extends FragmentPagerAdapter {

        /**
         * The number of tabs and their labels come from the mine_myinfo string array, read when
         * the adapter is built.
         */
        private String[] titles = getTitles();

        public MineInfoAdapter(FragmentManager fm) {
            super(fm);
        }

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment for a position or creates and caches a new one, so
            // repeated getItem calls yield the same instance.
            Fragment result = fragmentMap.get(position);
            if (result == null) {
                result = MineInfoBkFragment.newInstance(position, MineInfoActivity.this);
                fragmentMap.put(position, result);
            }
            return result;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may reuse a fragment already held by the FragmentManager
            // instead of calling getItem; recording that instance keeps fragmentMap pointing at
            // the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    private String[] getTitles() {
        return getResources().getStringArray(R.array.mine_myinfo);
    }

    private PageFields getPageField(int position) {
        // Recreates the map if it is null, so lookups work even before init has assigned it.
        if (fields == null) {
            fields = new HashMap<>();
        }
        PageFields pageFields = fields.get(position);
        if (pageFields == null) {
            pageFields = new PageFields();
            fields.put(position, pageFields);
        }
        return pageFields;
    }

    private String getType(int position) {
        String[] types = {"info", "community", "baike"};
        return position < types.length ? types[position] : "";
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of -4 after posting reloads position 1 from its first page, using refresh
        // mode 1.
        if(resultCode == -4){
            //发动态
            refreshData(1, 1);
        }
    }
}
