/*
 * Contract for replying to an evaluation: the model loads the evaluation detail and submits a
 * reply, both from key-value bodies. The view shows the detail and a reply success signal.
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
 *      desc   : 回复评价
 * </pre>
 */
public interface ReplyEvaluateContract {

    interface View extends IView {

        void showEvaluateDetail(EvaluateDetailBean evaluateDetailBean);

        void showReplySuccess();
    }

    interface Model extends IModel {

        Observable<HttpRespResult<EvaluateDetailBean>> loadEvaluateDetail(Map<String, Object> body);

        Observable<HttpRespResult<Object>> submitReply(Map<String, Object> body);
    }
}
