/*
 * Butter Knife binding for SecondMessageFragment. The constructor looks up the five views in the
 * inflated source and assigns them to the fragment's fields, and unbind clears them again. One
 * binding serves one target, and unbind may run once.
 */
package com.braderex.app.message.messagelist.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.message.R;

public class SecondMessageFragment_ViewBinding implements Unbinder {
    private SecondMessageFragment target;

    @UiThread
    public SecondMessageFragment_ViewBinding(SecondMessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // naming the quoted field in its message, so layout mismatches surface at bind time.
        target.rlSecondMessage = Utils.findRequiredViewAsType(source, R.id.rl_second_message, "field 'rlSecondMessage'", RecyclerViewEmptySupport.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.dataText = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'dataText'", TextView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'noDataMessage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondMessageFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSecondMessage = null;
        target.rlRefresh = null;
        target.ivNull = null;
        target.dataText = null;
        target.noDataMessage = null;
    }
}
