/*
 * Backs the screen for not accepting a refund proposal or asking the platform to intervene, with
 * picture uploads and a submit. Each method resolves MineModuleApi through the inherited
 * repository manager and returns its Observable with no scheduling or mapping added.
 */
package set.refund.mvp.model;

import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.refund.mvp.contract.RequestOfficeInterventionContract;

/**
 * Model of RequestOfficeIntervention: each call goes to MineModuleApi through the repository manager.
 */
@ActivityScope
public class RequestOfficeInterventionModel extends BaseModel implements RequestOfficeInterventionContract.Model {

    @Inject
    public RequestOfficeInterventionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameUploadFile>> uploadIdImage(Map<String, RequestBody> params, MultipartBody.Part file) {
        // Uses the same uploadRefundFile call as ApplyRefundDetailModel; the part map and file
        // part are passed on as received.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadRefundFile(params, file);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitIntervention(Map<String, Object> params) {
        // The rejection and the intervention both go through this one request, so which one is
        // meant must be carried in params; the response body is typed Object.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).rejectRefundOrIntervene(params);
    }
}
