/*
 * Binds the bank form's views into BindBankInfoActivity. Clicks on the bank name row, the address
 * row and the submit button go to onViewClicked through debouncing listeners. Those three views
 * are kept so that unbind can remove their listeners. unbind clears target first, so any second
 * call throws.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class BindBankInfoActivity_ViewBinding implements Unbinder {
  private BindBankInfoActivity target;

  private View viewRlBankName;

  private View viewRlBankAddress;

  private View viewTextBankSubmit;

  /**
   * Binds against the decor view, so the content view must already be set or the required lookups
   * throw.
   */
  @UiThread
  public BindBankInfoActivity_ViewBinding(BindBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankInfoActivity_ViewBinding(final BindBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent or the view has the wrong type; the quoted text only
    // feeds that error message.
    target.textCardTitle = Utils.findRequiredViewAsType(source, R.id.text_card_title, "field 'textCardTitle'", TextView.class);
    target.textChooseBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_bankName, "field 'textChooseBankName'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // Each clickable view is found once, then cast for the field and also used for the listener
    // and the saved reference.
    view = Utils.findRequiredView(source, R.id.rl_bank_name, "field 'rlBankName' and method 'onViewClicked'");
    target.rlBankName = Utils.castView(view, R.id.rl_bank_name, "field 'rlBankName'", RelativeLayout.class);
    viewRlBankName = view;
    // Debounced, so a burst of taps produces a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textBankAddress = Utils.findRequiredViewAsType(source, R.id.text_bank_address, "field 'textBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_address, "field 'rlBankAddress' and method 'onViewClicked'");
    target.rlBankAddress = Utils.castView(view, R.id.rl_bank_address, "field 'rlBankAddress'", RelativeLayout.class);
    viewRlBankAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bank_submit, "field 'textBankSubmit' and method 'onViewClicked'");
    target.textBankSubmit = Utils.castView(view, R.id.text_bank_submit, "field 'textBankSubmit'", TextView.class);
    viewTextBankSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBank = Utils.findRequiredViewAsType(source, R.id.title_bank, "field 'titleBank'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCardTitle = null;
    target.textChooseBankName = null;
    target.img1 = null;
    target.rlBankName = null;
    target.textBankAddress = null;
    target.rlBankAddress = null;
    target.textBankSubmit = null;
    target.titleBank = null;

    // Removing the listeners releases their captured reference to the activity.
    viewRlBankName.setOnClickListener(null);
    viewRlBankName = null;
    viewRlBankAddress.setOnClickListener(null);
    viewRlBankAddress = null;
    viewTextBankSubmit.setOnClickListener(null);
    viewTextBankSubmit = null;
  }
}
