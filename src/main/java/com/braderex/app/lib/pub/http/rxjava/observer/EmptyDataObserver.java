/*
 * An observer base whose onEmpty hook runs after BaseObserver's completion handling, on every
 * completion.
 */
package com.braderex.app.lib.pub.http.rxjava.observer;

public abstract class EmptyDataObserver<T> extends BaseObserver<T> {
    @Override
    public void onComplete() {
        super.onComplete();
        // onEmpty is called even when items were emitted earlier, since no count is kept.
        onEmpty();
    }

    public abstract void onEmpty();
}
