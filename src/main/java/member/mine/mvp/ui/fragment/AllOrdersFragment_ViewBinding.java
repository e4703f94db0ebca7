/*
 * Looks up the list, refresh layout and "more" button of AllOrdersFragment in its root view,
 * assigns them to its fields, and clears those fields again on unbind.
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

public class AllOrdersFragment_ViewBinding implements Unbinder {
  private AllOrdersFragment target;

  @UiThread
  public AllOrdersFragment_ViewBinding(AllOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.order_listView, "field 'orderListView'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.orderlistBtMore = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlistBtMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrdersFragment target = this.target;
    // unbind works only once, because target is nulled here and a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListView = null;
    target.rlRefresh = null;
    target.orderlistBtMore = null;
  }
}
