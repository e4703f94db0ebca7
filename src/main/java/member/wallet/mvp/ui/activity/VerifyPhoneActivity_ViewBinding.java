/*
 * Wires the verify-phone screen's views into VerifyPhoneActivity with ButterKnife. The constructor
 * looks up seven views by id and assigns them to the activity's fields. It also attaches debounced
 * click listeners to the forget, submit and again views, and all three forward to the activity's
 * single onViewClicked. unbind reverses this once by nulling the fields and detaching the
 * listeners, and a second call throws.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    private VerifyPhoneActivity target;

    /**
     * These three view references are kept only so unbind can remove their click listeners after
     * the activity's fields are nulled.
     */
    private View textVerifyForgetView;
    private View textVerifySubmitView;
    private View textVerifyAgainView;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        // Binding against the window's decor view lets lookups search the whole activity layout,
        // so the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
        this.target = target;

        target.textVerifyPwd = Utils.findRequiredViewAsType(source, R.id.text_verify_pwd, "field 'textVerifyPwd'", TextView.class);
        // One lookup serves both the field cast and the listener, and the description string names
        // both for the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.text_verify_forget, "field 'textVerifyForget' and method 'onViewClicked'");
        target.textVerifyForget = Utils.castView(view, R.id.text_verify_forget, "field 'textVerifyForget'", TextView.class);
        textVerifyForgetView = view;
        // Debouncing collapses a burst of taps into one onViewClicked call, and the activity must
        // tell the three clickable views apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editVerifyPwd = Utils.findRequiredViewAsType(source, R.id.edit_verify_pwd, "field 'editVerifyPwd'", EditText.class);
        target.textVerifyCardTitle = Utils.findRequiredViewAsType(source, R.id.text_verify_cardTitle, "field 'textVerifyCardTitle'", TextView.class);
        target.editVerifyCard = Utils.findRequiredViewAsType(source, R.id.edit_verify_card, "field 'editVerifyCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_verify_submit, "field 'textVerifySubmit' and method 'onViewClicked'");
        target.textVerifySubmit = Utils.castView(view, R.id.text_verify_submit, "field 'textVerifySubmit'", TextView.class);
        textVerifySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_verify_again, "field 'textVerifyAgain' and method 'onViewClicked'");
        target.textVerifyAgain = Utils.castView(view, R.id.text_verify_again, "field 'textVerifyAgain'", TextView.class);
        textVerifyAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // Clearing target before nulling the fields makes any repeated unbind hit this check
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textVerifyPwd = null;
        target.textVerifyForget = null;
        target.editVerifyPwd = null;
        target.textVerifyCardTitle = null;
        target.editVerifyCard = null;
        target.textVerifySubmit = null;
        target.textVerifyAgain = null;

        // Removing the listeners releases the anonymous listeners that capture the activity, so
        // these views no longer reference it.
        textVerifyForgetView.setOnClickListener(null);
        textVerifyForgetView = null;
        textVerifySubmitView.setOnClickListener(null);
        textVerifySubmitView = null;
        textVerifyAgainView.setOnClickListener(null);
        textVerifyAgainView = null;
    }
}
