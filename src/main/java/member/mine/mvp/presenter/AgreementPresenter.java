/*
 * Drives the contract screen for a sub-order. Three calls go through the injected model with a
 * signed map, lifecycle binding and ResultTransformer unwrapping: loading the contract, loading
 * its info, and sending delivery details, which the view reports as a signing success. The two
 * file downloads bypass the model. Each builds a one-off Retrofit client on fileHost(), signs its
 * own map and enqueues a call. A 2xx reply passes the raw Response to the view, and any other
 * outcome hides the sign dialog.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ContractInfoBean;
import com.braderex.app.lib.common.module.mine.bean.HeTongBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.mine.mvp.contract.AgreementContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@ActivityScope
public class AgreementPresenter extends BasePresenter<AgreementContract.Model, AgreementContract.View> {
    @Inject
    public AgreementPresenter(AgreementContract.Model model, AgreementContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Adds nothing to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * If isOnlySubOrder is true, only subOrderId is sent. For example, (false, "c1", "t1", "s1")
     * sends the keys compactId, compactTpNo and subOrderId, while (true, "c1", "t1", "s1") sends
     * subOrderId alone and ignores the other two arguments.
     */
    public void loadAgreement(boolean isOnlySubOrder, String compactId, String compactTpNo, String subOrderId) {
        ParamsBuilder bulder = new ParamsBuilder();
        if (!isOnlySubOrder) {
            bulder.add("compactId", compactId);
            bulder.add("compactTpNo", compactTpNo);
        }
        bulder.add("subOrderId", subOrderId);

        mModel.loadContract(bulder.toSignedMap())
                .compose(RxLifecycleUtils.<HttpRespResult<HeTongBean>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<HeTongBean>unwrapResult())
                .subscribe(new CommonObserver<HeTongBean>() {
                    @Override
                    public void onSuccess(HeTongBean heTongBean) {
                        // The contract is shown only while the view still exists.
                        if (mRootView != null) {
                            mRootView.showContract(heTongBean);
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException throwable) {
                        super.onHttpError(throwable);
                        // After the base observer's handling, the server's message is passed to
                        // showError.
                        mRootView.showError(throwable.getMessage());
                    }
                });
    }

    public void loadContractInfo(String subOrderId) {
        ParamsBuilder bulder = new ParamsBuilder();
        bulder.add("subOrderId", subOrderId);

        mModel.loadContractInfo(bulder.toSignedMap())
                .compose(RxLifecycleUtils.<HttpRespResult<ContractInfoBean>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ContractInfoBean>unwrapResult())
                .subscribe(new CommonObserver<ContractInfoBean>() {
                    @Override
                    public void onSuccess(ContractInfoBean contractInfoBean) {
                        // Unlike loadAgreement, a null body is ignored here as well, so
                        // showContractInfo only ever receives a real bean.
                        if (mRootView != null && contractInfoBean != null) {
                            mRootView.showContractInfo(contractInfoBean);
                        }
                    }

                    // Errors get only CommonObserver's base handling; the view is not informed.
                    @Override
                    public void onHttpError(HttpRespException throwable) {
                        super.onHttpError(throwable);
                    }
                });
    }

    /**
     * The four delivery fields go out through the model's signContract call; none of them is
     * checked for null or empty values before sending.
     */
    public void submitDeliveryInfo(String subOrderId, String recipient, String recipientPhone, String recipientAddr) {
        ParamsBuilder bulder = new ParamsBuilder();
        bulder.add("subOrderId", subOrderId);
        bulder.add("recipient", recipient);
        bulder.add("recipientPhone", recipientPhone);
        bulder.add("recipientAddr", recipientAddr);

        mModel.signContract(bulder.toSignedMap())
                .compose(RxLifecycleUtils.<HttpRespResult<Object>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    // A reply with no data is the success case here, and it triggers
                    // showSignSuccess if the view still exists.
                    @Override
                    public void onEmpty() {
                        if (mRootView != null) {
                            mRootView.showSignSuccess();
                        }
                    }

                    // Only EmptyDataObserver's own error handling runs; the view is not called.
                    @Override
                    public void onError(HttpRespException throwable) {
                        super.onError(throwable);
                    }


                });
    }

    /** The host of the contract files: the setting api.domain (a system property) when set, else the fixed host. */
    private static String fileHost() {
        return System.getProperty("api.domain", "https://api.tradeplatform.example");
    }

    /**
     * Fetches the contract file for one sub-order, identified by compactFileId and
     * compactPaymentId, outside the injected model and its Rx pipeline.
     */
    public void downloadContractFile(String compactFileId, String compactPaymentId, String subOrderId) {
        // Only a base URL is set on this new client, with no converter or call-adapter factory. It
        // therefore handles only methods returning a plain Call of raw types such as ResponseBody,
        // as previewContract does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(fileHost())
                .build();
        MineModuleApi apiService = retrofit.create(MineModuleApi.class);
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("compactFileId", compactFileId);
        builder.add("compactPaymentId", compactPaymentId);
        builder.add("subOrderId", subOrderId);
        // The leading arguments are fixed strings plus the current user's token from
        // UserInfoManager, and the signed map carries the three ids. enqueue runs the call off the
        // caller's thread, and on Android Retrofit delivers the callback on the main thread, so
        // the view can be touched directly.
        apiService.previewContract("blob", "android", "m.tradeplatform.example/app", UserInfoManager.getInstance().getToken2(), builder.toSignedMap()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx status reaches showContractFile, which gets the whole Response rather
                // than just the body; any other status hides the sign dialog.
                if (response.isSuccessful()) {
                    mRootView.showContractFile(response);
                } else {
                    mRootView.hideSignDialog();
                }
            }

            // Network or I/O failures end the same way as a non-2xx status, by hiding the sign
            // dialog.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRootView.hideSignDialog();
            }
        });
    }

    /**
     * Follows the same flow as downloadContractFile but fetches the sub-order agreement preview.
     * It is keyed only by subOrderId, and a successful result goes to showPreviewFile.
     */
    public void downloadSubOrderContract(String subOrderId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(fileHost())
                .build();
        MineModuleApi apiService = retrofit.create(MineModuleApi.class);
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("subOrderId", subOrderId);
        // Calls previewZstAgreement with the same fixed leading arguments and token as the
        // contract download.
        apiService.previewZstAgreement("blob", "android", "m.tradeplatform.example/app", UserInfoManager.getInstance().getToken2(), builder.toSignedMap()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 2xx reply hands the raw Response to showPreviewFile; otherwise the same sign
                // dialog is hidden as in the contract download.
                if (response.isSuccessful()) {
                    mRootView.showPreviewFile(response);
                } else {
                    mRootView.hideSignDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRootView.hideSignDialog();
            }
        });
    }

}
