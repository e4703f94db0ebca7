/*
 * An RxJava observer with empty subscribe, next and complete hooks. Its error path turns every
 * Throwable into an HttpRespException and passes it down onError, onHttpError and onFailure, and
 * the last step shows the message as a toast. A subclass overrides whichever step it needs, and
 * overriding an earlier step skips the later ones unless the override calls super.
 */
package com.braderex.app.lib.pub.http.rxjava.observer;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.utils.SimpleToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>Description: 请求观察者基类, 所有错误都以 HttpRespException 交给 onError(HttpRespException)<p>
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpRespException) {
            onError((HttpRespException) e);
        } else {
            // Errors that are not HTTP errors get 0 for both codes, so later handlers can still
            // call getCode.
            onError(new HttpRespException(e.getMessage(), 0, 0));
        }
    }

    /**
     * 默认处理: 提示错误信息
     */
    public void onError(HttpRespException e) {
        onHttpError(e);
    }

    public void onHttpError(HttpRespException e) {
        onFailure(e);
    }

    public void onFailure(HttpRespException e) {
        SimpleToast.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
