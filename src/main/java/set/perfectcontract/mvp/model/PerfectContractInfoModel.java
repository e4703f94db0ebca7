/*
 * Carries out the contract-info screen's data calls. Each method asks the inherited repository
 * manager for the MineModuleApi Retrofit service and returns that service's Observable unchanged,
 * adding no threading, mapping or error handling. It keeps no state beyond what BaseModel holds.
 */
package set.perfectcontract.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.CheckRealNameBean;
import com.braderex.app.lib.common.module.mine.bean.UploadPictureByQuickOrderBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import set.perfectcontract.mvp.contract.PerfectContractInfoContract;

@FragmentScope
public class PerfectContractInfoModel extends BaseModel implements PerfectContractInfoContract.Model
{
    @Inject
    public PerfectContractInfoModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<CheckRealNameBean>> checkRealName()
    {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).checkRealNameApplication();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitContractInfo(Map<String,Object> parms)
    {
        // The map goes straight to saveSubject without checks, so an empty or null map is passed
        // on as is.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveSubject(parms);
    }

    @Override
    public Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadContractPictures(List<MultipartBody.Part> parts)
    {
        // Contract pictures are sent through uploadRealNamePicturesQuickOrder, with the parts list
        // forwarded as given.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadRealNamePicturesQuickOrder(parts);
    }

    @Override
    public Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadQuickOrderPictures(List<MultipartBody.Part> parts)
    {
        // Quick-order pictures go to uploadEnterprisePicturesQuickOrder; the parts list is
        // forwarded as given.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadEnterprisePicturesQuickOrder(parts);
    }


     @Override
     public Observable<HttpRespResult<Object>> updateContractInfo(Map<String,Object> params)
     {
       // Sends the map through applyRealName without changing it.
       return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).applyRealName(params);
     }
}
