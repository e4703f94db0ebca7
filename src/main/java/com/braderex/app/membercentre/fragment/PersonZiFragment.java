/*
 * Shows the signed-in user's profile card in a pull-to-refresh scroll view: avatar, name, icon
 * row, integrity score, membership label, banner and certification badge, all read from the
 * UserInfo held in mUserInfo. init loads UserInfo, draws it only when logged in, and then wires
 * the privilege grid, the pull listener and EventBus. A pull calls initData, which posts to the
 * user-detail endpoint, stores the returned bean with the old token kept, and redraws through
 * initView. A ChangeUserInfoEvent redraws from stored data without a request. Clicks open native
 * screens through gotoActivity or web pages through gotoWebViewActivity.
 */
package com.braderex.app.membercentre.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.membercentre.act.NewMemberWebActivity;
import com.braderex.app.membercentre.act.NewSettingsActivity;
import com.braderex.app.membercentre.act.PersonInformationActivity;
import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.membercentre.adapter.MemberPrivilegeAdapter;
import com.braderex.app.membercentre.event.ChangeUserInfoEvent;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.servicemall.act.MyEvaluateActivity;
import com.braderex.app.servicemall.act.NewOrderListActivity;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonZiFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.riv_member_icon)
    RoundImageView rivMemberIcon;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.ll_icons)
    LinearLayout llIcons;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.mgv_member)
    MyGridView mgvMember;
    @BindView(R.id.ll_ziyuan)
    LinearLayout llZiyuan;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_be_member)
    TextView tvBeMember;
    @BindView(R.id.rl_has_login)
    RelativeLayout rlHasLogin;

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_auth_com_icon)
    ImageView ivAuthComIcon;
    @BindView(R.id.iv_auth_per_icon)
    ImageView ivAuthPerIcon;
    @BindView(R.id.tv_be_member2)
    TextView tvBeMember2;
    @BindView(R.id.ll_demand)
    LinearLayout llDemand;

    /**
     * Shared state for every view helper. It is loaded in init, and initData swaps its user bean
     * on each successful refresh, so initView reads the latest stored data.
     */
    private UserInfo mUserInfo;
    private final int GO_RES = 10;
    @BindView(R.id.prsv_zi)
    PullToRefreshScrollView prsvZi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_ziyuan;
    }

    @Override
    protected void init(LayoutInflater inflate) {
        mUserInfo = UserInfo.getUserInfo(getActivity());
        // Logged-out users skip initView, so the header keeps its layout defaults until a refresh
        // or a ChangeUserInfoEvent fills it.
        if (mUserInfo.getLogin()) {
            initView();
        }
        // The grid's clicks are handled in onItemClick below and are keyed only by position.
        mgvMember.setAdapter(new MemberPrivilegeAdapter(getActivity(), 1));
        mgvMember.setOnItemClickListener(this);
        // PULL_FROM_START makes a downward pull at the top start initData; pulling up does
        // nothing.
        prsvZi.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prsvZi.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }
        });
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // The request is sent through postByToken. Both callbacks end the refresh spinner, so a
        // failed request still releases the pull.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/memberapi/userDetailV2")
                .build()
                .execute(new BeanCallback<LoginBean>(getActivity()) {
                    @Override
                    public void onSuccess(LoginBean response) {
                        prsvZi.onRefreshComplete();
                        // Copies the current token onto the new bean before saving it, so the
                        // stored user keeps the existing session token instead of whatever the
                        // response data holds.
                        response.getData().setToken(mUserInfo.getToken());
                        mUserInfo.setUserBean(response.getData());
                        initView();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // super.onError keeps the base callback's error handling. Here only the
                        // spinner stops, and the stored user stays unchanged.
                        super.onError(code, message);
                        prsvZi.onRefreshComplete();
                    }
                });
    }

    /**
     * Rebuilds the header views from mUserInfo. It runs from init, from a refresh and from an
     * event, so the icon row is cleared first and each text is set again.
     */
    private void initView() {
        // An empty avatar leaves the current image in place rather than clearing it.
        if (!EmptyUtils.isEmpty(mUserInfo.getAvatar())) {
            ImageUtil.loadPicByIv(getActivity(), mUserInfo.getAvatar(), rivMemberIcon);
        }
        // Falls back to the login name when the nickname is empty.
        if (!EmptyUtils.isEmpty(mUserInfo.getNickName())) {
            tvNikeName.setText(mUserInfo.getNickName());
        } else {
            tvNikeName.setText(mUserInfo.getLoginName());
        }
        // Clearing first keeps repeated calls from stacking duplicate icon rows.
        removeVipIcons();
        if (!EmptyUtils.isEmpty(mUserInfo.getResourceEquityIconList())) {
            addVipIcons2(mUserInfo.getResourceEquityIconList());
        }
        tvGrowthValue.setText("诚信评分：" +mUserInfo.getIntegrityScore());
        // isMember is true when getIsResourceMember returns 0. That branch shows the join prompt
        // with banner 03; otherwise banner 04 is shown and setMemberName picks the label.
        if (isMember()) {
            tvBeMember.setVisibility(View.VISIBLE);
            tvBeMember.setText("加入资源商伙伴>");
            ivAdv.setImageResource(R.mipmap.member_baner_03);
        } else {
            ivAdv.setImageResource(R.mipmap.member_baner_04);
            setMemberName();
        }
        // Certification state 1 hides the certify prompt and shows the person or company badge.
        // Any other value shows the uncertified badge and the prompt.
        if (isAuth()) {
            tvBeMember2.setVisibility(View.GONE);
            if (isAuthPerson()) {
                ivAuthPerIcon.setImageResource(R.mipmap.member_real_zi_auth_per_ok);
            } else {
                ivAuthPerIcon.setImageResource(R.mipmap.member_zi_auth_com_ok);
            }
        } else {
            tvBeMember2.setVisibility(View.VISIBLE);
            ivAuthPerIcon.setImageResource(R.mipmap.no_zi_auth);
        }
    }

    // 根据已有权益图标名称显示对应的会员类型
    private void setMemberName() {
        // Joins all icon names into one string and searches it for two keywords. If icons carry
        // both keywords, the combined label is shown; one keyword gives its own label. A null or
        // empty list leaves the string empty, so the label is hidden.
        tvBeMember.setVisibility(View.VISIBLE);
        List<UserBean.ResourceEquityIconListBean> list = mUserInfo.getResourceEquityIconList();
        String name = "";
        for (int i = 0; list != null && i < list.size(); i++) {
            name += list.get(i).getIconName();
        }
        if (name.contains("腾飞") && name.contains("升级")) {
            tvBeMember.setText("腾飞宝、升级宝");
        } else if (name.contains("腾飞")) {
            tvBeMember.setText("腾飞宝");
        } else if (name.contains("升级")) {
            tvBeMember.setText("升级宝");
        } else {
            tvBeMember.setVisibility(View.GONE);
        }
    }


    private void removeVipIcons() {
        llIcons.removeAllViews();
    }

    private void addVipIcons2(List<UserBean.ResourceEquityIconListBean> vipIcons) {
        // The LayoutParams uses wrap width and a 16dp height and is applied to every icon. The
        // right margin of 5 is in raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dip2px(getActivity(), 16.0F));
        for (int i = 0; i < vipIcons.size(); i++) {
            ImageView ivIcon = new ImageView(getActivity());
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            // Glide loads each image asynchronously, so the views are added in list order but
            // their pictures may appear later.
            Glide.with(getActivity()).load(vipIcons.get(i).getIconImgUrl()).into(ivIcon);
            llIcons.addView(ivIcon);
        }
    }

    private boolean isMember() {
        return mUserInfo.getIsResourceMember() == 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than onDestroyView, pairing with the register call at
        // the end of init.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_be_member)
    public void onViewClicked() {
        // Casts the parent fragment to NewPersonFragment and switches its pager to page 0 with a
        // smooth scroll.
        NewPersonFragment parentFragment = (NewPersonFragment) this.getParentFragment();
        parentFragment.nsvpPersonCenter.setCurrentItem(0, true);
    }

    @OnClick({R.id.tv_privilege, R.id.iv_message, R.id.iv_setting, R.id.riv_member_icon
            , R.id.tv_nike_name, R.id.iv_auth_per_icon, R.id.iv_auth_com_icon, R.id.tv_be_member2
            , R.id.ll_order, R.id.iv_adv, R.id.ll_demand,R.id.ll_evaluate})
    public void onViewClicked(View view) {
        // Several ids share a target. The avatar and name open personal info, and both badges and
        // the certify prompt open real-name certification with the same type tag.
        switch (view.getId()) {
            case R.id.tv_privilege:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
                break;
            case R.id.iv_message:
                gotoActivity(NotifyCenterActivity.class);
                break;
            case R.id.iv_setting:
                gotoActivity(NewSettingsActivity.class);
                break;
            case R.id.riv_member_icon:
            case R.id.tv_nike_name:
                gotoActivity(PersonInformationActivity.class);
                break;
            case R.id.iv_auth_per_icon:
            case R.id.iv_auth_com_icon:
            case R.id.tv_be_member2:
                RealNameAuthActivity.gotoAuthType(getActivity(), "RealNameAuthZi");
                break;
            case R.id.tv_be_member:
                setGotoBeMember();
                break;
            case R.id.ll_order:
                Bundle bundle = new Bundle();
                // ORDERLIST_SELL tells the order list which list to show; the evaluate entry
                // likewise passes isSeller as true.
                bundle.putInt("orderlist_type", NewOrderListActivity.ORDERLIST_SELL);
                gotoActivity(NewOrderListActivity.class, bundle);
                break;
            case R.id.iv_adv:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/list/list.html");
                break;
            case R.id.ll_demand:
                // Opens the demand screen through gotoDemandActivity with position 4 and type 1.
                gotoDemandActivity(4, 1);
                break;
            case R.id.ll_evaluate:
                Bundle bundleEvaluate = new Bundle();
                bundleEvaluate.putBoolean("isSeller", true);
                gotoActivity(MyEvaluateActivity.class, bundleEvaluate);
                break;
        }
    }

    private void setGotoBeMember() {
        // Members go to the resource list page and others to the validity page, matching the
        // branch initView chose for the label.
        if (isMember()) {
            gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/list/list.html");
        } else {
            gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/validity/validity.html?type=1&fisd=2");
        }
    }

    private void gotoDemandActivity(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        gotoActivity(DemandActivity.class, bundle);
    }

    //判断是否有资质，有资质就显示
    private boolean isAuth() {
        return mUserInfo.getQualificState() == 1;//实名认证过
    }

    //是否为个人
    private boolean isAuthPerson() {
        // A null or empty type counts as not personal, so initView shows the company badge.
        return !TextUtils.isEmpty(mUserInfo.getType()) && mUserInfo.getType().equals("PERSONAL");
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Boxes the four click arguments into a list and passes them, with this class's path and
        // the method descriptor, to MobileDispatcher.monitorListener before the position is
        // handled.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/fragment/PersonZiFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Positions 0 to 4 open the privilege page with the matching type value. Position 5 reuses
        // type 0, and any other position does nothing.
        switch (position) {
            case 0:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
                break;
            case 1:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=1&back=2");
                break;
            case 2:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=2&back=2");
                break;
            case 3:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=3&back=2");
                break;
            case 4:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=4&back=2");
                break;
            case 5:
                gotoWebViewActivity("https://wap.shop.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
                break;
        }
    }


    private void gotoWebViewActivity(String type) {
        // The argument is a full page address and is stored under the "url" key for
        // NewMemberWebActivity.
        Bundle bundle = new Bundle();
        bundle.putString("url", type);
        gotoActivity(NewMemberWebActivity.class, bundle);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so initView can touch views. It
     * redraws from stored data without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserInfoEvent(ChangeUserInfoEvent event) {
        initView();
    }

}
