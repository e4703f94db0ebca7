/*
 * Binds views in a TransactionRecordActivity layout to the activity's fields and sends their
 * clicks to onViewClicked, then undoes both on unbind. The constructor finds each required view,
 * casts it into the target's field, keeps a private reference to it and attaches a debouncing
 * listener. unbind clears that same set of fields and listeners, and it may run only once.
 */
package member.transactionrecord.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  private View ctbTrTitleView;
  private View tvTrSearchView;
  private View ivTrSearchClearView;
  private View tvTrScreenView;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target,
                                               View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ctb_tr_title, "field 'ctbTrTitle' and method 'onViewClicked'");
    target.ctbTrTitle = Utils.castView(view, R.id.ctb_tr_title, "field 'ctbTrTitle'", CommonTitleBar.class);
    ctbTrTitleView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tr_search, "field 'tvTrSearch' and method 'onViewClicked'");
    target.tvTrSearch = Utils.castView(view, R.id.tv_tr_search, "field 'tvTrSearch'", TextView.class);
    tvTrSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tr_search_clear, "field 'ivTrSearchClear' and method 'onViewClicked'");
    target.ivTrSearchClear = Utils.castView(view, R.id.iv_tr_search_clear, "field 'ivTrSearchClear'", ImageView.class);
    ivTrSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The screen control has a listener but no field, so only its private reference is kept, to be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.tv_tr_screen, "method 'onViewClicked'");
    tvTrScreenView = view;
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
    TransactionRecordActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTrTitle = null;
    target.tvTrSearch = null;
    target.ivTrSearchClear = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ctbTrTitleView.setOnClickListener(null);
    ctbTrTitleView = null;
    tvTrSearchView.setOnClickListener(null);
    tvTrSearchView = null;
    ivTrSearchClearView.setOnClickListener(null);
    ivTrSearchClearView = null;
    tvTrScreenView.setOnClickListener(null);
    tvTrScreenView = null;
  }
}
