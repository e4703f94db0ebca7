/*
 * Contract for changing the payment password. The model fetches the current WalletUserBean with no
 * params and submits the change from a params map. The view shows the user, toggles progress, or
 * signals a success that carries no data.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 修改支付密码契约类
 */
public interface ModifyPayPasswordContract {

    interface View extends IView {
        void showProgress();

        void showWalletUser(WalletUserBean walletUserBean);

        void hideProgress();

        void showSuccess();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<WalletUserBean>> fetchWalletUser();

        /**
         * Reply typed as Object, so the view's showSuccess receives nothing from it.
         */
        Observable<HttpRespResult<Object>> submitPayPassword(Map<String, Object> params);
    }
}
