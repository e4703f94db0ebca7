/*
 * Binds SellAllOrderFragment's list view, refresh layout and "more" button to views in its layout
 * by resource id, and nulls them on unbind(). The empty view is not bound here; the fragment looks
 * it up itself in initWidget.
 */
package member.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class SellAllOrderFragment_ViewBinding implements Unbinder {
  private SellAllOrderFragment target;

  @UiThread
  public SellAllOrderFragment_ViewBinding(SellAllOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type under it fails at bind time.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.order_listView, "field 'orderListView'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.orderlistBtMore = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlistBtMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellAllOrderFragment target = this.target;
    // unbind() may run only once, because target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListView = null;
    target.rlRefresh = null;
    target.orderlistBtMore = null;
  }
}
