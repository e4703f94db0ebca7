/*
 * Submits an evaluation by passing the caller's parameter map to the MineModuleApi service's
 * saveOrderComment call, using the repository manager injected through the constructor, and
 * returns that call's Observable as it stands.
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

import member.mine.mvp.contract.AddEvaluateContract;

@ActivityScope
public class AddEvaluateModel extends BaseModel implements AddEvaluateContract.Model {
    @Inject
    public AddEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is forwarded unchecked, so the caller must supply the required keys; no scheduler or
     * error mapping is added, so the subscriber chooses threads and handles failures.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitEvaluate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveOrderComment(params);
    }
}
