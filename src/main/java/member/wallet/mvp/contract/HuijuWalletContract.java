/*
 * Contract for the wallet screen: the model makes a single request for a WalletStatusBean, and the
 * view shows it, shows or hides progress, or reports an int error code.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * 钱包契约类
 */
public interface HuijuWalletContract {
    interface View extends IView {
        void showErrorCode(int code);

        void showProgress();

        void showWalletStatus(WalletStatusBean walletStatusBean);

        void hideProgress();
    }

    interface Model extends IModel {
        /**
         * Takes no params map, unlike most requests in these contracts.
         */
        Observable<HttpRespResult<WalletStatusBean>> fetchWalletStatus();
    }
}
