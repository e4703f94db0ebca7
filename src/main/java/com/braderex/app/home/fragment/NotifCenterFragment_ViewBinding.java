/*
 * Binds NotifCenterFragment's list, login button and logged-out container from the inflated view
 * by id, using findRequiredViewAsType, which reports the named field when a view is missing or of
 * the wrong type, and clears those fields on unbind.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class NotifCenterFragment_ViewBinding<T extends NotifCenterFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NotifCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvNotifyCenter = Utils.findRequiredViewAsType(source, R.id.lv_notify_center, "field 'lvNotifyCenter'", ListView.class);
        target.myrelease_login = Utils.findRequiredViewAsType(source, R.id.myrelease_login, "field 'myrelease_login'", Button.class);
        target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvNotifyCenter = null;
        target.myrelease_login = null;
        target.no_login = null;

        this.target = null;
    }
}
