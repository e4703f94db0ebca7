/*
 * Fetches one page of wallet records for the list fragment. loadList hands an endpoint path
 * segment and a signed query map to the getWalletRecords call of the MineModuleApi service, which
 * it gets from the repository manager. It returns the Observable unsubscribed, and the presenter
 * takes over from there.
 */
package member.transactionrecord.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;

@FragmentScope
public class TransactionRecordListModel extends BaseModel implements
        TransactionRecordListContract.Model {

    @Inject
    public TransactionRecordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<TransactionRecordBean>> loadList(String path, Map<String, Object> map) {
        // The path chooses which kind of record is fetched. The presenter takes it from the view
        // title, except that "zhi_settlement" is sent as "settlement".
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWalletRecords(path, map);
    }
}
