/*
 * Binds the community home activity's tab strip, pager, add button and title from the root view.
 * It routes clicks on the add, back and search-message views to target.onClick through debouncing
 * listeners. unbind nulls the four view fields, removes the three listeners and then clears the
 * target, so a second unbind throws.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class CommunityHomeActivity_ViewBinding<T extends CommunityHomeActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the iv_add, iv_community_back and iv_search_message views, in that
     * order, so unbind can remove their click listeners.
     */
    private View view2131624201;

    private View view2131624202;

    private View view2131624203;

    @UiThread
    public CommunityHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        // iv_add is used both as a field and as a click source, so it is looked up once and cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view2131624201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tvCommunityTitle'", TextView.class);
        // The back and search-message views get a click listener only; the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_community_back, "method 'onClick'");
        view2131624202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_message, "method 'onClick'");
        view2131624203 = view;
        // All three buttons call the same onClick, which must tell them apart by the clicked
        // view's id.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pstsTabs = null;
        target.vpContent = null;
        target.ivAdd = null;
        target.tvCommunityTitle = null;

        // Clearing the listeners drops the anonymous listeners' references to the target.
        view2131624201.setOnClickListener(null);
        view2131624201 = null;
        view2131624202.setOnClickListener(null);
        view2131624202 = null;
        view2131624203.setOnClickListener(null);
        view2131624203 = null;

        this.target = null;
    }
}
