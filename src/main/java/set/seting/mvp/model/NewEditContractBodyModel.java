/*
 * Supplies the network calls behind the contract-body edit screen: saving the edited subject,
 * looking up enterprise information, searching enterprise details by key, and uploading a contract
 * file. Every method asks the repository manager inherited from BaseModel for the MineModuleApi
 * service and returns that service's Observable unchanged. Building the request and subscribing
 * are both left to the caller. The class holds no state of its own beyond that manager.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.FindEnterpriseResultBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.SearchEtpDetailByKeyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.seting.mvp.contract.NewEditContractBodyContract;

@ActivityScope
public class NewEditContractBodyModel extends BaseModel implements NewEditContractBodyContract.Model {

    /**
     * Dagger reaches this constructor through NewEditContractBodyModel_Factory, which pulls the
     * manager from its provider.
     */
    @Inject
    public NewEditContractBodyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> saveEditContractBody(Map<String, Object> map) {
        // The map is passed through exactly as the caller built it, with no check of its keys or
        // values here.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveSubject(map);
    }

    @Override
    public Observable<HttpRespResult<FindEnterpriseResultBean>> findEnterprise(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).findEnterpriseInformation(map);
    }

    @Override
    public Observable<HttpRespResult<RealNameUploadFile>> uploadContractFile(Map<String, RequestBody> fileInfo,
                                                                             MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadMemberFile(fileInfo, file);
    }

    @Override
    public Observable<HttpRespResult<SearchEtpDetailByKeyBean>> searchEnterpriseDetail(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).searchEnterpriseDetailByKey(map);
    }
}
