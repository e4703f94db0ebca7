/*
 * Unwraps HttpRespResult envelopes into their data. A successful result emits its data, when that
 * is not null, and completes. A failed result becomes an HttpRespException carrying the message,
 * status 200 and the result's code. The unwrapped stream then gets io subscription and main-thread
 * delivery.
 */
package com.braderex.app.lib.pub.http.rxjava.observable;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResultTransformer {
    public static <T> ObservableTransformer<HttpRespResult<T>,T>unwrapResult() {
        return new ObservableTransformer<HttpRespResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpRespResult<T>> upstream) {
                // flatMap turns each envelope into an inner stream of zero or one item, and a
                // failed envelope errors the whole outer stream.
                return upstream.flatMap(ResultTransformer.<T>toObservableFunction())
                        .compose(SchedulerTransformer.<T>applySchedulers());
            }
        };
    }

    public static <T> Function<HttpRespResult<T>, ObservableSource<T>> toObservableFunction() {
        return new Function<HttpRespResult<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(@NonNull final HttpRespResult<T> result) throws Exception {
                return new Observable<T>() {
                    @Override
                    protected void subscribeActual(Observer<? super T> observer) {
                        if (result.isSuccess()) {
                            // Success with null data emits nothing but still completes, so
                            // observers see only onComplete.
                            if (result.getData() != null) {
                                observer.onNext(result.getData());
                            }
                            observer.onComplete();
                        } else observer.onError(new HttpRespException(result.getMessage(),
                                200, result.getCode()));
                    }
                };
            }
        };
    }
}
