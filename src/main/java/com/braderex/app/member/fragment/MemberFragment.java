/*
 * Hosts the consumer and resource member pages in a tabbed ViewPager and publishes the user's
 * membership state to them. updateMemberInfo is the entry point. When logged out it posts states 0
 * and 0 straight away. When logged in it fetches the certification state, caches the whole
 * response under MEMBER_STATE, and posts the consumer and resource states as a MemberStatEvent.
 * ConsumptionMebFragment listens for that event and also reads the cached state.
 */
package com.braderex.app.member.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.event.MemberStatEvent;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.kdlibrary.utils.L;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberFragment extends BaseFragment {

    public static final String TAG = "MemberFragment";

    @BindView(R.id.vp_member_content)
    ViewPager vpContent;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabs;
    @BindColor(R.color.gray_66)
    int gray;
    @BindColor(R.color.orange)
    int orange;
    /**
     * Page positions that getItem maps to the two child fragments.
     */
    private final int CONSUMPTION = 0;
    private final int RESOURCE = 1;
    /**
     * Created lazily and reused, so the pager always gets the same instance for a position.
     */
    private ConsumptionMebFragment mConsumptionFragment;
    private ResourcesMebFragment mResourceFragment;
    private boolean isFirstEntry = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        L.i("Fragment", "Main OnCreate()");
        initViewPager();
    }

    private void initViewPager() {
        MemberAdapter adapter = new MemberAdapter(getChildFragmentManager());
        // With two pages, a limit of 2 keeps both pages alive when switching tabs.
        getViewPager().setOffscreenPageLimit(2);
        getViewPager().setAdapter(adapter);
        mTabs.setViewPager(getViewPager());
    }

    private ViewPager getViewPager() {
        return vpContent;
    }

    private ConsumptionMebFragment getConsumptionFragment() {
        if (mConsumptionFragment == null) {
            mConsumptionFragment = new ConsumptionMebFragment();
        }
        return mConsumptionFragment;
    }

    private ResourcesMebFragment getResourceFragment() {
        if (mResourceFragment == null) {
            mResourceFragment = new ResourcesMebFragment();
        }
        return mResourceFragment;
    }

    class MemberAdapter extends FragmentPagerAdapter {
        /**
         * The page count and tab titles both come from this array; getItem maps only positions 0
         * and 1.
         */
        private String[] titles = getResources().getStringArray(R.array.member_type);

        public MemberAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            if (position == CONSUMPTION) {
                result = getConsumptionFragment();
            } else if (position == RESOURCE) {
                result = getResourceFragment();
            }
            return result;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logged-in users get their state from the server; others get 0 for both states without a
     * request.
     */
    public void updateMemberInfo() {
        if (UserInfo.getUserInfo(getContext()).getLogin()) {//判断用户登录状态
            //已经登录过
            reqMemberState();
        } else {
            //没有登录过
            updateMemberState(0, 0);
        }
    }

    private void reqMemberState() {
        final Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map with the user token.
        OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/ertificationState", map)
                .build()
                .execute(new BeanCallback<MemStateBean>(getContext()) {
                    @Override
                    public void onSuccess(final MemStateBean response) {
                        LocalDao localDao = new LocalDao(getContext());
                        // Stores the full response JSON under MEMBER_STATE, where
                        // ConsumptionMebFragment.loadDatas reads the service state when its own
                        // state is still unknown.
                        localDao.addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.MEMBER_STATE.getValue(), new Gson().toJson(response)));
                        L.e(TAG, "reqMemberState add:" + new Gson().toJson(response));
                        int tmpConResumerState = response.getData().getService().getState();
                        int tmpResourceState = response.getData().getResourcesCertification().getCheckState();
                        // A resource check state of -1 is reported as 0; the consumer state is
                        // passed on unchanged.
                        if (tmpResourceState == -1) {
                            tmpResourceState = 0;
                        }
                        updateMemberState(tmpConResumerState, tmpResourceState);
                    }
                });
    }

    /**
     * Subscribers such as ConsumptionMebFragment.onStateChanged compare the consumer state with
     * their own and reload when it differs.
     */
    public void updateMemberState(int tmpConResumerState, int tmpResourceState) {
        EventBus.getDefault().post(new MemberStatEvent(tmpConResumerState, tmpResourceState));
    }
}
