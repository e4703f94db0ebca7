/*
 * Binds a MapTwoFragment to its view tree. Four views are assigned straight to target fields, and
 * six clickable views get debounced listeners that all call target.onClick. Only tvLocationCity is
 * both a field and a click source; the other five clickable views are not fields of the target and
 * are held only in the numbered private fields. unbind reverses all of this once: it clears five
 * target fields, detaches six listeners and drops the target, and it throws if called again.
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

public class MapTwoFragment_ViewBinding<T extends MapTwoFragment> implements Unbinder {
    protected T target;

    /**
     * The six numbered fields keep the clickable views for unbind, in binding order: 001 holds
     * tv_map_two_location_city, 002 rl_map_two_bottom, 003 iv_map_two_search_back, 004
     * iv_map_two_search_search, 005 iv_map_two_clear and 006 tv_map_two_search.
     */
    private View view2131624001;

    private View view2131624002;

    private View view2131624003;

    private View view2131624004;

    private View view2131624005;

    private View view2131624006;

    @UiThread
    public MapTwoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looked up by R.id.map_view_two, not map_view, though it fills a field also named
        // mapView; a missing id or wrong class throws with the quoted description.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_two, "field 'mapView'", MapView.class);
        target.tvBottomPeriphery = Utils.findRequiredViewAsType(source, R.id.tv_map_two_bottom_periphery, "field 'tvBottomPeriphery'", TextView.class);
        target.llPeriphery = Utils.findRequiredViewAsType(source, R.id.ll_map_two_periphery, "field 'llPeriphery'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_map_two_search, "field 'llSearch'", LinearLayout.class);
        // This view is cast to TextView for the field and also given a listener, so it appears
        // twice in unbind: its field is nulled and its listener removed.
        view = Utils.findRequiredView(source, R.id.tv_map_two_location_city, "field 'tvLocationCity' and method 'onClick'");
        target.tvLocationCity = Utils.castView(view, R.id.tv_map_two_location_city, "field 'tvLocationCity'", TextView.class);
        view2131624001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_map_two_bottom, "method 'onClick'");
        view2131624002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_two_search_back, "method 'onClick'");
        view2131624003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_two_search_search, "method 'onClick'");
        view2131624004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_two_clear, "method 'onClick'");
        view2131624005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_two_search, "method 'onClick'");
        view2131624006 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the five target fields set in the constructor are nulled here; the five click-only
        // views are reached solely through the numbered fields below.
        target.mapView = null;
        target.tvBottomPeriphery = null;
        target.llPeriphery = null;
        target.llSearch = null;
        target.tvLocationCity = null;

        view2131624001.setOnClickListener(null);
        view2131624001 = null;
        view2131624002.setOnClickListener(null);
        view2131624002 = null;
        view2131624003.setOnClickListener(null);
        view2131624003 = null;
        view2131624004.setOnClickListener(null);
        view2131624004 = null;
        view2131624005.setOnClickListener(null);
        view2131624005 = null;
        view2131624006.setOnClickListener(null);
        view2131624006 = null;

        this.target = null;
    }
}
