package com.braderex.common.basic.mvp;

import java.util.List;

/**
 * View of a refreshable, pageable list (see BaseListPresenter).
 */
public interface BaseListView<M> extends IView {

    void onRefreshSuccess(List<M> models);

    void onLoadMoreSuccess(List<M> models);

    void canLoadMore(boolean hasMore);

    void showLoadingView();

    void showEmptyView();

    void showNetErrorView();

    void showErrorMsg(String errorMsg);
}
