/*
 * Connects a CommentListActivity to its layout. The constructor looks up each bound view in the
 * source view by id, casts it to the field's type, stores it on the target and wires the comment
 * bar's click to the activity's onClick. unbind reverses this by nulling each field and detaching
 * that listener, and works only once per binding.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still detach the click listener after the target's field has
     * been cleared.
     */
    private View viewTvInfoCommentBlock;

    @UiThread
    public CommentListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails at bind time with a message naming the field when an id is absent
        // from the layout.
        target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", PullToRefreshListView.class);
        target.viewCommentBottomLine = Utils.findRequiredView(source, R.id.view_comment_bottom_line, "field 'viewCommentBottomLine'");
        View view;
        // A single lookup serves both the field and the click binding, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_info_comment_block, "field 'tvInfoCommentBlock' and method 'onClick'");
        target.tvInfoCommentBlock = Utils.castView(view, R.id.tv_info_comment_block, "field 'tvInfoCommentBlock'", TextView.class);
        viewTvInfoCommentBlock = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivInfoCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_info_comment_like, "field 'ivInfoCommentLike'", ImageView.class);
        target.tvInfoCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_info_comment_like, "field 'tvInfoCommentLike'", TextView.class);
        target.llInfoCommentLike = Utils.findRequiredViewAsType(source, R.id.ll_info_comment_like, "field 'llInfoCommentLike'", PercentLinearLayout.class);
        target.ivInfoCommentMessage = Utils.findRequiredViewAsType(source, R.id.iv_info_comment_message, "field 'ivInfoCommentMessage'", ImageView.class);
        target.tvInfoCommentTimes = Utils.findRequiredViewAsType(source, R.id.tv_info_comment_times, "field 'tvInfoCommentTimes'", TextView.class);
        target.llInfoCommentMessage = Utils.findRequiredViewAsType(source, R.id.ll_info_comment_message, "field 'llInfoCommentMessage'", PercentLinearLayout.class);
        target.llInfoCommentBottom = Utils.findRequiredViewAsType(source, R.id.ll_info_comment_bottom, "field 'llInfoCommentBottom'", PercentLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvCommentList = null;
        target.viewCommentBottomLine = null;
        target.tvInfoCommentBlock = null;
        target.ivInfoCommentLike = null;
        target.tvInfoCommentLike = null;
        target.llInfoCommentLike = null;
        target.ivInfoCommentMessage = null;
        target.tvInfoCommentTimes = null;
        target.llInfoCommentMessage = null;
        target.llInfoCommentBottom = null;

        // Removing the listener drops its reference to the target activity.
        viewTvInfoCommentBlock.setOnClickListener(null);
        viewTvInfoCommentBlock = null;

        this.target = null;
    }
}
