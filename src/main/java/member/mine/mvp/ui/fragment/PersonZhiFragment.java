/*
 * Shows a member's personal page: a pull-to-refresh screen that renders either a logged-out
 * greeting with login and register buttons, or the signed-in user's avatar, name, growth score and
 * member badges, and sends each tile tap to another module. Pull-down, first load while logged in,
 * a login broadcast and three event-bus events all lead to refreshUserInfo. That method resets the
 * page itself when logged out and otherwise asks the presenter to reload. The
 * PersonZhiContract.View methods fill the views or stop the refresh spinner. The isNotMember flag,
 * set while rendering, later picks which membership page the VIP button opens.
 */
package member.mine.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.RoundImageView;

import java.util.List;

import member.event.PersionZhiIsShowEvent;
import member.mine.di.component.DaggerPersonZhiComponent;
import member.mine.di.module.PersonZhiModule;
import member.mine.mvp.contract.PersonZhiContract;
import member.mine.mvp.presenter.PersonZhiPresenter;
import member.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.ChangeUserInfoEvent;
import set.event.OutLoginEvent;

/**
 * Acts as its own refresh delegate, so pull-down gestures on bgaMine call back into this fragment.
 */
public class PersonZhiFragment extends BaseMvpFragment<PersonZhiPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, PersonZhiContract.View {

    @BindView(R2.id.bga_mine)
    BGARefreshLayout bgaMine;
    @BindView(2131493453)
    LinearLayout llMineCenterFunction;
    @BindView(R2.id.img_mine_head)
    RoundImageView imgMineHead;
    @BindView(R2.id.text_mine_userName)
    TextView textMineUserName;
    @BindView(R2.id.text_mine_growth)
    TextView textMineGrowth;
    @BindView(R2.id.text_mine_login)
    TextView textMineLogin;
    @BindView(R2.id.text_mine_register)
    TextView textMineRegister;
    @BindView(R2.id.text_mine_coupon)
    TextView textMineCoupon;
    @BindView(R2.id.text_mine_shopCar)
    TextView textMineShopCar;
    @BindView(R2.id.text_mine_goResource)
    ImageView textMineGoResource;
    @BindView(R2.id.text_mine_bankcard)
    TextView textMineBankcard;
    @BindView(R2.id.rl_mine_order)
    RelativeLayout rlMineOrder;
    @BindView(R2.id.rl_mine_collect)
    RelativeLayout rlMineCollect;
    @BindView(R2.id.rl_mine_evaluate)
    RelativeLayout rlMineEvaluate;
    @BindView(R2.id.rl_mine_contract)
    RelativeLayout rlMineContract;
    @BindView(R2.id.rl_mine_receipt)
    RelativeLayout rlMineReceipt;
    @BindView(R2.id.rl_mine_set)
    RelativeLayout rlMineSet;
    @BindView(R2.id.img_mine_openVip)
    ImageView imgMineOpenVip;
    @BindView(R2.id.sv_mine_center)
    ScrollView svMineCenter;
    @BindView(R2.id.img_mine_msg)
    ImageView imgMineMsg;
    @BindView(R2.id.ll_mine_level)
    LinearLayout llMineLevel;

    /**
     * True when the last rendered user had getIsMember() equal to 0. It stays false until
     * showUserInfo runs, so before any user is shown the VIP button takes the else branch in
     * onViewClicked.
     */
    private boolean isNotMember;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger graph from the app-wide component plus a module given this
        // view and a context; the final inject call is what sets mPresenter, so mPresenter stays
        // null until this has run.
        DaggerPersonZhiComponent.builder()
                .appComponent(appComponent)
                .personZhiModule(new PersonZhiModule(this, getContext()))
                .build()
                .injectPersonZhiFragment(this);
    }

    /**
     * 下拉刷新状态
     *
     * @param refreshLayout 刷新view
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down takes the same path as every other refresh; refreshUserInfo ends the spinner
        // at once, before any reload.
        refreshUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new_zhishang;
    }


    /**
     * Listens for the login broadcast; it is created and registered once in onCreate and
     * unregistered in onDestroy.
     */
    private MyReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check stops a repeat onCreate on the same instance from registering a second
        // receiver. Registration is skipped when no activity is attached.
        if (receiver == null) {
            receiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.braderex.login");
            if (getActivity() != null)
                getActivity().registerReceiver(receiver, intentFilter);
        }

    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // The false argument turns off load-more in the header holder, matching
        // onBGARefreshLayoutBeginLoadingMore returning false.
        bgaMine.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
        bgaMine.setDelegate(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A logged-out user keeps the layout's initial state here; the logged-out reset in
        // refreshUserInfo runs only on later refreshes.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            refreshUserInfo();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showUserInfo(UserBean userBean) {
        // A null bean leaves every view unchanged.
        if (userBean == null) {
            return;
        }
        // Switches from the logged-out layout to the logged-in one: the login and register buttons
        // are hidden, and the growth line and badge row are shown.
        textMineLogin.setVisibility(View.GONE);
        textMineRegister.setVisibility(View.GONE);
        textMineGrowth.setVisibility(View.VISIBLE);
        llMineLevel.setVisibility(View.VISIBLE);
        // A null avatar becomes an empty URL; the login-head drawable is set as both placeholder
        // and error image.
        AppContext.imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .imageView(imgMineHead)
                .url(userBean.getAvatar() == null ? "" : userBean.getAvatar())
                .placeholder(R.mipmap.icon_mine_head_login)
                .errorPic(R.mipmap.icon_mine_head_login)
                .build());
        // The nickname wins; when EmptyUtils finds it empty, the login name is shown instead.
        if (!EmptyUtils.isEmpty(userBean.getNickName())) {
            textMineUserName.setText(userBean.getNickName());
        } else {
            textMineUserName.setText(userBean.getLoginName());
        }
        // For example, getIsMember() of 0 makes isNotMember true, and 1 makes it false.
        isNotMember = userBean.getIsMember() == 0;
        textMineGrowth.setText("成长值：" + userBean.getGrowScore());

        // Badges are redrawn only for a non-empty list; an empty or null list leaves any earlier
        // badges in llMineLevel.
        if (!EmptyUtils.isEmpty(userBean.getMemberEquityIconList())) {
            showMemberIcons(userBean.getMemberEquityIconList());
        }
    }

    private void showMemberIcons(List<UserBean.MemberEquityIconListBean> list) {
        // Clearing first keeps repeated refreshes from stacking duplicate badges.
        llMineLevel.removeAllViews();
        // One params object is shared by every icon: height 16dp converted to pixels, width
        // wrapping the image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(16));
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // setMargins takes pixels, so each badge gets a 5 px right gap; three badges give
            // three gaps, including one after the last.
            params.setMargins(0, 0, 5, 0);
            imageView.setLayoutParams(params);
            AppContext.imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .imageView(imageView)
                    .url(list.get(i).getIconImgUrl())
                    .build());
            llMineLevel.addView(imageView);
        }
    }

    @Override
    public void showLoadingState(boolean flag) {
        // Whatever the flag, this only ends the pull-to-refresh animation.
        bgaMine.endRefreshing();
    }

    @Override
    public void showError(String error) {
        // The error text is not shown; only the spinner is stopped.
        bgaMine.endRefreshing();
    }

    @Override
    public void showUpdateSuccess() {
        // Shows a centered popup about real-name certification. Confirm opens the certification
        // screen with both options true and then dismisses. Cancel only dismisses.
        CustomPopupWindow.builder(getActivity())
                .layout(R.layout.dialog_certific_tips)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener((window, root) -> {
                    root.findViewById(R.id.text_certific_sure).setOnClickListener(v -> {
                        MineModuleManager.openRealNameCertificationWithOptions(getActivity(),true,true);
                        window.dismiss();
                    });
                    root.findViewById(R.id.text_certific_cancel).setOnClickListener(v -> {
                        window.dismiss();
                    });
                })
                .build()
                .show();
    }

    @Override
    public void showAuthenticationState() {
        // Opens a fixed promotion page in the content module's web view.
        ContentModuleManager.openWebViewByUrl("https://m.shop.example/activity/hjtuiguangdashi");
    }

    /**
     * 刷新用户信息
     * 登录状态 -> 调用接口
     * 未登录状态 -> 刷新页面状态
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        // The spinner stops before branching, so the pull-down animation ends even while the
        // presenter is still loading.
        bgaMine.endRefreshing();
        if (!UserInfoManager.getInstance().isLoggedIn()) { //未登录
            // 跳转个人主页 -> 未登录页面
            PersonFragment personFragment = (PersonFragment) getParentFragment();
            if (personFragment != null) {
                personFragment.viewPager.setCurrentItem(0, true);
            }
            textMineLogin.setVisibility(View.VISIBLE);
            textMineRegister.setVisibility(View.VISIBLE);
            textMineGrowth.setVisibility(View.GONE);
            llMineLevel.setVisibility(View.GONE);
            // Shows a local drawable rather than a URL for the logged-out head.
            AppContext.imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .imageView(imgMineHead)
                    .imageResouse(R.mipmap.icon_mine_head)
                    .placeholder(R.mipmap.icon_mine_head)
                    .build());
            textMineUserName.setText("hi！欢迎您～");
            return;
        }
        //已登录
        if (mPresenter != null) {
            // Null-guarded because mPresenter is set only by injection.
            mPresenter.refreshUserInfo();
        }
    }

    /**
     * All three handlers run on the main thread because refreshUserInfo touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserInfoEvent(ChangeUserInfoEvent changeUserInfoEvent) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutLoginEvent outLoginEvent) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersionZhiIsShowEvent persionZhiIsShowEvent) {
        refreshUserInfo();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 单击事件
     */
    @OnClick({R2.id.img_mine_msg, R2.id.img_mine_head, R2.id.text_mine_goResource, R2.id.text_mine_userName,
            R2.id.text_mine_login, R2.id.text_mine_register, R2.id.text_mine_coupon, R2.id.text_mine_shopCar,
            R2.id.text_mine_bankcard, R2.id.rl_mine_order, R2.id.rl_mine_collect, R2.id.rl_mine_evaluate,
            R2.id.rl_mine_contract, R2.id.rl_mine_receipt, R2.id.rl_mine_set, R2.id.img_mine_openVip,
            R2.id.rl_mine_refund,R2.id.rl_mine_ambassador})
    public void onViewClicked(View view) {
        // Taps that need an account pass through CommonUtil.checkLogin first. Settings, login,
        // register, the resource switch and the VIP button skip that check.
        if (view.getId() == R.id.img_mine_msg) {
            if (CommonUtil.checkLogin(getActivity())) {
                MsgModuleManager.openMessageHome();
            }
        } else if (view.getId() == R.id.img_mine_head || view.getId() == R.id.text_mine_userName) {
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openPersonalInfo(getActivity());
            }
        } else if (view.getId() == R.id.text_mine_goResource) {
            //智能资源
            PersonFragment personFragment = (PersonFragment) getParentFragment();
            if (personFragment != null) {
                // Switches the parent's pager to page 1, the resource page; the same cast rule as
                // in refreshUserInfo applies.
                personFragment.viewPager.setCurrentItem(1, true);
            }
        } else if (view.getId() == R.id.text_mine_login) {
            LoginModuleManager.openLogin(getActivity());
        } else if (view.getId() == R.id.text_mine_register) {
            LoginModuleManager.openRegister();
        } else if (view.getId() == R.id.text_mine_coupon) {
            //优惠券
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openDiscountCoupon(getContext());
            }
        } else if (view.getId() == R.id.text_mine_shopCar) {
            //购物车
            if (CommonUtil.checkLogin(getActivity())) {
                MallModuleManager.openShopCart();
            }
        } else if (view.getId() == R.id.text_mine_bankcard) {
            //资金管理
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openFundsManagement(getActivity());
            }
        } else if (view.getId() == R.id.rl_mine_order) {
            //服务订单
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openOrderList(getContext(), 1);
            }
        } else if (view.getId() == R.id.rl_mine_collect) {
            //收藏
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.getCollectionFragment(0);
            }
        } else if (view.getId() == R.id.rl_mine_evaluate) {
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openMyEvaluate(getContext(), false);
            }
            //我的评价
        } else if (view.getId() == R.id.rl_mine_contract) {
            //合同管理
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openContractManage(getActivity());
            }
        } else if (view.getId() == R.id.rl_mine_receipt) {
            //发票管理
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openReceiptManage(getActivity());
            }
        } else if (view.getId() == R.id.rl_mine_refund) {
            //退款管理
            if (CommonUtil.checkLogin(getActivity())) {
                MineModuleManager.openRefundManage(getActivity());
            }
        } else if (view.getId() == R.id.rl_mine_set) {
            //设置
            MineModuleManager.openSettings(getActivity());
        } else if (view.getId() == R.id.img_mine_openVip) {
            //开通会员
            if (isNotMember) {
                MineModuleManager.openMemberWeb("https://wap.shop.example/page/memberCenter/intelligence/list/list.html");
            } else {
                MineModuleManager.openMemberWeb("https://wap.shop.example/page/memberCenter/Resources/validity/validity.html?type=2&fisd=2");
            }
        } else if (view.getId() == R.id.rl_mine_ambassador) {
            //申请大使
            if (CommonUtil.checkLogin(getActivity())) {
                // Starts the real-name status lookup on the presenter.
                mPresenter.loadRealNameStatus();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if an activity is attached. The field is cleared either way, so a later
        // onCreate would register a new receiver.
        if (receiver != null) {
            if (getActivity() != null)
                getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load.
        return false;
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes this page, then posts ChangeUserInfoEvent for other subscribers. This
            // fragment subscribes to that event too, so when registered on the bus it refreshes a
            // second time.
            refreshUserInfo();
            EventBus.getDefault().post(new ChangeUserInfoEvent());
        }
    }

}
