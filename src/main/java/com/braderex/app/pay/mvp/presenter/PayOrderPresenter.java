/*
 * Presents an order-payment screen: it loads the user's bank cards and a balance flag, starts
 * bank-card payments, and fetches pay data from the server to launch Alipay or WeChat. Requests go
 * through the injected model, are bound to the view's lifecycle and are unwrapped before the
 * callbacks update the view. The card list and the balance flag are cached in fields, so
 * loadPageData, refreshBankCards and setBalanceEnabled all give showBankCards the same values.
 * Alipay runs on its own thread, and its result returns through resultHandler, which maps the
 * status to a toast and a view result.
 */
package com.braderex.app.pay.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.bean.PayDataBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.SchedulerTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.PayResult;
import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

@ActivityScope
public class PayOrderPresenter extends BasePresenter<PayOrderContract.Model, PayOrderContract.View> {

    /**
     * Null until a load succeeds; handleInitResults stores the raw payload, while refreshBankCards
     * puts an empty list in place of null.
     */
    private List<BankCardBean> bankCards;
    /**
     * Starts false; it changes only on a successful balance result in handleInitResults or through
     * setBalanceEnabled.
     */
    private boolean balanceEnabled = false;
    /**
     * Holds the app id of the latest WeChat payment, written by payWithWechat; it is null before
     * the first one.
     */
    public static String appId;
    private static final int PAY_RESULT_WHAT = 0X01;
    // Receives the Alipay result posted from the payment thread
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                try {
                    PayResult result = new PayResult((String) msg.obj);
                    result.parse();
                    String resultStatus = result.getResultStatus();
                    // Status 9000 refreshes the mine-module data and reports code 1; 8000 only
                    // toasts that the result is being confirmed; any other status, null included,
                    // reports code 0. Parse or cast errors are caught and printed, and the view is
                    // left unchanged.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MineProviderManager.getProvider().refreshData();
                        SimpleToast.showToast("支付成功");
                        mRootView.showPayResult("支付成功", 1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        SimpleToast.showToast("支付结果确认中");
                    } else {
                        SimpleToast.showToast("支付失败");
                        mRootView.showPayResult("支付失败", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @ Inject
    public PayOrderPresenter(PayOrderContract.Model model, PayOrderContract.View rootView) {
        super(model, rootView);
    }


    public void loadPageData() {
        mRootView.showLoading();
        // zip subscribes to both requests and waits for one result from each before it calls
        // handleInitResults. Success lands in onEmpty, which shows the cached values; on failure,
        // loading is hidden after the base handling and the view gets no card list.
        Observable.zip(mModel.loadBankCards(), mModel.checkBankCardBound(), this::handleInitResults)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        mRootView.showBankCards(bankCards, balanceEnabled);
                        mRootView.hideLoading();
                    }

                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Each field changes only when its result is non-null and successful, so a failed half keeps
     * the previous value. A fresh Object is returned because RxJava streams may not emit null.
     */
    private Object handleInitResults(HttpRespResult<List<BankCardBean>> bankCardResult, HttpRespResult<Boolean> balanceResult) throws Exception {
        if (bankCardResult != null && bankCardResult.isSuccess()) {
            this.bankCards = bankCardResult.getData();
        }
        if (balanceResult != null && balanceResult.isSuccess()) {
            this.balanceEnabled = balanceResult.getData();
        }
        return new Object();
    }

    /**
     * Reloads only the card list, with no loading indicator, and redraws with the current balance
     * flag; a null payload becomes an empty list.
     */
    public void refreshBankCards() {
        mModel.loadBankCards()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<BankCardBean>>() {
                    @Override public void onSuccess(List<BankCardBean> data) {
                        List<BankCardBean> newBankCards = data == null ? new ArrayList<>() : data;
                        PayOrderPresenter.this.bankCards = newBankCards;
                        mRootView.showBankCards(bankCards, balanceEnabled);
                    }
                });
    }

    @Nonnull public void setBalanceEnabled(boolean enabled) {
        this.balanceEnabled = enabled;
    }

    /**
     * Returns false for a null card, or when getAcctNo or getAcctNoId is empty; both must be
     * present to return true.
     */
    @Nonnull public boolean isCardValid(BankCardBean item) {
        if (item == null) {
            return false;
        }
        if (EmptyUtils.isEmpty(item.getAcctNo())) {
            return false;
        }
        if (EmptyUtils.isEmpty(item.getAcctNoId())) {
            return false;
        }
        return true;
    }

    // payType 1 pays through Alipay, 2 through WeChat
    public void pay(String orderNo, int payType) {
        // The signed map goes to requestPayData; a payType other than 1 or 2 still fetches pay
        // data but starts no payment.
        Map<String, Object> params = new ParamsBuilder()
                .add("orderNo", orderNo)
                .add("payType", payType)
                .toSignedMap();

        mModel.requestPayData(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<PayDataBean>() {
                    @Override
                    public void onSuccess(PayDataBean data) {
                        if (payType == 1) {
                            payWithAlipay(data);
                        } else if (payType == 2) {
                            payWithWechat(data);
                        }
                    }
                });

    }

    /**
     * Success only swaps the loading indicator for showPayLoading; this presenter reports no final
     * result for card payments.
     */
    public void payByBankCard(String orderNo, String cardNo, double money) {
        mRootView.showLoading();
        mModel.createPayOrder(orderNo, cardNo, money)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        mRootView.hideLoading();
                        mRootView.showPayLoading();
                    }

                    @Override public void onFailure(HttpRespException exception) {
                        mRootView.hideLoading();
                        super.onFailure(exception);
                    }
                });

    }

    /**
     * Registers a WeChat API object under the returned app id and stops with a toast if WeChat is
     * not installed; otherwise it copies the pay data into a PayReq and sends it.
     */
    private void payWithWechat(PayDataBean payDataBean) {
        appId = payDataBean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getContext(), appId);
        api.registerApp(payDataBean.getAppid());
        if (!api.isWXAppInstalled()) {
            SimpleToast.showToast("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payDataBean.getAppid();
        req.partnerId = payDataBean.getPartnerid();
        req.prepayId = payDataBean.getPrepayid();
        req.packageValue = payDataBean.getPackageValue();
        req.nonceStr = payDataBean.getNoncestr();
        req.timeStamp = payDataBean.getTimestamp();
        req.sign = payDataBean.getSign();
        api.sendReq(req);
    }

    private void payWithAlipay(PayDataBean payDataBean) {
        // PayTask.pay blocks, so it runs off the main thread
        String alipay = payDataBean.getAlipay();
        Runnable runnable = () -> runAlipay(alipay);
        Thread payTread = new Thread(runnable);
        payTread.start();
    }

    /**
     * Runs on the worker thread. The view is cast to Activity because PayTask takes one, so a view
     * that is not an Activity throws here. The raw result string is then posted to resultHandler.
     */
    private void runAlipay(String orderInfo) {
        PayTask alipay = new PayTask((Activity) mRootView);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = PAY_RESULT_WHAT;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
