/*
 * Shows a membership package's details. init reads the memberId extra and posts it as goodsId to
 * the goods detail endpoint. The callback stores the response data and fills the title, subtitle
 * and price. The buy button opens a BuyDialog.
 */
package com.braderex.app.membercentre.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.NewMemberDetailBean;
import com.braderex.app.membercentre.view.BuyDialog;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.HorizontalListView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 会员中心-会员套餐详情界面
 */
public class MemberDetailActivity extends BaseActivity {
    @BindView(R.id.cb_member_detail)
    ConvenientBanner cbMemberDetail;
    @BindView(R.id.tv_promotion_tag1)
    TextView tvPromotionTag1;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.tv_member_detail_price)
    TextView tvMemberDetailPrice;


    @BindView(R.id.tv_coupon_tag1)
    TextView tvCouponTag1;
    @BindView(R.id.tv_coupon_tag2)
    TextView tvCouponTag2;


    @BindView(R.id.rb_member_protocol)
    RadioButton rbMemberProtocol;
    @BindView(R.id.tv_member_protocol)
    TextView tvMemberProtocol;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_promotion_tag2)
    TextView tvPromotionTag2;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_original_cost)
    TextView tvOriginalCost;
    @BindView(R.id.tv_online)
    TextView tvOnline;

    @BindView(R.id.wb_product)
    WebView wbProduct;
    @BindView(R.id.hlv_member_more)
    HorizontalListView hlvMemberMore;



    /**
     * Package id from the intent, sent as goodsId; it is null if the extra is absent.
     */
    private String memberId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmember_detail;
    }

    @Override
    protected void init() {
        hideTitleBar();
        memberId=getIntent().getStringExtra("memberId");
        initData();
    }

    /**
     * Set only by the detail callback, so it is null until the response arrives, which is why
     * setData checks it first.
     */
    private NewMemberDetailBean.DataBean data;



    private void initData() {

        HashMap<String,Object>params=new HashMap<>();
        params.put("goodsId",memberId);
        OkHttpUtil.postByTokenAndShowLoading(this,"openapi/V1/goods/detail",params).build()
                .execute(new BeanCallback<NewMemberDetailBean>(getThis()) {
                    @Override
                    public void onSuccess(NewMemberDetailBean response) {
                        // setData runs only after a successful response; until then the views keep
                        // their layout defaults.
                        data=response.getData();
                        setData();
                    }
                });
    }

    private void setData() {
        if (data != null){
            if (!EmptyUtils.isEmpty(data.getName())) tvMemberTitle.setText(data.getName());
            if (!EmptyUtils.isEmpty(data.getSecondName())) tvSecondTitle.setText(data.getSecondName());
            // The price is rounded half-up to two places, so 99.5 shows as "99.50".
            // BigDecimal.valueOf works from the double's decimal string, so 12.345 becomes
            // "12.35".
            if (!EmptyUtils.isEmpty(data.getBasePrice() + "")) tvMemberDetailPrice.setText(BigDecimal.valueOf(data.getBasePrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }
    }

    /**
     * Only tv_buy_now has a case; clicks on the other bound views do nothing.
     */
    @OnClick({2131691238, 2131691239, 2131691240, 2131690619})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_now:
                showBuyDialog();
                break;
            }
    }

    /**
     * The dialog receives only this activity, not the loaded package data.
     */
    private void showBuyDialog() {
        BuyDialog dialog=new BuyDialog(this);
        dialog.show();
    }
}
