/*
 * Connects MoodDetailActivity's annotated fields to the views of a given layout and routes taps on
 * five of those views to its onClick. The constructor looks up each view by id and casts it to the
 * field's type. The five clickable views are also kept in private fields, so that unbind can
 * detach their listeners. unbind then clears every field and those listeners, and it may run only
 * once per binding.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;
import com.braderex.app.view.ScrollViewDistanceCalc;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Holds the bound activity until unbind; T is the activity type whose fields the constructor
 * writes.
 */
public class MoodDetailActivity_ViewBinding<T extends MoodDetailActivity> implements Unbinder {
	protected T target;

	/**
	 * Clickable views, kept only so that unbind can remove their listeners.
	 */
	private View view2131692454;
	private View view2131692471;
	private View view2131692472;
	private View view2131692451;
	private View view2131692470;

	@UiThread
	public MoodDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Required lookups: a missing id or a view of the wrong type fails here, at bind time,
		// rather than later in the activity.
		target.tvMoodTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
		target.tvMoodTitlebarRightGray = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_right_gray, "field 'tvMoodTitlebarRightGray'", TextView.class);
		// This view gets both a field and a click listener, so it is fetched first as a plain View
		// and then cast.
		view = Utils.findRequiredView(source, R.id.layout_mood_titlebar_right, "field 'layoutMoodTitlebarRight' and method 'onClick'");
		target.layoutMoodTitlebarRight = Utils.castView(view, R.id.layout_mood_titlebar_right, "field 'layoutMoodTitlebarRight'", PercentFrameLayout.class);
		view2131692454 = view;
		// Each debouncing listener forwards to the one onClick, which branches on the view id; a
		// quick repeat tap is dropped by the debouncer.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_mood_follow, "field 'tv_mood_follow' and method 'onClick'");
		target.tv_mood_follow = Utils.castView(view, R.id.tv_mood_follow, "field 'tv_mood_follow'", TextView.class);
		view2131692471 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_mood_follow_cancle, "field 'tv_mood_follow_cancle' and method 'onClick'");
		target.tv_mood_follow_cancle = Utils.castView(view, R.id.tv_mood_follow_cancle, "field 'tv_mood_follow_cancle'", TextView.class);
		view2131692472 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ll_mood_personal_letter = Utils.findRequiredViewAsType(source, R.id.ll_mood_personal_letter, "field 'll_mood_personal_letter'", PercentLinearLayout.class);
		target.ll_mood_attention_block = Utils.findRequiredViewAsType(source, R.id.ll_mood_attention_block, "field 'll_mood_attention_block'", PercentLinearLayout.class);
		target.fragmentMoodDetail = Utils.findRequiredViewAsType(source, R.id.fragment_mood_detail, "field 'fragmentMoodDetail'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack' and method 'onClick'");
		target.tvMoodTitlebarBack = Utils.castView(view, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack'", ImageView.class);
		view2131692451 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
		target.svCalcDistance = Utils.findRequiredViewAsType(source, R.id.sv_calc_distance, "field 'svCalcDistance'", ScrollViewDistanceCalc.class);
		target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_mood_user_portrait, "field 'llUserInfo'", LinearLayout.class);
		target.moodUserPortrait = Utils.findRequiredViewAsType(source, R.id.mood_user_portrait, "field 'moodUserPortrait'", ShapedImageView.class);
		target.moodUsername = Utils.findRequiredViewAsType(source, R.id.mood_username, "field 'moodUsername'", TextView.class);
		target.moodCostLevel = Utils.findRequiredViewAsType(source, R.id.mood_cost_level, "field 'moodCostLevel'", TextView.class);
		target.moodUserLevel = Utils.findRequiredViewAsType(source, R.id.mood_user_level, "field 'moodUserLevel'", TextView.class);
		target.moodProfession = Utils.findRequiredViewAsType(source, R.id.mood_profession, "field 'moodProfession'", TextView.class);
		target.moodCompany = Utils.findRequiredViewAsType(source, R.id.mood_company, "field 'moodCompany'", TextView.class);
		target.moodAttention = Utils.findRequiredViewAsType(source, R.id.mood_attention, "field 'moodAttention'", TextView.class);
		target.moodFans = Utils.findRequiredViewAsType(source, R.id.mood_fans, "field 'moodFans'", TextView.class);
		// Bound only for clicks; the activity has no field for it, so only this holder keeps a
		// reference to it.
		view = Utils.findRequiredView(source, R.id.personal_letter, "method 'onClick'");
		view2131692470 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target was already cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields stops the activity from holding on to views after unbinding.
		target.tvMoodTitlebarRight = null;
		target.tvMoodTitlebarRightGray = null;
		target.layoutMoodTitlebarRight = null;
		target.tv_mood_follow = null;
		target.tv_mood_follow_cancle = null;
		target.ll_mood_personal_letter = null;
		target.ll_mood_attention_block = null;
		target.fragmentMoodDetail = null;
		target.tvMoodTitlebarBack = null;
		target.tvMoodTitlebarTitle = null;
		target.svCalcDistance = null;
		target.llUserInfo = null;
		target.moodUserPortrait = null;
		target.moodUsername = null;
		target.moodCostLevel = null;
		target.moodUserLevel = null;
		target.moodProfession = null;
		target.moodCompany = null;
		target.moodAttention = null;
		target.moodFans = null;

		// Detaching the listeners drops the anonymous classes' references to target.
		view2131692454.setOnClickListener(null);
		view2131692454 = null;
		view2131692471.setOnClickListener(null);
		view2131692471 = null;
		view2131692472.setOnClickListener(null);
		view2131692472 = null;
		view2131692451.setOnClickListener(null);
		view2131692451 = null;
		view2131692470.setOnClickListener(null);
		view2131692470 = null;

		// Cleared last; this is the value the check at the top tests.
		this.target = null;
	}
}
