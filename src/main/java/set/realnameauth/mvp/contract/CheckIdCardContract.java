/*
 * Defines a View that shows the current ID-card certification info and a Model that fetches it as
 * an Observable of a wrapped RealNameCertificationInfoBean.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 查看当前认证的身份证信息
 */
public interface CheckIdCardContract {
    interface View extends IView {
        /**
         * This is the only View callback, so the interface offers no separate hook for a failed
         * query.
         */
        void showIdCardInfo(RealNameCertificationInfoBean infoBean);
    }

    //Model层定义接口
    interface Model extends IModel {
        //查询身份信息
        Observable<HttpRespResult<RealNameCertificationInfoBean>> queryIdCard(Map<String, Object> params);
    }
}
