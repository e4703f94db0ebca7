/*
 * Evaluation detail contract: the model loads an EvaluateDetailBean from a key-value body, and the
 * view displays it.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 评价详情
 * </pre>
 */
public interface EvaluateDetailContract {

    interface View extends IView {
        /**
         * This view side has no error or loading callback, unlike the list contracts.
         */
        void showEvaluateDetail(EvaluateDetailBean evaluateDetailBean);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<EvaluateDetailBean>> loadEvaluateDetail(Map<String, Object> body);
    }
}
