/*
 * Fetches the category list for an industry-choice screen through the MineModuleApi service from
 * the injected repository manager. The Observable is returned untouched, so scheduling and error
 * handling stay with the subscriber.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ChooseIndustryContract;

@ActivityScope
public class ChooseIndustryModel extends BaseModel implements ChooseIndustryContract.Model {
    @Inject
    public ChooseIndustryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<List<CategoryBean>>> loadCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getCategoryByCert(params);
    }
}
