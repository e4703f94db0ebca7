/*
 * Shows the coupons available for the cart items passed in the launching intent and returns the
 * user's choice. init requests the coupons; the response fills couponModel, pre-checks the coupon
 * at the incoming position and fills the adapter. Taps reach checkPosition, which leaves at most
 * one coupon checked. The confirm button returns the model and the summed discount, while the left
 * navigation button returns a discount of 0.
 */
package com.braderex.app.shopcart.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.shopcart.adapter.CouponAdapter;
import com.braderex.app.shopcart.model.CouponModel;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class CouponActivity extends BaseActivity implements CouponAdapter.CheckCallBack {
    private static final String couponURL = "orderCoupon";
    private CouponAdapter adapter;
    /**
     * Index of the coupon to pre-check, or -1 for none. It is read from the intent before the
     * request so it is set when the response arrives.
     */
    private int checkPosition=-1;
    @BindView(R.id.order_coupon_lv)
    ListView orderCouponLv;
    @BindView(R.id.order_coupon_sure_btn)
    Button orderCouponSureBtn;
    /**
     * Stays null until a response arrives.
     */
    private CouponModel couponModel;

    @Override
    protected void init() {
        setNavTitleAndLine(getString(R.string.shopcar_order_coupon_use));
        setRightIcon(R.mipmap.search_news);
        adapter = new CouponAdapter(this,this);
        checkPosition=getIntent().getIntExtra("checkPosition",-1);
        getCouponData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sums the discount of the checked coupons. Returns 0 until a coupon response with a data list
     * has arrived.
     */
    private float discountPirce(){
        float discountPirce=0;
        if(couponModel==null||couponModel.getData()==null){
            return discountPirce;
        }
        for (int i = 0; i <couponModel.getData().size() ; i++) {
            if(couponModel.getData().get(i).isCheck()){
                discountPirce+=couponModel.getData().get(i).getDiscountAmount();
            }
        }
        return discountPirce;
    }

    @OnClick(R.id.order_coupon_sure_btn)
    public void onClick() {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // If confirm is pressed before the response, the model extra is null and the discount is
        // 0.
        bundle.putSerializable("newModel",couponModel);
        intent.putExtras(bundle);
        intent.putExtra("discount",discountPirce());
        // The result must be set before finish() so that the caller receives it.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void callbackLeft() {
        Intent intent=new Intent();
        // Leaving this way returns RESULT_OK with no model, so the caller gets no coupon.
        intent.putExtra("discount",0);
        setResult(RESULT_OK,intent);
        finish();
        super.callbackLeft();
    }

    private void getCouponData(){
        Map<String,Object> params=new HashMap<>();
        params.put("cartidList",getIntent().getStringArrayListExtra("cartidList"));
        // Defaults to -1 when the launching intent has no type.
        params.put("type",getIntent().getIntExtra("type",-1));
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/orderCoupon", params).build().execute(new BeanCallback<CouponModel>(getThis()) {
            @Override
            public void onSuccess(CouponModel response) {
                couponModel=response;
                if(couponModel!=null&&couponModel.getData()!=null){
                    // Used as an index into the server's list, marking the coupon the caller had
                    // chosen before.
                    if(checkPosition!=-1){
                        couponModel.getData().get(checkPosition).setCheck(true);
                    }
                    // The adapter is attached only when the data is present, so the list stays
                    // empty otherwise.
                    adapter.addAll(couponModel.getData());
                    orderCouponLv.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void checkPosition(int position, boolean isCheck) {
        for (int i = 0; i <couponModel.getData().size() ; i++) {
            couponModel.getData().get(i).setCheck(false);
        }
        couponModel.getData().get(position).setCheck(!isCheck);
        adapter.notifyDataSetChanged();
    }
}
