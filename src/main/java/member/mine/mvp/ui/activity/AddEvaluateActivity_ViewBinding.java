/*
 * Binds the layout views of AddEvaluateActivity to its fields for ButterKnife and clears them
 * again on unbind. The constructor resolves each view by id under a root view, and unbind nulls
 * the same fields so the activity no longer holds them.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ContainsEmojiEditText;

public class AddEvaluateActivity_ViewBinding implements Unbinder {
  private AddEvaluateActivity target;

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.rbCustomerSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_customer_satisfaction, "field 'rbCustomerSatisfaction'", RatingBar.class);
    target.rbBussEfficiency = Utils.findRequiredViewAsType(source, R.id.rb_buss_efficiency, "field 'rbBussEfficiency'", RatingBar.class);
    target.rbServiceSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_service_satisfaction, "field 'rbServiceSatisfaction'", RatingBar.class);
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_evaluation_content, "field 'etEvaluationContent'", ContainsEmojiEditText.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", LinearLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateActivity target = this.target;
    // A second unbind fails here because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there must be added here
    // too.
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.rbCustomerSatisfaction = null;
    target.rbBussEfficiency = null;
    target.rbServiceSatisfaction = null;
    target.etEvaluationContent = null;
    target.evaluate = null;
    target.barCommon = null;
  }
}
