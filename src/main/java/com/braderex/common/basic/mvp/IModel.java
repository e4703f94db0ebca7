package com.braderex.common.basic.mvp;

/**
 * Base of every model; the presenter calls onDestroy when it is destroyed.
 */
public interface IModel {

    void onDestroy();
}
