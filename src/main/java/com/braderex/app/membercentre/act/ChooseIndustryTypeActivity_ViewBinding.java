/*
 * Binds ChooseIndustryTypeActivity's views through ButterKnife. The constructor looks up each
 * required view in source, stores it in the target's field, and routes the confirm and back clicks
 * to target.onClick. unbind reverses this by clearing the fields and removing both listeners.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ChooseIndustryTypeActivity_ViewBinding<T extends ChooseIndustryTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the confirm view so unbind can remove its listener.
     */
    private View view2131690654;

    /**
     * Holds the back view for the same purpose.
     */
    private View view2131689751;

    @UiThread
    public ChooseIndustryTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source has no view with that id or if the view has another type.
        target.chooseChildTypeLv = Utils.findRequiredViewAsType(source, R.id.choose_industry_type_lv, "field 'chooseChildTypeLv'", ListView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.tvHeadHint = Utils.findRequiredViewAsType(source, R.id.tv_head_hint, "field 'tvHeadHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_industry_type_confirm, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.choose_industry_type_confirm, "field 'tvSubmit'", TextView.class);
        view2131690654 = view;
        // Both listeners call target.onClick, which switches on the view id;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131689751 = view;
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
        // A second call throws here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chooseChildTypeLv = null;
        target.tvHeadTitle = null;
        target.tvHeadHint = null;
        target.tvSubmit = null;

        view2131690654.setOnClickListener(null);
        view2131690654 = null;
        view2131689751.setOnClickListener(null);
        view2131689751 = null;

        this.target = null;
    }
}
