/*
 * Shows the user's profile screen: a list of menu rows under an inflated header that holds the
 * avatar, name, VIP badges and the balance, points and card counts. init builds the header and
 * wires the listeners. showView runs after header setup and on every resume; it swaps the header
 * between its logged-in and logged-out panels, blanking the figures when logged out and otherwise
 * requesting the user detail from the server. The response goes through processUi, which caches it
 * in userDetail, copies some values into UserInfo and fills the header. List rows and the cart and
 * avatar taps send a logged-out user to the login screen instead of their target.
 */
package com.braderex.app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.OrderActivity;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.community.act.AttentionAndFansActivity;
import com.braderex.app.home.bean.UserRootDetail;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.loginandregister.act.RegisterActivity;
import com.braderex.app.mine.act.AccountSettingsActivity;
import com.braderex.app.mine.act.MemberRightActivity;
import com.braderex.app.mine.act.MineInfoActivity;
import com.braderex.app.mine.act.MineMoodActivity;
import com.braderex.app.mine.act.MyCollectActivity;
import com.braderex.app.mine.act.MyEvaluationActivity;
import com.braderex.app.mine.act.PersonalInfoActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.mine.adapter.PersonAdapter;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.utils.L;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    @BindView(R.id.lv_person)
    ListView lvMine;

    @BindView(R.id.iv_person_news)
    ImageView ivNews;

    @BindView(R.id.shopcart)
    ImageView shopcart;

    private PersonAdapter adapter;
    private View headView;
    private TextView tvUserName;

    /**
     * Holds the last server response. It stays null until the first successful user-detail
     * request, and it is read by the avatar tap and the member-rights row.
     */
    private UserRootDetail.UserDetail userDetail;

    private ImageView ivIcon;
    private TextView tvAccountBalance;
    private TextView tvIntegralBalance;
    private TextView tvMyBankCard;

    private PercentRelativeLayout prlHaveLogin;
    private PercentRelativeLayout prlNoLogin;
    private TextView tvLogin;
    private TextView tvRegister;

    private PercentLinearLayout pllIcons;
    private TextView tvVipGrade;
    private WebView wvVipGrade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The adapter survives a repeated call to init and is reused, but the header is inflated
        // anew each time.
        if (adapter == null) {
            adapter = new PersonAdapter(getActivity());
        }
        initHeadView();
        // The header is added before setAdapter, which older Android versions require. The header
        // then takes list position 0, so adapter rows start at position 1.
        lvMine.addHeaderView(headView);
        lvMine.setAdapter(adapter);
        lvMine.setOnItemClickListener(this);
        ivNews.setOnClickListener(this);
        shopcart.setOnClickListener(this);
    }

    private void initHeadView() {
        // Inflated with lvMine as parent but not attached, so list layout params apply while
        // addHeaderView does the attaching.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_person_lv_head, lvMine, false);
        ivIcon = (ImageView) headView.findViewById(R.id.riv_person_avatar);

        //余额
        tvAccountBalance = (TextView) headView.findViewById(R.id.tv_person_account_balance);
        //积分
        tvIntegralBalance = (TextView) headView.findViewById(R.id.tv_person_integral_balance);
        //银行卡
        tvMyBankCard = (TextView) headView.findViewById(R.id.tv_person_bank_card);

        headView.findViewById(R.id.ll_person_account_balance).setOnClickListener(this);
        headView.findViewById(R.id.ll_person_integral_balance).setOnClickListener(this);
        headView.findViewById(R.id.ll_person_bank_card).setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        prlHaveLogin = (PercentRelativeLayout) headView.findViewById(R.id.prl_person_have_login);
        prlNoLogin = (PercentRelativeLayout) headView.findViewById(R.id.prl_person_no_login);

        pllIcons = (PercentLinearLayout) headView.findViewById(R.id.pll_person_icons);
        tvUserName = (TextView) headView.findViewById(R.id.tv_person_username);
        tvLogin = (TextView) headView.findViewById(R.id.tv_person_login);
        tvRegister = (TextView) headView.findViewById(R.id.tv_person_register);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // showView touches the header views found above, so it must stay the last step here.
        showView();
    }

    private void loaddingVipGradeWebView(String vipUrl) {
    }

    @Override public void onClick(View v) {
        // report the click to the monitoring agent
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/PersonFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        // Dispatches by view id. The cart and avatar go through isLoginPerson, while login and
        // register open directly.
        switch (v.getId()) {
            case R.id.shopcart:
                if (isLoginPerson()) {
                    gotoActivity(ShopCartActivity.class);
                }
                break;
            case R.id.iv_person_news://消息
                selGoNotifyCenterActivity();
                break;
            case R.id.riv_person_avatar://头像
                if (isLoginPerson()) {
                    Bundle bundle = new Bundle();
                    // Passes the cached response under the user_detail key.
                    bundle.putSerializable("user_detail",userDetail);

                    gotoActivity(PersonalInfoActivity.class, bundle);
                }
                break;
            case R.id.tv_person_register://注册
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.tv_person_login://登录
                gotoActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Returns true when UserInfo reports a login. Otherwise it starts LoginActivity as a side
     * effect and returns false, so callers only act on true.
     */
    private boolean isLoginPerson() {
        if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
            gotoActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // report the item click to the monitoring agent
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/PersonFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Every row needs a login. A logged-out tap on any row, including the header at position
        // 0, opens the login screen.
        if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
            gotoActivity(LoginActivity.class);
        }else {
            // The header counts as position 0, so the first adapter row is 1. Positions with no
            // case here, including 0, do nothing when logged in.
            switch (position) {
                case 1://我的企业信息
                    gotoActivity(MineInfoActivity.class);
                    break;
                case 2://企业动态
                    gotoActivity(MineMoodActivity.class);
                    break;
                case 3://我的订单
                    gotoActivity(OrderActivity.class);
                    break;
                case 4://我的评价
                    gotoActivity(MyEvaluationActivity.class);
                    break;
                case 5://我的关注
                    gotoActivity(AttentionAndFansActivity.class);
                    break;
                case 6://我的收藏
                    gotoActivity(MyCollectActivity.class);
                    break;
                case 7:
                    gotoActivity(CustomerServiceActivity.class);
                    break;
                case 8://会员权益
                    // Relies on the cached userDetail, so a tap before the first response arrives
                    // is ignored. The name is read from the header text, which may be the
                    // shortened form set by setShowText.
                    if (userDetail != null) {
                        Bundle rbundle = new Bundle();
                        rbundle.putString("user_name", tvUserName.getText().toString());
                        rbundle.putString("user_icon", userDetail.getAvatar());
                        rbundle.putString("grade", userDetail.getSecureGrade());
                        gotoActivity(MemberRightActivity.class, rbundle);
                    }
                    break;
                case 10://订单投诉
                    Bundle bundle = new Bundle();
                    bundle.putInt("web_view_content_key", 17);
                    gotoActivity(WebViewContentActivity.class, bundle);
                    break;
                case 11://账户设置
                    gotoActivity(AccountSettingsActivity.class);
                    break;
            }
        }
        }

    private void onClientService() {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getActivity());
        confirmTipsDialog.setTipsInfo("400-000-0000");
        confirmTipsDialog.setRightText(R.string.call);
        confirmTipsDialog.setRightColor(getActivity(), R.color.blue_circle);
        confirmTipsDialog.setLeftColor(getActivity(), R.color.blue_circle);
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override public void onSure() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override public void onCancel() {
                confirmTipsDialog.dismiss();
            }
        });

        confirmTipsDialog.show();
    }

    /**
     * Runs from initHeadView and onResume, so the header follows login changes made in other
     * screens. The logged-out branch also clears the VIP icons and restores the default avatar,
     * because those views keep whatever the last logged-in state put there.
     */
    private void showView() {
        if (UserInfo.getUserInfo(getActivity()).getLogin()) {
            prlHaveLogin.setVisibility(View.VISIBLE);
            prlNoLogin.setVisibility(View.GONE);
            getAllData();
        } else {
            pllIcons.removeAllViews();
            ivIcon.setImageResource(R.mipmap.avatar_round);
            prlNoLogin.setVisibility(View.VISIBLE);
            prlHaveLogin.setVisibility(View.GONE);
            tvAccountBalance.setText("0.00");
            tvIntegralBalance.setText("0");
            tvMyBankCard.setText("0");
        }
    }

    /**
     * Refetches the user detail but leaves panel visibility unchanged; switching the panels is
     * showView's job.
     */
    public void haveLogin() {
        getAllData();
    }

    private void getAllData() {
        getUserData();
    }

    private void getUserData() {
        // Posts with the stored token and no body. The callback can arrive after the fragment has
        // left its activity, so onSuccess returns early when getActivity is null, since the UI
        // updates need that context.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/memberapi/userDetail", null)
                .build().execute(new BeanCallback<UserRootDetail>(getActivity()) {
            @Override public void onSuccess(UserRootDetail response) {
                if (getActivity() == null) {
                    return;
                }
                L.e("OkHttpUtil", response.getData().toString());

                UserRootDetail.UserDetail data = response.getData();
                processUi(data);
            }
        });
    }

    /**
     * Copies the balance, the login name and, when non-empty, the nickname into UserInfo before
     * touching any view. These values are saved even when the view updates below are skipped.
     */
    private void processUi(UserRootDetail.UserDetail userDetail) {
        this.userDetail = userDetail;
        UserInfo.getUserInfo(getActivity()).setAccountBalance(userDetail.getBalance());
        if (userDetail.getNickname() != null && !userDetail.getNickname().isEmpty()) {
            UserInfo.getUserInfo(getActivity()).setNickName(userDetail.getNickname());
        }
        UserInfo.getUserInfo(getActivity()).setUserName(userDetail.getLoginName());
        // Icons and avatar update only when the avatar is non-empty. Name and counters need a
        // non-null login name.
        if (userDetail.getAvatar() != null && !userDetail.getAvatar().isEmpty()) {
            // Old badges are removed only when a new list is present. A comma-separated value such
            // as "a,b" becomes two icons.
            if (userDetail.getIconHtml() != null && !userDetail.getIconHtml().isEmpty()) {
                removeVipIcons();
                String[] icons = userDetail.getIconHtml().split(",");
                addVipIcons(icons);
            }

            L.e("OkHttpUtil", "http://img.example/" + userDetail.getAvatar());
            // Loads the avatar path appended to the image host. avatar_square shows while loading
            // and on failure, and thumbnail(0.1f) first shows a tenth-size version.
            Glide.with(getActivity()).load("http://img.example/" + userDetail.getAvatar())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.avatar_square)
                    .error(R.mipmap.avatar_square)
                    .into(ivIcon);
        }

        // The nickname is preferred over the login name when non-empty. Either is shortened to
        // nine characters.
        if (userDetail.getLoginName() != null) {

            if (userDetail.getNickname() != null && !userDetail.getNickname().isEmpty()) {
                setShowText(tvUserName, userDetail.getNickname(), 9);
            } else {
                setShowText(tvUserName, userDetail.getLoginName(), 9);
            }

            // The balance goes through Double.valueOf before StringUtils.getPrice formats it.
            // Points and card count are shown as plain numbers through string concatenation.
            tvAccountBalance.setText(StringUtils.getPrice(Double.valueOf(userDetail.getBalance())));
            tvIntegralBalance.setText(userDetail.getEmpirical() + "");
            tvMyBankCard.setText(userDetail.getCardCount() + "");
        }
    }

    /**
     * Shows input cut to num characters plus an ellipsis when it is longer. With num 9,
     * "abcdefghijkl" becomes "abcdefghi..." while "abcdefghi" stays whole. Null or empty input
     * clears the view.
     */
    private void setShowText(TextView tv, String input, int num) {
        if (!TextUtils.isEmpty(input)) {
            if (input.length() > num) {
                String show = input.substring(0, num);
                tv.setText(show + "...");
            } else {
                tv.setText(input);
            }
        } else {
            tv.setText("");
        }
    }

    private void addVipIcons(String[] vipIcons) {
        // One LayoutParams object, 50 by 50 pixels with a 5-pixel right margin set in the loop, is
        // shared by every icon, so a change to it affects them all.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(50, 50);
        for(int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(getActivity());
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The gold medal resource shows until Glide replaces it with the image at the icon's
            // URL.
            ivIcon.setImageResource(R.mipmap.personal_gold_medal);
            Glide.with(getActivity())
                    .load(vipIcons[i])
                    .into(ivIcon);
            pllIcons.addView(ivIcon);
        }
    }

    private void removeVipIcons() {
        pllIcons.removeAllViews();
    }

    /**
     * showView runs before super.onResume. It refreshes the header and, when logged in, starts a
     * new detail request on every resume.
     */
    @Override public void onResume() {

        showView();
        super.onResume();
    }

    private String withOmitPhoneAndEmail(String msg) {
        if (ABRegUtil.phoneFormat(msg)) {
            msg = msg.substring(0, 8) + "****";
        } else if (ABRegUtil.emailFormat(msg)) {
            String[] parts = msg.split("@");
            if (parts != null || parts.length != 0) {
                msg = parts[0] + "****" + "com";
            }
        }
        return msg;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @BindView fields from the root view through PersonFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
