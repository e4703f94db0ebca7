/*
 * Pairs a View and a Model for reading and then resubmitting a company legal-person's ID-card
 * info. The Model fetches and submits, and the View receives either the fetched bean or a bare
 * success signal.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 查看企业法人身份证信息
 */
public interface CheckCompanyLegalIdCardContract {
    interface View extends IView {
        void showCompanyLegalIdCardInfo(RealNameCertificationInfoBean infoBean);
        /**
         * Takes no argument, so nothing from the submit response reaches the view through this
         * callback.
         */
        void showSuccess();
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<HttpRespResult<RealNameCertificationInfoBean>> queryCompanyLegalIdCard(Map<String, Object> params);
        /**
         * The payload is typed Object, so the HttpRespResult wrapper is the only structured part
         * of the response.
         */
        Observable<HttpRespResult<Object>> submitCompanyLegalIdCard(Map<String, Object> params);
    }
}
