/*
 * Shows one product's details. The product and type ids come from the host activity's intent, and
 * three requests then run: details, comments and recommendations. Their callbacks fill the banner,
 * info rows, price, comment preview and recommendation grid. The intent's typeId picks the layout:
 * 11 shows the addMap info rows, and 12 to 14 show a trade count and an introduce web page. The
 * product's own type 8 switches to an HTML description with an appoint button. Clicks are routed
 * by view tag, and setting requireLogin before checkLogin is what authRequired reports.
 */
package com.braderex.app.act.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.CommentInfo;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.TradeInfo;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.android.core.net.api.resp.GoodsRecommendsResp;
import com.braderex.android.core.net.api.resp.GoodsServiceCommentResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DetailsBannerAdapter;
import com.braderex.app.act.adapter.ProductsRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.ScrollViewExtend;
import com.braderex.app.act.entry.LoginActivityEntry;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.SelectDetailsActivityEntry;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;
import com.braderex.app.act.utils.TimeUtil;
import com.braderex.app.act.utils.ViewFactory;
import com.braderex.app.io.CacheManager;
import com.braderex.app.mall.activity.ShopCartActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View view;

    private ViewPager cycleViewPager_banner;
    private List<String> images;
    private TextView textView_title;
    private TextView textView_info1;
    private TextView textView_info2;
    private TextView textView_info3;
    private TextView textView_info4;
    private TextView textView_tradeSuccess;
    private TextView textView_count;
    private TextView textView_content;
    private TextView textView_client;
    private TextView textView_tradeTime;
    private TextView textView_price;
    private MyGridView myGridView_goodsRecommends;
    private TextView textView_buyNow;
    private RelativeLayout relativeLayout;
    private TextView tvAddShoppingCart;
    private RelativeLayout rl_checkCart;
    private RelativeLayout rl_checkCollection;
    private TextView textView_appoint;
    private WebView webView;

    private LinearLayout ll_webView;
    private LinearLayout linearLayout;

    /**
     * Banner image views built in setGoodsImages and handed to DetailsBannerAdapter; the list is
     * cleared in onDestroy.
     */
    private List<ImageView> views = new ArrayList<>();
    /**
     * Stays null until the detail request completes with data; the click branches that read it
     * assume it has already been set.
     */
    public Product product;
    private List<Product> products;
    private List<CommentInfo> commentInfos;
    private TradeInfo tradeInfos;
    /**
     * Parsed from the intent in getParams; the retry, collection and selection paths all reuse
     * this value.
     */
    private int productId;
    /**
     * Intent type id that drives setDetails(Product) and the buy branch, whereas appointNow is
     * given the product's own type id from the response.
     */
    private int typeId;
    private RelativeLayout rl_comment_count;
    private ScrollViewExtend scrollView;
    private LinearLayout ll_details;
    /**
     * Number dialled by onClickToCall after trimming.
     */
    private String phoneNumber = "4000000000";
    private LinearLayout ll_cart_buy;
    private ImageView ivForYou;
    private LinearLayout ll_introduce;
    private WebView wv_introduce;
    private LinearLayout ll_loadfail;
    private ImageView imageView_collection;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated first because initViews looks up every child through this view.
        view = inflater.inflate(R.layout.fragment_goods_details, container, false);
        // Views must be bound before setOnClick attaches listeners and before getParams starts
        // requests whose callbacks write to them.
        initViews();
        setOnClick();
        getParams();


        // Paired with the unregister call in onDestroy; without that call the receiver would
        // outlive the fragment.
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_AUTHENTICATION_FAILED, authenticationFailedReceiver);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the collection state on each resume, so the icon matches what checkIsCollection
        // reports when the user comes back to this screen.
        initCollection();
    }

    /**
     * The extras are strings; Integer.parseInt throws NumberFormatException if either one is
     * missing or not numeric, so callers must always pass both.
     */
    private void getParams() {
        Intent intent = context.getIntent();
        String productIdStr = intent.getStringExtra("productId");
        String typeIdStr = intent.getStringExtra("typeId");
        productId = Integer.parseInt(productIdStr);
        typeId = Integer.parseInt(typeIdStr);

        // Starts all three network requests; initCollection needs no response and runs at once.
        setDetails(productId, typeId);
        initCollection();
    }

    /**
     * Reads the typeId and productId fields, so it gives a correct result only after getParams has
     * set them; onResume runs after onCreateView, so that holds there.
     */
    protected void initCollection() {
        //已经收藏了商品
        if (checkIsCollection(typeId, productId)) {
            imageView_collection.setImageResource(R.mipmap.nav_icon_collection_select);
        } else {  //未收藏
            imageView_collection.setImageResource(R.mipmap.nav_icon_collection);
        }
    }

    //请求详细信息
    private void setDetails(int productId, int typeId) {
        // The comment request, and through it the recommendation request, starts before the detail
        // request, so up to three calls are in flight. Two of them toggle the loading indicator,
        // and the first one to finish hides it.
        setCommend(productId, typeId);
        ProductAPI.getInstance(context).getProductDetails(productId, typeId, new APIListener<GoodsDetailsResp>() {
            @Override
            public void onStart() {
                context.loading(true);
            }

            @Override
            public void onComplete(GoodsDetailsResp as) {
                // Hides the failure panel, since a retry through the ll_loadfail tag returns here
                // on success.
                ll_loadfail.setVisibility(View.GONE);
                context.loading(false);
                product = as.getData();
                // When the data is missing, the screen shows a toast and goes back; the return
                // stops the code below from dereferencing null.
                if (product == null) {
                    ToastHelper.alert(context, getResources().getString(R.string.no_product));
                    context.onBackPressed();
                    return;
                }
                // With no SKU price list there is nothing to choose, so the selection row is
                // hidden; onClick treats a null or empty list the same way.
                if (product.getSkuPrices() == null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(product.getIntroduce())) {
                    ll_introduce.setVisibility(View.VISIBLE);
                }
                //加载完成
                scrollView.setVisibility(View.VISIBLE);
                // Uses the product's type from the response, not the intent's typeId field.
                appointNow(product.getTypeId());

                // The banner is filled before setDetails(Product); the two steps touch different
                // views.
                setGoodsImages(product);
                setDetails(product);

            }

            @Override
            public void onFail(ApiException t) {
                // Shows the failure panel; tapping it re-runs setDetails(productId, typeId)
                // through the ll_loadfail tag.
                ll_loadfail.setVisibility(View.VISIBLE);

                context.loading(false);
            }
        });
    }

    private void setCommend(int productId, int typeId) {
        setProductRecommend(productId, typeId);
        // The call passes the literal values 1 and 30 with the ids.
        ProductAPI.getInstance(context).getGoodsServiceComment(productId, typeId, 1, 30, new APIListener<GoodsServiceCommentResp>() {
            @Override
            public void onStart() {
                context.loading(true);
            }

            @Override
            public void onComplete(GoodsServiceCommentResp t) {
                context.loading(false);
                // Stored in a field and passed on; setComment calls size(), so null data from the
                // response would throw there.
                commentInfos = t.getData();
                setComment(commentInfos);
            }

            @Override
            public void onFail(ApiException e) {
                context.loading(false);
            }
        });
    }

    //获取推荐产品
    private void setProductRecommend(int productId, int typeId) {
        ProductAPI.getInstance(context).getGoodsRecommends(productId, typeId, new APIListener<GoodsRecommendsResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(GoodsRecommendsResp t) {
                // Kept in a field because onItemClick reads it by grid position.
                products = t.getData();
                setGoodsRecommends(products);
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    //设置评论
    public void setComment(List<CommentInfo> commentInfos) {
        // Only the first comment is shown. For example, three comments set the count to "3" and
        // show the content, user name and time of index 0. With none, only the no-comment text is
        // set, and the count view keeps its layout value.
        int comment_count = commentInfos.size();
        if (comment_count == 0) {
            textView_content.setText(R.string.noComment);
        } else {
            // Concatenation turns the int into text; TextView.setText(int) would treat the number
            // as a string resource id.
            textView_count.setText("" + comment_count);
            textView_content.setText(commentInfos.get(0).content);
            textView_client.setText("客户：" + commentInfos.get(0).user_name);
            String standardTime = TimeUtil.getStandardTime(commentInfos.get(0).comment_time);
            textView_tradeTime.setText(standardTime);
        }
    }


    //设置图片
    private void setGoodsImages(Product product) {
        // Adds one ImageView per URL to views. The adapter is attached only when there is at least
        // one URL, so a null or empty list leaves the pager without an adapter.
        images = product.getImageUrls();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = ViewFactory.getImageView(context, images.get(i));
                views.add(imageView);
            }
            DetailsBannerAdapter adapter = new DetailsBannerAdapter(views);
            cycleViewPager_banner.setAdapter(adapter);
        }
    }

    /**
     * 设置商品详细信息
     *
     * @param product
     */
    public void setDetails(Product product) {
        // Computed once through getProductPrice; a value of 0.0 selects the negotiable-price
        // display in both branches.
        double price = getProductPrice(product);
        // Intent type 11 hides the selection row and add-to-cart button and shows the info block
        // built from addMap.
        if (typeId == 11) {
            //设备
            relativeLayout.setVisibility(View.GONE);
            tvAddShoppingCart.setVisibility(View.GONE);
            ll_details.setVisibility(View.VISIBLE);
            // Each addMap value is cast to CharSequence. TextUtils.isEmpty accepts null, so a
            // missing key shows only the label, but a value that is not a CharSequence would throw
            // ClassCastException.
            if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("tradeName"))) {
                textView_info1.setText("交易方式:" + product.getAddMap().get("tradeName"));
            } else {
                textView_info1.setText("交易方式:");
            }

            if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("area"))) {
                textView_info2.setText("所在地:" + product.getAddMap().get("area"));
            } else {
                textView_info2.setText("所在地:");
            }
            if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("labName"))) {
                textView_info3.setText("实验室:" + product.getAddMap().get("labName"));
            } else {
                textView_info3.setText("实验室:");
            }
            if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("standard"))) {
                textView_info4.setText("类型: " + product.getAddMap().get("standard"));
            } else {
                textView_info4.setText("类型: ");
            }
            // At zero price the buy button becomes an online-consultant link and canBuyNow is
            // cleared.
            if (price == 0.0) {
                textView_price.setText("价格面议");
                relativeLayout.setVisibility(View.GONE);
                tvAddShoppingCart.setVisibility(View.GONE);
                textView_buyNow.setText(getString(R.string.online_consultant));
                // This listener replaces the fragment set in setOnClick, so the "buy" tag branch
                // in onClick no longer runs for this button.
                textView_buyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/GoodsDetailsFragment$5",
                                "onClick", "onClick(Landroid/view/View;)V");
                        WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                    }
                });
                canBuyNow = false;
            } else {
                // Appends the double's own string form, for example 99.5 shows as ￥99.5, unlike
                // the other branch, which rounds to two places.
                textView_price.setText("￥" + getProductPrice(product));
            }
            textView_tradeSuccess.setText("");
        } else {
            textView_title.setText(product.getProductName());
            textView_info1.setText(product.getDescription());
            // Types 12, 13 and 14 show a trade count and load the introduce page into
            // wv_introduce.
            if (typeId == 12 || typeId == 13 || typeId == 14) {
                // Requires an "orderTotal" entry in addMap; a missing one makes toString throw
                // NullPointerException.
                String orderTotal = String.format(product.getAddMap().get("orderTotal").toString());
                // Drops the last two characters, so text such as "35.0" becomes "35"; text shorter
                // than two characters would throw StringIndexOutOfBoundsException.
                orderTotal = orderTotal.substring(0, orderTotal.length() - 2);
                textView_tradeSuccess.setText(orderTotal + "个成交");
                //设置商品描述信息
                WebSettings ws = wv_introduce.getSettings();
                setWebView(ws);
                wv_introduce.loadUrl("https://" + product.getIntroduce());
                // Returning true after loadUrl keeps every followed link inside this WebView
                // instead of handing it to another app.
                wv_introduce.setWebViewClient(new CWWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        wv_introduce.loadUrl(url);
                        return true;
                    }
                });
            }
            if (price == 0.0) {
                textView_price.setText("价格面议");
            } else {
                // BigDecimal.valueOf uses the double's string form, and HALF_UP rounds to two
                // places, so 12.345 shows as ￥12.35 and 8.0 as ￥8.00.
                textView_price.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        }
    }

    /**
     * Applied only to wv_introduce. Later calls override earlier ones, so the NARROW_COLUMNS
     * layout set at the end replaces SINGLE_COLUMN.
     */
    private void setWebView(WebSettings ws) {
        ws.setJavaScriptEnabled(true);
        // Adds the app marker in front of the WebView's default user agent and keeps the default
        // text after it.
        ws.setUserAgentString("braderex-app " + ws.getUserAgentString());
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        // 支持内容重新布局
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏原生的缩放控件
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        // 设置可访问本地文件
        ws.setAllowFileAccess(true);
        // 支持手势缩放
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        // 将图片调整到适合webview的大小
        ws.setLoadWithOverviewMode(true);
        // Default zoom is picked by screen density: 240 and XHIGH (320) and TV (213) give FAR, 160
        // gives MEDIUM, 120 gives CLOSE, and any other value, such as 480, gives MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Mixed content mode exists from API 21. Compatibility mode lets passive http resources
        // such as images load inside the https introduce page, while blocking http scripts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void setGoodsRecommends(List<Product> products) {
        // An empty or null list hides the recommendations header image, and the grid keeps
        // whatever adapter it already had.
        if ( products == null || products.size() == 0) {
            ivForYou.setVisibility(View.GONE);
        } else {
            //推荐Adapter
            ProductsRecommendAdapter adapter = new ProductsRecommendAdapter(context);
            adapter.setDatas(products);
            myGridView_goodsRecommends.setAdapter(adapter);
            ivForYou.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every view shares this fragment as listener; onClick tells them apart by the tags set in the
     * layout, not by ids.
     */
    private void setOnClick() {
        textView_buyNow.setOnClickListener(this);
        tvAddShoppingCart.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        rl_checkCart.setOnClickListener(this);
        rl_checkCollection.setOnClickListener(this);
        textView_appoint.setOnClickListener(this);
        myGridView_goodsRecommends.setOnItemClickListener(this);
        rl_comment_count.setOnClickListener(this);
        ll_loadfail.setOnClickListener(this);
    }


    /**
     * Each click first passes its view and the method signature to MobileDispatcher, then runs the
     * branch chosen by the view's tag.
     */
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/GoodsDetailsFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        // Formatting with %s turns a null tag into the text "null", so a view without a tag
        // matches no branch and the click does nothing.
        String viewTag = String.format("%s", view.getTag());
        if (viewTag.equalsIgnoreCase("buy")) {
            // With no SKU prices the product is bought directly after a login check. Otherwise the
            // selection screen opens with the tag "equipment" for type 11 or "buy" for any other
            // type.
            if (product.getSkuPrices() == null || product.getSkuPrices().size() == 0) {
                // Set before checkLogin because authRequired returns this flag; nothing in this
                // class clears it again.
                requireLogin = true;
                if (checkLogin()) {
                    onClickBuy();
                }
            } else {
                if (typeId == 11) {
                    String onClickTag = "equipment";
                    SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
                } else {
                    String onClickTag = "buy";
                    SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
                }
            }

        } else if (viewTag.equalsIgnoreCase("rl_selectGoods")) {
            // The selection row opens the same screen with an empty tag.
            SelectDetailsActivityEntry.toActivity(context, product, "");

        } else if (viewTag.equalsIgnoreCase("addCart")) {
            // Mirrors the buy branch: add directly when there are no SKUs, otherwise let the
            // selection screen handle "addCart".
            if (product.getSkuPrices() == null || product.getSkuPrices().size() == 0) {
                requireLogin = true;
                if (checkLogin()) {
                    onClickShoppingcart();
                }
            } else {
                String onClickTag = "addCart";
                SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
            }
        } else if (viewTag.equalsIgnoreCase("checkCart")) {
            requireLogin = true;
            if (checkLogin()) {
                getActivity().startActivity(new Intent(context, ShopCartActivity.class));
            }

        } else if (viewTag.equalsIgnoreCase("selection")) {
            // The icon view is passed along with the ids so onClickCollection can update it.
            requireLogin = true;
            onClickCollection(typeId, productId, imageView_collection);
        } else if (viewTag.equalsIgnoreCase("textView_appoint")) {
            // At zero price the consultant page opens with no login check; otherwise login is
            // required before the "appoint" selection screen.
            if (getProductPrice(product) == 0.0) {
                WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
            } else {
                requireLogin = true;
                if (checkLogin()) {
                    String onClickTag = "appoint";
                    SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
                }
            }
        } else if (viewTag.equalsIgnoreCase("rl_comment_count")) {
            // Sends a broadcast instead of opening a screen from here.
            BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_COMMEND);
        } else if (viewTag.equalsIgnoreCase("ll_loadfail")) {
            // Re-runs the full request chain, including comments and recommendations.
            setDetails(productId, typeId);
        }
    }

    /**
     * Tells the base class whether this fragment needs authentication; it turns true after the
     * first action that requires login.
     */
    @Override
    protected boolean authRequired() {
        return requireLogin;
    }

    /**
     * The position i indexes the products field, so that list must still match the grid adapter's
     * data.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/GoodsDetailsFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        ProductDetailsActivityEntry.toActivity(context, products.get(i).getProductId(), products.get(i).getTypeId());
        // Opens the recommended product's details and then finishes the current activity, so back
        // does not return here.
        context.finish();
    }


    /**
     * The positive button only closes the dialog; the neutral button starts the call.
     */
    private void phoneNumber() {
        new AlertDialog.Builder(context)
                .setMessage("400-0000-000")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).setNeutralButton("立即联系", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int choice) {
                // Set up for the intent to call the number.
                onClickToCall();
            }
        }).show();
    }

    private void onClickToCall() {
        // A blank number after trimming ends the method without dialling.
        String str = phoneNumber.trim();
        if (str == null || str.equals("")) {
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));
        // Without CALL_PHONE granted, the method returns silently and does not ask for the
        // permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(callIntent);
    }

    /**
     * Does nothing if details have not loaded yet. On completion a non-empty server message is
     * shown as is; otherwise a cart refresh is broadcast with a success toast. In both cases the
     * cart UUID is reset and the activity finishes, while a failure is ignored.
     */
    private void onClickShoppingcart() {
        if (product != null) {
            String cartUUid = CartUUidUtils.getCartUUid();
            CartAPI.getInstance(context).postShoppingCart(cartUUid, 1, getOperations(), new APIListener<CartResp>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(CartResp shoppingCartResp) {
                    if (shoppingCartResp.getMessage() != null && !"".equalsIgnoreCase(shoppingCartResp.getMessage())) {
                        ToastHelper.alert(context, shoppingCartResp.getMessage());
                    } else {
                        BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                        ToastHelper.alert(context, "添加到购物车成功");
                    }
                    CartUUidUtils.setCartUUid();
                    context.finish();
                }

                @Override
                public void onFail(ApiException e) {

                }
            });
        }
    }


    /**
     * Builds a one-item list for the current product with its id also in the options map, an empty
     * cart item id, and the selected and add-type flags set to 1. Both the cart post and direct
     * purchase use it.
     */
    private List<OperationItem> getOperations() {
        List<OperationItem> items = new ArrayList<>();
        OperationItem item = new OperationItem();
        int productId = product.getProductId();
        item.setProductId(productId);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", productId + "");
        item.setOptions(hashMap);
        item.setCartItemId("");
        item.setTypeId(product.getTypeId());
        item.setIsSelected(1);
        item.setAddType(1);
        items.add(item);
        return items;
    }

    private void onClickBuy() {
        if (product != null) {
            // Hands the single-item list to the payment screen and then finishes this one.
            PaymentActivityEntry.toActivity(context, getOperations());
            context.finish();
        }
    }

    /**
     * Type 8 hides the selection row, info1 and the cart and buy row, then shows the appoint
     * button and the HTML description. At zero price the appoint label becomes the consultant
     * text, matching the zero-price branch in onClick.
     */
    private void appointNow(int typeId) {
        double price = getProductPrice(product);
        if (typeId == 8) {
            relativeLayout.setVisibility(View.GONE);
            textView_appoint.setVisibility(View.VISIBLE);
            if (price == 0.0) {
                textView_appoint.setText("在线咨询");
            }
            textView_info1.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            ll_webView.setVisibility(View.VISIBLE);
            setDetailContent();
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            textView_appoint.setVisibility(View.GONE);
            ll_webView.setVisibility(View.GONE);
        }
    }

    private void setDetailContent() {
        // The description is loaded as HTML with no base URL, so any relative links in it have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, product.getDescription(), "text/html", "utf-8", null);
    }


    private void initViews() {
        cycleViewPager_banner = (ViewPager) view.findViewById(R.id.goodsDetails_cycle_viewpager_content);
        textView_title = (TextView) view.findViewById(R.id.product_tv_title);
        textView_info1 = (TextView) view.findViewById(R.id.product_tv_1);
        textView_info2 = (TextView) view.findViewById(R.id.product_tv_2);
        textView_info3 = (TextView) view.findViewById(R.id.product_tv_3);
        textView_info4 = (TextView) view.findViewById(R.id.product_tv_4);
        textView_price = (TextView) view.findViewById(R.id.goodsService_goodsPrice);
        textView_tradeSuccess = (TextView) view.findViewById(R.id.tradeSuccess);
        textView_count = (TextView) view.findViewById(R.id.goods_service_details_evaluates_count);
        textView_content = (TextView) view.findViewById(R.id.goods_service_details_evaluates_content);
        textView_client = (TextView) view.findViewById(R.id.goods_service_details_evaluates_client);
        textView_tradeTime = (TextView) view.findViewById(R.id.goods_service_details_evaluates_time);
        myGridView_goodsRecommends = (MyGridView) view.findViewById(R.id.goodsDetails_service_goodsRecommends);
        textView_buyNow = (TextView) view.findViewById(R.id.textView_buyNow);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_selectGoods);
        tvAddShoppingCart = (TextView) view.findViewById(R.id.goodsService_addCart);
        rl_checkCart = (RelativeLayout) view.findViewById(R.id.checkCart);
        rl_checkCollection = (RelativeLayout) view.findViewById(R.id.checkSelection);
        textView_appoint = (TextView) view.findViewById(R.id.textView_appoint);
        ll_webView = (LinearLayout) view.findViewById(R.id.ll_webView);
        webView = (WebView) view.findViewById(R.id.specialist_webView);
        // A JavaScript interface is attached to the description WebView as soon as it is looked
        // up, before setDetailContent loads anything into it.
        CWWebViewUtil.addJavascriptInterface(webView, "com/braderex/app/act/fragment/GoodsDetailsFragment");
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_cartAndBuy);
        ll_details = (LinearLayout) view.findViewById(R.id.ll_details);
        imageView_collection = (ImageView) view.findViewById(R.id.goodsDetails_image_collection);
        rl_comment_count = (RelativeLayout) view.findViewById(R.id.rl_comment_count);
        ll_cart_buy = (LinearLayout) view.findViewById(R.id.ll_cart_buy);
        ivForYou = (ImageView) view.findViewById(R.id.goods_best_for_you);
        scrollView = (ScrollViewExtend) view.findViewById(R.id.scrollView);
        ll_introduce = (LinearLayout) view.findViewById(R.id.ll_introduce);
        wv_introduce = (WebView) view.findViewById(R.id.wb_introduce);
        ll_loadfail = (LinearLayout) view.findViewById(R.id.ll_loadfail);

    }

    /**
     * Set to false by the zero-price equipment branch in setDetails(Product).
     */
    protected boolean canBuyNow = true;

    /**
     * On an authentication-failed broadcast, clears the cached token and the in-memory token, then
     * opens login for a result.
     */
    BroadcastReceiver authenticationFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            CacheManager.AccessToken.set("");
            ApplicationContext.setAccessToken("");
            LoginActivityEntry.toActivityForResult(context);
        }
    };

    /**
     * Returned by authRequired; the click branches set it to true just before they check login.
     */
    private boolean requireLogin = false;

    /**
     * Drops references to product data and image views and unregisters the receiver registered in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        if (product != null) {
            product = null;
        }
        if (products != null) {
            if (products.size() != 0) {
                products.clear();
            }
        }
        if (myGridView_goodsRecommends != null) {
            myGridView_goodsRecommends = null;
        }
        if (views != null) {
            views.clear();
        }
        if (tradeInfos != null) {
            tradeInfos = null;
        }
        BroadcastReceiverManager.unRegisterReceiver(context, authenticationFailedReceiver);
        super.onDestroyView();
    }

}
