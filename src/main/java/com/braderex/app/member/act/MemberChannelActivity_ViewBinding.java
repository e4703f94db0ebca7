/*
 * Connects a MemberChannelActivity to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the activity's fields, and gives the three search-header images a
 * listener that forwards to the activity's onClick(View). The private view fields keep those three
 * images so that unbind can still detach their listeners after the activity's fields are cleared.
 * Build it once per inflated layout on the UI thread, and call unbind only once.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * Binds MemberChannelActivity's search header, banner, tab strip and pager, and routes the header's three clicks to onClick(View).
 */
public class MemberChannelActivity_ViewBinding<T extends MemberChannelActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * This field and the two below hold the clickable images for unbind. The activity's own fields
   * are already null by the time the listeners are removed.
   */
  private View viewIvSearchMessage;

  private View viewIvSearchRight;

  private View viewIvSearchBack;

  /**
   * Runs on the UI thread. Any view that is missing or has the wrong type stops construction with
   * an IllegalStateException, so a partial binding is never returned.
   */
  @UiThread
  public MemberChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if source has no view
    // with that id or the view is not of the given class. A layout change that drops or retypes
    // one of these views fails here, not at a later use.
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvTitleInfo'", EditText.class);
    target.tvInfoTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitleBar'", TextView.class);
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // Clickable views are first found as plain View. The same object is then cast into the
    // activity field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    viewIvSearchMessage = view;
    // Each of the three listeners passes the clicked view, so onClick(View) must tell the images
    // apart by their ids. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    viewIvSearchRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    viewIvSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchMessage = null;
    target.ivSearchBack = null;
    target.tvTitleInfo = null;
    target.ivSearch = null;
    target.tvInfoTitleBar = null;
    target.pstsTabs = null;
    target.vpContent = null;
    target.convenientBanner = null;

    // Removing the listeners drops the anonymous instances that capture the activity, so the views
    // no longer point back to it.
    viewIvSearchMessage.setOnClickListener(null);
    viewIvSearchMessage = null;
    viewIvSearchRight.setOnClickListener(null);
    viewIvSearchRight = null;
    viewIvSearchBack.setOnClickListener(null);
    viewIvSearchBack = null;

    this.target = null;
  }
}
