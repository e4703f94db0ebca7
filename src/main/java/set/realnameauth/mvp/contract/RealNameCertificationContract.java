/*
 * Declares the real-name certification screen. The Model reads the current certification info and
 * submits a form map. The View gets the info bean, plus separate success and failure callbacks for
 * submission.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 实名认证
 */
public interface RealNameCertificationContract {
    interface View extends IView {
        void showCertificationInfo(RealNameCertificationInfoBean bean);
        void showSubmitSuccess();
        /**
         * Only submission has a failure callback here; the query has no matching failure hook.
         */
        void onSubmitFailed();
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<HttpRespResult<RealNameCertificationInfoBean>> queryRealNameCertification(Map<String, Object> params);
        Observable<HttpRespResult<Object>> submitRealNameCertification(Map<String, Object> params);

    }
}
