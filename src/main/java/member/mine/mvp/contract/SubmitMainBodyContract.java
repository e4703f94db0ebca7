/*
 * Contract for main-body information: the model loads the existing BodyBean and submits new data,
 * both from key-value bodies, and the view shows the loaded bean or a success signal.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.BodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 提交主体信息
 * </pre>
 */
public interface SubmitMainBodyContract {

    interface View extends IView {
        void showSubmitSuccess();
        void showBodyInfo(BodyBean bodyBean);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitBodyInfo(Map<String, Object> body);
        Observable<HttpRespResult<BodyBean>> loadBodyInfo(Map<String, Object> body);
    }
}
