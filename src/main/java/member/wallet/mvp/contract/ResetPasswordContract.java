/*
 * Contract for starting a payment password reset. The model fetches the WalletUserBean and submits
 * the reset from a params map. The view shows the user, toggles progress and reports results as a
 * String message.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 重置支付密码契约类
 */
public interface ResetPasswordContract {
    interface View extends IView {
        void showProgress();

        void showMessage(String content);

        void hideProgress();

        void showWalletUser(WalletUserBean walletUserBean);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitResetPassword(Map<String, Object> params);

        Observable<HttpRespResult<WalletUserBean>> fetchWalletUser();
    }
}
