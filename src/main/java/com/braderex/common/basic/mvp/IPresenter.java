package com.braderex.common.basic.mvp;

/**
 * Base of every presenter. BaseMvpActivity / BaseMvpFragment call onDestroy when they are destroyed.
 */
public interface IPresenter {

    /**
     * Called from the presenter's constructor.
     */
    void onStart();

    /**
     * Called when the owning Activity / Fragment is destroyed.
     */
    void onDestroy();
}
