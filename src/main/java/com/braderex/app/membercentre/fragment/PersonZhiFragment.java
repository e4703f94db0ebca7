/*
 * Shows the member-centre page, either a logged-out panel with register and login links or a
 * logged-in header with avatar, name, equity icons, growth score, banner and certification badge,
 * all read from the shared UserInfo store. init wires the privilege grid, makes pull-to-refresh
 * call initData and registers with EventBus, and onDestroy unregisters. initData fetches the user
 * detail, saves it into UserInfo, redraws through initHeader and posts ChangeUserInfoEvent, which
 * this fragment also receives and answers with initView. Taps open activities or
 * NewMemberWebActivity with a URL, some only when logged in, and the separate certification fetch
 * fills certData for the first grid item.
 */
package com.braderex.app.membercentre.fragment;

import android.content.Intent;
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
import com.braderex.app.community.act.BbsWebActivity;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.loginandregister.act.RegisterActivity;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.membercentre.act.CertificateActivity;
import com.braderex.app.membercentre.act.NewMemberWebActivity;
import com.braderex.app.membercentre.act.NewSettingsActivity;
import com.braderex.app.membercentre.act.PersonInformationActivity;
import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.membercentre.adapter.MemberPrivilegeAdapter;
import com.braderex.app.membercentre.bean.CertificateBean;
import com.braderex.app.membercentre.event.ChangeUserInfoEvent;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.servicemall.act.CollectionActivity;
import com.braderex.app.servicemall.act.DiscountCouponActivity;
import com.braderex.app.servicemall.act.MyEvaluateActivity;
import com.braderex.app.servicemall.act.NewOrderListActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.utils.CommonUtil;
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

/**
 * Acts as the item-click listener for the privilege grid, which init hooks up; the annotated
 * fields are the layout views that the click ids and the drawing code refer to.
 */
public class PersonZhiFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @BindView(R.id.riv_member_icon)
    RoundImageView rivMemberIcon;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.iv_auth_per_icon)
    ImageView ivAuthPerIcon;
    @BindView(R.id.iv_auth_com_icon)
    ImageView ivAuthComIcon;
    @BindView(R.id.ll_icons)
    LinearLayout llIcons;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.tv_be_member)
    TextView tvBeMember;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.rl_has_login)
    RelativeLayout rlHasLogin;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.mgv_member)
    MyGridView mgvMember;
    @BindView(R.id.prsv_zhi)
    PullToRefreshScrollView prsvZhi;
    @BindView(R.id.tv_to_ziyuan)
    TextView tvToZiyuan;

    private final int GO_CONSUMPTION = 11;
    /**
     * Taken once in init and used by every drawing and routing method; initData writes the
     * refreshed UserBean back into this same object.
     */
    private UserInfo mUserInfo;
    /**
     * Holds the UserBean from the most recent successful detail request.
     */
    private UserBean data;
    /**
     * Null until the certification request succeeds, and set back to null on logout; grid item 0
     * uses it only when it is non-null with a non-empty IP_url.
     */
    private CertificateBean.DataBean certData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_zhishang;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Must be set before initHeader, which branches on its login flag.
        mUserInfo = UserInfo.getUserInfo(getActivity());
        initHeader();
        // Grid clicks go to onItemClick, which acts on positions 0, 1 and 2.
        mgvMember.setAdapter(new MemberPrivilegeAdapter(getActivity(), 0));
        mgvMember.setOnItemClickListener(this);
        // Only pull-down refresh is enabled; both initData callbacks call onRefreshComplete, so
        // the spinner stops on success and on failure.
        prsvZhi.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prsvZhi.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }
        });
        // Needed for onLoginEvent and onChangeUserInfoEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Draws from the cached UserInfo at once without waiting for the network; only a
     * pull-to-refresh or a login event triggers initData.
     */
    private void initHeader() {
        if (!mUserInfo.getLogin()) {
            rlHasLogin.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
        } else {
            rlHasLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
            // The certification request runs in the background, and initView does not wait for it.
            initCertificationdata();
            initView();
        }
    }

    /**
     * Can run many times, from initHeader and from every ChangeUserInfoEvent, so each step sets
     * its view state again rather than relying on earlier calls.
     */
    private void initView() {
        if (mUserInfo.getQualificState() == 0) {
            tvToZiyuan.setText("资源商中心>");
        } else
            tvToZiyuan.setText("资源商中心>");
        // With no avatar URL nothing is loaded, and the image view keeps whatever it showed
        // before.
        if (!EmptyUtils.isEmpty(mUserInfo.getAvatar())) {
            ImageUtil.loadPicByIv(getActivity(), mUserInfo.getAvatar(), rivMemberIcon);
        }
        // An empty nickname falls back to the login name.
        if (!EmptyUtils.isEmpty(mUserInfo.getNickName()))
            tvNikeName.setText(mUserInfo.getNickName());
        else
            tvNikeName.setText(mUserInfo.getLoginName());
        // Icons are removed first so repeated redraws do not stack duplicate rows.
        removeVipIcons();
        if (!EmptyUtils.isEmpty(mUserInfo.getMemberEquityIconList()))
            addVipIcons2(mUserInfo.getMemberEquityIconList());
        tvGrowthValue.setText("成长值：" + mUserInfo.getGrowScore());
        tvBeMember.setVisibility(View.VISIBLE);
        // isMember is true when the flag equals 0; that case gets banner 01 and the first label,
        // and any other value gets banner 02.
        if (isMember()) {
            tvBeMember.setText("开通知商宝 >");
            ivAdv.setImageResource(R.mipmap.member_baner_01);
        } else {
            ivAdv.setImageResource(R.mipmap.member_baner_02);
            tvBeMember.setText("知商宝 >");
        }
        // Certified means certificate state 1. Then the prompt is hidden and ivAuthPerIcon shows
        // the personal or company "ok" image by account type; otherwise the prompt shows and the
        // personal "no" image is used.
        if(isAuth()){
            tvAuth.setVisibility(View.GONE);
            if(isAuthPerson()){
                ivAuthPerIcon.setImageResource(R.mipmap.member_real_name_auth_per_ok);
            }else{
                ivAuthPerIcon.setImageResource(R.mipmap.member_real__name_auth_com_ok);
            }
        }else{
            tvAuth.setVisibility(View.VISIBLE);
            ivAuthPerIcon.setImageResource(R.mipmap.member_real_name_auth_per_no);
        }
    }

    /**
     * Posts with the stored token; results come back through BeanCallback's onSuccess and onError
     * below.
     */
    private void initData() {
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/memberapi/userDetailV2")
                .build()
                .execute(new BeanCallback<LoginBean>(getActivity()) {
                    @Override
                    public void onSuccess(LoginBean response) {
                        prsvZhi.onRefreshComplete();
                        data = response.getData();
                        // Copies the current token onto the new bean before it is stored, so the
                        // bean passed to setUserBean carries the existing session token.
                        response.getData().setToken(mUserInfo.getToken());
                        mUserInfo.setUserBean(response.getData());
                        initHeader();
                        // This fragment receives the event too, so initView runs a second time
                        // after initHeader has drawn the header; other subscribers are notified as
                        // well.
                        EventBus.getDefault().post(new ChangeUserInfoEvent());
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        prsvZhi.onRefreshComplete();
                    }
                });
    }

    /**
     * A failed request is ignored, and certData keeps its previous value.
     */
    private void initCertificationdata() {
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/memberapi/fetchMemberCertification")
                .build()
                .execute(new BeanCallback<CertificateBean>(getContext()) {
                    @Override
                    public void onSuccess(CertificateBean response) {
                        certData = response.getData();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    private void removeVipIcons() {
        llIcons.removeAllViews();
    }

    /**
     * One LayoutParams object is shared by all icons: wrap-content width, 16dp height and a 5px
     * right margin. For example, a list of three entries adds three ImageViews left to right, each
     * filled asynchronously by Glide from its icon URL.
     */
    private void addVipIcons2(List<UserBean.MemberEquityIconListBean> vipIcons) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getActivity(), 16));
        for (int i = 0; i < vipIcons.size(); i++) {
            ImageView ivIcon = new ImageView(getActivity());
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            Glide.with(getActivity()).load(vipIcons.get(i).getIconImgUrl()).into(ivIcon);
            llIcons.addView(ivIcon);
        }
    }

    /**
     * Routes each bound id to a destination; ids with no case here do nothing.
     */
    @OnClick({R.id.tv_register, R.id.tv_login, R.id.ll_coupon,
            R.id.tv_privilege, R.id.tv_auth, R.id.iv_auth_per_icon, R.id.iv_auth_com_icon, R.id.ll_content, R.id.iv_message,
            R.id.iv_setting, R.id.riv_member_icon, R.id.tv_nike_name, R.id.tv_to_ziyuan, R.id.tv_be_member,
            R.id.ll_shop_collect, R.id.ll_goods_collect, R.id.ll_shopping_cart, R.id.riv_member_icon_default, R.id.ll_goods_collect2, R.id.ll_shop_collect2,
            R.id.ll_order, R.id.ll_manage, R.id.ll_my_evaluate, R.id.iv_adv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                setgotoLogin();
                break;
            case R.id.ll_coupon:
                gotoActivity(DiscountCouponActivity.class);
                break;
            case R.id.tv_privilege:
                gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/equities/equities.html?type=1&back=1");
                break;
            case R.id.tv_auth:
            case R.id.iv_auth_per_icon:
            case R.id.iv_auth_com_icon:
                RealNameAuthActivity.gotoAuthType(getActivity(), "RealNameAuth");
                break;
            case R.id.ll_content:
                // Entries guarded by CommonUtil.isLoginPerson open only when it returns true;
                // otherwise the tap does nothing in this method.
                if(CommonUtil.isLoginPerson(getContext())){
                    Intent intent = new Intent(getActivity(), BbsWebActivity.class);
                    intent.putExtra("url", "https://bbs.vendor.example/wap/myZone");
                    startActivity(intent);
                }
                break;
            case R.id.iv_message:
                if(CommonUtil.isLoginPerson(getContext())){
                    gotoActivity(NotifyCenterActivity.class);
                }
                break;
            case R.id.iv_setting:
                gotoActivity(NewSettingsActivity.class);
                break;
            case R.id.riv_member_icon:
            case R.id.tv_nike_name:
                gotoActivity(PersonInformationActivity.class);
                break;
            case R.id.tv_to_ziyuan:
                // Requires the parent fragment to be a NewPersonFragment; with another parent the
                // cast throws, and with no parent the next line throws. It switches the parent's
                // pager to page 1 with animation.
                NewPersonFragment parentFragment = (NewPersonFragment) getParentFragment();
                parentFragment.nsvpPersonCenter.setCurrentItem(1, true);
                break;
            case R.id.tv_be_member:
                // Logged-in users go through setGoToBeMember, which chooses between two pages;
                // logged-out users get the list page directly.
                if (UserInfo.getUserInfo(getContext()).getLogin()) {
                    setGoToBeMember();
                } else {
                    gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/list/list.html");
                }
                break;
            case R.id.ll_shop_collect: {
                Bundle bundle = new Bundle();
                // The same CollectionActivity is opened with position 1 here and position 0 for
                // goods.
                bundle.putInt("position", 1);
                gotoActivity(CollectionActivity.class, bundle);
                break;
            }
            case R.id.ll_goods_collect: {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                gotoActivity(CollectionActivity.class, bundle);
                break;
            }
            case R.id.ll_shopping_cart://我的购物车
                // Logged-out users are sent to login instead of the cart.
                if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(ShopCartActivity.class);
                }
                break;
            // These placeholders in the logged-out panel all lead to login.
            case R.id.riv_member_icon_default:
            case R.id.ll_goods_collect2:
            case R.id.ll_shop_collect2:
                setgotoLogin();
                break;
            case R.id.ll_order:
                if(CommonUtil.isLoginPerson(getContext())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderlist_type", NewOrderListActivity.ORDERLIST_BUY);
                    gotoActivity(NewOrderListActivity.class, bundle);
                }
                break;
            case R.id.ll_manage:
                if(CommonUtil.isLoginPerson(getContext())){
                    // Opens DemandActivity with position 4 and type 0.
                    gotoDemandActivity(4, 0);
                }
                break;
            case R.id.ll_my_evaluate:
                if(CommonUtil.isLoginPerson(getContext())){
                    MyEvaluateActivity.startMyEvaluateActivity(getActivity(), false);
                }
                break;
            case R.id.iv_adv:
                gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/list/list.html");
                break;
        }
    }

    private void setgotoLogin() {
        gotoActivity(LoginActivity.class);
    }

    private void gotoDemandActivity(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        gotoActivity(DemandActivity.class, bundle);
    }

    /**
     * Members, as judged by isMember, get the list page; everyone else gets the validity page.
     */
    private void setGoToBeMember() {
        if (isMember()) {
            gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/list/list.html");
        } else {
            gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/Resources/validity/validity.html?type=2&fisd=2");
        }
    }

    /**
     * Reads the stored flag and returns true only when it equals 0.
     */
    private boolean isMember() {
        return mUserInfo.getIsMember() == 0;
    }

    private boolean isAuth(){
        return mUserInfo.getCertificState() == 1;
    }

    private boolean isAuthPerson(){
        // A null or empty type counts as not personal, so a certified user with no type gets the
        // company badge.
        return !TextUtils.isEmpty(mUserInfo.getType()) && mUserInfo.getType().equals("PERSONAL");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // report the item click to the monitoring agent
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/fragment/PersonZhiFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Position 0 for a logged-in user with a certificate URL opens CertificateActivity; in
        // every other case it opens the equities page with query type 1. Positions 1 and 2 open
        // the same page with types 3 and 4, and any other position does nothing.
        switch (position) {
            case 0:
                if (UserInfo.getUserInfo(getActivity()).getLogin()) {
                    if (certData != null && !TextUtils.isEmpty(certData.getIP_url()))
                        CertificateActivity.gotoCertiFicate(getActivity(), certData.getIP_url());
                    else
                        gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/equities/equities.html?type=1&back=1");
                } else {
                    gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/equities/equities.html?type=1&back=1");
                }
                break;
            case 1:
                gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/equities/equities.html?type=3&back=1");
                break;
            case 2:
                gotoWebViewActivity("https://wap.vendor.example/page/memberCenter/intelligence/equities/equities.html?type=4&back=1");
                break;
        }
    }

    /**
     * Despite its name, the parameter carries the full page URL, which is passed under the "url"
     * key.
     */
    private void gotoWebViewActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", type);
        gotoActivity(NewMemberWebActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Uses the login flag already stored in UserInfo when the event arrives.
        if (!mUserInfo.getLogin()) {
            rlHasLogin.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
            // Cleared so grid item 0 cannot open an earlier user's certificate after logout.
            certData = null;
        } else {
            rlHasLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
            // After login the header panel shows at once, but its content is only refreshed when
            // initData succeeds and calls initHeader.
            initCertificationdata();
            initData();
        }
    }

    /**
     * Redraws from UserInfo without a network call, both for events posted by initData here and
     * for events posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserInfoEvent(ChangeUserInfoEvent event) {
        initView();
    }
}
