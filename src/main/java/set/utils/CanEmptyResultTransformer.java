package set.utils;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.SchedulerTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the answer like ResultTransformer.unwrapResult (a failure code becomes an
 * HttpRespException, the data goes on, the work runs on the io thread and ends on the main
 * thread); a success without data completes empty, which CanEmptyDataObserver hands on as null.
 */
public class CanEmptyResultTransformer {

    public static <T> ObservableTransformer<HttpRespResult<T>, T> transformResult() {
        return new ObservableTransformer<HttpRespResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpRespResult<T>> upstream) {
                return upstream.flatMap(ResultTransformer.<T>toObservableFunction())
                        .compose(SchedulerTransformer.<T>applySchedulers());
            }
        };
    }
}
