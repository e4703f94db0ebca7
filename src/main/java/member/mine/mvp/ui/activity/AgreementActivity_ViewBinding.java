/*
 * Binds AgreementActivity's views by id to its fields for ButterKnife. These cover a web view with
 * its data and no-data containers, a title bar, two tab labels with their line views and a second
 * web view. unbind clears all fourteen fields and drops the target.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import member.view.MyWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Using the decor view as root means the layout must already be set on the activity when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // All fourteen lookups search below source, and any missing id throws during construction,
    // before the activity can use a partly bound set.
    target.hetongType = Utils.findRequiredViewAsType(source, R.id.hetong_type, "field 'hetongType'", TextView.class);
    target.orderlistWebview = Utils.findRequiredViewAsType(source, R.id.orderlist_webview, "field 'orderlistWebview'", MyWebView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    // The no-data container is bound as a RelativeLayout, so the view with this id in the layout
    // must be one, or the lookup throws.
    target.llnoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llnoData'", RelativeLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.textContractApply = Utils.findRequiredViewAsType(source, R.id.text_contract_apply, "field 'textContractApply'", TextView.class);
    target.ll_ZST = Utils.findRequiredViewAsType(source, R.id.ll_ZST, "field 'll_ZST'", LinearLayout.class);
    target.tv_tab_setvice = Utils.findRequiredViewAsType(source, R.id.tv_tab_setvice, "field 'tv_tab_setvice'", TextView.class);
    // The two line views are bound with findRequiredView, which checks only that the id exists and
    // performs no type cast.
    target.view_line_service = Utils.findRequiredView(source, R.id.view_line_service, "field 'view_line_service'");
    target.tv_tab_ZST = Utils.findRequiredViewAsType(source, R.id.tv_tab_ZST, "field 'tv_tab_ZST'", TextView.class);
    target.view_line_ZST = Utils.findRequiredView(source, R.id.view_line_ZST, "field 'view_line_ZST'");
    target.rl_ZSTweb = Utils.findRequiredViewAsType(source, R.id.rl_ZSTweb, "field 'rl_ZSTweb'", RelativeLayout.class);
    target.ZST_webview = Utils.findRequiredViewAsType(source, R.id.ZST_webview, "field 'ZST_webview'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These clears mirror the constructor's bindings one for one.
    target.hetongType = null;
    target.orderlistWebview = null;
    target.rlData = null;
    target.llnoData = null;
    target.barCommon = null;
    target.llType = null;
    target.textContractApply = null;
    target.ll_ZST = null;
    target.tv_tab_setvice = null;
    target.view_line_service = null;
    target.tv_tab_ZST = null;
    target.view_line_ZST = null;
    target.rl_ZSTweb = null;
    target.ZST_webview = null;
  }
}
