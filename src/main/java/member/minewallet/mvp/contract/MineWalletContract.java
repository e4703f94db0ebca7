/*
 * MVP contract for the wallet screen: the Model queries account info and transaction records as
 * Observables of HTTP results, and the View displays the account list and the record list it is
 * given.
 */
package member.minewallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineWalletContract {
    interface View extends IView {


        void showAccounts(List<AccountsInfoBean> accountsInfoBeans);

        void showTransactionRecords(List<WalletTransactionRecordBean> recordBeans);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<List<AccountsInfoBean>>> queryAccounts();

        /**
         * Records are requested for one account type, with further query values in params.
         */
        Observable<HttpRespResult<List<WalletTransactionRecordBean>>> queryTransactionRecords(String accountType,Map<String,Object> params);

    }
}
