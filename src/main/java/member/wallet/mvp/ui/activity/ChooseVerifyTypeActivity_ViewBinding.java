/*
 * Wires ChooseVerifyTypeActivity to its layout: two text views and two row containers are looked
 * up under a source view and assigned to the activity's fields. Both rows forward clicks to the
 * activity's single onViewClicked handler. The row views are also kept in fields here so that
 * unbind can later detach their listeners. Binding happens in the constructor, and unbind may be
 * called only once, because a second call throws.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseVerifyTypeActivity_ViewBinding implements Unbinder {
  private ChooseVerifyTypeActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's rlVerifyIdCard field is
   * cleared separately.
   */
  private View rlVerifyIdCardView;

  private View rlVerifyBankView;

  @UiThread
  public ChooseVerifyTypeActivity_ViewBinding(ChooseVerifyTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVerifyTypeActivity_ViewBinding(final ChooseVerifyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.textVerifyIdCard = Utils.findRequiredViewAsType(source, R.id.text_verify_idCard, "field 'textVerifyIdCard'", TextView.class);
    target.textVerifyIdContent = Utils.findRequiredViewAsType(source, R.id.text_verify_idContent, "field 'textVerifyIdContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_verify_idCard, "field 'rlVerifyIdCard' and method 'onViewClicked'");
    target.rlVerifyIdCard = Utils.castView(view, R.id.rl_verify_idCard, "field 'rlVerifyIdCard'", RelativeLayout.class);
    rlVerifyIdCardView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap on the row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verify_bank, "field 'rlVerifyBank' and method 'onViewClicked'");
    target.rlVerifyBank = Utils.castView(view, R.id.rl_verify_bank, "field 'rlVerifyBank'", RelativeLayout.class);
    rlVerifyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVerifyTypeActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails fast instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVerifyIdCard = null;
    target.textVerifyIdContent = null;
    target.rlVerifyIdCard = null;
    target.rlVerifyBank = null;

    rlVerifyIdCardView.setOnClickListener(null);
    rlVerifyIdCardView = null;
    rlVerifyBankView.setOnClickListener(null);
    rlVerifyBankView = null;
  }
}
