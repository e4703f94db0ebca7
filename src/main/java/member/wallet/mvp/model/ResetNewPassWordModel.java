/*
 * Model for setting a new payment password in the reset flow. It holds no state beyond the base
 * class and forwards the caller's map to the MineModuleApi Retrofit service, returning that
 * Observable unchanged.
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

import member.wallet.mvp.contract.ResetNewPassWordContract;

@ActivityScope
public class ResetNewPassWordModel extends BaseModel implements ResetNewPassWordContract.Model {

    @Inject
    public ResetNewPassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The map reaches resetPayPassword as given; the response body is typed only as Object, so no
     * typed payload comes back.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitNewPassword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).resetPayPassword(params);
    }
}
