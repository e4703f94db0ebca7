/*
 * Shows one offer's price, title, poster name, description and avatar, fetched by the id passed in
 * the intent under REWARDID. init() hides the base title bar, llView and the title row's edit box,
 * shows a plain title, then starts the request. The response is kept in mOfferRewardBean and
 * copied into the views. The chat button opens a private message thread with the poster once the
 * data is loaded and the user is logged in; otherwise it sends the user to login.
 */
package com.braderex.app.member.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.Model.ReponseRewardDetailBean;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.model.OfferRewardBean;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RewardDetailActivity extends BaseActivity{
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;

    @BindView(R.id.ll_view)
    View llView;

    @BindView(R.id.tv_reward_detail_price)
    TextView tvRewardDetailPrice;

    @BindView(R.id.tv_reward_detail_title)
    TextView tvRewardDetailTitle;

    @BindView(R.id.tv_reward_detail_username)
    TextView tvRewardDetailUsername;

    @BindView(R.id.tv_reward_detail_content)
    TextView tvRewardDetailContent;

    @BindView(R.id.iv_reward_detail_avatar)
    ShapedImageView ivRewardDetailAvatar;

    /**
     * Null until the detail request succeeds; the chat handler returns early while it is still
     * null.
     */
    private OfferRewardBean mOfferRewardBean;

    /**
     * Intent extra key under which callers pass the offer id as a String.
     */
    public static final String REWARDID = "rewardId";

    @OnClick({R.id.iv_search_back, R.id.iv_search_message, R.id.iv_search_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_search_back:
                finish();
                break;
            // The right and message icons both open the search screen.
            case R.id.iv_search_right:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.iv_search_message:
                gotoActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void init() {
        hideTitleBar();
        llView.setVisibility(View.GONE);
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.member_or_detail);

        RequestRewardDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_reward_detail;
    }

    private void RequestRewardDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id is read from the intent extras on each call, so the activity must be started with
        // REWARDID set.
        params.put("id", getRewardId());

        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/rewardDetail", params)
                .build()
                .execute(new BeanCallback<ReponseRewardDetailBean>(getThis()) {
                    @Override
                    public void onSuccess(ReponseRewardDetailBean response) {
                        mOfferRewardBean = response.getData();
                        showRewardContent();
                    }
                });
    }

    private String getRewardId() {
        return getIntent().getExtras().getString(REWARDID);
    }

    /**
     * Separate from onClick(View): it takes no view because it serves only the chat button.
     */
    @OnClick(R.id.ll_chat)
    public void onClick() {
        if(UserInfo.getUserInfo(getThis()).getLogin()){
            if (mOfferRewardBean == null) {
                return;
            }
            // The poster becomes the message partner: their user id goes in as the send id and
            // their name as the nickname, passed under the "send_id" key.
            NotifyListBean.NotifyBean notifyBean = new NotifyListBean.NotifyBean();
            notifyBean.setSendId(mOfferRewardBean.getUserid());
            notifyBean.setNickname(mOfferRewardBean.getNeedUserName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("send_id", notifyBean);
            gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
        }else {
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * Runs only from the request's success callback, after mOfferRewardBean is set.
     */
    private void showRewardContent() {
        tvRewardDetailPrice.setText(mOfferRewardBean.getPrice());
        tvRewardDetailTitle.setText(mOfferRewardBean.getTitle());
        tvRewardDetailUsername.setText(mOfferRewardBean.getNeedUserName());
        tvRewardDetailContent.setText(mOfferRewardBean.getContent());
        ivRewardDetailAvatar.setVisibility(View.VISIBLE);

        // The avatar path is appended to a fixed base address. The square placeholder shows while
        // loading and stays if loading fails, and dontAnimate skips the fade-in.
        Glide.with(getThis())
                .load("http://images.example/" + mOfferRewardBean.getAvatar())
                .dontAnimate()
                .placeholder(R.mipmap.avatar_square)
                .error(R.mipmap.avatar_square)
                .into(ivRewardDetailAvatar);
    }
}
