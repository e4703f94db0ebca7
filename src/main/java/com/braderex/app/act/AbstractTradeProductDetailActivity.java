/*
 * Runs a product detail screen for trade items: it reads a product id and type id from the
 * launching Intent, fetches the product's details and a recommendation list, and fills the text
 * rows, an image banner, a web view for the introduction and a grid of recommended items. onCreate
 * must bind views before listeners are attached and must parse the ids before any request uses
 * them. The loaded Product is shared state that the click handler, the cart request and the
 * payment entry all read. Nothing in onClick acts until that Product has arrived. A zero price
 * switches the screen to a consultation mode in place of buying or adding to the cart. One handler
 * serves many buttons and picks its action from the clicked view's tag; other buttons have their
 * own anonymous listeners.
 */
package com.braderex.app.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.android.core.net.api.resp.GoodsRecommendsResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DetailsBannerAdapter;
import com.braderex.app.act.adapter.ProductsRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.ScrollViewExtend;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.SelectDetailsActivityEntry;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;
import com.braderex.app.act.utils.ViewFactory;
import com.braderex.app.mall.activity.ShopCartActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses inherit the layout, loading, click routing and cart/payment flow; showAppoint is the
 * empty hook they can override to change the booking area before data loads.
 */
public abstract class AbstractTradeProductDetailActivity extends BaseProductDetailActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    protected ViewPager cycleViewPager_banner;
    protected MyGridView myGridView_goodsRecommends;
    protected Product product;
    protected List<String> images;
    /**
     * Banner pages built from the product's image URLs; setGoodsImages appends to this list and
     * onDestroy clears it.
     */
    protected List<ImageView> views = new ArrayList<ImageView>();
    /**
     * Recommended products, kept so onItemClick can map a grid position back to a product id and
     * type id.
     */
    protected List<Product> products;
    protected TextView textView_buyNow;
    protected TextView tvAddShoppingCart;
    protected RelativeLayout rl_checkCart;
    protected RelativeLayout rl_checkSelection;
    protected LinearLayout ll_recommend_item;
    protected TextView drawing_recommend_item_from;
    /**
     * Cleared when the loaded price is zero, after which the add-to-cart action opens the online
     * consultant page in place of adding to the cart.
     */
    protected boolean canBuyNow = true;
    protected ImageView imageVew_share;
    protected Button button_cancel;
    protected ImageView imageView_share_weixin;
    protected ImageView imageView_share_friend;
    protected ImageView imageView_share_sina;
    protected ImageView imageView_share_QQfriend;
    protected ImageView imageView_share_QQzone;

    protected LinearLayout ll_bottomTab;
    //服务类型
    protected RelativeLayout rl_serviceType;
    //已注册名字
    protected TextView textView_goodsName;
    protected TextView textView_goodDetails_registerNumber;
    //类别
    protected TextView textView_goodDetails_goodsClass;
    //有效期限
    protected TextView textView_goodDetails_limitTime;
    //价格
    protected TextView textView_goodsDetails_goodsPrice;
    /**
     * Share panel (rl_share) whose visibility showShare toggles and the cancel tag hides.
     */
    protected RelativeLayout relativeLayout;

    /**
     * Starts false so the screen opens without login; onClick sets it true before each checkLogin
     * so authRequired reports true from then on.
     */
    private boolean requireLogin = false;

    private LinearLayout ll_cartAndbuy;

    protected View view;
    private ImageView imageView_collection;
    /**
     * Parsed from the Intent's string extras in getParams_2 and sent with every detail,
     * recommendation and favourite request.
     */
    protected int productId;
    protected int typeId;
    private RelativeLayout rl_back;
    private ImageView ivForYou;
    protected TextView tv_buyCopyright;

    /**
     * Rebuilt on each tap of the consult icon; the handlers inside it close it after acting.
     */
    private PopupWindow mPopWindow;
    private RelativeLayout rl_top_trade;
    private TextView tv1;
    private TextView tv2;
    protected View view_alpha;
    private ScrollViewExtend scrollView;
    private ImageView iv_consult_detail;
    private LinearLayout ll_consult_detail;
    private LinearLayout ll_loadfail_trade;
    private LinearLayout ll_introduce_trade;
    private LinearLayout ll_share;
    private WebView wb_introduce_trade;
    /**
     * Order matters: views are bound first so setOnClick and initCollection find non-null fields,
     * and the ids are parsed before showAppoint and loadDatas use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setOnClick();

        getParams_2();

        showAppoint();
        loadDatas();

    }

    @Override
    protected int productDetailLayoutId() {
        return R.layout.activity_product_trade;
    }

    /**
     * Both extras must be present decimal strings: Integer.parseInt throws NumberFormatException
     * on null or non-numeric input, which would end onCreate. Example: extras "57" and "3" give
     * productId 57 and typeId 3.
     */
    private void getParams_2() {
        Intent intent = this.getIntent();
        String productId_1 = intent.getStringExtra("productId");
        String typeId_1 = intent.getStringExtra("typeId");
        productId = Integer.parseInt(productId_1);
        typeId = Integer.parseInt(typeId_1);
        // Run here rather than in initViews because the favourite check needs the parsed ids.
        initCollection();
    }

    /**
     * Shows the selected or plain favourite icon depending on whether checkIsCollection reports
     * this type/product pair as already saved.
     */
    protected void initCollection() {

        if (checkIsCollection(typeId, productId)) {
            imageView_collection.setImageResource(R.mipmap.nav_icon_collection_select);
        } else {

            imageView_collection.setImageResource(R.mipmap.nav_icon_collection);

        }
    }


    /**
     * Starts two independent requests: the detail request drives the loading indicator, content
     * visibility and error layout, while the recommendation request only fills the grid and is
     * ignored on failure. Also called again when the failure layout is tapped.
     */
    private void loadDatas() {

        ProductAPI.getInstance(context).getProductDetails(productId, typeId, new APIListener<GoodsDetailsResp>() {

            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(GoodsDetailsResp t) {

                // Hides any failure layout left from an earlier attempt, since the retry path
                // comes back through here.
                ll_loadfail_trade.setVisibility(View.GONE);

                product = t.getData();

                loading(false);

                // A successful response with no data is treated like a missing product: alert and
                // leave the screen before any view is filled.
                if (product == null) {
                    ToastHelper.alert(context, getResources().getString(R.string.no_product));

                    onBackPressed();
                    return;
                }

                // productPrice is kept on the activity; zero switches the bottom bar to
                // consultation mode below.
                productPrice = getProductPrice(product);
                // The scroll content and bottom bar become visible only once a product has loaded.
                scrollView.setVisibility(View.VISIBLE);
                ll_bottomTab.setVisibility(View.VISIBLE);
                if (productPrice == 0) {
                    tvAddShoppingCart.setVisibility(View.GONE);  //如果没有价格，则转为在线咨询模式
                    textView_buyNow.setText(getString(R.string.online_consultant));
                    canBuyNow = false;
                }
                // The introduction block appears only when there is introduce text; setDetails
                // still loads the web view either way.
                if (!TextUtils.isEmpty(product.getIntroduce())) {
                    ll_introduce_trade.setVisibility(View.VISIBLE);
                    Log.e("haha", product.getIntroduce());
                }
                setDetails(product);
                setGoodsImages(product);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
                // A response code of "140" is handled like a missing product: alert, then go back.
                if (e.getBaseResp().getCode().equals("140")) {
                    ToastHelper.alert(context, getResources().getString(R.string.no_product));
                    onBackPressed();
                }
                ll_loadfail_trade.setVisibility(View.VISIBLE);
            }
        });

        ProductAPI.getInstance(context).getGoodsRecommends(productId, typeId, new APIListener<GoodsRecommendsResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(GoodsRecommendsResp t) {
                products = t.getData();

                setGoodsRecommends(products);
            }

            @Override
            public void onFail(ApiException e) {
                //加载失败什么都不做
            }
        });

    }

    /**
     * A null or empty list hides the "for you" image above the grid, and no adapter is set.
     */
    private void setGoodsRecommends(List<Product> products) {
        if (products != null && products.size() > 0) {
            ProductsRecommendAdapter adapter = new ProductsRecommendAdapter(context);
            adapter.setDatas(products);
            myGridView_goodsRecommends.setAdapter(adapter);

            ivForYou.setVisibility(View.VISIBLE);
        } else {
            ivForYou.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the name, registration number, class, validity and price rows, then points the
     * introduction web view at the product's introduce value. Registration number and validity
     * come from the product's extra map, so a missing key or empty value leaves only the row's
     * label.
     */
    public void setDetails(Product product) {

        textView_goodsName.setText(product.getProductName());

        if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("serialNumber"))) {
            textView_goodDetails_registerNumber.setText("注册号：" + product.getAddMap().get("serialNumber"));
        } else {
            textView_goodDetails_registerNumber.setText("注册号：");
        }



        if (!TextUtils.isEmpty(product.getTypeName())) {
            textView_goodDetails_goodsClass.setText("类别：" + product.getTypeName());
        } else {
            textView_goodDetails_goodsClass.setText("类别：");
        }

        if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("validity"))) {
            textView_goodDetails_limitTime.setText("有效期限：" + product.getAddMap().get("validity"));
        } else {
            textView_goodDetails_limitTime.setText("有效期限：");
        }

        double price = getProductPrice(product);

        // Rounded to two places half-up for display. Example: 1234.5 becomes "1234.50" and 99.995
        // becomes "100.00".
        String strPrice = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // A zero price shows a fixed label in place of a number, matching the consultation mode
        // set in loadDatas.
        if (price == 0) {
            textView_goodsDetails_goodsPrice.setText("价格面议");
        } else {
            textView_goodsDetails_goodsPrice.setText("￥" + strPrice);
        }



        WebSettings ws = wb_introduce_trade.getSettings();
        setWebView(ws);
        wb_introduce_trade.loadUrl("https://"+product.getIntroduce());
        wb_introduce_trade.setWebViewClient(new CWWebViewClient() {
            // Loads every link inside this same WebView and returns true, so taps on links in the
            // introduction stay on this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wb_introduce_trade.loadUrl(url);
                return true;
            }
        });


    }

    /**
     * Turns on JavaScript, zoom and overview layout for the introduction page and chooses a
     * default zoom level from the screen density.
     */
    private void setWebView(WebSettings ws) {
        ws.setJavaScriptEnabled(true);
        // Puts a fixed token in front of the platform's default user agent string, so the page
        // receives both.
        ws.setUserAgentString("braderex-app "+ws.getUserAgentString());
        ws.setJavaScriptEnabled(true);


        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);

        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;



        // Densities of 240 (hdpi), 320 (xhdpi) and DENSITY_TV map to FAR, 160 to MEDIUM and 120 to
        // CLOSE; any other density falls back to MEDIUM.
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

        // setMixedContentMode only exists from Lollipop onwards, so older devices keep their
        // default handling of http content inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Empty hook called from onCreate before data loads; subclasses override it.
     */
    public void showAppoint() {
    }

    /**
     * Builds one ImageView per image URL and hands the list to the banner adapter. getImageUrls
     * must not return null here, because the loop reads its size.
     */
    public void setGoodsImages(Product product) {
        images = product.getImageUrls();

        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = ViewFactory.getImageView(context, images.get(i));
            views.add(imageView);
        }

        DetailsBannerAdapter adapter = new DetailsBannerAdapter(views);

        cycleViewPager_banner.setAdapter(adapter);
    }

    /**
     * Tag-routed views share onClick(View); the retry layout, consult icon, back button and share
     * icons have their own listeners. Each anonymous listener first passes its view and a
     * descriptor string to MobileDispatcher.monitorListener, then does its action.
     */
    public void setOnClick() {
        textView_buyNow.setOnClickListener(this);
        tvAddShoppingCart.setOnClickListener(this);
        rl_checkCart.setOnClickListener(this);
        rl_checkSelection.setOnClickListener(this);
        myGridView_goodsRecommends.setOnItemClickListener(this);
        rl_serviceType.setOnClickListener(this);
        ll_loadfail_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Retrying reloads both the details and the recommendations.
                loadDatas();
            }
        });
        myGridView_goodsRecommends.setOnItemClickListener(this);
        iv_consult_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                showPopupWindow();
            }
        });
        view_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The translucent overlay toggles the share panel, so a tap on it closes an open
                // panel.
                showShare();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$7",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare();
            }
        });
        imageVew_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$8",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare();
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$9",
                        "onClick", "onClick(Landroid/view/View;)V");
                onBackPressed();
            }
        });

        ll_share.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        imageView_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信好友
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$10",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Each share icon passes its platform's NAME constant and the loaded product to
                // the two-argument showShare defined outside this file.
                showShare(Wechat.NAME, product);
            }
        });

        imageView_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信朋友圈
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$11",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(WechatMoments.NAME, product);
            }
        });



        imageView_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$12",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(SinaWeibo.NAME, product);
            }
        });

        imageView_share_QQfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$13",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QQ.NAME, product);
            }
        });

        imageView_share_QQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$14",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QZone.NAME, product);
            }
        });
    }

    /**
     * The base class reads this to decide whether the screen needs a signed-in user; see
     * requireLogin.
     */
    @Override
    protected boolean authRequired() {
        return this.requireLogin;
    }

    /**
     * Does nothing until product has loaded. The tag becomes a string via String.format, so a view
     * without a tag yields "null" and matches no branch. "buy" and "addCart" open the option
     * picker when the product has SKU prices; otherwise they go straight to payment or to the
     * cart.
     */
    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        if (product != null) {
            String onClickTag = String.format("%s", view.getTag());
            if (onClickTag.equalsIgnoreCase("button_cancel")) {
                relativeLayout.setVisibility(View.GONE);
            }else if(onClickTag.equalsIgnoreCase("view_alpha")){
                showShare();
            }else if (onClickTag.equalsIgnoreCase("buy")) {
                // Set before checkLogin so that, from this point on, authRequired reports that the
                // screen needs login.
                requireLogin = true;
                if (checkLogin()) {
                    // At zero price the buy button carries the consultant label, so it opens the
                    // consultant page in place of payment.
                    if (getProductPrice(product) == 0) {
                        WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                    } else {
                        if (product.getSkuPrices() != null && product.getSkuPrices().size() > 0) {

                            // The "buy" tag is passed on so the option picker knows which action
                            // to finish with.
                            String onClickTag_1 = "buy";
                            SelectDetailsActivityEntry.toActivity(context,product,onClickTag_1);

                        } else {
                            onClickBuy();
                        }
                    }
                }
            } else if (onClickTag.equalsIgnoreCase("serviceType")) {
                // Without SKU prices, the service-type row buys directly only when the price is
                // above zero; BigDecimal.compareTo returns 1 only for a positive value, so zero or
                // negative prices do nothing.
                if (product.getSkuPrices() != null && product.getSkuPrices().size() > 0) {

                    SelectDetailsActivityEntry.toActivity(context,product,"");

                } else {
                    int c;
                    c = BigDecimal.valueOf(product.getPrice()).compareTo(BigDecimal.ZERO);
                    if (c == 1) {
                        onClickBuy();
                    }
                }
            } else if (onClickTag.equalsIgnoreCase("addCart")) {
                // canBuyNow was cleared for a zero price, so this branch needs no login and goes
                // to the consultant page.
                if (!canBuyNow) {
                    WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                } else {
                    requireLogin = true;
                    if (checkLogin()) {
                        if (product.getSkuPrices() != null && product.getSkuPrices().size() > 0) {

                            String onClickTag_1 = "addCart";
                            SelectDetailsActivityEntry.toActivity(context,product,onClickTag_1);

                        } else {
                            onClickShoppingcart();
                        }
                    }
                }
            } else if (onClickTag.equalsIgnoreCase("checkCart")) {
                requireLogin = true;
                if (checkLogin()) {
                    startActivity(new Intent(context, ShopCartActivity.class));
                }
            } else if (onClickTag.equalsIgnoreCase("selection")) {
                requireLogin = true;
                if (checkLogin()) {
                    // Passes the collection icon so the favourite toggle can update its image.
                    onClickCollection(typeId, productId, imageView_collection);
                }
            }
        }
    }
    /**
     * Builds a focusable popup holding an online-consultant option and a phone option, and places
     * it under the top bar at its right side.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popuplayout, null);

        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        mPopWindow.setContentView(contentView);
        // With a background drawable and outside touches allowed, a tap outside the popup closes
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        tv1 = (TextView) contentView.findViewById(R.id.pop_online);
        tv2 = (TextView) contentView.findViewById(R.id.pop_phone);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$15",
                        "onClick", "onClick(Landroid/view/View;)V");
                WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                mPopWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity$16",
                        "onClick", "onClick(Landroid/view/View;)V");
                call();
                mPopWindow.dismiss();
            }
        });

        WindowManager wm = context.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Measuring with UNSPECIFIED specs gives the popup's natural width before it is shown.
        // Example: a 1080-pixel-wide display and a 300-pixel popup give an x offset of 780 from
        // the top bar's left edge.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mPopWindow.showAsDropDown(rl_top_trade, width - contentView.getMeasuredWidth(), 0);
    }

    /**
     * Dials the support line straight away when CALL_PHONE is granted; otherwise it only asks for
     * the permission with REQUEST_CALL_PHONE and places no call in this method.
     */
    @Override
    void call() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    /**
     * Flips the share panel between visible and gone; the overlay, the share icon and the cancel
     * tag all lead here or hide the panel.
     */
    private void showShare(){
        if(relativeLayout.getVisibility()==View.VISIBLE){
            relativeLayout.setVisibility(View.GONE);
        }else{
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the detail screen for the tapped recommendation, then finishes this one, so each hop
     * replaces the current screen in place of stacking a new one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTradeProductDetailActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());
        finish();
    }

    /**
     * Binds every view field from the layout; it must run before setOnClick, initCollection or any
     * request callback touches these fields.
     */
    private void initViews() {
        cycleViewPager_banner = (ViewPager) findViewById(R.id.goodsDetails_cycle_viewpager_content);
        textView_goodsName = (TextView) findViewById(R.id.goodDetails_goodsName);
        textView_goodDetails_registerNumber = (TextView) findViewById(R.id.goodDetails_registerNumber);
        textView_goodDetails_goodsClass = (TextView) findViewById(R.id.goodDetails_goodsClass);
        textView_goodDetails_limitTime = (TextView) findViewById(R.id.goodDetails_limitTime);
        textView_goodsDetails_goodsPrice = (TextView) findViewById(R.id.goodsDetails_goodsPrice);

        myGridView_goodsRecommends = (MyGridView) findViewById(R.id.goodsDetails_goodsRecommends);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        imageVew_share = (ImageView) findViewById(R.id.share);
        button_cancel = (Button) findViewById(R.id.button_cancel);
        imageView_share_weixin = (ImageView) findViewById(R.id.share_weixin);
        imageView_share_friend = (ImageView) findViewById(R.id.share_friend);
        imageView_share_sina = (ImageView) findViewById(R.id.share_sina);
        imageView_share_QQfriend = (ImageView) findViewById(R.id.share_QQfriend);
        imageView_share_QQzone = (ImageView) findViewById(R.id.share_QQzone);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_share);
        view_alpha = findViewById(R.id.view_alpha);

        textView_buyNow = (TextView) findViewById(R.id.textView_buyNow);
        tvAddShoppingCart = (TextView) findViewById(R.id.goodsService_addCart);
        rl_checkCart = (RelativeLayout) findViewById(R.id.checkCart);
        rl_checkSelection = (RelativeLayout) findViewById(R.id.checkSelection);
        ll_recommend_item = (LinearLayout) findViewById(R.id.ll_recommend_item);
        drawing_recommend_item_from = (TextView) findViewById(R.id.drawing_recommend_item_from);
        tv_buyCopyright = (TextView) findViewById(R.id.textView_appoint);
        ll_bottomTab = (LinearLayout) findViewById(R.id.ll_bottomTab);
        rl_serviceType = (RelativeLayout) findViewById(R.id.rl_serviceType);
        ll_cartAndbuy = (LinearLayout) findViewById(R.id.ll_cartAndBuy);
        imageView_collection = (ImageView) findViewById(R.id.goodsDetails_image_collection);
        ivForYou = (ImageView) findViewById(R.id.goods_best_for_you);
        scrollView = (ScrollViewExtend) findViewById(R.id.scrollView);
        rl_top_trade = (RelativeLayout) findViewById(R.id.rl_top_trade);
        iv_consult_detail = (ImageView) findViewById(R.id.iv_consult_detail);
        ll_loadfail_trade = (LinearLayout) findViewById(R.id.ll_loadfail_trade);
        ll_introduce_trade = (LinearLayout) findViewById(R.id.ll_introduce_trade);


        wb_introduce_trade = (WebView) findViewById(R.id.wb_introduce_trade);
        // Passes the introduction web view and a descriptor string to
        // CWWebViewUtil.addJavascriptInterface before any page is loaded into it.
        CWWebViewUtil.addJavascriptInterface(wb_introduce_trade, "com/braderex/app/act/AbstractTradeProductDetailActivity");

        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_consult_detail = (LinearLayout) findViewById(R.id.ll_consult_detail);

    }

    /**
     * Adds the product to the cart under the current cart UUID. A non-empty server message is
     * shown as the outcome; an empty or null message counts as success, which broadcasts a cart
     * refresh and shows a success toast. Both paths then call CartUUidUtils.setCartUUid and close
     * the screen. A failure only shows a toast and keeps the screen open.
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
                        if (!shoppingCartResp.getMessage().equalsIgnoreCase("")) {
                            ToastHelper.alert(context, shoppingCartResp.getMessage());
                        }
                    } else {
                        BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                        ToastHelper.alert(context, "添加到购物车成功");
                    }

                    CartUUidUtils.setCartUUid();
                    finish();
                }

                @Override
                public void onFail(ApiException e) {
                    ToastHelper.alert(context, "添加到购物车失败");
                }
            });
        }
    }

    /**
     * Builds the one-item operation list that both the cart request and the payment screen use.
     * Example: product 57 of type 3 gives productId 57, options {"productId": "57"}, an empty cart
     * item id, typeId 3, and selected and add-type flags of 1. product must be non-null; both
     * callers check it first.
     */
    private List<OperationItem> getOperations() {
        List<OperationItem> items = new ArrayList<>();
        OperationItem item = new OperationItem();
        int productId = product.getProductId();
        item.setProductId(productId);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("productId", productId + "");
        item.setOptions(hashMap);
        item.setCartItemId("");
        item.setTypeId(product.getTypeId());
        item.setIsSelected(1);
        item.setAddType(1);
        items.add(item);
        return items;
    }

    /**
     * Without SKU prices the buy path comes straight here; with SKU prices onClick sends the user
     * to the option picker first.
     */
    public void onClickBuy() {
        if (product != null) {
            PaymentActivityEntry.toActivity(context, getOperations());
        }
    }

    /**
     * Empties the banner views, recommendations and image URLs before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (views != null) {
            views.clear();
        }

        if (products != null && products.size() != 0) {
            products.clear();
        }

        if (images != null && images.size() != 0) {
            images.clear();
        }
        super.onDestroy();
    }
}
