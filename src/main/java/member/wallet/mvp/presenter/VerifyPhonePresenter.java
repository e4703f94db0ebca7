/*
 * Sends two signed verification requests through the model and reports the outcome to the view.
 * Each method calls showProgress before it builds its map, then subscribes with a CommonObserver
 * that hides progress on success and on error. On success the result's toString goes to
 * showMessage for the ID check and to showCodeError for the bank-card check. The observers check
 * mRootView for null, but the opening showProgress call does not, so both methods must be called
 * while the view is attached.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.VerifyPhoneContract;

@ActivityScope
public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneContract.Model, VerifyPhoneContract.View> {

    @Inject
    public VerifyPhonePresenter(VerifyPhoneContract.Model model, VerifyPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * idCard is sent under the passWord key and cardNo under certId, and the request goes through
     * sendVerifyCode.
     */
    public void verifyIdCard(String idCard, String cardNo) {
        mRootView.showProgress();
        Map<String,Object> requestParam = new ParamsBuilder()
                .add("passWord", idCard)
                .add("certId", cardNo).toSignedMap();
        mModel.sendVerifyCode(requestParam)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (mRootView != null) {
                            mRootView.hideProgress();
                            mRootView.showMessage(result.toString());
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // super.onError runs first, so the base observer's error handling still
                        // happens before progress is hidden.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.hideProgress();
                        }
                    }
                });
    }

    /**
     * Same flow as verifyIdCard, except that cardNo is sent under bankcardNo, the request goes
     * through checkVerifyCode, and the success text goes to showCodeError.
     */
    public void verifyBankCard(String idCard, String cardNo) {
        mRootView.showProgress();
        Map<String,Object> requestParam = new ParamsBuilder()
                .add("passWord", idCard)
                .add("bankcardNo", cardNo).toSignedMap();
        mModel.checkVerifyCode(requestParam)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (mRootView != null) {
                            mRootView.hideProgress();
                            mRootView.showCodeError(result.toString());
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
