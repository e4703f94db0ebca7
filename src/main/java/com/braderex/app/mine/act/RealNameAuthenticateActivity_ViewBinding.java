/*
 * Connects RealNameAuthenticateActivity to its layout. The constructor finds the two tab buttons
 * and the pager in the source view and stores them in the activity's fields. It also routes clicks
 * on both tabs to the activity's onClick through debouncing listeners. The clicked views are kept
 * so that unbind can remove their listeners and clear every reference, and unbind may succeed only
 * once.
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

public class RealNameAuthenticateActivity_ViewBinding<T extends RealNameAuthenticateActivity> implements Unbinder {
    protected T target;

    private View view2131690637;
    private View view2131690638;

    @UiThread
    public RealNameAuthenticateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView throw with the given description if the view is missing or
        // has another type, so the layout and field types must match.
        view = Utils.findRequiredView(source, R.id.rb_mbody_person_title, "field 'rbPersonTitle' and method 'onClick'");
        target.rbPersonTitle = Utils.castView(view, R.id.rb_mbody_person_title, "field 'rbPersonTitle'", RadioButton.class);
        view2131690638 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled. The activity's performClick also passes through here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mbody_company_title, "field 'rbCompanyTitle' and method 'onClick'");
        target.rbCompanyTitle = Utils.castView(view, R.id.rb_mbody_company_title, "field 'rbCompanyTitle'", RadioButton.class);
        view2131690637 = view;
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
        // A second call is rejected, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbPersonTitle = null;
        target.rbCompanyTitle = null;
        target.vpRealName = null;

        view2131690638.setOnClickListener(null);
        view2131690638 = null;
        view2131690637.setOnClickListener(null);
        view2131690637 = null;

        this.target = null;
    }
}
