/*
 * Supports replying to an evaluation: loadEvaluateDetail reads the evaluation through
 * queryCommentDetail, and submitReply posts the reply through saveCommentReply. Each forwards a
 * caller-built map unchanged to the MineModuleApi service from the injected repository manager and
 * returns that Observable.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ReplyEvaluateContract;

@ActivityScope
public class ReplyEvaluateModel extends BaseModel implements ReplyEvaluateContract.Model {

    @Inject
    public ReplyEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<EvaluateDetailBean>> loadEvaluateDetail(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).queryCommentDetail(param);
    }

    /**
     * The payload is typed as Object. Nothing here requires loadEvaluateDetail to run first, so
     * any identifiers the reply needs must already be in the caller's map.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitReply(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveCommentReply(param);
    }

    /**
     * Only defers to BaseModel's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
