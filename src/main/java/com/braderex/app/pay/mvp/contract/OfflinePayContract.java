/*
 * Describes offline payment. The Model fetches the platform's receiving bank account and uploads a
 * receipt as a map of multipart form fields plus one image part. The View shows that account and
 * is notified once the upload succeeds.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.common.module.pay.bean.PlatformReceiptBankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 线下支付 Contract
 */
public interface OfflinePayContract {
    interface View extends IView {
        void showPlatformAccount(PlatformReceiptBankCardBean account);
        void onUploadSuccess();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<PlatformReceiptBankCardBean>> loadPlatformAccount();
        Observable<HttpRespResult<Object>> uploadReceipt(Map<String, RequestBody> params, MultipartBody.Part receiptImage);
    }
}
