/*
 * Backs the company real-name flow with two MineModuleApi calls. uploadEnterprisePictures takes a
 * list of multipart picture parts, and saveRealNameInfoEnterprise takes the form map. Inside this
 * class neither call feeds the other, so any link between the upload result and the submitted map
 * is left to the caller.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UploadRealNamePictureBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import set.realnameauth.mvp.contract.CompanyRealNameContract;

@ActivityScope
public class CompanyRealNameModel extends BaseModel implements CompanyRealNameContract.Model {

    @Inject
    public CompanyRealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only calls through to BaseModel; this class releases nothing itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UploadRealNamePictureBean>> uploadCompanyPictures(List<MultipartBody.Part> partData) {
        // The list is forwarded as given, so the parts' order and content are exactly what the
        // caller built.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadEnterprisePictures(partData);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitCompanyRealName(Map<String, Object> params) {
        // Returns the Observable unsubscribed, leaving threading and error handling to the caller.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveRealNameInfoEnterprise(params);
    }
}
