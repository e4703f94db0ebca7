/*
 * Binds ChangePayPassWordActivity2's layout into the activity's view fields and sends clicks on
 * the confirm view to the activity's onClick; unbind undoes all of it. The constructor must run on
 * the UI thread with the inflated layout as source. unbind may run only once, since a cleared
 * target makes a second call throw.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ChangePayPassWordActivity2_ViewBinding<T extends ChangePayPassWordActivity2> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listener set on the confirm view.
     */
    private View tvSureView;

    @UiThread
    public ChangePayPassWordActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPriPsd = Utils.findRequiredViewAsType(source, R.id.et_pri_pay_psd, "field 'etPriPsd'", EditText.class);
        target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_pay_psd, "field 'etNewPsd'", EditText.class);
        target.etReNewPsd = Utils.findRequiredViewAsType(source, R.id.et_re_new_pay_psd, "field 'etReNewPsd'", EditText.class);
        // One lookup feeds both the typed field and the click listener, and the description names
        // both for the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_change_pay_psd_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_change_pay_psd_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llChangePayPsd1 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd1, "field 'llChangePayPsd1'", LinearLayout.class);
        target.llChangePayPsd2 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd2, "field 'llChangePayPsd2'", LinearLayout.class);
        target.llPrePassaward = Utils.findRequiredViewAsType(source, R.id.ll_pre_passward, "field 'llPrePassaward'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPriPsd = null;
        target.etNewPsd = null;
        target.etReNewPsd = null;
        target.tvSure = null;
        target.llChangePayPsd1 = null;
        target.llChangePayPsd2 = null;
        target.llPrePassaward = null;

        // Removing the listener drops the view's reference to the activity.
        tvSureView.setOnClickListener(null);
        tvSureView = null;

        this.target = null;
    }
}
