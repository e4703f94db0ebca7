/*
 * Handles offline payment. loadReceiptBankCard fetches the platform's receiving bank account for
 * display, and submitOfflinePay uploads the payment details with a proof image as a multipart
 * request. Both calls are bound to the view lifecycle, unwrapped from the result envelope and
 * wrapped in a loading dialog built from the view cast to Activity. Neither overrides onFailure,
 * so errors get only the base observers' handling.
 */
package com.braderex.app.pay.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.pay.bean.OfflinePayData;
import com.braderex.app.lib.common.module.pay.bean.PlatformReceiptBankCardBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class OfflinePayPresenter extends BasePresenter<OfflinePayContract.Model, OfflinePayContract.View> {

    @Inject
    public OfflinePayPresenter(OfflinePayContract.Model model, OfflinePayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载平台收款银行卡信息
     */
    public void loadReceiptBankCard() {
        // The view is cast to Activity for the loading dialog, so the view must be an Activity;
        // any other view type throws ClassCastException here.
        mModel.loadPlatformAccount()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<PlatformReceiptBankCardBean>unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).<PlatformReceiptBankCardBean>withLoadingDialog())
                .subscribe(new CommonObserver<PlatformReceiptBankCardBean>() {
                    @Override
                    public void onSuccess(PlatformReceiptBankCardBean data) {
                        mRootView.showPlatformAccount(data);
                    }
                });
    }

    /**
     * 提交线下支付信息
     */
    public void submitOfflinePay(OfflinePayData data, File image) {

        // Each form field of data becomes a named text part under the key given here. data must
        // not be null because every getter is called on it.
        ParamsBuilder paramsBuilder = new ParamsBuilder()
                .add("userName", data.getUserName())
                .add("orderNo", data.getOrderNo())
                .add("payType", data.getPayType())
                .add("proofAccountName", data.getProofAccountName()) // 交易凭证上的户名
                .add("bankSerialNo", data.getBankSerialNo())
                .add("proofDate", data.getProofDate())
                .add("accessChannel", data.getAccessChannel())
                .add("clientType", data.getClientType());
        // Collects the added fields as a map of RequestBody parts, which is sent alongside the
        // image part in one multipart upload.
        Map<String, RequestBody> params = paramsBuilder.toRequestBodies();

        // The file is sent with the media type multipart/form-data under the part name
        // "proofImage", using the file's own name as filename. image must not be null because
        // getName() is called on it.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part body = MultipartBody.Part.createFormData("proofImage", image.getName(), requestFile);

        mModel.uploadReceipt(params, body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // Success is an empty reply, after which the view is told the upload
                        // finished.
                        mRootView.onUploadSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
