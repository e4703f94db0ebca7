/*
 * Connects the evaluation-detail activity's view fields to the views in its layout. The
 * constructor looks up each id under a root view and assigns the result to the matching field. A
 * missing id or a view of the wrong type throws immediately. unbind sets every field to null and
 * drops the target, so it may run only once.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateDetailsActivity target;

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent, and also throws when the view cannot be cast to the requested class.
    target.rbCustomerSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_customer_satisfaction, "field 'rbCustomerSatisfaction'", RatingBar.class);
    target.rbBussEfficiency = Utils.findRequiredViewAsType(source, R.id.rb_buss_efficiency, "field 'rbBussEfficiency'", RatingBar.class);
    target.rbServiceSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_service_satisfaction, "field 'rbServiceSatisfaction'", RatingBar.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvRecTime = Utils.findRequiredViewAsType(source, R.id.tv_rec_time, "field 'tvRecTime'", TextView.class);
    target.tvRecContent = Utils.findRequiredViewAsType(source, R.id.tv_rec_content, "field 'tvRecContent'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    // The layout's view with this id must be a RelativeLayout or a subclass of it, because the
    // field is declared with that type.
    target.rlReplayInfo = Utils.findRequiredViewAsType(source, R.id.rl_replay_info, "field 'rlReplayInfo'", RelativeLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind meets null.
    target.rbCustomerSatisfaction = null;
    target.rbBussEfficiency = null;
    target.rbServiceSatisfaction = null;
    target.textView1 = null;
    target.tvRecTime = null;
    target.tvRecContent = null;
    target.textView2 = null;
    target.tvReplyTime = null;
    target.tvReplyContent = null;
    target.rlReplayInfo = null;
    target.ivGoodsImg = null;
    target.tvServiceNum = null;
    target.tvGoodsTitle = null;
    target.tvGoodsContent = null;
    target.tvGoodsCategory = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvOrderTime = null;
    target.barCommon = null;
  }
}
