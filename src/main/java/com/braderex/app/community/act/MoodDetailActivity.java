/*
 * Shows a profile page for a person or a company: a header with avatar, name, membership label,
 * counts and follow and private-letter controls, and a content fragment below it. The profile
 * comes from the "person" intent extra or, if that is absent, from a request keyed by the "userId"
 * extra, and is cached in the person field. init fills what it can at once, and the request's
 * callback runs setHeaderData and initFragment again once data arrives. The scroll listener
 * switches the title bar text, using the header bottom recorded in onWindowFocusChanged.
 */
package com.braderex.app.community.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.act.utils.ToastUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.fragment.CompanyMoodFragment;
import com.braderex.app.community.fragment.PersonMoodFragment;
import com.braderex.app.community.model.resp.PersonInfoBean;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.ScrollViewDistanceCalc;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * com.braderex.app.community.act
 * description:用户详情页
 */

public class MoodDetailActivity extends BaseActivity {

	@BindView(R.id.tv_mood_titlebar_right)
	TextView tvMoodTitlebarRight;
	@BindView(R.id.tv_mood_titlebar_right_gray)
	TextView tvMoodTitlebarRightGray;
	@BindView(R.id.layout_mood_titlebar_right)
	PercentFrameLayout layoutMoodTitlebarRight;
	@BindView(R.id.tv_mood_follow)
	TextView tv_mood_follow;
	@BindView(R.id.tv_mood_follow_cancle)
	TextView tv_mood_follow_cancle;
	@BindView(R.id.ll_mood_personal_letter)
	PercentLinearLayout ll_mood_personal_letter;
	@BindView(R.id.ll_mood_attention_block)
	PercentLinearLayout ll_mood_attention_block;
	@BindView(R.id.fragment_mood_detail)
	FrameLayout fragmentMoodDetail;
	@BindView(R.id.tv_mood_titlebar_back)
	ImageView tvMoodTitlebarBack;
	@BindView(R.id.tv_mood_titlebar_title)
	TextView tvMoodTitlebarTitle;
	@BindView(R.id.sv_calc_distance)
	ScrollViewDistanceCalc svCalcDistance;
	@BindView(R.id.ll_mood_user_portrait)
	LinearLayout llUserInfo;
	@BindView(R.id.mood_user_portrait)
	ShapedImageView moodUserPortrait;
	@BindView(R.id.mood_username)
	TextView moodUsername;
	@BindView(R.id.mood_cost_level)
	TextView moodCostLevel;
	@BindView(R.id.mood_user_level)
	TextView moodUserLevel;
	@BindView(R.id.mood_profession)
	TextView moodProfession;
	@BindView(R.id.mood_company)
	TextView moodCompany;
	@BindView(R.id.mood_attention)
	TextView moodAttention;
	@BindView(R.id.mood_fans)
	TextView moodFans;

	/**
	 * Content fragment shown below the header; it is created only once person is known.
	 */
	Fragment fragment;
	/**
	 * Pixel bottom of the header's user-info block, measured on the first window focus; 0 means
	 * not yet measured, and the scroll listener compares scroll offsets with it.
	 */
	private int mUserportrait;
	/**
	 * Cached profile; stays null until the intent extra or the network response supplies it.
	 */
	private PersonInfoBean.DataBean person;
	/**
	 * Membership label chosen in setHeaderData; it keeps its earlier value when the id matches
	 * none of the cases.
	 */
	private String level;

	@Override
	protected void init() {
		// Login is checked first; finish() only asks for the activity to close, so the setup steps
		// below still run in this call.
		if (!CommonBiz.getInstance().isLogin(getThis())) {
			finish();
		}
		// The layout has its own title bar views, so the base title bar is hidden, and the
		// right-hand title button is hidden as well.
		hideTitleBar();
		ll_mood_personal_letter.setVisibility(View.VISIBLE);
		layoutMoodTitlebarRight.setVisibility(View.GONE);
		// Header before fragment: both do nothing while person is null, and the profile response
		// runs them again.
		setHeaderData();
		addScrollViewListener();
		initFragment();
	}

	private void initFragment() {
		//初始化fragments
		if (getPersonData() != null) {
			// A missing isPerson extra gives -1, which selects the company fragment; only 0
			// selects the person fragment.
			if (isPerson()) {
				fragment = PersonMoodFragment.newInstance(getPersonData());
			} else {
				fragment = CompanyMoodFragment.newInstance(getPersonData());
			}
			//初始化fragment
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_mood_detail, fragment).commit();
		}
	}


	private void addScrollViewListener() {
		svCalcDistance.setOnScrollListener(new ScrollViewDistanceCalc.OnScrollListener() {
			@Override
			public void onScroll(int scrollY) {
				// Shows the nickname once the scroll passes the header's bottom edge; while
				// mUserportrait is still 0, every scroll position passes this test.
				if (getPersonData() != null && scrollY >= mUserportrait) {
					tvMoodTitlebarTitle.setText(getPersonData().getNickName());
				}
				// Clears the title within the top 105dp, converted to pixels; e.g. at density 3
				// that is 315px, so with the header bottom at 600px a scrollY of 400 matches
				// neither branch and the title keeps its last text.
				if (scrollY < DensityUtils.dp2px(getThis(), 105.0F)) {
					tvMoodTitlebarTitle.setText("");
				}
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 记录头部用户信息区域底部位置，用于滚动时切换标题
		if (hasFocus) {
			// Keeps only the first nonzero value; before layout has run getBottom gives 0, so the
			// next focus gain tries again.
			if (mUserportrait == 0) {
				mUserportrait = llUserInfo.getBottom();
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mooddetail;
	}

	private boolean isPerson() {
		return getIntent().getIntExtra("isPerson", -1) == 0;
	}

	private String getUserId_2() {
		// Reads through getExtras(), so the activity has to be started with an extras bundle that
		// holds userId.
		return getIntent().getExtras().getString("userId");
	}

	/**
	 * While person is unset, each call reads the "person" extra into it. When the extra is absent,
	 * each call sends a new request and returns person as it stands, because the response assigns it
	 * only after this method has returned. The first response with data fills the header and the
	 * content fragment.
	 */
	private PersonInfoBean.DataBean getPersonData() {
		if (person == null) {
			person = (PersonInfoBean.DataBean) getIntent().getSerializableExtra("person");
		}
		if (person == null) {
			Map<String, Object> params = new HashMap<>();
			params.put("userId", getUserId_2());
			OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/infoapi/iInformation", params).build().execute(new BeanCallback<PersonInfoBean>(getThis()) {
				@Override
				public void onSuccess(PersonInfoBean response) {
					Log.e("jh", "个人信息请求成功------>");
					// Responses that arrive after person is set are ignored, so the header and
					// fragment are built once even when several requests are pending.
					if (person == null && response.getData() != null) {
						person = response.getData();
						setHeaderData();
						initFragment();
					}
				}
			});
		}
		return person;
	}

	/**
	 * The private-letter and follow cases compare the signed-in user's id with person's id, so
	 * they do nothing until person is set.
	 */
	@OnClick({R.id.tv_mood_titlebar_back, R.id.layout_mood_titlebar_right, R.id.tv_mood_follow, R.id.tv_mood_follow_cancle, R.id.personal_letter})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_mood_titlebar_back:
				finish();
				break;
			case R.id.personal_letter:
				if (person == null) {
					break;
				}
				// Compares the signed-in user's id with the profile id; equal ids show a toast
				// instead of opening a conversation.
				if (UserInfo.getUserInfo(getThis()).getId().equals(person.getId())) {
					ToastUtils.showToast(getThis(), "您不可以私信自己哦！");
				} else {
					if (UserInfo.getUserInfo(getThis()).getLogin()) {
						// The conversation screen gets the target as a NotifyBean under the
						// "send_id" key, carrying only its id and nickname.
						NotifyListBean.NotifyBean notifyBean = new NotifyListBean.NotifyBean();
						notifyBean.setSendId(person.getId());
						notifyBean.setNickname(person.getNickName());
						Bundle bundle = new Bundle();
						bundle.putSerializable("send_id", notifyBean);
						gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
					} else {
						gotoActivity(LoginActivity.class);
					}
				}
				break;
			case R.id.tv_mood_follow:
				if (person == null) {
					break;
				}
				if (UserInfo.getUserInfo(getThis()).getId().equals(person.getId())) {
					ToastUtils.showToast(getThis(), "您不可以关注自己哦！");
				} else {
					// The follow request sends the id from the userId extra rather than person's
					// id; on success the follow button is swapped for the unfollow button.
					CommonBiz.getInstance().concern(getThis(), true, getUserId_2(), new BeanCallback<BaseBean>(getThis()) {
						@Override
						public void onSuccess(BaseBean response) {
							tv_mood_follow.setVisibility(View.GONE);
							tv_mood_follow_cancle.setVisibility(View.VISIBLE);
						}
					});
				}
				break;
			case R.id.tv_mood_follow_cancle:
				// Sends the unfollow request for the userId extra and, on success, swaps the
				// buttons back.
				CommonBiz.getInstance().concern(getThis(), false, getUserId_2(), new BeanCallback<BaseBean>(getThis()) {
					@Override
					public void onSuccess(BaseBean response) {
						tv_mood_follow.setVisibility(View.VISIBLE);
						tv_mood_follow_cancle.setVisibility(View.GONE);
					}
				});

				break;
		}
	}

	private void setHeaderData() {
		if (getPersonData() != null) {
			// A like value of 2 hides the whole follow block; 1 shows the unfollow button; any
			// other value shows the follow button.
			if (getPersonData().getLike() == 2) {
				ll_mood_attention_block.setVisibility(View.GONE);
			} else if (getPersonData().getLike() == 1) {
				ll_mood_attention_block.setVisibility(View.VISIBLE);
				tv_mood_follow.setVisibility(View.GONE);
				tv_mood_follow_cancle.setVisibility(View.VISIBLE);
			} else {
				ll_mood_attention_block.setVisibility(View.VISIBLE);
				tv_mood_follow.setVisibility(View.VISIBLE);
				tv_mood_follow_cancle.setVisibility(View.GONE);
			}
			// The avatar loads only for a non-empty URL, and a failed load shows avatar_round; an
			// empty URL leaves the image view as it was.
			if (getPersonData().getAvatar() != null && getPersonData().getAvatar().length() > 0) {
				Glide.with(this).load(getPersonData().getAvatar()).error(R.mipmap.avatar_round).centerCrop().into(moodUserPortrait);
			}

			//会员等级
			switch (getPersonData().getConMemServiceId()) {
				// Ids "1" to "5" map to membership labels and the empty id hides the label; any
				// other id leaves level unchanged.
				case "1":
					level = "小桔宝";
					break;
				case "2":
					level = "知桔2星";
					break;
				case "3":
					level = "知桔3星";
					break;
				case "4":
					level = "知桔4星";
					break;
				case "5":
					level = "知桔5星";
					break;
				case "":
					moodCostLevel.setVisibility(View.GONE);
					break;
			}
			// Every non-empty id shows the label, so an id outside 1 to 5 shows whatever level
			// held before, which is null on the first call.
			if (!getPersonData().getConMemServiceId().equals("")) {
				moodCostLevel.setVisibility(View.VISIBLE);
				moodCostLevel.setText(level);
			}

			//用户名
			moodUsername.setText(getPersonData().getNickName().equals("") && UserInfo.getUserInfo(this).getId().equals(getPersonData().getId())?UserInfo.getUserInfo(this).getUserName():getPersonData().getNickName());
			//公司name
			if (getPersonData().getResumes().isEmpty() || getPersonData().getResumes().get(0).getCompanyName().equals("")) {
				// The placeholder is used when there are no resumes or the first resume's company
				// name is empty; only the first resume is ever shown.
				moodCompany.setText("赞无公司数据");
			} else {
				moodCompany.setText(getPersonData().getResumes().get(0).getCompanyName());
			}
			//职业
			moodProfession.setText(getPersonData().getOccup().equals("")?"暂无职业数据":getPersonData().getOccup());

			//等级
			moodUserLevel.setText(getString(R.string.mood_user_lv, getPersonData().getGrade()));
			//关注数
			String strAttention = getString(R.string.mood_attention, getPersonData().getConcernTimes());
			// Passes the range from index 3 to the string's end to boldText, so the first three
			// characters of the formatted text are outside it; e.g. a 6-character string gets the
			// range 3 to 6.
			moodAttention.setText(CommonUtil.boldText(strAttention, 3, strAttention.length()));
			//粉丝数
			String strFans = getString(R.string.mood_fans, getPersonData().getFansTimes());
			// Same range rule as the following count above.
			moodFans.setText(CommonUtil.boldText(strFans, 3, strFans.length()));
		}
	}


}
