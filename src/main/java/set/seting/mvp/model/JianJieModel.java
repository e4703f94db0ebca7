/*
 * Sends an introduction update by forwarding a params map to changeUser on the MineModuleApi
 * service from the injected repository manager. The response Observable is returned unchanged.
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

import set.seting.mvp.contract.JianJieContract;

@ActivityScope
public class JianJieModel extends BaseModel implements JianJieContract.Model {
    @Inject
    public JianJieModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<UserChangerBean>> updateIntroduction(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .changeUser(params);
    }
}
