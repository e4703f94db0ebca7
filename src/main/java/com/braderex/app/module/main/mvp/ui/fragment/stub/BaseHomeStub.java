package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;

/**
 * Base for one home section. A view is obtained once, then filled by bindData on each call with
 * new data.
 */
public abstract class BaseHomeStub<T> {

    protected Context context;
    protected View view;

    public BaseHomeStub(Context context) {
        this.context = context;
    }


    /**
     * Inflates while the stub is still in its layout (the first call for each view the page builds)
     * and later calls rebind into the same view. The stub must be non-null on that first call, or
     * bindData runs with a null view.
     */
    public void showStub(ViewStub stub, T data) {
        if (stub != null && stub.getParent() != null) {
            view = stub.inflate();
        }
        bindData(data);
    }

    /**
     * Uses a view that already exists instead of inflating. It replaces any view held before.
     */
    public void attachView(View view, T data) {
        this.view = view;
        bindData(data);
    }

    public View getView() {
        return view;
    }

    protected abstract void bindData(T data);

    protected void openRedirect(RedirectAction action) {
        RedirectActivityEntry.redirect(context, action);
    }

    protected void setupGridLayout(RecyclerView view, BaseQuickAdapter adapter) {
        // Four-column grid with its own vertical scrolling turned off.
        view.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.bindToRecyclerView(view);
    }

    /**
     * Single horizontal row.
     */
    protected void setupLinearLayout(RecyclerView view, BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(view);
    }
}
