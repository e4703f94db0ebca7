/*
 * Shows one member service plan and lets the user contact support or buy it. The service id, time
 * and name come from intent extras; with a non-empty id, the screen posts for the plan details,
 * stores the response and fills the badge, star label, price, time and image. The name alone
 * decides the badge and star text, while price, time and image come from the response. Buying
 * posts a purchase request and opens the payment screen with the returned order id. Contacting
 * support and buying both need the details loaded first, though a logged-out buyer is sent to
 * login at once.
 */
package com.braderex.app.member.act;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.helper.CollectHelper;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.Model.MemberDetailBean;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.shopcart.model.PaymentModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MemberDetailActivity extends BaseActivity {
    @BindView(R.id.tv_map_detail_bottom_add_cart)
    TextView tv_communicate;
    @BindView(R.id.tv_map_detail_bottom_buy_now)
    TextView tv_buy;
    @BindView(R.id.member_iv_detail_name)
    ImageView member_iv_detail_name;
    @BindView(R.id.member_view_name_bg)
    View member_view_name_bg;
    @BindView(R.id.tv_star_mun)
    TextView tv_star_mun;
    @BindView(R.id.member_iv_detail)
    ImageView member_iv_detail;
    @BindView(R.id.member_tv_unit_time)
    TextView member_tv_unit_time;
    /**
     * These start empty, but init overwrites them with the intent extras, which are null when the
     * launcher did not set them.
     */
    private String memberId = "";
    private String time = "";
    private String serviceName = "";
    @BindView(R.id.member_tv_unit_price)
    TextView member_tv_unit_price;
    /**
     * Null until the detail request succeeds; onClick and buyNow check it before use.
     */
    private MemberDetailBean memberDetailBean;
    private CollectHelper mCollectHelper;
    private String type;
    private String goodsId;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void init() {
        setNavTitle("会员详情");
        memberId = getIntent().getStringExtra("memberId");
        time = getIntent().getStringExtra("time");
        serviceName = getIntent().getStringExtra("serviceName");
        // Without an id, no request is made; the toast says the id is empty and the screen keeps
        // its layout defaults.
        if (memberId != null && !memberId.isEmpty()){
            initData();
        }else {
            Toast.makeText(this,"id为空",Toast.LENGTH_SHORT).show();
        }


    }

    private void initData() {

        // Shown before the request and hidden in both the success and the error callback.
        LoadingDialog.getInstance(getThis()).showDialog();
        String url = "openapi/V1/memberapi/service/info/" + memberId;
        Map<String, Object> params = new HashMap<>();

        OkHttpUtil.postByToken(getThis(), url, params)
                .build()
                .execute(new BeanCallback<MemberDetailBean>(getThis()) {

                    @Override
                    public void onSuccess(MemberDetailBean response) {
                        // Stored before setMemberData runs, since that method and both button
                        // handlers read it.
                        memberDetailBean = response;
                        setMemberData();
                        LoadingDialog.getInstance(getThis()).hideDialog();
                    }
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        Log.e("MemberDetailActivity", "errorMessage：" + message);
                    }
                });
    }

    private void setMemberData() {
        // Branches are tried in order and the first match wins. An exact, case-insensitive match
        // on the first name literal picks its own badge image, while a name containing 2星 to 5星
        // gets the red background, the shared badge image and the matching star word. For example,
        // a name containing 3星 sets the label to 三星 (three stars), and a name with both 2星 and 5星
        // stops at the 2星 branch. A name matching none of them leaves the layout defaults.
        if (!serviceName.isEmpty() && serviceName.equalsIgnoreCase("小桔宝")) {

            member_iv_detail_name.setImageResource(R.mipmap.xiaojubao);
        } else if (!serviceName.isEmpty() && serviceName.contains("2星")) {

            member_view_name_bg.setBackgroundColor(getResources().getColor(R.color.red_price));
            member_iv_detail_name.setImageResource(R.mipmap.zhishangbao);
            tv_star_mun.setText("二星");
        } else if (!serviceName.isEmpty() && serviceName.contains("3星")) {
            member_view_name_bg.setBackgroundColor(getResources().getColor(R.color.red_price));
            member_iv_detail_name.setImageResource(R.mipmap.zhishangbao);
            tv_star_mun.setText("三星");
        }else if (!serviceName.isEmpty() && serviceName.contains("4星")) {
            member_view_name_bg.setBackgroundColor(getResources().getColor(R.color.red_price));
            member_iv_detail_name.setImageResource(R.mipmap.zhishangbao);
            tv_star_mun.setText("四星");
        }else if (!serviceName.isEmpty() && serviceName.contains("5星")) {
            member_view_name_bg.setBackgroundColor(getResources().getColor(R.color.red_price));
            member_iv_detail_name.setImageResource(R.mipmap.zhishangbao);
            tv_star_mun.setText("五星");
        }

        double price = memberDetailBean.getData().getPrice();
        String price_time = memberDetailBean.getData().getTime();
        String imageUrl = memberDetailBean.getData().getImgPath();
        // Concatenating with an empty string prints the double as Java formats it, so a price of
        // 99 shows as 99.0.
        member_tv_unit_price.setText(""+price);
        // Time and image are applied only when non-empty; otherwise the layout's own text and
        // image stay.
        if (!price_time.isEmpty()){
            member_tv_unit_time.setText(price_time);
        }
        if (!imageUrl.isEmpty()){
            // Glide loads the image asynchronously and shows the empty_error placeholder if
            // loading fails.
            Glide.with(getThis()).load(imageUrl).error(R.mipmap.empty_error).into(member_iv_detail);
        }
    }

    @OnClick({R.id.tv_map_detail_bottom_add_cart, R.id.tv_map_detail_bottom_buy_now})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_map_detail_bottom_add_cart:
                // Taps before the details load do nothing.
                if (memberDetailBean != null) {
                    gotoActivity(CustomerServiceActivity.class);
                }
                break;
            case R.id.tv_map_detail_bottom_buy_now:
                buyNow();
                break;
            default:
                break;
        }
    }

    private String getProjectId() {

        return memberDetailBean.getData().getId();
    }

    private String getType() {
        return "0005";
    }

    /**
     * When not logged in, go to login. Otherwise buy with confirm=1 and the loaded service id,
     * then open payment for the returned order. Until memberDetailBean has loaded, a tap does
     * nothing.
     */
    private void buyNow() {
        UserInfo userInfo = UserInfo.getUserInfo(getThis());
        if (userInfo.getLogin() == false) {
            ((BaseActivity) getThis()).gotoActivity(LoginActivity.class);
        } else if (memberDetailBean != null) {

            // Buys the loaded plan's id, the same value getProjectId returns.
            goodsId = memberDetailBean.getData().getId();
            Map<String, Object> params = new HashMap<>();
            params.put("confirm", 1);
            params.put("serviceGoodId",goodsId);

            OkHttpUtil.postByTokenAndShowLoading(this, "/openapi/V1/memberapi/service/buyServiceGood", params)
                    .build()
                    .execute(new BeanCallback<PaymentModel>(getThis()) {

                        @Override
                        public void onSuccess(PaymentModel response) {
                            if (response != null) {
                                // Only the first order in the returned list is used for payment.
                                orderId =response.getData().get(0).getOrderId();
                                if (orderId != null) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderid", orderId);
                                    gotoActivity(OrderPaymentActivity.class, bundle);
                                }
                            }
                        }
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            // After the base class handles the error, the server message is also
                            // shown as a toast.
                            ToastUtil.showToast(message);
                        }
                    });
        }

    }
}
