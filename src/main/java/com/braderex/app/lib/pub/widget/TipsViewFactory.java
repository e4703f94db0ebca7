/*
 * Supplies the views for a screen's loading, empty and error states. Each view comes from its
 * setter if one was given, otherwise it is inflated from its layout id on the first get and
 * cached, so repeated gets return the same instance. The one-argument constructor uses the
 * module's default layouts.
 */
package com.braderex.app.lib.pub.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.braderex.app.lib.pub.R;

/**
 * 加载 状态 视图帮助类
 */
public class TipsViewFactory {

    private Context context;
    private @LayoutRes int emptyLayoutId;
    private @LayoutRes int errorLayoutId;
    private @LayoutRes int loadingLayoutId;
    private View loadingView;
    private View emptyView;
    private View errorView;

    public TipsViewFactory(@NonNull Context context) {
        // Arguments go loading, empty, error, which differs from the order the fields are assigned
        // in.
        this(context, R.layout.view_loading_data,R.layout.view_empty_data,R.layout.view_net_error);
    }

    public TipsViewFactory(@NonNull Context context, @LayoutRes int loadingLayoutId, @LayoutRes int emptyLayoutId, @LayoutRes int errorLayoutId) {
        this.context = context;
        this.emptyLayoutId = emptyLayoutId;
        this.errorLayoutId = errorLayoutId;
        this.loadingLayoutId = loadingLayoutId;
    }

    /**
     * A new layout id only matters for a view not yet inflated; after a getter caches a view it
     * keeps returning that one.
     */
    public void setLoadingLayoutId(@LayoutRes int loadingLayoutId) {
        this.loadingLayoutId = loadingLayoutId;
    }

    public void setEmptyLayoutId(@LayoutRes int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setErrorLayoutId(@LayoutRes int errorLayoutId) {
        this.errorLayoutId = errorLayoutId;
    }

    /**
     * Passing null clears the cache, so the next get inflates again from the current layout id.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public View getLoadingView() {
        if (loadingView == null){
            // Inflated with no parent, so the view gets no container layout params until it is
            // added to one.
            loadingView = View.inflate(context,loadingLayoutId,null);
        }
        return loadingView;
    }

    public View getEmptyView() {
        if (emptyView == null){
            emptyView = View.inflate(context,emptyLayoutId,null);
        }
        return emptyView;
    }

    public View getErrorView() {
        if (errorView == null){
            errorView = View.inflate(context,errorLayoutId,null);
        }
        return errorView;
    }
}
