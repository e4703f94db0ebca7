/*
 * Contract for submitting entrusting-party details: one model request from a key-value body,
 * answered on the view side by a success callback that carries no data.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 委托人填写
 * </pre>
 */
public interface EntrustPersonContract {

    interface View extends IView {
        void showEntrustSuccess();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitEntrust(Map<String, Object> body);
    }
}
