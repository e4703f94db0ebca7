/*
 * ButterKnife binding that looks up the two header TextViews by id, assigns them to the activity's
 * fields, and sets them back to null on unbind.
 */
package set.perfectcontract.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // This form searches the window's decor view, so it must run after the content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tvPaySuccessConfirmContract = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_confirm_contract, "field 'tvPaySuccessConfirmContract'", TextView.class);
        target.tvPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_tip, "field 'tvPaySuccessTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaySuccessConfirmContract = null;
        target.tvPaySuccessTip = null;
    }
}
