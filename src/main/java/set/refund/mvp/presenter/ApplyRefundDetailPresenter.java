/*
 * Drives a refund application detail screen. It requests goods detail for a sub-order and its
 * chosen goods, uploads an image file as a multipart part, and posts the refund form, handing each
 * outcome to the injected view. Every request follows the same chain: build the parameters, call
 * the model, bind to mRootView through RxLifecycleUtils, pass through
 * ResultTransformer.unwrapResult, then subscribe with an observer that calls one view method. The
 * methods share no fields beyond mModel and mRootView, so they can be called in any order.
 */
package set.refund.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.refund.mvp.contract.ApplyRefundDetailContract;

/**
 * 申请退款详情Presenter
 */
@ActivityScope
public class ApplyRefundDetailPresenter extends BasePresenter<ApplyRefundDetailContract.Model, ApplyRefundDetailContract.View> {

    /**
     * Receives the model and view from injection and passes them to BasePresenter, which is where
     * the mModel and mRootView used below come from.
     */
    @Inject
    public ApplyRefundDetailPresenter(ApplyRefundDetailContract.Model model, ApplyRefundDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends orderId as subOrderId and the goods id list as goodsInstIds in the map built by
     * toSignedMap. On success the unwrapped RefundGoodsDetail goes to showRefundDetail. There is
     * no onError override, so failures get CommonObserver's default handling.
     */
    public void loadGoodsDetail(long orderId, List<Long> goodsIds) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("subOrderId", orderId);
        builder.add("goodsInstIds", goodsIds);

        mModel.fetchGoodsDetail(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RefundGoodsDetail>unwrapResult())
                .subscribe(new CommonObserver<RefundGoodsDetail>() {
                    @Override
                    public void onSuccess(RefundGoodsDetail data) {
                        mRootView.showRefundDetail(data);
                    }
                });
    }

    /**
     * position is not sent to the server; the callback captures it and returns it with the result,
     * so the view can match the upload to the slot that asked for it.
     */
    public void uploadIdImage(File file, final int position) {
        ParamsBuilder builder = new ParamsBuilder();
        // The token is added as a request body part through toRequestBodies, not as a signed map.
        // Appending "" makes it a String whatever type getToken2 returns.
        Map<String, RequestBody> params = builder.add("token",UserInfoManager.getInstance().getToken2()+"").toRequestBodies();

        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"),file);

        // The file goes under form field idImg, and its own file name is used as the part's
        // filename.
        MultipartBody.Part body=MultipartBody.Part.createFormData("idImg",file.getName(),requestFile);
        mModel.uploadIdImage(params,body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RealNameUploadFile>unwrapResult())
                .subscribe(new CommonObserver<RealNameUploadFile>() {
                    @Override
                    public void onSuccess(RealNameUploadFile data) {
                        mRootView.onUploadSuccess(data,position);
                    }
                });
    }

    /**
     * params is forwarded unchanged. Success is reported through EmptyDataObserver.onEmpty, so
     * onSubmitSuccess fires only from that callback and no response data reaches the view.
     */
    public void submitRefund(Map<String, Object> params) {
        mModel.submitRefund(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onSubmitSuccess();
                    }
                });
    }
}
