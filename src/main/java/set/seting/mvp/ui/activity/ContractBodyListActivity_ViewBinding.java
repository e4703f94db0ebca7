/*
 * ButterKnife binding for the list activity. It looks up six views by id under a root view and
 * stores them in the activity's fields, then sets those fields back to null on unbind.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import member.view.NoScrollListView;

public class ContractBodyListActivity_ViewBinding implements Unbinder {
  private ContractBodyListActivity target;

  @UiThread
  public ContractBodyListActivity_ViewBinding(ContractBodyListActivity target) {
    // With no root view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractBodyListActivity_ViewBinding(ContractBodyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.contract_no_record, "field 'tvNoRecord'", TextView.class);
    target.myLvBody = Utils.findRequiredViewAsType(source, R.id.contract_body_listview, "field 'myLvBody'", NoScrollListView.class);
    target.myLvKg = Utils.findRequiredViewAsType(source, R.id.contract_knowledge_listview, "field 'myLvKg'", NoScrollListView.class);
    target.myLvAddress = Utils.findRequiredViewAsType(source, R.id.contract_address_listview, "field 'myLvAddress'", NoScrollListView.class);
    target.btBodyAdd = Utils.findRequiredViewAsType(source, R.id.contract_body_list_add, "field 'btBodyAdd'", Button.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractBodyListActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoRecord = null;
    target.myLvBody = null;
    target.myLvKg = null;
    target.myLvAddress = null;
    target.btBodyAdd = null;
    target.barCommon = null;
  }
}
