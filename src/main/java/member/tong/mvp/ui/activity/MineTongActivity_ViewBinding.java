/*
 * Connects MineTongActivity to its views. The constructor looks up nine fields by id and puts
 * debouncing click listeners on five views, and every one of those listeners forwards to
 * onViewClicked. unbind undoes this, setting the fields to null and removing the listeners, and
 * can be called only once. The one-argument constructor searches the activity window's decor view,
 * so the activity's layout must already be set.
 */
package member.tong.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineTongActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private MineTongActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View viewWalletBack;

  private View viewPrepaymentTip;

  private View viewGiftTip;

  private View viewAwardTip;

  private View viewTongDetails;

  @UiThread
  public MineTongActivity_ViewBinding(MineTongActivity target) {
    // The decor view is the root, so an id anywhere in the content view can be found; calling this
    // before the content is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTongActivity_ViewBinding(final MineTongActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted description, when the id is not in the layout,
    // and fails in the same way when the view is not of the requested type.
    target.tvPrepaymentBalance = Utils.findRequiredViewAsType(source, R.id.tv_prepayment_balance, "field 'tvPrepaymentBalance'", TextView.class);
    target.tvGiftBalance = Utils.findRequiredViewAsType(source, R.id.tv_gift_balance, "field 'tvGiftBalance'", TextView.class);
    target.tvGiftDueSoonMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_due_soon_money, "field 'tvGiftDueSoonMoney'", TextView.class);
    target.tvGiftPastDueMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_past_due_money, "field 'tvGiftPastDueMoney'", TextView.class);
    target.tvAwardBalance = Utils.findRequiredViewAsType(source, R.id.tv_award_balance, "field 'tvAwardBalance'", TextView.class);
    target.tvAwardDueSoonMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_due_soon_money, "field 'tvAwardDueSoonMoney'", TextView.class);
    target.tvAwardPastDueMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_past_due_money, "field 'tvAwardPastDueMoney'", TextView.class);
    target.llAward = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'llAward'", LinearLayout.class);
    target.rvAccountDetails = Utils.findRequiredViewAsType(source, R.id.rv_account_details, "field 'rvAccountDetails'", RecyclerView.class);
    // One local variable is reused for each clicked view, and each view is also saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_wallet_back, "method 'onViewClicked'");
    viewWalletBack = view;
    // The debouncing listener drops a click that comes right after one it has accepted, so a
    // double tap cannot open two tip popups or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prepayment_tip, "method 'onViewClicked'");
    viewPrepaymentTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_tip, "method 'onViewClicked'");
    viewGiftTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_award_tip, "method 'onViewClicked'");
    viewAwardTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tong_details, "method 'onViewClicked'");
    viewTongDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTongActivity target = this.target;
    // A second unbind fails here instead of setting listeners to null again on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound view field of the activity is null.
    target.tvPrepaymentBalance = null;
    target.tvGiftBalance = null;
    target.tvGiftDueSoonMoney = null;
    target.tvGiftPastDueMoney = null;
    target.tvAwardBalance = null;
    target.tvAwardDueSoonMoney = null;
    target.tvAwardPastDueMoney = null;
    target.llAward = null;
    target.rvAccountDetails = null;

    // Removing each listener stops the view from keeping a reference to the activity through its
    // anonymous listener.
    viewWalletBack.setOnClickListener(null);
    viewWalletBack = null;
    viewPrepaymentTip.setOnClickListener(null);
    viewPrepaymentTip = null;
    viewGiftTip.setOnClickListener(null);
    viewGiftTip = null;
    viewAwardTip.setOnClickListener(null);
    viewAwardTip = null;
    viewTongDetails.setOnClickListener(null);
    viewTongDetails = null;
  }
}
