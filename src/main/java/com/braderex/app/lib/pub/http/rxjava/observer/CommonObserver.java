/*
 * An observer base that forwards each emitted item to the abstract onSuccess hook.
 */
package com.braderex.app.lib.pub.http.rxjava.observer;

public abstract class CommonObserver<T> extends BaseObserver<T> {
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
