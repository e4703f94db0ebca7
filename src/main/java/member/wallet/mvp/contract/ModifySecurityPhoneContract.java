/*
 * Contract for changing the security phone. The model fetches the WalletUserBean and submits the
 * change from a params map. Unlike ModifyNewPhoneContract, the view reports outcomes as a String
 * through showMessage rather than through showSuccess.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 修改安全手机号契约类
 */
public interface ModifySecurityPhoneContract {
    interface View extends IView {
        void showProgress();

        void showWalletUser(WalletUserBean walletUserBean);

        void hideProgress();

        void showMessage(String content);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<WalletUserBean>> fetchWalletUser();

        Observable<HttpRespResult<Object>> submitSecurityPhone(Map<String, Object> params);
    }
}
