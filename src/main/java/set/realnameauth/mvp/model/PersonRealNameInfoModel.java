/*
 * Provides the single Model call for the personal real-name info form. It forwards the parameter
 * map to MineModuleApi's saveRealNameInfoPersonal and returns that call's untyped result as an
 * Observable.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;

@ActivityScope
public class PersonRealNameInfoModel extends BaseModel implements PersonRealNameInfoContract.Model {

    @Inject
    public PersonRealNameInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only calls BaseModel's onDestroy; no fields here need releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> queryPersonRealNameInfo(Map<String, Object> params) {
        // Whatever the map holds is sent as is; the caller subscribes and reads only the
        // HttpRespResult wrapper, since the payload is Object.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveRealNameInfoPersonal(params);
    }
}
