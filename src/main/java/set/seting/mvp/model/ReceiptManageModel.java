/*
 * Loads the invoice list for the receipt management screen. The request goes through
 * MineModuleApi.getInvoiceList, obtained from the inherited repository manager. Its Observable is
 * returned unsubscribed, so any query values must already be in the caller's map.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ReceiptManageContract;

@ActivityScope
public class ReceiptManageModel extends BaseModel implements ReceiptManageContract.Model {

    @Inject
    public ReceiptManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<ReceiptManagerBean>> loadReceipts(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getInvoiceList(map);
    }

}
