/*
 * Shows the outcome of a payment: init reads the amount, payment-method index, result code and
 * order id from the launching intent, fills the price, method and time texts, and switches the
 * layout between its success and failure views. A grid below lists recommended items through
 * PaymentResultAdapter, filled with placeholder models. Tapping the order-details text opens the
 * order screen for the same order id, and leaving via the left nav button after a successful
 * payment also opens MainActivity.
 */
package com.braderex.app.shopcart.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.helper.RecommendHelper;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.shopcart.adapter.PaymentResultAdapter;
import com.braderex.app.shopcart.model.RecommendModel;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.View.NoScrollGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 支付结果
 */
public class PaymentResultActivity extends BaseActivity {
    @BindView(R.id.payment_result_gv)
    NoScrollGridView paymentResultGv;//推荐商品
    @BindView(R.id.payment_result_price)
    TextView paymentResultPrice;//支付金额
    @BindView(R.id.payment_result_num)
    TextView paymentResultNum;//订单号
    @BindView(R.id.payment_result_time)
    TextView paymentResultTime;//交易时间
    @BindView(R.id.payment_result_way)
    TextView paymentResultWay;//支付方式
    @BindView(R.id.payment_result_success_ll)
    LinearLayout paymentResultSuccessLl;//交易成功信息
    @BindView(R.id.payment_result_success_ll2)
    LinearLayout paymentResultSuccessLl2;//交易成功信息
    @BindView(R.id.payment_result_order_details)
    TextView paymentResultOrderDetails;//订单详情

    @BindView(R.id.payment_result_fail_ll)
    LinearLayout paymentResultFailLl;
    @BindView(R.id.payment_result_fail_tv)
    TextView paymentResultFailTv;

    /**
     * Amount read from the "isCheckPri" extra; it stays 0.00 when the extra is missing.
     */
    private double price = 0.00;
    private PaymentResultAdapter paymentResultAdapter;
    /**
     * Index into payments, taken from the "position" extra; -1 is only the value before init runs.
     */
    private int position = -1;
    /**
     * Result code from the "payResult" extra: 0 means success, and any other value, including the
     * default 100 when the extra is absent, means failure.
     */
    private int payResult=-1;

    /**
     * Payment method labels in index order, so position 0, 1 and 2 pick these three strings
     * respectively.
     */
    private int[] payments = {R.string.shopcar_payment1, R.string.shopcar_payment2,
            R.string.shopcar_payment6};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void init() {
        setNavTitleAndLine("支付结果");
        setRightIcon(R.mipmap.search_news);
        RecommendHelper.getInstance(getThis()).bindView(paymentResultGv).excute();
        // The time shown is when this screen is built, not a time carried in the intent.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date date = new Date();
        price = getIntent().getDoubleExtra("isCheckPri", 0.00);
        position = getIntent().getIntExtra("position", -1);
        payResult = getIntent().getIntExtra("payResult",100);

        paymentResultPrice.setText(StringUtils.getPrice(price));
        // Requires position to be 0, 1 or 2, since it indexes the three-entry payments array
        // directly.
        paymentResultWay.setText("支付方式： " + getResources().getString(payments[position]));
        paymentResultTime.setText("交易时间： " + sDateFormat.format(date));
        // The adapter must exist before initRecommendModel runs, because that method adds rows to
        // it.
        paymentResultAdapter = new PaymentResultAdapter(this);
        paymentResultGv.setAdapter(paymentResultAdapter);
        // Example: payResult 0 shows the success views; payResult 100 from a missing extra takes
        // the failure branch.
        if (payResult==0) {
            showResultSuccess();
        }else {
            showResultFail();
        }
        initRecommendModel();
    }

    /**
     * Adds two empty RecommendModel rows, so the grid shows two items rendered from the layout
     * alone.
     */
    private void initRecommendModel() {
        List<RecommendModel> data = new ArrayList<>();
        RecommendModel model1 = new RecommendModel();
        RecommendModel model2 = new RecommendModel();
        data.add(model1);
        data.add(model2);
        paymentResultAdapter.addAll(data);
    }

    @OnClick(R.id.payment_result_order_details)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payment_result_order_details:
                //跳转订单详情界面
                Bundle bundle=new Bundle();
                // Passes the order id straight through from the launching intent; it is null when
                // that extra was never set.
                bundle.putString("orderID",getIntent().getStringExtra("orderID"));
                gotoActivity(MyOrderDetailsActivity.class,bundle);
                break;
        }
    }

    //交易成功
    private void showResultSuccess() {
        // Success and failure are exact mirrors that set all five views each time, so the final
        // state never depends on layout defaults.
        paymentResultOrderDetails.setVisibility(View.VISIBLE);
        paymentResultSuccessLl2.setVisibility(View.VISIBLE);
        paymentResultSuccessLl.setVisibility(View.VISIBLE);
        paymentResultFailLl.setVisibility(View.GONE);
        paymentResultFailTv.setVisibility(View.GONE);
    }

    //交易失败
    private void showResultFail() {
        paymentResultOrderDetails.setVisibility(View.GONE);
        paymentResultSuccessLl2.setVisibility(View.GONE);
        paymentResultSuccessLl.setVisibility(View.GONE);
        paymentResultFailLl.setVisibility(View.VISIBLE);
        paymentResultFailTv.setVisibility(View.VISIBLE);
    }

    /**
     * Closes this screen first, then on success only opens MainActivity with "shop" set to 2;
     * after a failure the user simply returns to the previous screen.
     */
    @Override
    public void callbackLeft() {
        super.callbackLeft();
        finish();
        if(payResult==0){
            Intent intent=new Intent(this,MainActivity.class);
            intent.putExtra("shop",2);
            startActivity(intent);
        }

    }
}
