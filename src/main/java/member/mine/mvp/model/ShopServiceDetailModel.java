/*
 * Activity-scoped model behind a shop service detail screen. Each of its six contract methods
 * obtains MineModuleApi from the inherited repository manager and forwards its map, unchanged, to
 * one endpoint, returning the Observable unsubscribed. The contract method names and the endpoint
 * names differ, so this class is where each screen action is paired with its endpoint. Three
 * methods return CommentServiceBean, two return ShopServiceBean and one returns an untyped result.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ShopServiceDetailContract;

@ActivityScope
public class ShopServiceDetailModel extends BaseModel implements ShopServiceDetailContract.Model {

    @Inject
    public ShopServiceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<CommentServiceBean>> loadServiceComments(Map<String, Object> params) {
        // Service comments are read from getPatentTradeList.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getPatentTradeList(params);
    }

    @Override
    public Observable<HttpRespResult<CommentServiceBean>> loadCommentDetail(Map<String, Object> requestParamsMap) {
        // The comment detail comes from getBrandTradeList, a different endpoint from
        // loadServiceComments even though both results are CommentServiceBean.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getBrandTradeList(requestParamsMap);
    }

    @Override
    public Observable<HttpRespResult<ShopServiceBean>> loadServiceDetail(Map<String, Object> params) {
        // The service detail is read from getDesignServices.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getDesignServices(params);
    }

    @Override
    public Observable<HttpRespResult<CommentServiceBean>> loadServiceEvaluations(Map<String, Object> params) {
        // Evaluations come from getCommTradeList; this is the third endpoint that yields
        // CommentServiceBean.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getCommTradeList(params);
    }

    @Override
    public Observable<HttpRespResult<ShopServiceBean>> loadShopServiceInfo(Map<String, Object> params) {
        // Shop service info is read from getBrandRegisterServices; its result shares the
        // ShopServiceBean type with loadServiceDetail.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getBrandRegisterServices(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitServiceComment(Map<String, Object> params) {
        // Submitting a comment goes to applyOrderCheck; the Object result carries no typed
        // payload.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).applyOrderCheck(params);
    }

}
