/*
 * Binds the title bar of a ReplyEvaluateActivity to its field and later clears it. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * root given and fails if R.id.bar_common is missing or is not a CommonTitleBar.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ReplyEvaluateActivity_ViewBinding implements Unbinder {
    private ReplyEvaluateActivity target;


    @UiThread
    public ReplyEvaluateActivity_ViewBinding(ReplyEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyEvaluateActivity_ViewBinding(ReplyEvaluateActivity target, View source) {
        this.target = target;


        target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'",
                CommonTitleBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        final ReplyEvaluateActivity target = this.target;
        // Clearing target before the field means a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.barCommon = null;

    }
}
