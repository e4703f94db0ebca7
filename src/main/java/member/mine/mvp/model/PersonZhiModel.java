/*
 * Loads a fragment-scoped screen's user data through two independent calls: loadUserInfo uses
 * getUserDetail with no arguments, and loadRealNameInfo passes a caller-built map to
 * getRealNameCertification. Both get the MineModuleApi service from the injected repository
 * manager and return its Observable unchanged.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.PersonZhiContract;

@FragmentScope
public class PersonZhiModel extends BaseModel implements PersonZhiContract.Model {

    @Inject
    public PersonZhiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<UserBean>> loadUserInfo() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getUserDetail();
    }

    /**
     * The model keeps no state linking this call to loadUserInfo, so a caller that wants both
     * subscribes to each and combines the results itself.
     */
    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> loadRealNameInfo(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRealNameCertification(param);
    }
}
