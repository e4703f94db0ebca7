/*
 * Supplies the data for the asset list fragment. queryAssetList fetches one page of wallet log
 * entries through the MineModuleApi Retrofit service that the repository manager provides. It
 * returns the raw HttpRespResult stream without subscribing, so the caller decides the lifecycle
 * binding, the unwrapping and the subscription.
 */
package member.minewallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.AssetListContract;

@FragmentScope
public class AssetListModel extends BaseModel implements AssetListContract.Model {

    @Inject
    public AssetListModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<AssetListBean>> queryAssetList(Map<String, Object> params) {
        // The params map is forwarded unchanged, so it must already be complete and signed;
        // AssetListPresenter builds it with ParamsBuilder.toSignedMap.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWalletLogs(params);
    }
}
