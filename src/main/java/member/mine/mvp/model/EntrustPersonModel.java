/*
 * Submits an entrust request by getting the MineModuleApi service from the injected repository
 * manager, passing the caller's map to applyTrust and returning that Observable unchanged.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.EntrustPersonContract;

@ActivityScope
public class EntrustPersonModel extends BaseModel implements EntrustPersonContract.Model {

    @Inject
    public EntrustPersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The model keeps no state between calls, so guarding against duplicate submits rests with the
     * caller.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitEntrust(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).applyTrust(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
