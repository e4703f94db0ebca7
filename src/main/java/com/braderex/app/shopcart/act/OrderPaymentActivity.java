/*
 * Runs the payment step for either an order or an account top-up: it builds the list of payment
 * methods, tracks which one is chosen, and sends a unified payment request. init reads the intent
 * extras, fills the method list and then calls initModel, which picks one of three modes: an
 * existing order, a recharge, or a new order created from cart data. The chosen list position
 * drives orderPay, which stores the payment context in preferences, finds the device IP and posts
 * the request. The response either opens the result screen or hands signing data to the WeChat
 * SDK.
 */
package com.braderex.app.shopcart.act;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.AccountRechargeActivity;
import com.braderex.app.mine.act.ExtractCashDetailActivity;
import com.braderex.app.shopcart.adapter.OrderPaymentAdapter;
import com.braderex.app.shopcart.callback.SendCheckPayment;
import com.braderex.app.shopcart.event.SubmitOrderEvent;
import com.braderex.app.shopcart.model.OrderPayModel;
import com.braderex.app.shopcart.model.PaymentModel;
import com.braderex.app.utils.AuthResult;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PayResult;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.T;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the adapter's SendCheckPayment callback, so selections made inside list rows reach
 * sendMsg the same way that row clicks do.
 */
public class OrderPaymentActivity extends BaseActivity implements SendCheckPayment {

    /**
     * Message codes that mHandler switches on; a message with any other code is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.order_payment_num1)
    TextView orderPaymentNum1;
    @BindView(R.id.order_payment_num2)
    TextView orderPaymentNum2;
    @BindView(R.id.order_payment_num)
    TextView orderPaymentNum;
    @BindView(R.id.order_payment_price)
    TextView orderPaymentPrice;
    @BindView(R.id.order_payment_lv)
    NoScrollListView orderPaymentLv;
    @BindView(R.id.order_pay_btn2)
    Button orderPayBtn2;
    @BindView(R.id.order_pay_ll2)
    LinearLayout orderPayLl2;
    @BindView(R.id.order_id)
    TextView orderId;
    private OrderPaymentAdapter orderPaymentAdapter;
    //payType 1表示支付 2表示充值
    private int isCheckPosition = -1;//记录支付位置
    /**
     * Item count shown on screen, read from the "pay_count" extra, which defaults to 0.
     */
    private int count = -1;
    private double prices = 0.00;
    private View footView;
    private EditText rechargeET;
    private TextView balanceTV, rechargeTV;
    /**
     * payMents, payContents and urls are parallel arrays in which index i is list position i;
     * onClick relies on 0 meaning WeChat, 1 Alipay and 2 account balance.
     */
    private int[] payMents = {R.string.shopcar_payment1,
            R.string.shopcar_payment2,
            R.string.shopcar_payment6};
    private int[] payContents = {R.string.shopcar_payment_describe1,
            R.string.shopcar_payment_describe2,
            R.string.shopcar_payment_describe6};
    private int[] urls = {R.mipmap.payment_wechat, R.mipmap.payment_alipay, R.mipmap.payment_pic};
    private static final String orderUrl = "delorder";//订单生成接口
    /**
     * Used by orderPay for both paying and recharging, with the request's type field telling the
     * two apart.
     */
    private static final String PayMentUrl = "/openapi/V1/appPayApi/appPay";//支付统一接口

    private ArrayList<String> cartidList;//仅用于请求接口的数据
    /**
     * 1 means paying an order and 2 means a recharge; it stays -1 until initModel runs.
     */
    private int type = -1;
    /**
     * Set only in recharge mode, so an order payment sends 0.0 as the amount.
     */
    private double amount = 0.00;
    private String orderID, recharge;
    private EvaluateDialog resultDialog;
    /**
     * Payment category sent to the server: 0 for balance, 1 for Alipay, 2 for WeChat. onClick sets
     * it from the list position just before orderPay runs.
     */
    private int payMent = -1;

    @Override
    protected void init() {

        // Extras must be read before getData, because getData checks recharge to decide how many
        // methods to list.
        setNavTitleAndLine(getString(R.string.shopcar_order_pay_string));
        setRightIcon(R.mipmap.search_news);
        count = getIntent().getIntExtra("pay_count", 0);
        orderID = getIntent().getStringExtra("orderid");
        cartidList = getIntent().getStringArrayListExtra("cartidList");
        recharge = getIntent().getStringExtra("recharge");
        prices = getIntent().getDoubleExtra("prices", 0.0);

        orderPaymentAdapter = new OrderPaymentAdapter(OrderPaymentActivity.this, getData());
        // The footer holds the balance and the password field. It is inflated once here and
        // attached or detached by sendMsg whenever the selection changes.
        footView = LayoutInflater.from(OrderPaymentActivity.this).inflate(R.layout.layout_shopcar_listview_foot, null);
        balanceTV = (TextView) footView.findViewById(R.id.order_available_balance_tv);
        rechargeTV = (TextView) footView.findViewById(R.id.order_recharge_tv);
        rechargeET = (EditText) footView.findViewById(R.id.order_recharge_et);
        rechargeTV.setVisibility(View.GONE);//充值中心入口隐藏
        rechargeTV.setOnClickListener(new View.OnClickListener() {//前往充值中心
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the click arguments and the listener's descriptor strings to
                // MobileDispatcher before going on to the recharge screen.
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderPaymentActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                gotoActivity(AccountRechargeActivity.class);
            }
        });

        resultDialog = new EvaluateDialog(getThis());
        orderPaymentLv.setAdapter(orderPaymentAdapter);
        orderPaymentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderPaymentActivity$3",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Clicks at or past the adapter count, such as on the footer row, are ignored so
                // that getItem is never called out of range.
                if (position >= orderPaymentAdapter.getCount()) return;
                // Clears every row before checking the tapped one, so that only one method is ever
                // marked as checked.
                for (int i = 0; i < orderPaymentAdapter.getCount(); i++) {
                    orderPaymentAdapter.getItem(i).setChecked(false);
                }
                orderPaymentAdapter.getItem(position).setChecked(true);
                orderPaymentAdapter.notifyDataSetChanged();
                // Records the position and shows or hides the password footer.
                sendMsg(position);
            }
        });

        orderPaymentAdapter.bindSendCallBack(this);
        // Must run after the adapter and footer exist, because the cart branch writes the returned
        // balance into balanceTV.
        initModel();
        // Registered here and unregistered in onDestroy, so each created instance is subscribed
        // exactly once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Has an empty body, so the SubmitOrderEvent posted after order creation causes no action in
     * this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitOrder(SubmitOrderEvent event) {
    }

    /**
     * Chooses the mode by which extra is present, with orderid taking priority, then recharge, and
     * otherwise the cart. For example, an intent that carries both orderid and recharge is treated
     * as an order payment. Only the cart branch calls the server.
     */
    private void initModel() {
        Map<String, Object> params = new HashMap<>();
        if (orderID != null) {//从订单列表跳转过来
            type = 1;
            orderPayBtn2.setText(R.string.shopcar_pay_sure);
            params.put("orderid", orderID);
            orderPaymentNum.setText(String.valueOf(count));
            orderPaymentPrice.setText(StringUtils.getPrice(prices));
            orderId.setText(orderID);
        } else if (recharge != null) {
            //充值
            type = 2;
            // 充值的时候不需要订单ID
            orderPayBtn2.setText("确认充值");
            orderPaymentNum.setVisibility(View.GONE);
            orderPaymentNum2.setVisibility(View.GONE);
            orderPaymentNum1.setText("账户余额充值");
            orderPaymentPrice.setText(recharge);
            // The recharge extra must be a numeric string; a value such as "abc" makes
            // Double.valueOf throw NumberFormatException.
            amount = Double.valueOf(recharge);
        } else {//从购物车跳转过来
            type = 1;
            orderPayBtn2.setText(R.string.shopcar_pay_sure);
            orderPaymentNum.setText(String.valueOf(count));
            orderPaymentPrice.setText(StringUtils.getPrice(prices));
            params.put("type", getIntent().getIntExtra("type", -1));//0对公，1对私
            params.put("memCouponId", getIntent().getStringExtra("memCouponId"));//优惠券id
            params.put("cartidList", cartidList);//购物车ID集合
            params.put("discountAmount", "");//赠送优惠券金额
            params.put("compactId", getIntent().getStringExtra("compactId"));//服务合同ID
            params.put("goodsId", getIntent().getStringExtra("goodsId"));
            params.put("goodsQuantity", getIntent().getIntExtra("goodsQuantity", -1));
            params.put("accountingType", getIntent().getIntExtra("accountingType", -1));
            // Creates the order on the server from the cart data. Only the first element of the
            // response list is read for the amount, the balance and the new order id.
            OkHttpUtil.postByToken(getThis(), "openapi/V1/orderapi/" + orderUrl, params).build()
                    .execute(new BeanCallback<PaymentModel>(getThis()) {
                        @Override
                        public void onSuccess(PaymentModel response) {
                            Log.e("jh", "----从购物车跳过来请求数据成功------");
                            orderPaymentPrice.setText(String.valueOf(response.getData().get(0).getAmount()));//应付总额
                            balanceTV.setText(StringUtils.getPrice(response.getData().get(0).getBalance()));//可用余额
                            // Replaces the null orderID, so that a later orderPay sends the id the
                            // server just created.
                            orderID = response.getData().get(0).getOrderId();//生成的订单号
                            prices = response.getData().get(0).getAmount();
                            orderId.setText(orderID);
                            EventBus.getDefault().post(new SubmitOrderEvent());
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            ToastUtil.showToast(message);
                            // If order creation fails, the screen closes, because there is no
                            // order to pay for.
                            OrderPaymentActivity.this.finish();
                        }
                    });
        }

    }

    /**
     * Builds one PaymentModel per method from the parallel resource arrays.
     */
    private List<PaymentModel> getData() {
        List<PaymentModel> paymentModels = new ArrayList<>();//充值不需要账户余额支付
        int count;
        // Recharge mode drops the last entry, the balance option, leaving 2 methods instead of 3,
        // so position 2 cannot be picked there.
        if (recharge != null) count = payMents.length - 1;
        else count = payMents.length;
        for (int i = 0; i < count; i++) {
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setTitle(getResources().getString(payMents[i]));
            paymentModel.setContent(getResources().getString(payContents[i]));
            paymentModel.setImageID(urls[i]);
            paymentModels.add(paymentModel);
        }
        return paymentModels;
    }

    @OnClick({R.id.order_pay_btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_pay_btn2:
                // -1 means no method has been selected yet.
                if (isCheckPosition == -1) {
                    Toast.makeText(OrderPaymentActivity.this, R.string.shopcar_payment_prompt, Toast.LENGTH_SHORT).show();
                } else {
                    if (isCheckPosition == 0) {//微信
                        // The progress dialog is shown only for WeChat; orderPay's callbacks
                        // dismiss it on a WeChat response or on any error.
                        resultDialog.hideImage();
                        resultDialog.setTvHint("微信订单生成中...");
                        resultDialog.show();
                        payMent = 2;
                        orderPay("");
                    } else if (isCheckPosition == 1) {//支付宝
                        payMent = 1;
                        orderPay("");
                    } else if (isCheckPosition == 2) {//账户余额
                        // Paying by balance needs a non-empty password from the footer, which
                        // orderPay then sends as payPassword; the other methods send an empty
                        // string.
                        if (rechargeET.getText().toString().equals("")) {
                            T.showShort(this, "请输入支付密码");
                            return;
                        } else {
                            payMent = 0;
                            orderPay(rechargeET.getText().toString());
                        }
                    }
                }
                break;
        }
    }


    /**
     * 获取wifi IP地址
     */
    private String getWiFiIP() {
        // Turns Wi-Fi on if it is disabled, then converts the connection's integer address to
        // dotted form.
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();

        return intToIp(ipAddress);
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * 获取手机IP地址
     */
    public static String getPhoneIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                     enumIpAddr.hasMoreElements();
                ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }

    /**
     * Saves the payment context to preferences for whatever screen reads it later. It then picks
     * an IP address from the active network and posts the unified payment request with that IP,
     * the mode, the category and the password.
     */
    private void orderPay(String pwd) {
        // type 1 stores position, price and order id; any other type stores only the amount.
        PreferenceUtils.setInt(this, "payType", type);//1表示支付 2表示充值
        if (type == 1) {
            //支付
            PreferenceUtils.setInt(this, "position", isCheckPosition);
            PreferenceUtils.setFloat(this, "isCheckPri", (float) prices);
            PreferenceUtils.setString(this, "orderID", orderID);
        } else {
            //充值
            PreferenceUtils.setFloat(this, "amount", (float) amount);
        }
        //根据当前网络获取IP地址
        String ip = null;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备不支持该网络类型时返回null
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            //mobile
            Log.e("jh", "wifi is close! gprs");
            ip = getPhoneIp();
        }
        // Checked after the mobile case, so Wi-Fi wins when both networks are up.
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            //wifi
            Log.e("jh", "wifi is open! gprs");
            ip = getWiFiIP();
        }
        Log.e("jh", "ip地址为---->" + ip);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        params.put("createIp", ip);
        params.put("payCategory", payMent);//付款方式 0:账户余额、1:支付宝、2:微信
        params.put("payPassword", pwd);
        params.put("orderId", orderID);
        OkHttpUtil.postByToken(this, PayMentUrl, params).build()
                .execute(new BeanCallback<OrderPayModel>(this) {
                    @Override
                    public void onSuccess(OrderPayModel response) {
                        //支付或充值的返回结果，根据不同的方式调起不同的支付接口，进行支付
                        switch (response.getData().getPayCategory()) {
                            case 0:
                                //支付成功，跳转支付成功界面
                                showPayResult(0);
                                break;
                            case 2:
                                // Closes the "order being created" dialog that onClick opened for
                                // WeChat before the SDK screen appears.
                                if (resultDialog.isShowing()) resultDialog.dismiss();
                                //微信调起支付接口
                                wxPay(response.getData());
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (resultDialog.isShowing()) resultDialog.dismiss();
                        T.showShort(getThis(), message);
                    }
                });

    }

    /**
     * Handles results that come back as messages: msg.obj must be a Map of strings that PayResult
     * or AuthResult can parse.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        showPayResult(0);
                    } else {
                        showPayResult(-1);
                        Toast.makeText(OrderPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * 调起微信支付接口
     *
     * @param dataBean 获取待支付签名信息
     */
    private void wxPay(OrderPayModel.DataBean dataBean) {
        // The app id from the server response is used both to create the API and to register it,
        // so a new instance is made for each payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, dataBean.getAppid());
        api.registerApp(dataBean.getAppid());

        PayReq req = new PayReq();
        req.appId = dataBean.getAppid();
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        req.nonceStr = dataBean.getNoncestr();
        req.timeStamp = dataBean.getTimestamp() + "";
        // A fixed package value; all the other PayReq fields come from the signed server response.
        req.packageValue = "Sign=WXPay";
        req.sign = dataBean.getSign();

        Log.e("jh", "调起微信支付");

        api.sendReq(req);
    }


    /**
     * 跳转支付成功/失败界面
     */
    private void showPayResult(int payResult) {
        // Recharges go to the cash detail screen with a recharge flag and the amount, while order
        // payments go to PaymentResultActivity with position, price and order id. A payResult of 0
        // means success and -1 means failure.
        if (recharge != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("recharge", true);
            bundle.putInt("payResult", payResult);
            bundle.putDouble("amount", amount);
            gotoActivity(ExtractCashDetailActivity.class, bundle);
        } else {
            Intent intent = new Intent(this, PaymentResultActivity.class);
            intent.putExtra("position", isCheckPosition);
            intent.putExtra("isCheckPri", prices);
            intent.putExtra("payResult", payResult);
            intent.putExtra("orderID", orderID);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so that events stop reaching an instance that is
        // finishing.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void sendMsg(int position) {
        isCheckPosition = position;
        // Only position 2, the balance option, needs the password footer, and every other choice
        // removes it.
        if (position == 2) {
            // Guards against adding the same footer view twice when the balance option is chosen
            // again.
            if (orderPaymentLv.getFooterViewsCount() == 0) {
                orderPaymentLv.addFooterView(footView);
            }
        } else {
            orderPaymentLv.removeFooterView(footView);
        }
    }


}
