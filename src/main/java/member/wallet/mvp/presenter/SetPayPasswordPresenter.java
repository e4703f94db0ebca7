/*
 * Validates the pay-password form and sends it to the model as a signed parameter map, with the
 * isSetPayPassword flag deciding which fields are required. Both public methods run checkInput
 * first and send nothing when it fails. Each request is bound to the view's lifecycle and passed
 * through ResultTransformer.unwrapResult before an EmptyDataObserver receives it. Only the
 * empty-result callback is handled. Its handler checks mRootView for null, because the response
 * can arrive after the view is gone.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.SetPayPasswordContract;

/**
 * description:设置支付密码Presenter
 */
@ActivityScope
public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordContract.Model, SetPayPasswordContract.View> {

    /**
     * Dagger supplies the model and view, and the base class keeps them as mModel and mRootView
     * for the request methods below.
     */
    @Inject
    public SetPayPasswordPresenter(SetPayPasswordContract.Model model, SetPayPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * With isSetPayPassword false, the code, the phone and both passwords go into the map under
     * passWord and confirmPayPassword. With true, only code and phone are sent, which matches the
     * narrower checks in checkInput for that flag.
     */
    public void submitPayPassword(boolean isSetPayPassword, final String vCode, final String phone, String payPassword, final String confirmPayPassword) {
        if (checkInput(isSetPayPassword, vCode, phone, payPassword, confirmPayPassword)) {
            Map params;
            if (!isSetPayPassword) {
                params = new ParamsBuilder()
                        .add("code", vCode)
                        .add("phone", phone)
                        .add("passWord", payPassword)
                        .add("confirmPayPassword", confirmPayPassword).toSignedMap();
            } else {
                params = new ParamsBuilder()
                        .add("code", vCode)
                        .add("phone", phone).toSignedMap();
            }
            // only the parameter names are logged, the values contain the password
            AppContext.logger().e("参数"+params.keySet());
            // The view-lifecycle binding comes before unwrapResult, so the whole chain is tied to
            // mRootView. Only onEmpty is overridden; other callbacks keep EmptyDataObserver's
            // behaviour.
            mModel.submitPayPassword(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (mRootView != null) {
                                mRootView.showProgress();
                            }
                        }
                    });
        }
    }

    /**
     * All four fields are always sent to verifyPayPassword, under payPassword and
     * confirmPayPassword, whatever the flag says. The flag only changes what checkInput requires,
     * so with true the password values may be empty when sent.
     */
    public void resetPayPassword(boolean isSetPayPassword, final String vCode, final String phone, String payPassword, final String confirmPayPassword) {
        if (checkInput(isSetPayPassword, vCode, phone, payPassword, confirmPayPassword)) {
            Map<String, Object> params = new ParamsBuilder()
                    .add("code", vCode)
                    .add("phone", phone)
                    .add("payPassword", payPassword)
                    .add("confirmPayPassword", confirmPayPassword).toSignedMap();
            mModel.verifyPayPassword(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (mRootView != null) {
                                mRootView.hideProgress();
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. For example, an empty phone and an empty code show only the phone prompt. With the
     * flag false, the phone, its format, the code, the password and the confirmation are all
     * checked. With true, only the phone, its format and the code are checked. The two passwords
     * are checked for emptiness only and are not compared with each other here.
     */
    private boolean checkInput(boolean isSetPayPassword, String vCode, String phone, String payPassword, String confirmPayPassword) {
        if (!isSetPayPassword) {

            if (EmptyUtils.isEmpty(phone)) {
                SimpleToast.showToast("请输入注册手机号");
                return false;
            }

            // This runs only after the emptiness check, so isPhoneNumber never receives an empty
            // phone.
            if (!SimpleTextCheck.isPhoneNumber(phone)) {
                SimpleToast.showToast("请输入正确的手机号");
                return false;
            }

            if (EmptyUtils.isEmpty(vCode)) {
                SimpleToast.showToast("请输入短信验证码");
                return false;
            }

            if (EmptyUtils.isEmpty(payPassword)) {
                SimpleToast.showToast("请输入8-14位数字与字母组合密码");
                return false;
            }

            if (EmptyUtils.isEmpty(confirmPayPassword)) {
                SimpleToast.showToast("请再次输入支付密码");
                return false;
            }
        }else {
            if (EmptyUtils.isEmpty(phone)) {
                SimpleToast.showToast("请输入注册手机号");
                return false;
            }

            if (!SimpleTextCheck.isPhoneNumber(phone)) {
                SimpleToast.showToast("请输入正确的手机号");
                return false;
            }

            if (EmptyUtils.isEmpty(vCode)) {
                SimpleToast.showToast("请输入短信验证码");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
