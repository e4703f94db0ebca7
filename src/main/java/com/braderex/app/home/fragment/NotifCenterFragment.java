/*
 * Shows a notification-center list that is loaded from the notify endpoint when the user is logged
 * in, or a login prompt otherwise. The login state is read in init and each time the fragment is
 * shown again, and a successful LoginEvent from EventBus reloads the list. Taps on the first two
 * rows open the system-message or private-letter screens, throttled by DELAY, and both click
 * listeners report their calls to MobileDispatcher before acting.
 */
package com.braderex.app.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyCenterMyPriLetterActivity;
import com.braderex.app.mine.act.NotifyCenterSystemActivity;
import com.braderex.app.mine.adapter.NotifyCenterAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifCenterFragment extends BaseFragment {

    @BindView(R.id.lv_notify_center)
    ListView lvNotifyCenter;

    @BindView(R.id.myrelease_login)
    Button myrelease_login;

    @BindView(R.id.no_login)
    LinearLayout no_login;

    private List<NotifyListBean.NotifyBean> mDatas;

    private NotifyCenterAdapter adapter;

    /**
     * Time in ms of the last accepted item tap.
     */
    private long lastClickTime = 0;

    private boolean login;

    /**
     * Taps within 800 ms of the last accepted tap are ignored.
     */
    public static final int DELAY = 800;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notif_home;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        EventBus.getDefault().register(this);
        getLoginType();
    }

    /**
     * When logged out, the list is hidden with INVISIBLE, so it keeps its layout space, and the
     * button leads to LoginActivity, with the listener replaced on each call.
     */
    private void getLoginType() {
        login = UserInfo.getUserInfo(getContext()).getLogin();
        if (!login) {
            lvNotifyCenter.setVisibility(View.INVISIBLE);
            no_login.setVisibility(View.VISIBLE);
            myrelease_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Reports the clicked view and the listener's identifying strings before
                    // navigating.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NotifCenterFragment$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    gotoActivity(LoginActivity.class);
                }
            });
        } else {
            initViewData();
        }
    }

    private void initViewData() {
        no_login.setVisibility(View.INVISIBLE);
        lvNotifyCenter.setVisibility(View.VISIBLE);
        // A non-empty list is kept, and only a null or empty one is replaced.
        if (mDatas == null || mDatas.size() == 0)
            mDatas = new ArrayList<>();
        getViewData();

        // The adapter is created once and reused, but it is set on the list each time.
        if (adapter == null) {
            adapter = new NotifyCenterAdapter(getActivity(), mDatas);
        }
        lvNotifyCenter.setAdapter(adapter);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rechecks the login state on each show so a login or logout made elsewhere is reflected.
        if (!hidden){
            getLoginType();
        }
    }

    private void initData() {
        lvNotifyCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NotifCenterFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                long currentTime = System.currentTimeMillis();
                // Example: a tap at 1000 ms is accepted, one at 1500 is ignored (500 ≤ 800) and
                // one at 1900 is accepted.
                if (currentTime - lastClickTime > DELAY){
                    lastClickTime = currentTime;
                    // Rows beyond position 1 do nothing but still reset the throttle.
                    switch (position) {
                        case 0://点击系统消息
                            gotoActivity(NotifyCenterSystemActivity.class);
                            break;
                        case 1://点击个人私信
                            gotoActivity(NotifyCenterMyPriLetterActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void getViewData() {
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/notify").build().
                execute(new BeanCallback<NotifyListBean>(getActivity()) {


                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // Replaces mDatas with the response list and hands it to the adapter.
                        mDatas = response.getData();
                        adapter.setList(mDatas);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        if (event.isSuccess()){
            initViewData();
        }
    }
}
