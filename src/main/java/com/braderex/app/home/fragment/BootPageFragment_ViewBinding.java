/*
 * Binds BootPageFragment's three view fields to views found in an inflated layout, and clears them
 * again on unbind. The constructor is marked to run on the UI thread, before the fragment touches
 * those fields.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class BootPageFragment_ViewBinding<T extends BootPageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BootPageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.bootPageImage = Utils.findRequiredViewAsType(source, R.id.boot_page_image, "field 'bootPageImage'", ImageView.class);
        target.bootPageUse = Utils.findRequiredViewAsType(source, R.id.boot_page_use, "field 'bootPageUse'", TextView.class);
        target.bootPageSkip = Utils.findRequiredViewAsType(source, R.id.boot_page_skip, "field 'bootPageSkip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bootPageImage = null;
        target.bootPageUse = null;
        target.bootPageSkip = null;
        this.target = null;
    }
}
