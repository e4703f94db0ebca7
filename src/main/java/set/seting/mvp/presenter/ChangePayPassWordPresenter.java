/*
 * Drives the pay-password screen: each public method packs its arguments into a signed map with
 * ParamsBuilder, sends it through the injected model, and reports the outcome to the view. Both
 * requests expect a reply with no data, so they use EmptyDataObserver and act in onEmpty. On
 * success verifyAuthCode calls onLoadStart and resetPayPassWord calls onPayPassWordChanged. Each
 * stream is passed through RxLifecycleUtils.bindToLifecycle with the view before its result is
 * unwrapped.
 */
package set.seting.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.BaseBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ChangePayPassWordContract;

@ActivityScope
public class ChangePayPassWordPresenter extends BasePresenter<ChangePayPassWordContract.Model,ChangePayPassWordContract.View>{

    @Inject
    public ChangePayPassWordPresenter(ChangePayPassWordContract.Model model, ChangePayPassWordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交手机号与验证码
     * @param phone 手机号码
     * @param authCode 验证码
     */
    public void verifyAuthCode(String phone, String authCode){
        // The request goes to mModel.changePayPassWord; a successful reply carrying no data
        // reaches onEmpty, which calls the view's onLoadStart.
        Map<String, Object> requestMap = new ParamsBuilder()
                .add("phone", phone)
                .add("authCode", authCode)
                .toSignedMap();
        mModel.changePayPassWord(requestMap).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<BaseBean>unwrapResult())
                .subscribe(new EmptyDataObserver<BaseBean>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onLoadStart();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Failure handling is left to EmptyDataObserver's own onError; unlike
                        // resetPayPassWord, no message is passed to the view here.
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交验证码、时间戳、手机号与标识
     * @param code 验证码
     * @param dateTime 时间戳
     * @param phone 手机号
     * @param flag 标识
     */
    public void resetPayPassWord(String code, long dateTime, String phone, int flag){
        // dateTime is added as a long and flag as an int, so the signed map holds boxed numbers
        // next to the two strings.
        Map<String,Object> requestMap = new ParamsBuilder()
                .add("code", code)
                .add("dateTime", dateTime)
                .add("phone", phone)
                .add("flag", flag)
                .toSignedMap();
        mModel.verifyPayPassWord(requestMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // Success here means an empty-data reply, and the view is told that the
                        // pay password changed.
                        mRootView.onPayPassWordChanged();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // After the base handling runs, the exception message is also passed to
                        // showError so the view can display why the reset failed.
                        mRootView.showError(e.getMessage());
                    }
                });
    }
}
