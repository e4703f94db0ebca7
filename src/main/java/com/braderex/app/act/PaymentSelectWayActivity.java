/*
 * Lets the user pay an order through Alipay or WeChat Pay. onCreate reads the order id, tag, name
 * and price from the launching Intent and wires the header, the two payment rows and the commit
 * button to onClick. Commit runs payment, which turns the checked box into paytype, and then
 * toPay, which asks OrderAPI for signed pay data. Depending on paytype, aliPay runs the Alipay SDK
 * on a worker thread and posts its result back to mHandler on the main thread, or weixinPay hands
 * a PayReq to the WeChat app. A successful Alipay payment broadcasts an order refresh and offers
 * to open My Orders or go home.
 */
package com.braderex.app.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.app.lib.common.module.pay.bean.PayDataBean;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.PaydataResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.MyOrdersActivityEntry;
import com.braderex.app.act.utils.PayResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PaymentSelectWayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The Message.what value that aliPay's worker thread sets on its result and that mHandler
     * matches; any other what value falls through to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private MyListView myListView;
    private CheckBox cbWeixin, cbAlipay;
    private Button btnCommit;
    private LinearLayout include;
    private TextView tvTitle;
    private ImageView ibReturn;
    private RelativeLayout rlWeixin, rlAlipay;
    private TextView tvOrderName, tvOrderPrice;

    /**
     * orderId and orderTag come from the Intent and are sent unchanged to getPaydata; orderName
     * and orderPrice are only displayed.
     */
    private String orderId;
    private String orderTag;
    private String orderName;
    private double orderPrice;
    /**
     * 0 selects Alipay and 1 selects WeChat (see payment); it keeps its last value between
     * commits.
     */
    private int paytype;

    /**
     * Static and public, so the WeChat app id from the last weixinPay call stays readable outside
     * this instance; it is empty until weixinPay runs.
     */
    public static String wxAppId = "";

    /**
     * Set in toPay's onComplete before aliPay or weixinPay is called; both read it without a null
     * check, so they must only run after a response has been stored.
     */
    private PayDataBean paydata;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // msg.obj is the raw string returned by PayTask.pay; if parsing or any UI
                        // step throws, the exception is only printed and no result is shown.
                        PayResult payResult = new PayResult((String) msg.obj);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(PaymentSelectWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            /**支付成功后处理 */
                            BroadcastReceiverManager.sendBroadcast(PaymentSelectWayActivity.this, BroadcastReceiverManager.Action.ACTION_REFRESH_ORDERS);
                            new AlertDialog.Builder(context).setTitle("支付成功")
                                    .setPositiveButton("我的订单", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Both dialog buttons finish this activity, so the
                                            // payment screen is not left on the back stack after a
                                            // success.
                                            MyOrdersActivityEntry.toMyOrdersActivity(context);
                                            finish();
                                        }
                                    })
                                    .setNegativeButton("首页", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(PaymentSelectWayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(PaymentSelectWayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects requestWindowFeature once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_payment_select_way);
        // initviews has to run first because inidata and inievent read the view fields it assigns.
        initviews();
        inidata();
        inievent();
    }

    private void inidata() {
        tvTitle.setText(R.string.payment_tv_commit);

        orderId = getIntent().getStringExtra("orderId");
        orderTag = getIntent().getStringExtra("orderTag");
        // A missing extra gives 0, shown as "￥0.0"; a price of 12.5 shows as "￥12.5" and 10 as
        // "￥10.0", since a double is concatenated as is.
        orderPrice = getIntent().getDoubleExtra("orderPrice", 0);
        orderName = getIntent().getStringExtra("name");
        tvOrderName.setText(orderName);
        tvOrderPrice.setText("￥" + orderPrice);
    }

    private void inievent() {

        btnCommit.setOnClickListener(this);
        ibReturn.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.payment_activity_include_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageView) include.findViewById(R.id.head_title_row_iamgeview);

        myListView = (MyListView) findViewById(R.id.contract_address_list_listview_transaction);
        cbWeixin = (CheckBox) findViewById(R.id.payment_activity_cb_weixin);
        cbAlipay = (CheckBox) findViewById(R.id.payment_activity_cb_alipay);
        btnCommit = (Button) findViewById(R.id.payment_activity_btn_commit);

        tvOrderName = (TextView) findViewById(R.id.order_name);
        tvOrderPrice = (TextView) findViewById(R.id.order_price);
        rlWeixin = (RelativeLayout) findViewById(R.id.payment_select_way_weixin);
        rlAlipay = (RelativeLayout) findViewById(R.id.payment_select_way_alipay);

    }

    @Override
    public void onClick(View v) {
        // Reports the clicked view and this method's signature to MobileDispatcher before the
        // click is handled.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PaymentSelectWayActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;
            case R.id.payment_activity_btn_commit:
                payment();
                break;

            case R.id.payment_select_way_weixin:
                // Tapping a row checks its own box and clears the other, so at most one method is
                // selected through the rows.
                cbWeixin.setChecked(true);
                cbAlipay.setChecked(false);
                break;

            case R.id.payment_select_way_alipay:
                cbAlipay.setChecked(true);
                cbWeixin.setChecked(false);
                break;

        }

    }

    // 0 = 支付宝, 1 = 微信
    private void payment() {
        // The checks run in order, so if both boxes were checked WeChat wins (paytype 1); if
        // neither is checked paytype stays as it was, which is 0 (Alipay) on the first commit.
        if (cbAlipay.isChecked()) {
            paytype = 0;
        }
        if (cbWeixin.isChecked()) {
            paytype = 1;
        }

        toPay();
    }


    public void toPay() {
        // The request carries paytype, so the server returns pay data for the chosen channel;
        // onStart does nothing, so no progress is shown while waiting.
        OrderAPI.getInstance(this).getPaydata(paytype, orderId, orderTag, new APIListener<PaydataResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(PaydataResp p) {
                // A response code of "201" (compared ignoring case) or a missing data object shows
                // the server's message and stops; otherwise the data is stored and the branch on
                // paytype picks the SDK.
                if ("201".equalsIgnoreCase(p.getCode()) || p.getData() == null) {
                    ToastHelper.alert(PaymentSelectWayActivity.this, p.getMessage());
                } else {
                    if (p.getData() != null) {
                        paydata = p.getData();
                        if (paytype == 0) {
                            aliPay();
                        } else {
                            weixinPay();
                        }
                    }
                }

            }

            @Override

            public void onFail(ApiException e) {
                // Failures with an empty or null message are dropped without any feedback.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastHelper.alert(PaymentSelectWayActivity.this, e.getMessage());
                }
            }
        });
    }

    private void weixinPay() {
        wxAppId = paydata.getAppid();
        // registerApp is called before sendReq so the WeChat API is bound to the app id from the
        // server's response.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxAppId);
        msgApi.registerApp(paydata.getAppid());
        // Without the WeChat app nothing is sent and only a toast is shown; paydata stays stored.
        if (!msgApi.isWXAppInstalled()) {
            ToastHelper.alert(PaymentSelectWayActivity.this, "未安装微信");
        } else {
            // Every PayReq field is copied directly from the server response, including sign, so
            // the client computes no signature itself; the payment result is not handled in this
            // activity.
            PayReq request = new PayReq();
            request.appId = paydata.getAppid();
            request.partnerId = paydata.getPartnerid();
            request.prepayId = paydata.getPrepayid();
            request.packageValue = paydata.getPackageValue();
            request.nonceStr = paydata.getNoncestr();
            request.timeStamp = paydata.getTimestamp();
            request.sign = paydata.getSign();
            msgApi.sendReq(request);
        }
    }

    public void aliPay() {
        // Captured as final so the worker thread reads the order string fetched for this call even
        // if paydata is replaced later.
        final String payInfo = paydata.getAlipay();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentSelectWayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The result is wrapped with SDK_PAY_FLAG so mHandler's switch routes it to the
                // Alipay branch.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread; one new
        // thread is started per commit.
        payThread.start();

    }

}
