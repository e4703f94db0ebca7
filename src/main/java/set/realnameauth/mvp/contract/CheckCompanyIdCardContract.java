/*
 * Declares the interfaces for viewing a company's current ID-card certification. The Model returns
 * the info as an Observable, and the View receives the resulting bean for display.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 查看当前认证的企业身份证信息
 */
public interface CheckCompanyIdCardContract {
    interface View extends IView {
        void showCompanyIdCardInfo(RealNameCertificationInfoBean infoBean);
    }

    //Model层定义接口
    interface Model extends IModel {
        /**
         * The bean arrives inside HttpRespResult within an Observable, so a caller has to
         * subscribe to get it.
         */
        Observable<HttpRespResult<RealNameCertificationInfoBean>> queryCompanyIdCard(Map<String, Object> params);
    }
}
