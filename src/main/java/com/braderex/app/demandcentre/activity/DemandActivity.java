/*
 * Hosts the five-tab demand centre: a non-swipeable ViewPager holds one fragment per tab, and a
 * TabLayout shows a custom icon and title view for each page. Page changes drive tab selection,
 * tab selection sets the page and nav title, and taps on a custom tab view switch pages by the
 * tab's text tag, posting RefreshEvents for the first two tabs. The starting page comes from the
 * "position" intent extra. The activity is subscribed to EventBus from init until onDestroy: a
 * TabEvent jumps to the last page, and a ReleaseSuccessEvent closes the screen.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.demandcentre.event.RefreshEvent;
import com.braderex.app.demandcentre.event.ReleaseSuccessEvent;
import com.braderex.app.demandcentre.event.TabEvent;
import com.braderex.app.demandcentre.fragment.DemandHallFragment;
import com.braderex.app.demandcentre.fragment.GrabOrderFragment;
import com.braderex.app.demandcentre.fragment.MineFragment;
import com.braderex.app.demandcentre.fragment.NewsFragment;
import com.braderex.app.demandcentre.fragment.PublishFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/demand/DemandActivity")
public class DemandActivity extends BaseActivity {

    public static final String EXTRA_DETAIL_ID = "grab_order_detail";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    /**
     * Parallel arrays: index i pairs a title with its icon, so both must keep the same length and
     * order as the pages in getItem.
     */
    private String[] mTitles = {"需求", "抢单", "发需求", "消息", "我的"};
    private int[] mDrawable = {R.drawable.demandhall, R.drawable.grabhall_selector, R.drawable.demand_publish, R.drawable.news_selector, R.drawable.mine_selector};
    private int position;
    private int type;

    @Override
    protected void init() {
        // Should be 0 to 4; the default of 0 opens the demand hall.
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        setNavTitle("需求大厅");
        setTitleLine(true, R.color.base_bg_color);
        getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The click is reported to MobileDispatcher with the view and identifying strings
                // before the screen closes.
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/DemandActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                finish();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon(mTitles[i], mDrawable[i])));
        }
        // Keeps the selected tab in step with the page whenever the page changes, including
        // setCurrentItem calls from code.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        initEvents();
        // Runs after initEvents, so moving to the start page selects its tab and the tab listener
        // sets the title, e.g. position 3 gives "消息"; at 0 the title set above remains.
        initCurrentItem();
        // Registered only after the views are set up, so events never reach an unbuilt pager; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand;
    }

    private void initCurrentItem() {
        viewPager.setCurrentItem(position);
    }

    public int getType() {
        return type;
    }


    /**
     * Built during construction; getItem picks by index: 1 grab orders, 2 publish, 3 news, 4 mine,
     * and 0 or any other value the demand hall.
     */
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            return position == 1 ? new GrabOrderFragment() : (position == 2 ? new PublishFragment() :
                    (position == 3 ? new NewsFragment() : (position == 4 ? new MineFragment() : new DemandHallFragment())));
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


    };
    /**
     * Inflates one tab view with no parent; the title is stored as its tag, and the click handler
     * below dispatches on that tag.
     */
    private View tab_icon(String name, int iconID) {
        final View newtab = LayoutInflater.from(this).inflate(R.layout.icon_view, null);
        newtab.setTag(name);

        TextView tv = (TextView) newtab.findViewById(R.id.tv_icon);
        tv.setText(name);

        ImageView im = (ImageView) newtab.findViewById(R.id.iv_icon);
        im.setImageResource(iconID);
        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/DemandActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Tapping "需求" while already on page 0 does not switch pages; it posts
                // RefreshEvent(0) instead.
                if ("需求".equals(newtab.getTag())) {
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(0);
                        setNavTitle("需求大厅");
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(0));
                    }

                } else if ("抢单".equals(newtab.getTag())) {
                    // "抢单" always switches to page 1 and also posts RefreshEvent(1), even if that
                    // page is already showing.
                    viewPager.setCurrentItem(1);
                    setNavTitle("抢单大厅");
                    EventBus.getDefault().post(new RefreshEvent(1));
                } else if ("发需求".equals(newtab.getTag())) {
                    viewPager.setCurrentItem(2);
                    setNavTitle("发布需求");
                } else if ("消息".equals(newtab.getTag())) {
                    viewPager.setCurrentItem(3);
                    setNavTitle("消息");
                } else if ("我的".equals(newtab.getTag())) {
                    viewPager.setCurrentItem(4);
                    setNavTitle("我的");
                }
            }
        });
        return newtab;
    }

    private void initEvents() {
        // Tabs are matched by identity with getTabAt(i), so tab i always maps to page i with its
        // own nav title.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == tabLayout.getTabAt(0)) {
                    viewPager.setCurrentItem(0);
                    setNavTitle("需求大厅");
                } else if (tab == tabLayout.getTabAt(1)) {
                    viewPager.setCurrentItem(1);
                    setNavTitle("抢单大厅");
                } else if (tab == tabLayout.getTabAt(2)) {
                    viewPager.setCurrentItem(2);
                    setNavTitle("发布需求");
                } else if (tab == tabLayout.getTabAt(3)) {
                    viewPager.setCurrentItem(3);
                    setNavTitle("消息");
                } else if (tab == tabLayout.getTabAt(4)) {
                    viewPager.setCurrentItem(4);
                    setNavTitle("我的");
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {

    }

    /**
     * Only moves the pager to page 4; the title change comes from the tab selection that page
     * change triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEvent(TabEvent tabEvent) {
        viewPager.setCurrentItem(4);
    }

    /**
     * Moves straight to the grab-order page.
     */
    public void chooseUi() {
        viewPager.setCurrentItem(1);
    }

    /**
     * With no threadMode set, EventBus delivers this on the posting thread; a successful release
     * closes the activity.
     */
    @Subscribe
    public void onEventMainThread(ReleaseSuccessEvent event) {
        finish();
    }
}
