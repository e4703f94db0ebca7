/*
 * Loads user details for a fragment-scoped screen by calling the MineModuleApi service's
 * getUserDetail through the injected repository manager and returning the Observable of UserBean
 * unchanged.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import member.mine.mvp.contract.PersonZiContract;

@FragmentScope
public class PersonZiModel extends BaseModel implements PersonZiContract.Model {

    @Inject
    public PersonZiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * PersonZhiModel.loadUserInfo makes the same getUserDetail call and takes no parameters
     * either.
     */
    @Override
    public Observable<HttpRespResult<UserBean>> loadUserInfo() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getUserDetail();
    }
}
