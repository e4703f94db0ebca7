/*
 * Pairs one evaluation submission request, built from a key-value body, with a view callback that
 * only signals success and carries no data.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 添加评价
 * </pre>
 */
public interface AddEvaluateContract {

    interface View extends IView {

        void showSubmitSuccess();
    }

    interface Model extends IModel {

        /**
         * The result payload is typed Object, which matches the argument-free success callback.
         */
        Observable<HttpRespResult<Object>> submitEvaluate(Map<String, Object> body);
    }
}
