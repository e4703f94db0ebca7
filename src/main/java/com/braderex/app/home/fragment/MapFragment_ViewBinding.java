/*
 * Links a MapFragment to the views of its root view. Five views go into target fields, and five
 * clickable views forward debounced clicks to target.onClick. Two of the clickable views (near,
 * city) are also target fields. The search, add and tip views are held only in this object's
 * private fields, because the fragment keeps no reference to them and unbind still needs them to
 * detach their listeners. The constructor must finish before unbind, and unbind may run only once.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.HorizontalListView;

/**
 * Binds the views of fragment_map to MapFragment's fields and routes its five clickable views to
 * target.onClick (written by hand in the generated style).
 */
public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
    protected T target;
    private View viewTvMapSearch;
    private View viewIvMapAdd;
    private View viewTvMapNear;
    private View viewTvMapCity;
    private View viewIvMapTip;
    @UiThread
    public MapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up and casts; a missing id or a view of another class
        // throws, with the quoted description naming the field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.hlvTab = Utils.findRequiredViewAsType(source, R.id.hlv_map_tab, "field 'hlvTab'", HorizontalListView.class);
        target.llFind = Utils.findRequiredViewAsType(source, R.id.ll_map_find, "field 'llFind'", LinearLayout.class);
        // The description names only the method because this view is not stored on the target; it
        // is kept in viewTvMapSearch instead.
        view = Utils.findRequiredView(source, R.id.tv_map_search, "method 'onClick'");
        viewTvMapSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_add, "method 'onClick'");
        viewIvMapAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_near, "field 'tvNear' and method 'onClick'");
        target.tvNear = Utils.castView(view, R.id.tv_map_near, "field 'tvNear'", TextView.class);
        viewTvMapNear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_map_city, "field 'tvCity'", TextView.class);
        viewTvMapCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_tip, "method 'onClick'");
        viewIvMapTip = view;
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
        // this.target is null after a completed unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target fields are nulled first so the fragment drops its view references; each listener
        // is then removed and its private handle cleared, so the views no longer hold the
        // anonymous listeners that reference the fragment.
        target.mapView = null;
        target.hlvTab = null;
        target.llFind = null;
        target.tvCity = null;
        target.tvNear = null;

        viewTvMapSearch.setOnClickListener(null);
        viewTvMapSearch = null;

        viewIvMapAdd.setOnClickListener(null);
        viewIvMapAdd = null;

        viewTvMapNear.setOnClickListener(null);
        viewTvMapNear = null;

        viewTvMapCity.setOnClickListener(null);
        viewTvMapCity = null;

        viewIvMapTip.setOnClickListener(null);
        viewIvMapTip = null;

        this.target = null;
    }
}
