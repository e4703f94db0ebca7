/*
 * Shows a membership purchase page with a one-year option and an optional three-year option, built
 * from extras of the starting intent. init reads the title, icon, colour id, product ids and
 * prices from the intent, and builds a one-item operation list for each term. It also starts one
 * network request for the one-year product, whose first image later fills the description view.
 * Prices appear as soon as init runs, while that image arrives through the API callback. Buy
 * clicks check login, then open payment with the matching operation list, or the online consultant
 * page when that term's price is 0.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.app.R;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.utils.FormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会员购买页
 */
public class MemDetailActivity extends com.braderex.app.base.BaseActivity implements View.OnClickListener {
    ImageView iv_mem_icon, ivDiscripte;
    private TextView tv_buy_now_oneyear, tv_price_oneyear, tv_buy_now_threeyear,
            tv_price_threeyear, tv_contact, tv_name;
    private String showName, tagImg;
    private Product product;
    private Intent intent;
    /**
     * Each list holds the single OperationItem built by getOperations for its term;
     * operationItem_three stays null when no three-year product is passed.
     */
    private List<OperationItem> operationItem_one,operationItem_three;
    private View rl_price_threeyear_container;
    /**
     * Read from the price_one and price_three intent extras, defaulting to 0; a value of 0 makes
     * that term's buy button open the consultant page instead of payment.
     */
    private double price_one,price_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ivDiscripte = (ImageView) findViewById(R.id.iv_discripte);
        iv_mem_icon = (ImageView) findViewById(R.id.iv_mem_icon);
        rl_price_threeyear_container=findViewById(R.id.rl_price_threeyear_container);
        tv_buy_now_oneyear = (TextView) findViewById(R.id.tv_buy_now_oneyear);
        tv_buy_now_threeyear = (TextView) findViewById(R.id.tv_buy_now_threeyear);
        tv_buy_now_oneyear.setOnClickListener(this);
        tv_buy_now_threeyear.setOnClickListener(this);
        tv_price_oneyear = (TextView) findViewById(R.id.tv_price_oneyear);
        tv_price_threeyear = (TextView) findViewById(R.id.tv_price_threeyear);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view, this listener's class and its method descriptor to
                // MobileDispatcher before opening the consultant URL.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemDetailActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                WebActivityEntry.toActivity(MemDetailActivity.this, ApplicationContext.getOnlineConsultantUrl());
            }
        });
        tv_name = (TextView) findViewById(R.id.tv_name);
        intent = getIntent();
        showName = intent.getStringExtra("showTitle");
        tagImg = intent.getStringExtra("tagImg");
        Glide.with(this).load(tagImg).into(iv_mem_icon);
        tv_name.setText(showName);
        // 0x10 is the fallback when the id extra is absent, so a missing id colours the name the
        // same way as id 0x10.
        int id = intent.getIntExtra("id", 0x10);
        setTextColor(id);
        getOneyearData();
        getThreeYearData();
        // For example, price_one 1999.0 becomes the string "1999.0" before FormatUtil.DecimaNum
        // formats it; the three-year line is set even when its container is hidden.
        tv_price_oneyear.setText("¥" + FormatUtil.DecimaNum(String.valueOf(price_one)) + "/1年");
        tv_price_threeyear.setText("¥" + FormatUtil.DecimaNum(String.valueOf(price_three)) + "/3年");
        setNavTitle("会员购买页");
        setRightIcon(R.mipmap.nav_icon_messege);
    }

    /**
     * Only the five ids listed change the name colour; any other id leaves the colour from the
     * layout in place.
     */
    private void setTextColor(int id) {
        if (id == 0x10) {
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.textcolor_one));
        } else if (id == 0x11) {
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.textcolor_two));
        } else if (id == 0x14) {
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.textcolor_three));
        } else if (id == 0x13) {
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.textcolor_for));
        } else if (id == 0x15) {
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.textcolor_five));
        }
    }

    /**
     * The productId and typeId extras are strings that must parse as int, because Integer.parseInt
     * throws on null or non-numeric text and nothing here catches it. Only the one-year product's
     * details are requested from the server.
     */
    private void getOneyearData() {
        String productId_1 = intent.getStringExtra("productId");
        String typeId_1 = intent.getStringExtra("typeId");
        int productId = Integer.parseInt(productId_1);
        int typeId = Integer.parseInt(typeId_1);
         price_one = intent.getDoubleExtra("price_one", 0);
        operationItem_one=getOperations(productId,typeId);
        loadingDatas(productId,typeId);
    }

    /**
     * A missing or empty productId_three hides the three-year row. Any exception is caught and
     * dropped. price_three is read only after both ids parse, so a bad id leaves it at 0, and the
     * three-year button then leads to the consultant page rather than to payment with a null list.
     */
    private void getThreeYearData(){
        try{
            String productId_3 = intent.getStringExtra("productId_three");
            String typeId_3 = intent.getStringExtra("typeId_three");
            if (TextUtils.isEmpty(productId_3)) {
                rl_price_threeyear_container.setVisibility(View.GONE);
            } else {
                int productId_three=Integer.parseInt(productId_3);
                int typeId_three=Integer.parseInt(typeId_3);
                price_three = intent.getDoubleExtra("price_three", 0);
                operationItem_three=getOperations(productId_three,typeId_three);
            }
        }catch (Exception e){}
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mem_detail;
    }



    private void loadingDatas(final int productId, final int typeId) {
        // The loading indicator shows for the request and is hidden on both success and failure;
        // on failure product stays null and the description image is never set.
        ProductAPI.getInstance(context).getProductDetails(productId,typeId,new APIListener<GoodsDetailsResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(GoodsDetailsResp t) {
                loading(false);
                // t.getData() must be non-null and carry at least one image URL, because
                // setDetails dereferences it immediately.
                product = t.getData();
                setDetails();
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }


    private void setDetails() {
        // Only the first entry of the product's image list is used.
        String url = product.getImageUrls().get(0);
        Glide.with(this).load(url).into(ivDiscripte);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Both checks are separate ifs, but a view has one id, so at most one branch runs; when
        // checkLogin returns false nothing further happens.
        if (v.getId() == R.id.tv_buy_now_oneyear) {
            if(checkLogin()){
                // An exact comparison with 0 matches the 0 default of getDoubleExtra, so a missing
                // price extra also routes to the consultant page.
                if (price_one==0){
                    WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                }else{
                    PaymentActivityEntry.toActivity(context, operationItem_one);
                }
            }
        }
        if (v.getId() == R.id.tv_buy_now_threeyear) {
            if (checkLogin()) {
                if (price_three==0){
                    WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                }else{
                    PaymentActivityEntry.toActivity(context, operationItem_three);
                }
            }
        }
    }



    /**
     * Builds a one-element list for a single product to buy. productId is set both as a field and
     * as a string option, so 42 becomes option productId="42". The item also gets an empty cart
     * item id, selected flag 1 and add type 1.
     */
    private List<OperationItem> getOperations(int productId,int typeId) {
        List<OperationItem> operations = new ArrayList<>();
        OperationItem operationItem = new OperationItem();
        operationItem.setProductId(productId);
        HashMap<String, String> option = new HashMap<>();
        option.put("productId", productId + "");
        operationItem.setOptions(option);
        operationItem.setCartItemId("");
        operationItem.setTypeId(typeId);
        operationItem.setIsSelected(1);
        operationItem.setAddType(1);
        operations.add(operationItem);
        return operations;
    }
}
