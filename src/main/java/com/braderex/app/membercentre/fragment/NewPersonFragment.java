/*
 * Hosts a two-page NoScrollViewPager: page 0 is a PersonZhiFragment and page 1 a PersonZiFragment,
 * each created lazily and cached in a field so the pager adapter always gets the same instance.
 * The cart icon opens the login screen or the shopping cart, depending on the stored login state.
 * EventBus is registered in init and unregistered in onDestroy, and a failed LoginEvent moves the
 * pager back to page 0.
 */
package com.braderex.app.membercentre.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPersonFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_new;
    }
    @BindView(R.id.shopcart)
    ImageView shopcart;

    @BindView(R.id.nsvp_person_center)
    NoScrollViewPager nsvpPersonCenter;
    public static final int DEMAND_ZERO=0;
    public static final int DEMAND_ONE=1;
    public static final int DEMAND_TWO=2;
    public static final int DEMAND_THREE=3;
    public static final int DEMAND_FOUR=4;


    private  NoScrollViewPagerAdapter adapter;
    @Override
    protected void init(LayoutInflater inflater) {
        EventBus.getDefault().register(this);
        // getAdapter builds the adapter once with the child fragment manager, so the pages belong
        // to this fragment.
        adapter = getAdapter();
        setData();
    }

    private NoScrollViewPagerAdapter getAdapter() {

        if (adapter == null) {
            adapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        }
        return adapter;
    }

    private void setData() {
        nsvpPersonCenter.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private PersonZhiFragment personZhiFragment;
    /**
     * Returns the cached PersonZiFragment, creating it on first use; the pager uses it for page 1.
     */
    private Fragment getZiFragment() {
        if (personZiFragment == null) {
            personZiFragment = new PersonZiFragment();
        }
        return personZiFragment;
    }
    private PersonZiFragment personZiFragment;
    /**
     * Returns the cached PersonZhiFragment, creating it on first use; the pager uses it for page
     * 0.
     */
    private Fragment getZhiFragment() {
        if (personZhiFragment == null) {
            personZhiFragment = new PersonZhiFragment();
        }
        return personZhiFragment;
    }
    @OnClick({R.id.shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopcart:
                // Reads the stored login flag: logged out goes to LoginActivity, logged in to
                // ShopCartActivity.
                if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(ShopCartActivity.class);
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * FragmentPagerAdapter asks getItem only for pages it has not yet added, and the cached
     * getters keep each page a single instance.
     */
    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fm;

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // getCount of 2 limits positions to 0 and 1, so every position except 0 gets the
            // PersonZiFragment.
            if (position == 0) {
                fragment = getZhiFragment();
            } else {
                fragment = getZiFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * MAIN thread mode lets setCurrentItem touch the view safely; a successful login leaves the
     * current page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent){
        if(!loginEvent.isSuccess()){
           nsvpPersonCenter.setCurrentItem(0);
        }
    }
}
