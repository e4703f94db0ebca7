/*
 * Evaluation list contract: the model loads an EvaluateListBean from a key-value body, and the
 * view shows it, shows an error message, or toggles its loading state.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 评价列表
 * </pre>
 */
public interface EvaluateListContract {

    interface View extends IView {

        void showEvaluateList(EvaluateListBean evaluateListBean);

        void showError(String message);

        void showLoadingState(boolean isVisible);
    }

    interface Model extends IModel {

        /**
         * Request parameters travel in an untyped map, so key names and value types are not
         * checked at compile time.
         */
        Observable<HttpRespResult<EvaluateListBean>> loadEvaluateList(Map<String, Object> body);
    }
}
