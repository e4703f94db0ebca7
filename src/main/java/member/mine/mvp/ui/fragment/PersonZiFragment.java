/*
 * Shows a user's member page: avatar, name, equity icons, a banner, an auth badge and a
 * three-column grid of privileges, along with navigation from many tappable views. Dagger injects
 * the presenter in setupFragmentComponent. initWidget then wires the listeners and builds the grid
 * from the presenter, so it needs mPresenter to be set. User info is requested from initData, from
 * pull-to-refresh and from a ChangeUserInfoEvent on the EventBus. Each answer comes back through
 * showUserInfo, which stores the bean that the private predicates read.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.braderex.app.lib.common.manager.InitDataManager;
import com.braderex.app.lib.common.module.demand.router.DemandModuleManager;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.widget.RoundImageView;

import java.util.List;

import member.adapter.MemberPrivilegeAdapter;
import member.mine.di.component.DaggerPersonZiComponent;
import member.mine.di.module.PersonZiModule;
import member.mine.mvp.contract.PersonZiContract;
import member.mine.mvp.presenter.PersonZiPresenter;
import member.utils.DensityUtil;
import member.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.ChangeUserInfoEvent;

public class PersonZiFragment extends BaseMvpFragment<PersonZiPresenter>
        implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerViewAdapter.OnItemClickListener, PersonZiContract.View {

    /**
     * Last bean passed to showUserInfo; the private predicates dereference it, so they are valid
     * only after that call.
     */
    private UserBean userBean;
    @BindView(R.id.ll_icons)
    LinearLayout llIcons;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_to_zhishang)
    TextView tvToZhi;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.iv_auth_per_icon)
    ImageView ivAuthPerIcon;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.view)
    View v1;
    @BindView(R.id.rl_member)
    RecyclerView rlMember;
    /**
     * Created in initWidget from the presenter's privilege list; onItemClick maps its item
     * positions to pages.
     */
    private MemberPrivilegeAdapter memberPrivilegeAdapter;
    @BindView(R.id.riv_member_icon)
    RoundImageView rivMemberIcon;
    @BindView(R.id.ll_zi_yuan)
    LinearLayout llZiyuan;
    @BindView(R.id.tv_be_member1)
    TextView tvBeMember;
    @BindView(R.id.tv_be_member2)
    TextView tvBeMember2;
    @BindView(R.id.rl_has_login)
    RelativeLayout rlHasLogin;
    @BindView(R.id.rl_member_top)
    RelativeLayout rlMemberTop;


    /**
     * Builds the Dagger component with the app component and this fragment's module, then injects
     * it. initWidget dereferences mPresenter, so injection has to have happened by then.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonZiComponent
                .builder()
                .appComponent(appComponent)
                .personZiModule(new PersonZiModule(this, getContext()))
                .build()
                .injectPersonZiFragment(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_mine_person_ziyuan;
    }


    /**
     * Views without a bound field are looked up by id, and every listener points to this
     * fragment's onClick, which tells them apart by view id.
     */
    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        view.findViewById(R.id.iv_message).setOnClickListener(this);
        view.findViewById(R.id.tv_privilege).setOnClickListener(this);
        view.findViewById(R.id.iv_auth_com_icon).setOnClickListener(this);
        view.findViewById(R.id.ll_demand).setOnClickListener(this);
        view.findViewById(R.id.ll_evaluate).setOnClickListener(this);
        ivAuthPerIcon.setOnClickListener(this);
        tvBeMember2.setOnClickListener(this);
        tvNikeName.setOnClickListener(this);
        rivMemberIcon.setOnClickListener(this);
        llIcons.setOnClickListener(this);
        ivAdv.setOnClickListener(this);
        // Pull-down gestures on the refresh layout now call onBGARefreshLayoutBeginRefreshing.
        rlRefresh.setDelegate(this);
        tvToZhi.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        tvBeMember.setOnClickListener(this);

        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        rlRefresh.setRefreshViewHolder(viewHolder);

        memberPrivilegeAdapter = new MemberPrivilegeAdapter(mPresenter.buildPrivileges());
        rlMember.setAdapter(memberPrivilegeAdapter);
        // With nested scrolling off, the grid scrolls along with the surrounding content instead
        // of on its own.
        rlMember.setNestedScrollingEnabled(false);
        rlMember.setLayoutManager(new GridLayoutManager(getContext(), 3));
        memberPrivilegeAdapter.setOnItemClickListener(this);


        // Makes the header layout focusable and requests focus for it, so that it holds focus when
        // the page first appears.
        RelativeLayout hasLogin = (RelativeLayout) view.findViewById(R.id.rl_has_login);
        hasLogin.setFocusable(true);
        hasLogin.setFocusableInTouchMode(true);
        hasLogin.requestFocus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, once for the fragment: initData
        // runs again for each view the pager builds.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load; the result arrives later through showUserInfo.
        mPresenter.refreshUserInfo();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        this.userBean = userBean;
        // An empty avatar skips loading, so whatever image the view already shows stays in place.
        if (!EmptyUtils.isEmpty(userBean.getAvatar())) {
            ImageUtil.loadImage(getContext(), userBean.getAvatar(), rivMemberIcon);
        }

        // Falls back to the login name when the nickname is empty.
        if (!EmptyUtils.isEmpty(userBean.getNickName())) {
            tvNikeName.setText(userBean.getNickName());
        } else {
            tvNikeName.setText(userBean.getLoginName());
        }
        // The row is cleared before icons are added, so repeated refreshes do not stack up copies
        // of the same icons.
        clearIcons();

        if (!EmptyUtils.isEmpty(userBean.getResourceEquityIconList())) {
            showEquityIcons(userBean.getResourceEquityIconList());
        }

        // If the member flag reads 0, the join label is hidden and banner 03 is shown; otherwise
        // banner 04 is shown and the label comes from the icon names.
        if (isResourceMember()) {
            tvBeMember.setVisibility(View.GONE);
            tvBeMember.setText("加入资源商伙伴>");
            ivAdv.setImageResource(R.mipmap.member_baner_03);
        } else {
            ivAdv.setImageResource(R.mipmap.member_baner_04);
            updateBeMemberText(userBean);
        }

        // The hidden-realname setting takes priority. Otherwise, for example, state 1 with type
        // "PERSONAL" shows the personal badge, state 1 with any other type shows the company
        // badge, and any other state shows the not-authenticated badge and the prompt.
        if (InitDataManager.getInstance().isRealnameHidden()) {
            ivAuthPerIcon.setVisibility(View.GONE);
            tvBeMember2.setVisibility(View.GONE);
        } else if (isQualified()) {
            tvBeMember2.setVisibility(View.GONE);
            if (isPersonalAuth()) {
                ivAuthPerIcon.setImageResource(R.mipmap.member_real_zi_auth_per_ok);
            } else {
                ivAuthPerIcon.setImageResource(R.mipmap.member_zi_auth_com_ok);
            }
        } else {
            tvBeMember2.setVisibility(View.VISIBLE);
            ivAuthPerIcon.setImageResource(R.mipmap.no_zi_auth);
        }
    }

    private void clearIcons() {
        llIcons.removeAllViews();
    }

    /**
     * Joins every icon name into one string with no separator and tests it for two keywords. Both
     * present gives the combined label, one present gives that keyword's label, and neither hides
     * the view.
     */
    private void updateBeMemberText(UserBean userBean) {
        tvBeMember.setVisibility(View.VISIBLE);
        List<UserBean.ResourceEquityIconListBean> equityIconsList = userBean.getResourceEquityIconList();
        StringBuffer iconString = new StringBuffer();
        iconString.append("");
        // The null check sits in the loop condition, so a null list yields an empty string and the
        // label ends up hidden.
        for (int i = 0; equityIconsList != null && i < equityIconsList.size(); i++) {
            iconString.append(equityIconsList.get(i).getIconName());
        }
        String iconString2 = iconString.toString();

        if (iconString2.contains("腾飞") && iconString2.contains("升级")) {
            tvBeMember.setText("腾飞宝、升级宝");
        } else if (iconString2.contains("腾飞")) {
            tvBeMember.setText("腾飞宝");
        } else if (iconString2.contains("升级")) {
            tvBeMember.setText("升级宝");
        } else {
            tvBeMember.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores isLoading: any loading-state call just stops the refresh animation, as an error
     * does.
     */
    @Override
    public void showLoadingState(boolean isLoading) {
        rlRefresh.endRefreshing();
    }

    @Override
    public void showError(String msg) {
        rlRefresh.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The refresh animation stops only when the presenter later calls showLoadingState or
        // showError.
        mPresenter.refreshUserInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines every load-more request.
        return false;
    }

    public void openUrl(String url) {
        MineModuleManager.openMemberWeb(url);
    }

    private boolean isResourceMember() {
        // True when the flag equals 0; any other value counts as false.
        return userBean.getIsResourceMember() == 0;
    }

    private boolean isPersonalAuth() {
        // The isEmpty check guards against a null type before the exact, case-sensitive
        // comparison.
        return !TextUtils.isEmpty(userBean.getType()) && userBean.getType().equals("PERSONAL");
    }

    //是否已经实名认证了
    private boolean isQualified() {
        // Only state 1 counts; any other value falls to the not-authenticated branch.
        return userBean.getQualificState() == 1;
    }

    private void showEquityIcons(List<UserBean.ResourceEquityIconListBean> equityIconsList) {
        // One ImageView is made per entry, with wrap-content width and a height of 16dp converted
        // to pixels. A single LayoutParams instance is shared by all the icons, and its right
        // margin of 5 is in pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getActivity(), 16.0F));

        for (int i = 0; i < equityIconsList.size(); i++) {
            ImageView ivIcon = new ImageView(getActivity());
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            // Glide loads each icon URL asynchronously into its view.
            Glide.with(getActivity()).load(equityIconsList.get(i).getIconImgUrl()).into(ivIcon);
            llIcons.addView(ivIcon);
        }
    }

    /**
     * Delivered on the main thread, so the refresh it starts can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserInfoEvent(ChangeUserInfoEvent event) {
        mPresenter.refreshUserInfo();
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 to 4 open the privilege page with the same type number, position 5 opens
        // type 0, and any other position does nothing.
        if (position == 0) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
        } else if (position == 1) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=1&back=2");
        } else if (position == 2) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=2&back=2");
        } else if (position == 3) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=3&back=2");
        } else if (position == 4) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=4&back=2");
        } else if (position == 5) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Casts the parent fragment to PersonFragment and switches its pager to page 0 with
        // animation; any other parent type throws ClassCastException.
        if (id == R.id.tv_to_zhishang) {
            ((PersonFragment) getParentFragment()).viewPager.setCurrentItem(0, true);
        } else if (id == R.id.iv_setting) {
            MineModuleManager.openSettings(getActivity());
        } else if (id == R.id.ll_order) {
            MineModuleManager.openOrderList(getContext(), 2);
        } else if (id == R.id.tv_privilege) {
            openUrl("https://wap.member.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2");
        } else if (id == R.id.riv_member_icon || id == R.id.tv_nike_name) {
            MineModuleManager.openPersonalInfo(getActivity());
        } else if (id == R.id.iv_auth_per_icon || id == R.id.iv_auth_com_icon || id == R.id.tv_be_member2) {
            MineModuleManager.startRealNameAuth("RealNameAuthZi");
        } else if (id == R.id.iv_message) {
            MsgModuleManager.openMessageHome();
        } else if (id == R.id.ll_evaluate) {
            MineModuleManager.openMyEvaluate(getContext(), true);
        } else if (id == R.id.ll_demand) {
            DemandModuleManager.openDemandActivityAt(1, 4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate and runs after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
