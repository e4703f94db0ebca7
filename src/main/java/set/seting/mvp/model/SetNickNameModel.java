/*
 * Saves a changed nickname for the nickname screen. The request reuses MineModuleApi.changeUser,
 * the same endpoint that PersionInforMationModel.updateUserInformation calls, so the caller's map
 * must hold the fields that endpoint expects.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.SetNickNameContract;

@ActivityScope
public class SetNickNameModel extends BaseModel implements SetNickNameContract.Model {

    @Inject
    public SetNickNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UserChangerBean>> updateNickName(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).changeUser(map);
    }

}
