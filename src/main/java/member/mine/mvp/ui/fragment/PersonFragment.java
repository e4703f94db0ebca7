/*
 * Hosts a two-page, non-swipeable pager of child fragments, reachable by router path. The pages
 * and adapter are created once and cached. The fragment listens on the default EventBus from
 * initView until onDestroyView, posts an event each time it becomes visible to the user, and
 * returns to the first page after a logout event.
 */
package member.mine.mvp.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.common.ui.layout.NoScrollViewPager;

import member.event.PersionZhiIsShowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.OutLoginEvent;

@Route(path = "/mine/PersonFragment")
public class PersonFragment extends BaseFragment implements View.OnClickListener {

    public NoScrollViewPager viewPager;
    private PersonZhiFragment zhiFragment;
    private PersonZiFragment ziFragment;
    private NoScrollViewPagerAdapter pagerAdapter;
    private ImageView shopCartIcon;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_mine_person_new;
    }

    @Override
    protected void initView(View rootView) {
        viewPager = (NoScrollViewPager) rootView.findViewById(R.id.nsvp_person_center);
        viewPager.setAdapter(getPagerAdapter());
        shopCartIcon = (ImageView) rootView.findViewById(R.id.shopcart);
        loadIfVisible();
        // Registering after viewPager is set, and unregistering in onDestroyView, means the logout
        // handler only runs while a pager exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {
    }

    private void loadIfVisible() {
        shopCartIcon.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posting needs no views, so this works even if the hint arrives before the view is
        // created; it fires on every change to visible, not only the first.
        if (isVisibleToUser) {
            EventBus.getDefault().post(new PersionZhiIsShowEvent());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.shopcart) {
            // 购物车点击暂无处理
        }
    }

    private NoScrollViewPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            // The child fragment manager nests the two pages inside this fragment's lifecycle.
            pagerAdapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        }
        return pagerAdapter;
    }


    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the first page and any other position is the second; getCount limits
            // positions to 0 and 1.
            return position == 0 ? getZhiFragment() : getZiFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private PersonZiFragment getZiFragment() {
        if (ziFragment == null) {
            ziFragment = new PersonZiFragment();
        }
        return ziFragment;
    }

    private PersonZhiFragment getZhiFragment() {
        if (zhiFragment == null) {
            zhiFragment = new PersonZhiFragment();
        }
        return zhiFragment;
    }

    // 退出登录后回到第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutLoginEvent event) {
        // Jumps back to page 0 and asks the adapter to refresh its pages.
        viewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
