/*
 * Shows the options for one trademark category, with the price, and lets the user add the product
 * to the cart or go to payment. onCreate looks up the views, attaches the clicks, reads catidStr,
 * price, productId and typeId from the Intent, then fetches the category's option groups. The
 * required, choosable and other maps each go to their own grid, sorted by numeric key, and the
 * grid is hidden when its map is empty. Both actions get their cart item from getOperations, which
 * returns null and shows a toast until a required box is ticked. Adding to the cart posts to
 * CartAPI, broadcasts a cart refresh and closes the screen; buying opens payment and closes the
 * screen.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.TrademarkSearchOther;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchOtherResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.TrademarkSearchNothingTypeAdapter;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TrademarkSearchOtherActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvRequied, tvChoosed, tvOther;
    private TextView tvPrice;
    private GridView gvRequied, gvChoosed, gvOther;
    private TrademarkSearchOther trademarkSearchOther;

    private TextView tvAddCart, tvBuy;
    private View topView;
    /**
     * Fields read from Intent extras in getIntentData; a missing extra gives 0.
     */
    private double price;
    private int catidStr;
    private int productId;
    private int typeId;
    private HashMap<String, String> conditions = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_search_other);

        initview();

        initevent();

        // Must come before setDatas, which reads price and catidStr.
        getIntentData();

        setDatas();
    }

    private void initevent() {
        topView.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
    }

    private void initview() {
        tvRequied = (TextView) findViewById(R.id.trademark_search_filter_text_required);
        tvChoosed = (TextView) findViewById(R.id.trademark_search_filter_text_choosable);
        tvOther = (TextView) findViewById(R.id.trademark_search_filter_text_other);
        tvPrice = (TextView) findViewById(R.id.trademark_search_filter_text_price);
        topView = findViewById(R.id.trademark_search_filter_top_view);
        tvAddCart = (TextView) findViewById(R.id.trademark_search_filter_add_cart);
        tvBuy = (TextView) findViewById(R.id.trademark_search_filter_buy);
        gvRequied = (GridView) findViewById(R.id.filter_1);
        gvChoosed = (GridView) findViewById(R.id.filter_2);
        gvOther = (GridView) findViewById(R.id.filter_3);

    }

    public void getIntentData() {
        Intent intent = getIntent();
        catidStr = intent.getIntExtra("catidStr", 0);
        price = intent.getDoubleExtra("price", 0);
        productId = intent.getIntExtra("productId", 0);
        typeId = intent.getIntExtra("typeId", 0);
    }

    private void setDatas() {
        // Shows the price as a double after the ￥ sign; for example 300 is shown as "￥300.0".
        tvPrice.setText("￥" + price);
        SearchAPI.getInstance(context).getTrademarkSearchOther(catidStr + "", new APIListener<TrademarkSearchOtherResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(TrademarkSearchOtherResp data) {
                // getOperations reads this field, and while it is still null a tick is always
                // required.
                trademarkSearchOther = data.getData();

                // All sections are hidden first, and each one becomes visible only if its map is
                // non-empty. The payload and all three maps must be non-null here.
                tvRequied.setVisibility(View.GONE);
                tvChoosed.setVisibility(View.GONE);
                tvOther.setVisibility(View.GONE);
                gvRequied.setVisibility(View.GONE);
                gvChoosed.setVisibility(View.GONE);
                gvOther.setVisibility(View.GONE);

                if (data.getData().required.size() != 0) {
                    tvRequied.setVisibility(View.VISIBLE);
                    gvRequied.setVisibility(View.VISIBLE);
                    setSelectSpecificationData(data.getData().required, gvRequied);
                }
                if (data.getData().choosable.size() != 0) {
                    tvChoosed.setVisibility(View.VISIBLE);
                    gvChoosed.setVisibility(View.VISIBLE);
                    setSelectSpecificationData(data.getData().choosable, gvChoosed);
                }
                if (data.getData().other.size() != 0) {
                    tvOther.setVisibility(View.VISIBLE);
                    gvOther.setVisibility(View.VISIBLE);
                    setSelectSpecificationData(data.getData().other, gvOther);
                }
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
    }

    /**
     * Turns the map into a list of single-entry maps in numeric key order. For example, keys "10",
     * "2" and "1" give 1, 2, 10, whereas text order would put "10" before "2". Every key must
     * parse as an int, or parseInt throws NumberFormatException.
     */
    private void setSelectSpecificationData(HashMap<String, String> data, GridView gridView) {
        TrademarkSearchNothingTypeAdapter adapter = new TrademarkSearchNothingTypeAdapter(context);
        List<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hashMap;
        Object[] key_arr = data.keySet().toArray();
        Arrays.sort(key_arr, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {
                String str1 = (String) lhs;
                String str2 = (String) rhs;
                int intStr1 = Integer.parseInt(str1);
                int intStr2 = Integer.parseInt(str2);
                // Map keys are distinct, so returning only 1 or -1 never has to handle two equal
                // keys.
                if (intStr1 > intStr2) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        hashMap = new HashMap<String, String>();
        for (Object key : key_arr) {
            // Each entry gets its own map, so every adapter item holds exactly one key–value pair.
            HashMap<String, String> hm = new HashMap<>();
            hm.put((String) key, data.get(key));
            datas.add(hm);
        }
        adapter.setDatas(datas);
        // Each call makes a new adapter, so the three grids do not share one.
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchOtherActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.trademark_search_filter_top_view:
                finish();
                break;

            case R.id.trademark_search_filter_add_cart:
                onClickAddCart();
                break;

            case R.id.trademark_search_filter_buy:
                onClickBuy();
                break;
        }
    }

    private void onClickBuy() {

        // getOperations runs twice when a box is ticked, and the second list it builds is the one
        // sent to payment.
        if (getOperations() != null) {
            PaymentActivityEntry.toActivity(context, getOperations());
            finish();
        }
    }

    private void onClickAddCart() {

        // The cart id is read before the post, and setCartUUid is called only after the post
        // succeeds.
        String cartUUid = CartUUidUtils.getCartUUid();
        List<OperationItem> operations = getOperations();
        // nothing to add while no required category is selected
        if (operations == null) {
            return;
        }
        // Posts the single operation with quantity argument 1.
        CartAPI.getInstance(context).postShoppingCart(cartUUid, 1, operations, new APIListener<CartResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(CartResp data) {
                // Tells cart screens to reload, confirms the add with a toast, then closes this
                // screen.
                BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                ToastHelper.alert(context, "添加到购物车成功");
                CartUUidUtils.setCartUUid();
                finish();
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    /**
     * Only checks that at least one required checkbox is ticked. The item sent holds just
     * productId, typeId and quantity "1"; which options were ticked is not included. If the
     * loaded category has no required options, no tick is needed.
     */
    private List<OperationItem> getOperations() {
        List<OperationItem> operationItems;
        // bool starts true only when the category has loaded and has no required options.
        boolean bool = trademarkSearchOther != null && trademarkSearchOther.required.size() == 0;
        // Checks only the child views gvRequied has created. Each child must contain a CheckBox
        // with id single_select_chk.
        for (int i = 0; i < gvRequied.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) gvRequied.getChildAt(i).findViewById(R.id.single_select_chk);
            if (checkBox.isChecked()) {
                bool = true;
                break;
            }
        }

        // With no ticked box, the user sees a toast saying a required category must be selected,
        // and callers receive null.
        if (!bool) {
            ToastHelper.alert(context, "抱歉，必选类别必须选择");
            return null;
        } else {
            operationItems = new ArrayList<OperationItem>();
            OperationItem operation = new OperationItem();
            operation.setProductId(productId);
            // The options map holds only productId, and the cart item id is sent empty.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("productId", productId + "");
            operation.setOptions(hashMap);
            operation.setCartItemId("");
            operation.setTypeId(typeId);
            operation.setIsSelected(1);
            operation.setAddType(1);
            operation.setQty("1");
            operationItems.add(operation);
            return operationItems;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
