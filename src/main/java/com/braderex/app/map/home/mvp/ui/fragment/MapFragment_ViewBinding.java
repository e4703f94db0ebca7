/*
 * Binds a MapFragment's views from an inflated layout into its fields, routes clicks on seven of
 * them to the fragment's onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view by id under source and casts it to the field's type. For each clickable view it also
 * keeps the raw View in this object, so unbind can detach the listener after the fragment's own
 * fields have been nulled. unbind may run only once, because it clears target first and a second
 * call throws. Both methods are meant for the UI thread.
 */
package com.braderex.app.map.home.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.braderex.app.map.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; a null value marks the bindings as already
   * cleared.
   */
  private MapFragment target;

  /**
   * Views that received a click listener, kept apart from the fragment's fields so unbind can
   * still reach them after those fields are set to null.
   */
  private View tvLocationSearchView;
  private View ivLocationView;
  private View ivBackView;
  private View ivSearchView;
  private View tvLocationCityView;
  private View tvSearchContentView;
  private View ivDelSearchContentView;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with the quoted description naming the field, when the layout has no
    // view with this id or the view is of another type, so a bad layout fails here instead of
    // later with a null field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_View, "field 'mapView'", MapView.class);
    // Clickable views are fetched as a plain View first, so the same reference feeds both the
    // typed field and the click listener; the description names both the field and the handler for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_location_search, "field 'tvLocationSearch' and method 'onViewClicked'");
    target.tvLocationSearch = Utils.castView(view, R.id.tv_location_search, "field 'tvLocationSearch'", TextView.class);
    tvLocationSearchView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler get no backing View field here, so unbind only has to null the
    // fragment field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    tvLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    tvSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_search_content, "field 'ivDelSearchContent' and method 'onViewClicked'");
    target.ivDelSearchContent = Utils.castView(view, R.id.iv_del_search_content, "field 'ivDelSearchContent'", ImageView.class);
    ivDelSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.flBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.fl_bottom_sheet_container, "field 'flBottomSheetContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call fails at the check above.
    this.target = null;

    target.mapView = null;
    target.tvLocationSearch = null;
    target.ivLocation = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.llTitle = null;
    target.tvLocationCity = null;
    target.tvSearchContent = null;
    target.ivDelSearchContent = null;
    target.llSearch = null;
    target.frameLayout = null;
    target.flBottomSheetContainer = null;

    // Removing each listener drops the anonymous listener that refers to target, so the views no
    // longer keep the fragment reachable after unbind.
    tvLocationSearchView.setOnClickListener(null);
    tvLocationSearchView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvLocationCityView.setOnClickListener(null);
    tvLocationCityView = null;
    tvSearchContentView.setOnClickListener(null);
    tvSearchContentView = null;
    ivDelSearchContentView.setOnClickListener(null);
    ivDelSearchContentView = null;
  }
}
