/*
 * Backs a pay-password screen by passing request maps to the MineModuleApi service that the
 * injected repository manager supplies. Each method returns the service's Observable as it is,
 * with no threading, retries or error mapping added. The caller must subscribe and handle
 * failures.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.BaseBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ChangePayPassWordContract;

@ActivityScope
public class ChangePayPassWordModel extends BaseModel implements ChangePayPassWordContract.Model {
    @Inject
    public ChangePayPassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<BaseBean>> changePayPassWord(Map<String, Object> params) {
        return mRepositoryManager
                .obtainRetrofitService(MineModuleApi.class)
                .validateAuthCode(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> verifyPayPassWord(Map<String, Object> params) {
        return mRepositoryManager
                .obtainRetrofitService(MineModuleApi.class)
                .sendMemberSmsCode(params);
    }
}
