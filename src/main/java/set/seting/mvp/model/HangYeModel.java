/*
 * Lets an industry picker read the industry list and write the chosen value back to the user
 * record. The read uses getIndustryListV2 and the write uses changeUser, both through the
 * MineModuleApi service from the injected repository manager.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.HangYeContract;

@ActivityScope
public class HangYeModel extends BaseModel implements HangYeContract.Model {
    @Inject
    public HangYeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<NewHangYeBean>>> loadIndustries() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getIndustryListV2();
    }

    @Override
    public Observable<HttpRespResult<UserChangerBean>> updateIndustry(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).changeUser(params);
    }
}
