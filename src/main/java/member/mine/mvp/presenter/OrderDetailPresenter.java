/*
 * Drives an order detail screen: each public method builds a signed parameter map with
 * ParamsBuilder, sends it through one model call, and hands the result to one or more view
 * callbacks. Every request is bound to the view's lifecycle with RxLifecycleUtils and unwrapped
 * with ResultTransformer before it is subscribed. The methods that take an Activity, and
 * loadWalletStatus, also show a loading dialog while the request runs. Calls that return data use
 * CommonObserver and react in onSuccess, while calls with no payload use EmptyDataObserver and
 * react in onEmpty. The presenter keeps no state of its own beyond the model and view it gets from
 * BasePresenter.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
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

import member.mine.mvp.contract.OrderDetailContract;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {

    /**
     * Dagger builds the presenter through this constructor, by way of
     * OrderDetailPresenter_Factory.
     */
    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 加载订单详情
     *
     * @param orderType 1 或 2，决定调用哪个接口
     */
    public void getOrderDetail(Activity activity, String orderId, int orderType) {


        // The order id is always sent under the key subOrderId, whichever endpoint is chosen
        // below.
        Map<String, Object> params = new ParamsBuilder()
                .add("subOrderId", orderId)
                .toSignedMap();


        // Any orderType other than 1 or 2 falls through both branches, so no request is made and
        // the view gets no callback. For example, 0 or 3 does nothing.
        if (1 == orderType) {
            requestOrderDetail(activity, params);
        } else if (2 == orderType) {
            requestSubOrderDetail(activity, params);
        }
    }


    /**
     * Fetches through mModel.loadOrderDetail. The chain binds to the view's lifecycle, unwraps the
     * response to its OrderDetailBean payload, and then wraps the stream in a loading dialog on
     * the given activity.
     */
    private void requestOrderDetail(Activity activity, Map<String, Object> params) {
        mModel.loadOrderDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<OrderDetailBean>unwrapResult())
                .compose(new DialogTransformer(activity).<OrderDetailBean>withLoadingDialog())
                .subscribe(new CommonObserver<OrderDetailBean>() {

                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // The detail is handed over before showLoadingState(true), so the view
                        // already has its data when the state changes.
                        mRootView.showOrderDetail(bean);
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        // The base HTTP handling runs first, then the message is passed to
                        // showError.
                        super.onHttpError(e);
                        mRootView.showError(e.getMessage());
                    }
                });
    }


    /**
     * Uses the same chain and callbacks as requestOrderDetail, but the data comes from
     * mModel.loadOrderInfo. It is reached when orderType is 2.
     */
    private void requestSubOrderDetail(Activity activity, Map<String, Object> params) {
        mModel.loadOrderInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<OrderDetailBean>unwrapResult())
                .compose(new DialogTransformer(activity).<OrderDetailBean>withLoadingDialog())
                .subscribe(new CommonObserver<OrderDetailBean>() {

                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        mRootView.showOrderDetail(bean);
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    /**
     * Sends orderId as goodsInstId and instId as subOrderId to mModel.cancelOrder. Only onEmpty is
     * overridden, so errors are left to EmptyDataObserver's own handling.
     */
    public void confirmGoods(Activity activity, String orderId, String instId) {
        Map<String, Object> params = new ParamsBuilder().add("goodsInstId", orderId)
                .add("subOrderId", instId)
                .toSignedMap();
        mModel.cancelOrder(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showActionSuccess();
                    }
                });
    }


    /**
     * Sends orderId as goodsInstId to mModel.payOrder and calls showCancelSuccess on an empty
     * result. Errors are left to the base observer.
     */
    public void applyGoods(Activity activity, String orderId, String subOrderId) {


        Map<String, Object> params = new ParamsBuilder().add("goodsInstId", orderId)
                .add("subOrderId", subOrderId + "")
                .toSignedMap();

        mModel.payOrder(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showCancelSuccess();
                    }
                });
    }


    /**
     * Sends orderId as mainOrderNo and subOrderId as compactId to mModel.confirmReceipt. No
     * loading dialog is shown, which is why no Activity is needed.
     */
    public void bindSubject(String orderId, String subOrderId) {

        Map<String, Object> params = new ParamsBuilder().add("mainOrderNo", orderId)
                .add("compactId", subOrderId)
                .toSignedMap();

        mModel.confirmReceipt(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        if (null != mRootView) {
                            mRootView.showPaySuccess();
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        // Only delegates to the base HTTP handling, so the view gets no error
                        // callback here.
                        super.onHttpError(e);
                    }
                });

    }

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    public void getEmailCode(String email) {
        // showRefundSuccess runs before the request is even built, so the view receives it whether
        // or not the request later succeeds.
        mRootView.showRefundSuccess();
        // The address is sent under the key email through mModel.deleteOrder, with no loading
        // dialog.
        Map<String, Object> params = new ParamsBuilder().add("email", email).toSignedMap();
        mModel.deleteOrder(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        if (null != mRootView) {
                            // On an empty result the view gets showApplyRefundSuccess and then
                            // showReceiptSuccess.
                            mRootView.showApplyRefundSuccess();
                            mRootView.showReceiptSuccess();
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                        if (null != mRootView) {
                            // showApplyRefundSuccess is called on both the success and the
                            // HTTP-error paths. Only showReceiptSuccess is specific to success.
                            mRootView.showApplyRefundSuccess();
                        }
                    }
                });
    }


    /**
     * 保存联系人信息，根据是否需要短信/邮箱验证传递 sendType
     */
    public void updateContractInfo(boolean mobelNeed, boolean emailNeed,
                                String orderId, String name, String weixin, String mobel,
                                String mobileCode,
                                String email, String emailCode) {

        // The checks run in a fixed order and stop at the first failure with a single toast: name,
        // WeChat id, phone format, SMS code when mobelNeed, email format, then email code when
        // emailNeed. The phone and email formats are checked even when their verification flag is
        // false.
        if (EmptyUtils.isEmpty(name)) {
            SimpleToast.showToast("请输入联系人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(weixin)) {
            SimpleToast.showToast("请输入联系人微信");
            return;
        }
        if (!SimpleTextCheck.isPhoneNumber(mobel)) {
            SimpleToast.showToast("请输入正确手机号");
            return;
        }
        if (mobelNeed && EmptyUtils.isEmpty(mobileCode)) {
            SimpleToast.showToast("请输入短信验证码");
            return;
        }

        if (!SimpleTextCheck.isEmail(email)) {
            SimpleToast.showToast("请输入正确的邮箱");
            return;
        }

        if (emailNeed && EmptyUtils.isEmpty(emailCode)) {
            SimpleToast.showToast("请输入邮箱验证码");
            return;
        }

        // Once the checks pass, name is never empty, and each code is non-empty whenever its flag
        // is set. The branches below therefore turn on the flags.
        ParamsBuilder builder = new ParamsBuilder();


        /**
         * 都有值
         */
        if (!EmptyUtils.isEmpty(name)
                && !EmptyUtils.isEmpty(mobileCode)
                && !EmptyUtils.isEmpty(emailCode)
                && emailNeed && mobelNeed) {

            // Worked cases: mobelNeed=true and emailNeed=true give sendType 3, mobelNeed=true and
            // emailNeed=false give 1, mobelNeed=false and emailNeed=true give 2, and both false
            // give 0. After the checks above, each of these four flag pairs reaches exactly one
            // branch, so sendType is always set.
            builder.add("sendType", 3);
            /**
             * 短信
             */
        } else if (!EmptyUtils.isEmpty(name)
                && !EmptyUtils.isEmpty(mobileCode) &&
                mobelNeed
                && !emailNeed) {
            builder.add("sendType", 1);
            /**
             * 邮箱
             */
        } else if (!EmptyUtils.isEmpty(name)
                && !mobelNeed
                && !EmptyUtils.isEmpty(emailCode)
                && emailNeed) {
            builder.add("sendType", 2);
            /**
             * 都不需要
             */
        } else if (!EmptyUtils.isEmpty(name)
                && !emailNeed
                && !mobelNeed) {
            builder.add("sendType", 0);
        }

        // The order id goes under subOrderId and the phone under phone.
        builder.add("name", name);
        builder.add("weixinNo", weixin);
        builder.add("subOrderId", orderId);
        builder.add("phone", mobel);

        // The log is written before authCode, emailContact and emailCode are added to the builder.
        AppContext.logger().e("修改联系人参数:" + new Gson().toJson(builder));

        // The codes are added even when their flag is false. In that case the checks above do not
        // require them, so they may be empty.
        builder.add("authCode", mobileCode);
        builder.add("emailContact", email);
        builder.add("emailCode", emailCode);


        // The signed map goes to mModel.applyRefund, with no loading dialog and no error override.
        // An empty result leads to showDeleteSuccess.
        mModel.applyRefund(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        if (null != mRootView) {
                            mRootView.showDeleteSuccess();
                        }
                    }
                });
    }


    /**
     * 查询是否开通钱包 （钱包状态）
     */
    public void loadWalletStatus() {
        // mRootView is cast to Activity for the loading dialog, so the view must be an Activity or
        // this line throws ClassCastException.
        mModel.loadWalletStatus()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<WalletStatusBean>unwrapResult())
                .compose(new DialogTransformer(((Activity) mRootView)).withLoadingDialog())
                .subscribe(new CommonObserver<WalletStatusBean>() {
                    @Override
                    public void onSuccess(WalletStatusBean walletStatusBean) {
                        // A null bean is skipped, so the view hears nothing when the status is
                        // absent.
                        if (null != mRootView && walletStatusBean != null)
                            mRootView.showWalletStatus(walletStatusBean);
                    }
                });
    }


    /**
     * 查询发票数据
     */

    public void loadInvoiceInfo(String subOrderId) {

        // isNew is sent as the string "true", not as a boolean.
        Map<String, Object> params = new ParamsBuilder()
                .add("subOrderId", subOrderId)
                .add("isNew", "true")
                .toSignedMap();

        // No loading dialog is shown here. The result reaches showInvoiceInfo only while mRootView
        // is non-null, and a null BaseInvoiceInfo is passed on unchecked.
        mModel.loadInvoiceInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<BaseInvoiceInfo>unwrapResult())
                .subscribe(new CommonObserver<BaseInvoiceInfo>() {
                    @Override
                    public void onSuccess(BaseInvoiceInfo baseInvoiceInfo) {
                        if (null != mRootView)
                            mRootView.showInvoiceInfo(baseInvoiceInfo);
                    }
                });
    }

}
