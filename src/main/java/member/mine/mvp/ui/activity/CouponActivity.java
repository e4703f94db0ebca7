/*
 * Shows a titled screen with a tab strip over a three-page pager. onCreate sets the layout and the
 * title, findViews looks up the strip and the pager, and bindViews attaches a fragment adapter,
 * links the strip to the pager and selects page 0. The page count and the tab labels both come
 * from titles, and each page's content is a new empty Fragment.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.common.ui.layout.NoScrollViewPager;

import com.braderex.app.search.views.PagerSlidingTabStrip;

@Route(path = "/mine/CouponActivity")
public class CouponActivity extends BaseTitleActivity {
    private PagerSlidingTabStrip tabStrip;
    private NoScrollViewPager viewPager;

    /**
     * The array order is the page order: getPageTitle returns the entry whose index matches the
     * page.
     */
    private String titles[] = new String[]{"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_coupon);
        setTitle("我的优惠卷");
        // findViews must run first, because bindViews uses tabStrip and viewPager, which would
        // otherwise still be null.
        findViews();
        bindViews();
    }


    private void bindViews() {
        // 设置适配器
        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        // 绑定tab
        tabStrip.setViewPager(viewPager);
        // 默认当前的页面索引
        viewPager.setCurrentItem(0);
    }


    private void findViews() {
        tabStrip = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewpager);
    }



    /**
     * Holds the fragment most recently made by createFragment; getItem uses the return value, not
     * this field.
     */
    private Fragment fragment;
    private Fragment createFragment(){
        return fragment = new Fragment();
    }

    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 each get a fresh Fragment. getCount follows titles.length, so a
            // fourth title needs a matching branch here. FragmentPagerAdapter calls getItem only
            // for a page its FragmentManager does not already hold.
            Fragment fragment = null;
            if (position == 0) {
                fragment = createFragment();
            } else if (position == 1) {
                fragment = createFragment();
            } else if (position == 2) {
                fragment = createFragment();
            }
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

}
