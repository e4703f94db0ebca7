/*
 * Connects RealNameAuthMallActivity's two radio buttons and its pager to views in its layout. Both
 * buttons get debouncing click listeners that pass the clicked view to the activity's onClick,
 * which tells them apart by id. The pager is only looked up and cast. unbind clears the fields and
 * both listeners, and throws if called a second time.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.CusNoScrollViewPager;

public class RealNameAuthMallActivity_ViewBinding<T extends RealNameAuthMallActivity> implements Unbinder {

    protected T target;
    private View rbPersonTitleView;
    private View rbCompanyTitleView;

    @UiThread
    public RealNameAuthMallActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a RadioButton.
        view = Utils.findRequiredView(source, R.id.rb_mbody_person_title, "field 'rbPersonTitle' and method 'onClick'");
        target.rbPersonTitle = Utils.castView(view, R.id.rb_mbody_person_title, "field 'rbPersonTitle'", RadioButton.class);
        rbPersonTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mbody_company_title, "field 'rbCompanyTitle' and method 'onClick'");
        target.rbCompanyTitle = Utils.castView(view, R.id.rb_mbody_company_title, "field 'rbCompanyTitle'", RadioButton.class);
        rbCompanyTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vpRealName = Utils.findRequiredViewAsType(source, R.id.vp_edit_main_body, "field 'vpRealName'", CusNoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbPersonTitle = null;
        target.rbCompanyTitle = null;
        target.vpRealName = null;
        // The pager gets no listener here, so only the two button views are kept and cleared.
        rbPersonTitleView.setOnClickListener(null);
        rbPersonTitleView = null;
        rbCompanyTitleView.setOnClickListener(null);
        rbCompanyTitleView = null;

        // Cleared last, so the null check at the top rejects a repeat call.
        this.target = null;
    }
}
