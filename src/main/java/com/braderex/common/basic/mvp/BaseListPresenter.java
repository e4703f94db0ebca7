package com.braderex.common.basic.mvp;

/**
 * Presenter of a refreshable, pageable list.
 */
public abstract class BaseListPresenter<M extends IModel, V extends BaseListView> extends BasePresenter<M, V> {

    public BaseListPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Loads the first page again.
     */
    public abstract void onRefreshing();

    /**
     * Loads the given page.
     */
    public abstract void onLoadMore(int page);
}
