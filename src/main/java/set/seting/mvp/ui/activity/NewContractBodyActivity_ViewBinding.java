/*
 * Binds the activity's views and click handlers. The constructor looks up each annotated field by
 * id in the source view and fails with a message naming the field if the view is missing or has
 * the wrong type. It also wires the two add buttons and confirm to onViewClicked. The three
 * clickable views are kept here so unbind can detach their listeners. unbind clears every field
 * and listener and may run only once.
 */
package set.seting.mvp.ui.activity;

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

public class NewContractBodyActivity_ViewBinding implements Unbinder {
  private NewContractBodyActivity target;

  private View viewAddContractBody;

  private View viewAddContractBodySelect;

  private View viewConfirm;

  @UiThread
  public NewContractBodyActivity_ViewBinding(NewContractBodyActivity target) {
    // Searching from the window's decor view makes every view in the content layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContractBodyActivity_ViewBinding(final NewContractBodyActivity target, View source) {
    this.target = target;

    View view;
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.tvChooseContractBodyPointOut = Utils.findRequiredViewAsType(source, R.id.tv_choose_contract_body_point_out, "field 'tvChooseContractBodyPointOut'", TextView.class);
    target.tvAuthDes = Utils.findRequiredViewAsType(source, R.id.tv_auth_des, "field 'tvAuthDes'", TextView.class);
    target.tvToAuth = Utils.findRequiredViewAsType(source, R.id.tv_to_auth, "field 'tvToAuth'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contract_body, "field 'tvAddContractBody' and method 'onViewClicked'");
    target.tvAddContractBody = Utils.castView(view, R.id.tv_add_contract_body, "field 'tvAddContractBody'", TextView.class);
    viewAddContractBody = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not open two editors
    // or two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmptyPoint = Utils.findRequiredViewAsType(source, R.id.tv_empty_point, "field 'tvEmptyPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contract_body_select, "field 'tvAddContractBodySelect' and method 'onViewClicked'");
    target.tvAddContractBodySelect = Utils.castView(view, R.id.tv_add_contract_body_select, "field 'tvAddContractBodySelect'", TextView.class);
    viewAddContractBodySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContractBodyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCommon = null;
    target.tvChooseContractBodyPointOut = null;
    target.tvAuthDes = null;
    target.tvToAuth = null;
    target.llNoData = null;
    target.rlv = null;
    target.tvAddContractBody = null;
    target.tvEmptyPoint = null;
    target.tvAddContractBodySelect = null;
    target.tvConfirm = null;
    target.llSelectBottom = null;

    // Listeners are removed from the kept views so they stop holding a reference to the activity.
    viewAddContractBody.setOnClickListener(null);
    viewAddContractBody = null;
    viewAddContractBodySelect.setOnClickListener(null);
    viewAddContractBodySelect = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
