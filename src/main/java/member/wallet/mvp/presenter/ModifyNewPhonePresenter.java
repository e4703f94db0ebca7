/*
 * Validates a new phone number and an SMS code, then submits them with a token and expects a reply
 * with no data. The request is signed, bound to the view's lifecycle and unwrapped, and
 * EmptyDataObserver reports a data-less success through onEmpty. A validation failure shows a
 * toast and sends nothing.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.ModifyNewPhoneContract;

@ActivityScope
public class ModifyNewPhonePresenter extends BasePresenter<ModifyNewPhoneContract.Model, ModifyNewPhoneContract.View> {

    @Inject
    public ModifyNewPhonePresenter(ModifyNewPhoneContract.Model model, ModifyNewPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * token is not validated and is sent as given.
     */
    public void changePhone(String phoneNo, String code, String token) {
        if (validatePhoneInput(phoneNo, code)) {
            // There is no null check here, so the view must be attached when changePhone runs.
            mRootView.showSuccess();
            Map<String, Object> paramsMap = new ParamsBuilder()
                    .add("phone", phoneNo)
                    .add("code", code)
                    .add("token", token)
                    .toSignedMap();
            mModel.submitNewPhone(paramsMap)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (mRootView != null) {
                                mRootView.hideProgress();
                                mRootView.showProgress();
                            }
                        }

                        // Keeps the default error handling of the base observer, then hides
                        // progress if the view is still attached.
                        @Override
                        public void onError(HttpRespException e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.hideProgress();
                            }
                        }
                    });
        }
    }

    /**
     * Stops at the first empty field and shows one toast. Phone is checked before code, so if both
     * are empty only the phone prompt appears. Returns true only when both are non-empty; no
     * format or length check is made.
     */
    private boolean validatePhoneInput(String phone, String code) {
        if (EmptyUtils.isEmpty(phone)) {
            SimpleToast.showToast("请输入新密保手机");

            return false;
        }

        if (EmptyUtils.isEmpty(code)) {
            SimpleToast.showToast("请输入短信验证码");

            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
