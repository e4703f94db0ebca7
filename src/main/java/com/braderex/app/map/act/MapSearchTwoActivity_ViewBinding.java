/*
 * Butter Knife view binding for MapSearchTwoActivity, generic over T so that it can bind
 * subclasses as well. The constructor assigns five view fields and routes clicks from four views
 * to target.onClick through debouncing listeners. The back and search views have no field, so
 * their listeners alone tie them to the activity. unbind, which works once, nulls the fields,
 * detaches all four listeners and clears the target last, so a second call throws.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MapSearchTwoActivity_ViewBinding<T extends MapSearchTwoActivity> implements Unbinder {
    protected T target;

    private View view2131624101;

    private View view2131624102;

    private View view2131624103;

    private View view2131624104;

    /**
     * Takes the root view explicitly; this class has no single-argument form, so each caller
     * chooses the view to search.
     */
    @UiThread
    public MapSearchTwoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent from source, so the layout must contain
        // all seven ids.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_map_search_two_search, "field 'etSearch'", EditText.class);
        target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_map_search_two_type, "field 'llSearchType'", LinearLineWrapLayout.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_map_search_two, "field 'lvSearch'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_search_two_search_clear, "field 'ivSearchClear' and method 'onClick'");
        target.ivSearchClear = Utils.castView(view, R.id.iv_map_search_two_search_clear, "field 'ivSearchClear'", ImageView.class);
        view2131624101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_map_search_two_clear_history, "field 'llClearHistory' and method 'onClick'");
        target.llClearHistory = Utils.castView(view, R.id.ll_map_search_two_clear_history, "field 'llClearHistory'", PercentLinearLayout.class);
        view2131624102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for its click, so the listener is the only link to the activity, and the
        // field below is kept so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_map_search_two_back, "method 'onClick'");
        view2131624103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_search_two_search, "method 'onClick'");
        view2131624104 = view;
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
        // this.target is cleared only at the end, so this guard rejects a further call only after
        // a full unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.llSearchType = null;
        target.lvSearch = null;
        target.ivSearchClear = null;
        target.llClearHistory = null;

        // Each of the four listeners captures target, so every one of them is removed to drop that
        // reference.
        view2131624101.setOnClickListener(null);
        view2131624101 = null;
        view2131624102.setOnClickListener(null);
        view2131624102 = null;
        view2131624103.setOnClickListener(null);
        view2131624103 = null;
        view2131624104.setOnClickListener(null);
        view2131624104 = null;

        // Cleared last; after this, the guard above makes any further unbind throw.
        this.target = null;
    }
}
