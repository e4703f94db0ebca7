/*
 * Binds the invoice screen's title bar and completion text view, and routes clicks on the text
 * view to onViewClicked. unbind detaches the listener and clears the fields.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class FillInInvoiceInfoActivity_ViewBinding implements Unbinder {
  private FillInInvoiceInfoActivity target;

  /**
   * Held separately so unbind can still remove the click listener after the activity's own field
   * has been nulled.
   */
  private View viewFillinComplete;

  @UiThread
  public FillInInvoiceInfoActivity_ViewBinding(FillInInvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInInvoiceInfoActivity_ViewBinding(final FillInInvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The description names both the field and the method because this view is assigned to a field
    // and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.text_fillin_complete, "field 'textFillinComplete' and method 'onViewClicked'");
    target.textFillinComplete = Utils.castView(view, R.id.text_fillin_complete, "field 'textFillinComplete'", TextView.class);
    viewFillinComplete = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInInvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textFillinComplete = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    viewFillinComplete.setOnClickListener(null);
    viewFillinComplete = null;
  }
}
