/*
 * Connects MoodPostDetailActivity's fields to the views of a layout and sends taps on six of them
 * to its onClick. Clickable views are fetched as plain Views, cast to the field type and stored in
 * private fields. Three more views are only looked up and assigned. unbind reverses both steps and
 * throws if it is called a second time.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

/**
 * Binding holder for one activity instance; target stays set until unbind.
 */
public class MoodPostDetailActivity_ViewBinding<T extends MoodPostDetailActivity> implements Unbinder {
	protected T target;

	/**
	 * Views that carry click listeners, kept so that unbind can detach them.
	 */
	private View view2131692268;
	private View view2131690891;
	private View view2131692271;
	private View view2131690886;
	private View view2131692455;
	private View view2131692451;

	@UiThread
	public MoodPostDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_mood_retweet, "field 'llMoodRetweet' and method 'onClick'");
		target.llMoodRetweet = Utils.castView(view, R.id.ll_mood_retweet, "field 'llMoodRetweet'", LinearLayout.class);
		view2131692268 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mood_comment, "field 'llMoodComment' and method 'onClick'");
		target.llMoodComment = Utils.castView(view, R.id.ll_mood_comment, "field 'llMoodComment'", LinearLayout.class);
		view2131690891 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mood_retweet_attitude, "field 'llMoodRetweetAttitude' and method 'onClick'");
		target.llMoodRetweetAttitude = Utils.castView(view, R.id.ll_mood_retweet_attitude, "field 'llMoodRetweetAttitude'", LinearLayout.class);
		view2131692271 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mood_article_content, "field 'llMoodArticleContent' and method 'onClick'");
		// The pull-to-refresh list also gets a click listener and is cast to
		// PullToRefreshListView.
		target.llMoodArticleContent = Utils.castView(view, R.id.ll_mood_article_content, "field 'llMoodArticleContent'", PullToRefreshListView.class);
		view2131690886 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rlMoodNumBlock = Utils.findRequiredViewAsType(source, R.id.rl_mood_num_block, "field 'rlMoodNumBlock'", RelativeLayout.class);
		target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight' and method 'onClick'");
		target.tvMoodTitlebarRight = Utils.castView(view, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
		view2131692455 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Here the back arrow's field is ivBack, while the other activity binds the same id to
		// tvMoodTitlebarBack.
		view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.tv_mood_titlebar_back, "field 'ivBack'", ImageView.class);
		view2131692451 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Display-only views: they are assigned but get no listener, so unbind only nulls them.
		target.moodRetweetIv = Utils.findRequiredViewAsType(source, R.id.mood_retweet_iv, "field 'moodRetweetIv'", ImageView.class);
		target.moodRetweetIv2 = Utils.findRequiredViewAsType(source, R.id.mood_retweet_iv2, "field 'moodRetweetIv2'", ImageView.class);
		target.tvMoodCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mood_comment_empty, "field 'tvMoodCommentEmpty'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Fails fast on a repeated unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.llMoodRetweet = null;
		target.llMoodComment = null;
		target.llMoodRetweetAttitude = null;
		target.llMoodArticleContent = null;
		target.rlMoodNumBlock = null;
		target.tvMoodTitlebarTitle = null;
		target.tvMoodTitlebarRight = null;
		target.ivBack = null;
		target.moodRetweetIv = null;
		target.moodRetweetIv2 = null;
		target.tvMoodCommentEmpty = null;

		// Listener removal mirrors the six registrations in the constructor.
		view2131692268.setOnClickListener(null);
		view2131692268 = null;
		view2131690891.setOnClickListener(null);
		view2131690891 = null;
		view2131692271.setOnClickListener(null);
		view2131692271 = null;
		view2131690886.setOnClickListener(null);
		view2131690886 = null;
		view2131692455.setOnClickListener(null);
		view2131692455 = null;
		view2131692451.setOnClickListener(null);
		view2131692451 = null;

		// Cleared last, so the guard at the start sees the binding as released.
		this.target = null;
	}
}
