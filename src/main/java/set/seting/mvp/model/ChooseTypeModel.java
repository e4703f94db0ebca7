/*
 * Loads type lists from two MineModuleApi endpoints that take no arguments, using the service the
 * injected repository manager provides. Both methods return the same HttpRespResult list type, so
 * a caller can switch between them without changing how it handles the result.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import set.seting.mvp.contract.ChooseTypeContract;

@ActivityScope
public class ChooseTypeModel extends BaseModel implements ChooseTypeContract.Model {
    @Inject
    public ChooseTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<TypeBean>>> loadTypes() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getIndustryList2();
    }

    @Override
    public Observable<HttpRespResult<List<TypeBean>>> loadAllTypes() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getIndustryList3();
    }
}
