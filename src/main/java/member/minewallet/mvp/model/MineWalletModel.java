/*
 * Data layer for the wallet overview screen, exposing two unsubscribed requests built from the
 * MineModuleApi Retrofit service that the repository manager supplies. One returns the list of
 * accounts and the other returns a page of transaction records. MineWalletPresenter adds lifecycle
 * binding and result unwrapping to both before it subscribes, so nothing runs until then.
 */
package member.minewallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.MineWalletContract;

@ActivityScope
public class MineWalletModel extends BaseModel implements MineWalletContract.Model {

    @Inject
    public MineWalletModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<AccountsInfoBean>>> queryAccounts() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).queryAccounts();
    }

    @Override
    public Observable<HttpRespResult<List<WalletTransactionRecordBean>>> queryTransactionRecords(String accountType, Map<String, Object> params) {
        // accountType travels as a separate argument to getWalletRecordList rather than inside the
        // params map; MineWalletPresenter passes the literal "wallet".
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWalletRecordList(accountType, params);
    }
}
