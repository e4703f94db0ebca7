/*
 * Loads one evaluation's details by forwarding the caller's map to the MineModuleApi service's
 * fetchCommentDetail and returning the Observable of EvaluateDetailBean unchanged.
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

import member.mine.mvp.contract.EvaluateDetailContract;

@ActivityScope
public class EvaluateDetailModel extends BaseModel implements EvaluateDetailContract.Model {

    @Inject
    public EvaluateDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * ReplyEvaluateModel reads the same bean type through queryCommentDetail, a separate endpoint,
     * so a change to this call does not affect that model.
     */
    @Override
    public Observable<HttpRespResult<EvaluateDetailBean>> loadEvaluateDetail(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).fetchCommentDetail(params);
    }
}
