/*
 * ButterKnife binding for the account details activity. The constructor finds each bound view
 * under a root, casts it into the activity's fields and routes five clickable views to
 * onViewClicked. The clickable views are also kept in fields here so that unbind can remove their
 * listeners. Unbind clears everything and may run once per binding.
 */
package member.tong.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  private View viewPrepayment;

  private View viewGift;

  private View viewAward;

  private View viewTypeRow;

  private View viewSearch;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_account_prepayment, "field 'tvAccountPrepayment' and method 'onViewClicked'");
    // Fails with an error naming the field if the view is not a TextView.
    target.tvAccountPrepayment = Utils.castView(view, R.id.tv_account_prepayment, "field 'tvAccountPrepayment'", TextView.class);
    viewPrepayment = view;
    // Debouncing listener that ignores a click arriving too soon after an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_gift, "field 'tvAccountGift' and method 'onViewClicked'");
    target.tvAccountGift = Utils.castView(view, R.id.tv_account_gift, "field 'tvAccountGift'", TextView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_award, "field 'tvAccountAward' and method 'onViewClicked'");
    target.tvAccountAward = Utils.castView(view, R.id.tv_account_award, "field 'tvAccountAward'", TextView.class);
    viewAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAccountTongNo = Utils.findRequiredViewAsType(source, R.id.et_account_tong_no, "field 'etAccountTongNo'", EditText.class);
    target.etAccountConsumeNo = Utils.findRequiredViewAsType(source, R.id.et_account_consume_no, "field 'etAccountConsumeNo'", EditText.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    // The type row and search button have no field in the activity, so they are only found and
    // given listeners.
    view = Utils.findRequiredView(source, R.id.rl_account_type, "method 'onViewClicked'");
    viewTypeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_search, "method 'onViewClicked'");
    viewSearch = view;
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
    AccountDetailsActivity target = this.target;
    // A second unbind fails here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the binding cannot be used again.
    this.target = null;

    target.tvAccountPrepayment = null;
    target.tvAccountGift = null;
    target.tvAccountAward = null;
    target.etAccountTongNo = null;
    target.etAccountConsumeNo = null;
    target.tvAccountType = null;

    // Listeners are removed so the views stop calling back into the activity.
    viewPrepayment.setOnClickListener(null);
    viewPrepayment = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewAward.setOnClickListener(null);
    viewAward = null;
    viewTypeRow.setOnClickListener(null);
    viewTypeRow = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
