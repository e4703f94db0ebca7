/*
 * Activity-scoped model with two calls against MineModuleApi. loadBodyInfo asks prepareSubjectSave
 * for the current data as a BodyBean, and submitBodyInfo sends the completed map to
 * saveSubjectInfo with an untyped reply. Both obtain the service through the inherited repository
 * manager and return the Observable without subscribing.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.BodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.SubmitMainBodyContract;

/**
 * <pre>
 *     desc   : 主体个体提交  Model
 * </pre>
 */
@ActivityScope
public class SubmitMainBodyModel extends BaseModel implements SubmitMainBodyContract.Model {

    @Inject
    public SubmitMainBodyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<BodyBean>> loadBodyInfo(Map<String, Object> params) {
        // Reads through prepareSubjectSave, so this load call reaches a save-preparation endpoint
        // rather than a plain getter.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).prepareSubjectSave(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitBodyInfo(Map<String, Object> params) {
        // Only success or failure matters to callers, because the reply body is typed as Object.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveSubjectInfo(params);
    }
}
