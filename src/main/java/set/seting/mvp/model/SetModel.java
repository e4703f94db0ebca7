/*
 * Provides the settings screen's two server calls: checking for a newer app version and logging
 * out. Both take no arguments, get MineModuleApi from the inherited repository manager and return
 * the service's Observable without subscribing.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import set.seting.mvp.contract.SetContract;

@ActivityScope
public class SetModel extends BaseModel implements SetContract.Model {

    @Inject
    public SetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<VersionInfo>> loadVersionInfo() {
       return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).checkAppVersion();    }

    @Override
    public Observable<HttpRespResult<Object>> logout() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).logout();
    }

}
