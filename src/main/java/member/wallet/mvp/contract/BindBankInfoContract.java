/*
 * Contract for the bank-card binding screen. The model exposes three Observable requests:
 * real-name info, the bank list and the wallet code. The view has a display method for each
 * result, plus progress show and hide and an int error-code hook.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡契约类
 */
public interface BindBankInfoContract {
    interface View extends IView {
        void showProgress();

        void showRealNameInfo(RealNameCertificationInfoBean realNameCertificationInfoBean);

        void showErrorCode(int code);

        void hideProgress();

        void showBankList(List<BindBankListBean> list);

        void showWalletCode(WalletCodeBean walletCode);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<RealNameCertificationInfoBean>> fetchRealNameInfo(Map<String, Object> params);

        /**
         * The only request in this contract that takes no params map.
         */
        Observable<HttpRespResult<List<BindBankListBean>>> fetchBankList();

        Observable<HttpRespResult<WalletCodeBean>> fetchWalletCode(Map<String, Object> params);
    }
}
