/*
 * Delegates offline payment to the pay API. It fetches the platform's receipt bank card and posts
 * the uploaded receipt. It builds no parameter map itself. The caller supplies the multipart field
 * map and the image part, which are forwarded untouched.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.common.module.pay.bean.PlatformReceiptBankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 线下支付 Model
 */
@ActivityScope
public class OfflinePayModel extends BaseModel implements OfflinePayContract.Model {

    @Inject
    public OfflinePayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<PlatformReceiptBankCardBean>> loadPlatformAccount() {
        // No parameters are sent for the platform account lookup.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).getPlatformReceiptBankCard();
    }

    @Override
    public Observable<HttpRespResult<Object>> uploadReceipt(Map<String, RequestBody> params, MultipartBody.Part receiptImage) {
        // The caller builds both the RequestBody map and the image part, and they reach offlinePay
        // in the same order.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).offlinePay(params, receiptImage);
    }
}
