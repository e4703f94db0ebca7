/*
 * Connects MemberRightActivity's fields to the views in its inflated layout and routes clicks on
 * six of those views to the activity's single onClick method. The constructor looks up each
 * required view under the source view, casts it to the field's type and assigns it. It also
 * resolves two color resources through the source view's theme. The six clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind nulls every view field
 * and listener, and it may run only once per binding.
 */
package com.braderex.app.mine.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MemberRightActivity_ViewBinding<T extends MemberRightActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as proof the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Each view2131690xxx field holds one view that received a click listener, so unbind can
     * remove that listener later. There are six, one per view bound with "and method 'onClick'".
     */
    private View view2131690615;

    private View view2131690863;

    private View view2131690874;

    private View view2131690876;

    private View view2131690869;

    private View view2131690872;

    @UiThread
    public MemberRightActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent under source; the
        // description string only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_cmember_back, "field 'ivCmemberBack' and method 'onClick'");
        // castView checks the found view against ImageView and names the field if the type does
        // not match.
        target.ivCmemberBack = Utils.castView(view, R.id.iv_cmember_back, "field 'ivCmemberBack'", ImageView.class);
        view2131690615 = view;
        // All six listeners forward the clicked view to the same target.onClick, so the activity
        // must tell the controls apart by the view or its id. DebouncingOnClickListener filters
        // rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cmember_message, "field 'ivCmemberMessage' and method 'onClick'");
        target.ivCmemberMessage = Utils.castView(view, R.id.iv_cmember_message, "field 'ivCmemberMessage'", ImageView.class);
        view2131690863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // For views without a click handler, findRequiredViewAsType does the lookup and the cast
        // in one call, and no reference is kept for unbind.
        target.tvCmemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_cmember_number, "field 'tvCmemberNumber'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_member_right_icon, "field 'ivIcon'", ImageView.class);
        target.llComsumeLevel = Utils.findRequiredViewAsType(source, R.id.ll_star_block, "field 'llComsumeLevel'", LinearLayout.class);
        target.llMemberGoods = Utils.findRequiredViewAsType(source, R.id.ll_member_goods, "field 'llMemberGoods'", PercentLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_member_right_info, "field 'tvMemberRightInfo' and method 'onClick'");
        target.tvMemberRightInfo = Utils.castView(view, R.id.tv_member_right_info, "field 'tvMemberRightInfo'", TextView.class);
        view2131690874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // viewTitleOne is typed as a plain View, so it is looked up without a cast.
        target.viewTitleOne = Utils.findRequiredView(source, R.id.view_title_one, "field 'viewTitleOne'");
        view = Utils.findRequiredView(source, R.id.tv_member_right_commend, "field 'tvMemberRightCommend' and method 'onClick'");
        target.tvMemberRightCommend = Utils.castView(view, R.id.tv_member_right_commend, "field 'tvMemberRightCommend'", TextView.class);
        view2131690876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.viewTitleTwo = Utils.findRequiredView(source, R.id.view_title_two, "field 'viewTitleTwo'");
        view = Utils.findRequiredView(source, R.id.tv_mem_consume_detail, "field 'tvConsumeMemDetail' and method 'onClick'");
        target.tvConsumeMemDetail = Utils.castView(view, R.id.tv_mem_consume_detail, "field 'tvConsumeMemDetail'", TextView.class);
        view2131690869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.gvMemberRightCommend = Utils.findRequiredViewAsType(source, R.id.gv_member_right_commend, "field 'gvMemberRightCommend'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_member_upgrade, "field 'tvMemberUpgrade' and method 'onClick'");
        target.tvMemberUpgrade = Utils.castView(view, R.id.tv_member_upgrade, "field 'tvMemberUpgrade'", TextView.class);
        view2131690872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_updown, "field 'progressBar'", ProgressBar.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
        // Colors are resolved with the context's theme as well as its Resources, so a
        // theme-dependent color value is honoured.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.orange = Utils.getColor(res, theme, R.color.orange);
        target.gray = Utils.getColor(res, theme, R.color.gray_66);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call, or a call after construction failed to set target, throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the view fields stops the activity from keeping the view hierarchy reachable
        // after unbinding; orange and gray are plain color values and are left as they are.
        target.ivCmemberBack = null;
        target.ivCmemberMessage = null;
        target.tvCmemberNumber = null;
        target.ivIcon = null;
        target.llComsumeLevel = null;
        target.llMemberGoods = null;
        target.tvMemberRightInfo = null;
        target.viewTitleOne = null;
        target.tvMemberRightCommend = null;
        target.viewTitleTwo = null;
        target.tvConsumeMemDetail = null;
        target.gvMemberRightCommend = null;
        target.tvMemberUpgrade = null;
        target.progressBar = null;
        target.grade = null;

        // The listener is removed before the reference is dropped, because each anonymous listener
        // holds target and would otherwise keep the activity reachable through the view.
        view2131690615.setOnClickListener(null);
        view2131690615 = null;
        view2131690863.setOnClickListener(null);
        view2131690863 = null;
        view2131690874.setOnClickListener(null);
        view2131690874 = null;
        view2131690876.setOnClickListener(null);
        view2131690876 = null;
        view2131690869.setOnClickListener(null);
        view2131690869 = null;
        view2131690872.setOnClickListener(null);
        view2131690872 = null;

        this.target = null;
    }
}
