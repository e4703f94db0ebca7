/*
 * MVP contract for withdrawals: the Model fetches withdrawal info and config and submits a
 * withdrawal, each returning an Observable of an HTTP result, and the View shows the info or a
 * success or failure state.
 */
package member.minewallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WithdrawInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface WithdrawalContract {
    interface View extends IView {

        void showWithdrawSuccess();

        void showWithdrawInfo(WithdrawInfoBean withdrawInfoBean);

        void showWithdrawFailure();
    }

    interface Model extends IModel {

        Observable<HttpRespResult<WithdrawInfoBean>> queryWithdrawInfo();
        Observable<HttpRespResult<Object>> submitWithdrawal(Map<String,Object> params);
        Observable<HttpRespResult<Object>> queryWithdrawConfig();

    }
}
