/*
 * Binds the views of ApplyRefundActivity and routes its two clicks. The constructor looks up each
 * annotated view by id in the source view and casts it to the field's type. If a view is missing,
 * it fails with the field's description. It attaches debounced listeners to the back and submit
 * views, and both listeners call onViewClicked. unbind reverses this once: it clears the fields
 * and listeners, and throws if called again.
 */
package set.refund.mvp.ui.activity;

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

import com.braderex.common.ui.widget.CommonTitleBar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View backToView;

  private View submitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Binds against the window's decor view, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.ctTitle = Utils.findRequiredViewAsType(source, R.id.ct_title, "field 'ctTitle'", CommonTitleBar.class);
    target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
    target.tvAuthDes = Utils.findRequiredViewAsType(source, R.id.tv_auth_des, "field 'tvAuthDes'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to, "field 'tvBackTo' and method 'onViewClicked'");
    target.tvBackTo = Utils.castView(view, R.id.tv_back_to, "field 'tvBackTo'", TextView.class);
    // Kept so that unbind can remove this listener after the activity's fields are cleared.
    backToView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept for the same reason as backToView: unbind needs it to detach the submit listener.
    submitView = view;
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
    ApplyRefundActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctTitle = null;
    target.rvRefundGoods = null;
    target.tvAuthDes = null;
    target.tvErrorMessage = null;
    target.llGoodsContent = null;
    target.tvBackTo = null;
    target.llNoData = null;
    target.tvSubmit = null;

    // The listeners refer to the target, so removing them lets the activity be released after
    // unbinding.
    backToView.setOnClickListener(null);
    backToView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
