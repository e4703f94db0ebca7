/*
 * Shows a two-tab member screen, consumption and resource, through a ViewPager and an inner
 * FragmentPagerAdapter, and broadcasts the user's member state over EventBus. init picks the
 * starting tab from the launching intent's "type" extra, loads the state once, then registers so
 * each LoginEvent reloads it. Loading goes through updateMemberInfo. A logged-out user gets a zero
 * pair at once, while a logged-in user triggers a request whose response is cached locally and
 * reduced to two integers. Either way the integers reach listeners only as a MemberStatEvent
 * posted on the default bus.
 */
package com.braderex.app.home.act;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.member.event.MemberStatEvent;
import com.braderex.app.member.fragment.ConsumptionMebFragment;
import com.braderex.app.member.fragment.ResourcesMebFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemActivity extends BaseActivity {

    /**
     * Page indices used by the adapter, and the title at the same index of the member_type array
     * labels each page.
     */
    private final int CONSUMPTION =0;
    private final  int RESOURCE =1;

    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.vp_member_content)
    ViewPager vpContent;
    /**
     * Created lazily and then kept, so the adapter hands back one instance per tab for the life of
     * the activity.
     */
    private ConsumptionMebFragment mConsumptionFragment;
    private ResourcesMebFragment mResourceFragment;

    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;
    @BindColor(R.color.black_font)
    int black;

    public static final String TAG = "MemberFragment";

    private String type;

    private boolean isFirstEntry = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void init() {
        L.i("MemActivity", "Main OnCreate()");

        // The intent must carry a "type" extra. "0" opens on the consumption tab and any other
        // value opens on the resource tab.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")){
            initViewPager0();
        }else {
            initViewPager1();
        }
        setNavTitle("会员");
        // The initial load happens here, and later reloads come only through onLoginEvent.
        updateMemberInfo();
        EventBus.getDefault().register(this);
    }



    private void initViewPager0(){
        MemberAdapter adapter = new MemberAdapter(getSupportFragmentManager());
        // A limit of 2 covers both pages, so swiping between them does not tear down the other
        // fragment.
        getViewPager().setOffscreenPageLimit(2);
        getViewPager().setAdapter(adapter);
        mTabs.setViewPager(getViewPager());
    }




    @SuppressLint("NewApi")
    private void initViewPager1() {
        MemberAdapter adapter = new MemberAdapter(getSupportFragmentManager());
        getViewPager().setOffscreenPageLimit(2);
        getViewPager().setAdapter(adapter);
        // Page 1 is selected before the strip is bound to the pager.
        getViewPager().setCurrentItem(1);
        mTabs.setViewPager(getViewPager());
        // The recolouring follows setViewPager and casts children of tabsContainer to TextView, so
        // the strip's tabs must be text tabs. The selected tab at index 1 turns orange and the tab
        // at index 0 black.
        TextView title = (TextView) mTabs.tabsContainer.getChildAt(1);
        title.setTextColor(orange);
        TextView title2 = (TextView) mTabs.tabsContainer.getChildAt(0);
        title2.setTextColor(black);
    }




    class MemberAdapter extends FragmentPagerAdapter {
        private String[] titles = getResources().getStringArray(R.array.member_type);


        public MemberAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only CONSUMPTION and RESOURCE map to a fragment, and any other position yields null.
            // getCount follows the length of member_type, so that array should hold exactly two
            // titles.
            Fragment result = null;
            if (position == CONSUMPTION) {
                result = getConsumptionFragment();
            } else if (position ==RESOURCE) {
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


    private ViewPager getViewPager() {
        return vpContent;
    }



    /**
     * FragmentPagerAdapter calls getItem only for pages it has not yet attached, and this cache
     * makes repeated calls return the same fragment.
     */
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


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init. Without it the bus would keep a reference to the
        // destroyed activity and keep delivering LoginEvent to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and any zero-pair event start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Member state is reloaded on every login event, whether it reports success or failure.
        updateMemberInfo();
    }

    /**
     * Chooses between a network load and an immediate MemberStatEvent(0, 0) based on the stored
     * login flag.
     */
    public void updateMemberInfo() {
        if (UserInfo.getUserInfo(this).getLogin()) {
            reqMemberState();
        } else {
            updateMemberState(0, 0);
        }
    }

    private void reqMemberState() {
        // An empty map is posted, so the endpoint receives no parameters.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/ertificationState", map).build().execute(new BeanCallback<MemStateBean>(this) {

            @Override
            public void onSuccess(MemStateBean response) {
                // The whole response is serialized to JSON and stored under the MEMBER_STATE key
                // through addAndUpdateItem before the two states are extracted.
                LocalDao localDao = new LocalDao(MemActivity.this);
                localDao.addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.MEMBER_STATE.getValue(), new Gson().toJson(response)));
                L.e(TAG, "reqMemberState add:" + new Gson().toJson(response));

                // Both reads walk nested objects without null checks, so data, service and
                // resourcesCertification must be present in the response.
                int tmpConResumerState = response.getData().getService().getState();

                int tmpResourceState = response.getData().getResourcesCertification().getCheckState();

                // A check state of -1 is folded into 0. For example, service state 2 with check
                // state -1 posts MemberStatEvent(2, 0).
                if (tmpResourceState == -1) {
                    tmpResourceState = 0;
                }
                updateMemberState(tmpConResumerState, tmpResourceState);
            }
        });
    }

    /**
     * Both the logged-out path and the network path end here, and every MemberStatEvent subscriber
     * on the default bus receives the pair.
     */
    public void updateMemberState(int tmpConResumerState, int tmpResourceState) {
        EventBus.getDefault().post(new MemberStatEvent(tmpConResumerState, tmpResourceState));
    }

}
