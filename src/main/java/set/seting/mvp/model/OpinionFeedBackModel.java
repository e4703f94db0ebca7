/*
 * Sends user feedback to the server for the opinion feedback screen. Its single request method
 * fetches the MineModuleApi service from the inherited repository manager and returns its
 * Observable without subscribing, so threading and error handling stay with the caller.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.OpinionFeedBackContract;

@ActivityScope
public class OpinionFeedBackModel extends BaseModel implements OpinionFeedBackContract.Model {

    @Inject
    public OpinionFeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitFeedback(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).submitFeedback(map);
    }

}
