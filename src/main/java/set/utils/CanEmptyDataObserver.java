package set.utils;

import com.braderex.app.lib.pub.http.rxjava.observer.BaseObserver;

/**
 * Observer for answers whose data may be missing (CanEmptyResultTransformer): handleData gets the
 * data, or null when the answer succeeded without data. Failures go to onError(HttpRespException).
 */
public abstract class CanEmptyDataObserver<T> extends BaseObserver<T> {

    private boolean received;

    @Override
    public void onNext(T t) {
        received = true;
        handleData(t);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (!received) {
            handleData(null);
        }
    }

    public abstract void handleData(T t);
}
