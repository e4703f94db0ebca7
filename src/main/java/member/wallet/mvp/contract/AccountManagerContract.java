/*
 * Pairs a view that renders a CardStatusBean with a model that fetches one from a request params
 * map, returned as an RxJava Observable of HttpRespResult.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 账户管理契约类
 */
public interface AccountManagerContract {
    interface View extends IView {
        void showCardStatus(CardStatusBean loadBalanceStatusBean);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<CardStatusBean>> fetchCardStatus(Map<String, Object> params);
    }
}
