/*
 * Backs the personal-information screen with three requests: loading the user's profile, saving
 * changed fields and uploading a new avatar. Each method obtains MineModuleApi from the inherited
 * repository manager and hands back the service's Observable untouched, so timing and threading
 * belong to the caller. Profile edits use the same changeUser call as SetNickNameModel, so the two
 * screens differ only in the map they send.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.common.module.mine.bean.UserInformationBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import set.seting.mvp.contract.PersionInforMationContract;

@ActivityScope
public class PersionInforMationModel extends BaseModel implements PersionInforMationContract.Model {

    @Inject
    public PersionInforMationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UserInformationBean>> loadUserInformation() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getUserInformation();
    }

    @Override
    public Observable<HttpRespResult<UserChangerBean>> updateUserInformation(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).changeUser(map);
    }

    @Override
    public Observable<HttpRespResult<String>> uploadAvatar(MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).changeAvatar(file);
    }

}
