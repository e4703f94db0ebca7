/*
 * Binds the views of an ExpertListActivity layout to the activity's fields, routes clicks from
 * five of them to the activity's onClick(View), and reverses both in unbind. The constructor looks
 * up each view by resource id under the given source view and casts it to the field's type. For
 * clickable views it also keeps the view in a private field, so that unbind can later detach the
 * listener. It resolves two colors against the source's theme and stores them on the activity as
 * well. The constructor runs once before unbind, and a second unbind throws because target is
 * cleared at the end of the first.
 */
package com.braderex.app.serviceshop.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class ExpertListActivity_ViewBinding<T extends ExpertListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these View fields exists only so unbind can clear that view's click listener. The
   * activity's typed fields are nulled separately.
   */
  private View ivSearchBackView;

  private View tvComprehensiveRankingView;

  private View tvServiceNumberView;

  private View ivSearchMessageView;

  private View ivGoodsSearchDeleteView;

  @UiThread
  public ExpertListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view serves as both a field and a click source, so it is found once here and cast on the
    // next line. The description string names both uses in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // Forwards the clicked view to target.onClick. The activity tells the five buttons apart by
    // the view's id, and the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking' and method 'onClick'");
    target.tvComprehensiveRanking = Utils.castView(view, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking'", TextView.class);
    tvComprehensiveRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider lines are bound as plain View with no cast, because no narrower type is
    // requested.
    target.viewLineComprehensive = Utils.findRequiredView(source, R.id.view_line_comprehensive, "field 'viewLineComprehensive'");
    view = Utils.findRequiredView(source, R.id.tv_service_number, "field 'tvServiceNumber' and method 'onClick'");
    target.tvServiceNumber = Utils.castView(view, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    tvServiceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLineServiceNumber = Utils.findRequiredView(source, R.id.view_line_service_number, "field 'viewLineServiceNumber'");
    target.vpExpertListContent = Utils.findRequiredViewAsType(source, R.id.vp_expert_list_content, "field 'vpExpertListContent'", NoScrollViewPager.class);
    // The field name and the id differ here: ivSearch is filled from iv_search_right, and only the
    // id is used for the lookup.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    ivSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete' and method 'onClick'");
    target.ivGoodsSearchDelete = Utils.castView(view, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete'", ImageView.class);
    ivGoodsSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors are resolved through the context's theme as well as its resources, so theme-dependent
    // color resources resolve correctly.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.orange = Utils.getColor(res, theme, R.color.orange);
    target.gray = Utils.getColor(res, theme, R.color.gray_66);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. this.target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references into the old view hierarchy
    // after unbinding.
    target.ivSearchBack = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.tvComprehensiveRanking = null;
    target.viewLineComprehensive = null;
    target.tvServiceNumber = null;
    target.viewLineServiceNumber = null;
    target.vpExpertListContent = null;
    target.ivSearch = null;
    target.ivSearchMessage = null;
    target.llView = null;
    target.etGoodsSearch = null;
    target.ivGoodsSearchDelete = null;

    // Each anonymous listener captures target, so clearing the listener drops the view's reference
    // to the activity.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvComprehensiveRankingView.setOnClickListener(null);
    tvComprehensiveRankingView = null;
    tvServiceNumberView.setOnClickListener(null);
    tvServiceNumberView = null;
    ivSearchMessageView.setOnClickListener(null);
    ivSearchMessageView = null;
    ivGoodsSearchDeleteView.setOnClickListener(null);
    ivGoodsSearchDeleteView = null;

    // Cleared last so that a later unbind fails at the guard above.
    this.target = null;
  }
}
