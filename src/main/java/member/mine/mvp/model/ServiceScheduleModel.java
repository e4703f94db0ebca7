/*
 * Activity-scoped model that fetches the progress steps of a service. It obtains the MineModuleApi
 * service through the inherited repository manager and forwards the caller's map to the
 * process-list endpoint. The reply is a list of ServiceDetailBean wrapped in HttpRespResult,
 * returned as an unsubscribed Observable for the presenter to bind and unwrap.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ServiceScheduleContract;

@ActivityScope
public class ServiceScheduleModel extends BaseModel implements ServiceScheduleContract.Model {

    @Inject
    public ServiceScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<ServiceDetailBean>>> loadServiceSchedule(Map<String,Object> params) {
        // The result is a List rather than a single bean, so the caller should expect an empty or
        // multi-entry list after unwrapping.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getServerProcessList(params);
    }
}
