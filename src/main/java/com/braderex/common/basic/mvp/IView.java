package com.braderex.common.basic.mvp;

/**
 * Base of every view. Presenters call showLoading/hideLoading on any view, most of which do not
 * declare them, so they do nothing unless a view overrides them.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
