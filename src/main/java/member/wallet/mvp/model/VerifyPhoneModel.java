/*
 * Backs the phone verification step with two requests on the MineModuleApi Retrofit service, got
 * through the repository manager. The caller's map is forwarded unchanged and each Observable is
 * returned as is, with no state shared between the two calls.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.VerifyPhoneContract;

@ActivityScope
public class VerifyPhoneModel extends BaseModel implements VerifyPhoneContract.Model {

    @Inject
    public VerifyPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Although named for sending a code, this maps to validateCardInfo, so params must fit that
     * request.
     */
    @Override
    public Observable<HttpRespResult<Object>> sendVerifyCode(Map<String,Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).validateCardInfo(params);
    }

    /**
     * Maps to validateBankCardInfo with the map unchanged; the response body is typed only as
     * Object.
     */
    @Override
    public Observable<HttpRespResult<Object>> checkVerifyCode(Map<String, Object> params) {

        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).validateBankCardInfo(params);
    }
}
