/*
 * Finds two required views in the activity's window, a TextView with id tv_fail_reason and a
 * LinearLayout with id ll_review_fail, and stores them in the target activity's fields. unbind
 * later clears those fields and the stored target, so each binding can be unbound only once.
 */
package set.perfectcontract.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PerfectContractActivity_ViewBinding implements Unbinder {
    private PerfectContractActivity target;

    @UiThread
    public PerfectContractActivity_ViewBinding(PerfectContractActivity target) {
        // The one-argument form searches the whole window decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectContractActivity_ViewBinding(PerfectContractActivity target, View source) {
        this.target = target;

        target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
        target.llReviewFail = Utils.findRequiredViewAsType(source, R.id.ll_review_fail, "field 'llReviewFail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectContractActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails fast here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFailReason = null;
        target.llReviewFail = null;
    }
}
