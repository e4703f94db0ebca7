/*
 * Pays one order through either WeChat or Alipay. init reads the "orderId" and "payAmount" extras,
 * shows the price and registers on EventBus. Tapping a method row sets paytype and relabels the
 * pay button; tapping pay posts orderNo and payType to "openapi/V1/appPayApi/data" and passes the
 * returned data to weixinPay (paytype 2) or aliPay (any other value). Alipay runs on a worker
 * thread, and its result reaches mHandler on the main thread, where the result dialog either posts
 * PayEvent and opens the buy-side order list or broadcasts a return to the home screen. A
 * ClosePayPageEvent or onDestroy ends the EventBus registration with the screen.
 */
package com.braderex.app.servicemall.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.utils.PayResult;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.servicemall.bean.PayDataBean;
import com.braderex.app.servicemall.event.ClosePayPageEvent;
import com.braderex.app.servicemall.event.PayEvent;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    @BindView(R.id.rl_payment_wechat)
    RelativeLayout rlPaymentWechat;
    @BindView(R.id.rl_payment_alipay)
    RelativeLayout rlPaymentAlipay;

    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    /**
     * Read from the "payAmount" extra, with 0.0 if it is absent; labels show it as a double joined
     * to text, so 10 becomes "10.0".
     */
    private double orderPrice;

    private String orderId;
    /**
     * The default of 2 matches the WeChat label that initView writes first.
     */
    private int paytype = 2; //1ALI, 2WECHAT
    /**
     * Public and static, so weixinPay leaves the app id where other classes can read it.
     */
    public static String wxAppId= "";
    /**
     * Set only in pay's success callback; weixinPay and aliPay read it, so they must run after
     * that response arrives.
     */
    private PayDataBean.DataBean paydata;

    @Override
    protected void init() {
        setNavTitle(R.string.shopcar_order_pay_string);
        orderId = getIntent().getStringExtra("orderId");
        orderPrice = getIntent().getDoubleExtra("payAmount", 0.0);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvPayPrice.setText("¥" + orderPrice);
        // Starts with the WeChat label to match the default paytype.
        tvToPay.setText("微信支付" + orderPrice + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }


    @OnClick({R.id.rl_payment_wechat, R.id.rl_payment_alipay, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_payment_wechat:
                // Each method row updates paytype, swaps the two check icons and relabels the
                // button, so all three always agree.
                paytype = 2;
                ivWechat.setImageResource(R.drawable.order_pay_select);
                ivAlipay.setImageResource(R.drawable.order_pay_unselect);
                tvToPay.setText("微信支付" + orderPrice + "元");
                break;
            case R.id.rl_payment_alipay:
                ivWechat.setImageResource(R.drawable.order_pay_unselect);
                ivAlipay.setImageResource(R.drawable.order_pay_select);
                tvToPay.setText("支付宝支付" + orderPrice + "元");
                paytype = 1;
                break;
            case R.id.tv_to_pay:
                pay();
                break;
        }
    }

    private void pay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderId);
        // The paytype sent is the one selected when the pay button is tapped.
        params.put("payType", paytype);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/appPayApi/data", params).build().execute(
                new BeanCallback<PayDataBean>(getThis()) {
                    @Override
                    public void onSuccess(PayDataBean response) {
                        paydata = response.getData();
                        // paytype is read again when the response arrives, not copied from the
                        // request.
                        if (paytype == 2) {
                            weixinPay();
                        } else {
                            aliPay();
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void weixinPay() {

        // The app id comes from the server response; the same id is used to create and register
        // the IWXAPI.
        wxAppId = paydata.getAppid();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(PayOrderActivity.this, wxAppId);
        msgApi.registerApp(paydata.getAppid());

        // With WeChat not installed, the user sees a toast and no request is sent.
        if (!msgApi.isWXAppInstalled()) {
            ToastHelper.alert(PayOrderActivity.this, "未安装微信");
            return;
        }

        PayReq request = new PayReq();

        // Every field is copied from the server data as is, signature included; nothing is
        // computed here.
        request.appId = paydata.getAppid();
        request.partnerId = paydata.getPartnerid();
        request.prepayId = paydata.getPrepayid();
        request.packageValue = paydata.getPackageValue();
        request.nonceStr = paydata.getNoncestr();
        request.timeStamp = paydata.getTimestamp();
        request.sign = paydata.getSign();
        // Hands the request to WeChat; no WeChat result is handled in this class.
        msgApi.sendReq(request);
    }

    /**
     * msg.what of the Alipay result message that aliPay posts to the handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler is created as a field while the activity is built on the main thread, so
     * handleMessage runs on the UI thread and can show dialogs for the result that the worker
     * thread sends.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // The raw Alipay result string is parsed, and resultStatus is compared as
                        // text.
                        PayResult payResult = new PayResult((String) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // "9000" is the only status this code treats as success.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            new android.app.AlertDialog.Builder(getThis()).setTitle("支付成功")

                                    .setPositiveButton("我的订单",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {


                                                    // Posted before the new list screen is started, so
                                                    // only list screens already open close; see
                                                    // NewOrderListActivity's PayEvent handler.
                                                    EventBus.getDefault().post(
                                                            new PayEvent());

                                                    Intent intent = new Intent(getThis(), NewOrderListActivity.class);
                                                    // The buy side gives the new list the buying titles
                                                    // and the AllOrderFragment pages.
                                                    intent.putExtra("orderlist_type", NewOrderListActivity.ORDERLIST_BUY);
                                                    startActivity(intent);

                                                    PayOrderActivity.this.finish();
                                                }
                                            })

                                    .setNegativeButton("首页",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // Only the success dialog's home button sets this
                                                    // MainActivity flag; the failure dialog's home
                                                    // button sends the broadcast without it.
                                                    MainActivity.IS_BUY_OK = true;
                                                    BroadcastReceiverManager.sendBroadcast(getThis(), BroadcastReceiverManager.Action.ACTION_ENTER_HOME);

                                                    PayOrderActivity.this.finish();
                                                }
                                            }).show();

                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // Only a toast is shown; the screen stays open with no dialog.
                                Toast.makeText(PayOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                                new android.app.AlertDialog.Builder(getThis()).setTitle("支付失败")

                                        .setPositiveButton("我的订单",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        EventBus.getDefault().post(
                                                                new PayEvent());

                                                        Intent intent = new Intent(getThis(), NewOrderListActivity.class);
                                                        intent.putExtra("orderlist_type", NewOrderListActivity.ORDERLIST_BUY);
                                                        startActivity(intent);


                                                        PayOrderActivity.this.finish();
                                                    }
                                                })

                                        .setNegativeButton("首页",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        BroadcastReceiverManager.sendBroadcast(getThis(), BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
                                                        PayOrderActivity.this.finish();
                                                    }
                                                }).show();


                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or building the dialog is printed and
                        // dropped, so no dialog appears.
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 支付宝
     */

    public void aliPay() {

        // Read on the main thread and kept final so the Runnable can capture it.
        final String payInfo = paydata.getAlipay();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until Alipay returns a result string, which is why it runs on
                // its own thread.
                PayTask alipay = new PayTask(PayOrderActivity.this);
                String result = alipay.pay(payInfo, true);

                // The result travels as msg.obj with what = SDK_PAY_FLAG; handleMessage ignores
                // any other what.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Delivered on the main thread and simply finishes this screen, whichever method was chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePayPage(ClosePayPageEvent closePayPageEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
