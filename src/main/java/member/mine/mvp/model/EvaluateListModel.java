/*
 * Fetches the user's list of evaluations for a fragment-scoped screen by forwarding a parameter
 * map to the MineModuleApi service's queryMyComments and returning the Observable of
 * EvaluateListBean unchanged.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.EvaluateListContract;

@FragmentScope
public class EvaluateListModel extends BaseModel implements EvaluateListContract.Model {

    @Inject
    public EvaluateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Any query keys are set by the caller; this class adds none, nor any threading or error
     * handling.
     */
    @Override
    public Observable<HttpRespResult<EvaluateListBean>> loadEvaluateList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).queryMyComments(params);
    }
}
