/*
 * Fetches the current push-message settings for the push settings screen. Its one request asks the
 * inherited repository manager for MineModuleApi and returns the service's Observable as is. It
 * takes no arguments, so the request carries no parameters from this class.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.GetPushBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import set.seting.mvp.contract.PushSettingContract;

@ActivityScope
public class PushSettingModel extends BaseModel implements PushSettingContract.Model {

    @Inject
    public PushSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<GetPushBean>> loadPushSetting() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getPushMessageInfo();
    }

}
