/*
 * Submits feedback from a parameter map and tells the View either that it was submitted or which
 * error message to show.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface OpinionFeedBackContract {
    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitFeedback(Map<String, Object> params);
    }

    interface View extends IView {
        void onFeedbackSubmitted();

        void showError(String message);
    }
}
