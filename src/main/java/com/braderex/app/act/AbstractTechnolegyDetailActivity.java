/*
 * Shows one product's detail screen: it reads product and type ids from the launching intent,
 * loads the detail and a recommendation list in two independent requests, and fills the price bar,
 * introduction section and recommendation grid from the results. Every click goes through one
 * onClick, which dispatches first on the view's tag and then on its id. From there it toggles the
 * share panel, opens the consult popup, dials support, adds to cart, buys, or opens the cart.
 * Actions that need a signed-in user set requireLogin before calling checkLogin, and a result for
 * request code 200 clears it again. A zero price turns the buy button into an online-consultant
 * link.
 */
package com.braderex.app.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.braderex.app.act.adapter.ProductsRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.ScrollViewExtend;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.SelectDetailsActivityEntry;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;
import com.braderex.app.mall.activity.ShopCartActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detail screen for one product, built on BaseProductDetailActivity and acting as the click and
 * grid-item listener for its own views.
 */
public class AbstractTechnolegyDetailActivity extends BaseProductDetailActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected TextView tv_detail_title;
    protected TextView tv_detail_price;
    protected TextView tv_detail_register;
    protected TextView tv_detail_paraphrase;
    protected ImageView iv_domain;
    protected MyGridView myGridView_goodsRecommends;
    protected RelativeLayout rl_back;
    protected ImageView imageVew_share;
    protected Button button_cancel;
    protected RelativeLayout relativeLayout;
    protected ImageView imageView_share_weixin;
    protected ImageView imageView_share_friend;
    protected ImageView imageView_share_sina;
    protected ImageView imageView_share_QQfriend;
    protected ImageView imageView_share_QQzone;
    protected View view_alpha;
    protected TextView textView_buyNow;
    /**
     * Parsed from the "productId" intent extra in getParams_2 and used for the detail,
     * recommendation and collection calls.
     */
    protected int productId;
    protected int typeId;
    /**
     * Null until the detail request completes, so share and cart handlers may receive null if
     * tapped earlier.
     */
    protected Product product;
    /**
     * Backs the recommendation grid, so a grid position indexes straight into this list in
     * onItemClick.
     */
    protected List<Product> products;
    protected TextView tvAddShoppingCart;
    protected RelativeLayout rl_checkCart;//查看购物车
    protected RelativeLayout rl_checkSelection;//收藏与取消收藏
    protected LinearLayout ll_cartAndBuy;//加入购物车和立即购买的layout
    /**
     * Cleared by setDetail when the price is zero, which makes the buy button open the online
     * consultant page instead of the purchase flow.
     */
    protected boolean canBuyNow = true;
    private ImageView imageView_collection;
    private ImageView ivForYou;//热门推荐图片
    private ImageView iv_consult_detail;//联系客服图片
    private ScrollViewExtend scrollView;
    private LinearLayout layout_technology;
    private RelativeLayout rl_top;
    private LinearLayout ll_introduce_technolegy;
    protected WebView wb_introduce_technolegy;
    /**
     * Rebuilt on each showPopupWindow call and dismissed by the two popup buttons.
     */
    private PopupWindow mPopWindow;
    private LinearLayout ll_loadfail;
    private LinearLayout ll_share;
    private LinearLayout ll_consult_detail;
    private FrameLayout fl_details;

    /**
     * Reports false to the base class for this screen.
     */
    @Override
    protected boolean canAddToCart() {
        return false;
    }

    @Override
    protected int productDetailLayoutId() {
        return R.layout.activity_abstract_technolegy_detail;
    }

    /**
     * Order matters: views must be bound before listeners are attached or ids are used, and
     * getParams_2 must parse the ids before loadDatas sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(productDetailLayoutId());
        initViews();
        setOnClick();
        getParams_2();
        loadDatas();
    }

    /**
     * Set to true by each click that needs a signed-in user, just before checkLogin, and exposed
     * through authRequired.
     */
    private boolean requireLogin = false;
    @Override
    protected boolean authRequired() {
        return requireLogin;
    }

    /**
     * A result for request code 200 resets requireLogin, so later checks start from false until
     * another guarded click sets it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            requireLogin = false;
        }
    }

    /**
     * Integer.parseInt throws if either extra is missing or not a decimal number, so callers must
     * pass both ids as numeric strings.
     */
    private void getParams_2() {
        Intent intent = getIntent();
        String productId_1 = intent.getStringExtra("productId");
        String typeId_1 = intent.getStringExtra("typeId");
        productId = Integer.parseInt(productId_1);
        typeId = Integer.parseInt(typeId_1);
        // Runs here rather than in initViews because the collection lookup needs the ids parsed
        // just above.
        initCollection();
    }

    /**
     * Chooses the selected or plain collection icon from checkIsCollection for the current type
     * and product ids.
     */
    protected void initCollection() {
        if (checkIsCollection(typeId, productId)) {
            imageView_collection.setImageResource(R.mipmap.nav_icon_collection_select);
        } else {
            imageView_collection.setImageResource(R.mipmap.nav_icon_collection);
        }
    }


    /**
     * Sends the detail and recommendation requests one after the other without waiting, so their
     * callbacks can arrive in either order; also reused by the reload tap on ll_loadfail.
     */
    private void loadDatas() {
        ProductAPI.getInstance(context).getProductDetails(productId, typeId, new APIListener<GoodsDetailsResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(GoodsDetailsResp t) {
                // A success hides the load-failure panel that an earlier failed attempt may have
                // shown.
                ll_loadfail.setVisibility(View.GONE);
                loading(false);
                product = t.getData();
                // A response with no product data is treated as a missing product: the user is
                // told and the screen is left.
                if (product == null) {
                    //商品不存在时提示并返回
                    ToastHelper.alert(context, getResources().getString(R.string.no_product));
                    onBackPressed();
                    return;
                }

                // The detail containers are made visible only once a product has arrived.
                scrollView.setVisibility(View.VISIBLE);//有了数据之后将scrollview设置为可见
                fl_details.setVisibility(View.VISIBLE);
                layout_technology.setVisibility(View.VISIBLE);
                double price = getProductPrice(product);
                // The introduction section is shown only for a non-empty introduction; with none
                // it keeps its layout visibility.
                if (!TextUtils.isEmpty(product.getIntroduce())) {
                    ll_introduce_technolegy.setVisibility(View.VISIBLE);
                    Log.e("haha", product.getIntroduce());
                }
                setDetail(price, product);
            }

            @Override
            public void onFail(ApiException e) {
                // Failure shows the reload panel; tapping it calls loadDatas again, which repeats
                // both requests.
                loading(false);
                ll_loadfail.setVisibility(View.VISIBLE);
            }
        });
        ProductAPI.getInstance(context).getGoodsRecommends(productId, typeId, new APIListener<GoodsRecommendsResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(GoodsRecommendsResp t) {
                loading(false);
                // The list is stored before the adapter is built so grid clicks can look up the
                // tapped product.
                products = t.getData();
                setGoodsRecommends(products);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    /**
     * Fills the bottom bar from the price: zero hides add-to-cart and switches buy to consult
     * mode, any other value is shown with a yuan sign.
     */
    public void setDetail(double price, Product product) {
        // The price is rounded half-up to two places, so 12.5 shows as "12.50" and 2.675 as
        // "2.68".
        String strPrice = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // An exact zero check: 0.0 selects consult mode, while 0.001 would show as "￥0.00" and
        // stay buyable.
        if (price == 0) {
            tvAddShoppingCart.setVisibility(View.GONE);
            canBuyNow = false;
            textView_buyNow.setText(getString(R.string.online_consultant));
        } else {
            textView_buyNow.setText("￥" + strPrice);
        }

    }

    /**
     * A null list hides the "for you" image; an empty list still gets an adapter and keeps the
     * image visible.
     */
    private void setGoodsRecommends(final List<Product> products) {
        //设置推荐商品
        if (products != null) {
            ProductsRecommendAdapter adapter = new ProductsRecommendAdapter(context);
            adapter.setDatas(products);
            myGridView_goodsRecommends.setAdapter(adapter);
            ivForYou.setVisibility(View.VISIBLE);
        } else {
            ivForYou.setVisibility(View.GONE);
        }
    }

    /**
     * Most views route to the shared onClick, which tells them apart by tag or id; each share icon
     * gets its own listener that calls showShare with its platform name.
     */
    private void setOnClick() {
        rl_back.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        tvAddShoppingCart.setOnClickListener(this);
        textView_buyNow.setOnClickListener(this);
        rl_checkCart.setOnClickListener(this);
        rl_checkSelection.setOnClickListener(this);
        imageView_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the clicked view and a descriptor of this listener to
                // MobileDispatcher.monitorListener before sharing to Wechat.
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Passes product as it stands, which is null if the detail has not loaded yet.
                showShare(Wechat.NAME, product);
            }
        });

        imageView_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(WechatMoments.NAME, product);
            }
        });
        imageView_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(SinaWeibo.NAME, product);
            }
        });
        imageView_share_QQfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QQ.NAME, product);
            }
        });
        imageView_share_QQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity$7",
                        "onClick", "onClick(Landroid/view/View;)V");
                showShare(QZone.NAME, product);
            }
        });
        view_alpha.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        myGridView_goodsRecommends.setOnItemClickListener(this);
        ll_consult_detail.setOnClickListener(this);
        ll_loadfail.setOnClickListener(this);
    }

    /**
     * Every click first passes through MobileDispatcher.monitorListener, then through the tag
     * chain and then through the id switch; both run, so one view could act twice if its tag and
     * id both match.
     */
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Formatting the tag with "%s" turns a null tag into the string "null", so the
        // equalsIgnoreCase calls below never see null.
        final String tag = String.format("%s", v.getTag());
        if (tag.equalsIgnoreCase("rl_back")) {
            //返回按钮
            onBackPressed();
        } else if (tag.equalsIgnoreCase("share")) {
            //分享按钮
            showShare();
        } else if (tag.equalsIgnoreCase("button_cancel")) {
            //分享弹框的取消
            relativeLayout.setVisibility(View.GONE);
        } else if (tag.equalsIgnoreCase("share_weixin")) {
            //分享弹框的微信好友
            showShare(Wechat.NAME, product);
        } else if (tag.equalsIgnoreCase("share_friend")) {
            //分享弹框的微信朋友圈
            showShare(WechatMoments.NAME, product);
        } else if (tag.equalsIgnoreCase("share_sina")) {
            //分享弹框的微博分享
            showShare(SinaWeibo.NAME, product);
        } else if (tag.equalsIgnoreCase("share_QQfriend")) {
            //分享弹框的QQ好友分享
            showShare(QQ.NAME, product);
        } else if (tag.equalsIgnoreCase("share_QQzone")) {
            //分享弹框的QQ空间分享
            showShare(QZone.NAME, product);
        } else if (tag.equalsIgnoreCase("share")) {
            //顶部分享
            showShare();
        } else if (tag.equalsIgnoreCase("view_alpha")) {
            //透明区域
            showShare();
        } else if (tag.equalsIgnoreCase("buy")) {
            //立即购买
            if (!canBuyNow) {
                // In consult mode, set when the price is zero, buying opens the online consultant
                // URL instead of checking login.
                WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
            } else {
                requireLogin = true;
                if (checkLogin()) {
                    // A product with no SKU prices goes straight to payment; otherwise the SKU
                    // picker opens with the "buy" tag so it knows which action to finish.
                    if (product == null || product.getSkuPrices() == null || product.getSkuPrices().size() == 0)
                        onClickBuy();
                    else {
                        String onClickTag = "buy";
                        SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
                    }
                }
            }
        } else if (tag.equalsIgnoreCase("addCart")) {
            //加入购物车
            requireLogin = true;
            if (checkLogin()) {
                // Same split as buying: with no SKUs the item is posted to the cart directly,
                // otherwise the picker opens with the "addCart" tag.
                if (product == null || product.getSkuPrices() == null || product.getSkuPrices().size() < 1)
                    onClickShoppingcart();
                else {
                    String onClickTag = "addCart";
                    SelectDetailsActivityEntry.toActivity(context, product, onClickTag);
                }
            }
        } else if (tag.equalsIgnoreCase("checkCart")) {
            //查看购物车
            requireLogin = true;
            if (checkLogin()) {
                startActivity(new Intent(this.context, ShopCartActivity.class));
            }
        } else if (tag.equalsIgnoreCase("selection")) {
            //收藏
            requireLogin = true;
            if (checkLogin()) {
                // Passes the icon view so the collection state it toggles can be reflected on it.
                onClickCollection(typeId, productId, imageView_collection);
            }
        }
        // Views with no tag match here by id; the two popup ids are wired in showPopupWindow,
        // which sets mPopWindow before attaching their listeners.
        switch (v.getId()) {
            case R.id.pop_online:
                //在线咨询
                WebActivityEntry.toActivity(context, ApplicationContext.getOnlineConsultantUrl());
                mPopWindow.dismiss();
                break;

            case R.id.pop_phone:
                //呼叫客服
                call();
                mPopWindow.dismiss();
                break;

            case R.id.ll_consult_detail:
                //联系客服按钮
                showPopupWindow();
                break;

            case R.id.ll_loadfail:
                //点击重新加载
                loadDatas();
                break;

            default:
                break;

        }

    }

    /**
     * Builds a new focusable popup on each call; the background drawable is set so that the
     * outside-touchable setting can dismiss it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popuplayout, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        TextView tv1 = (TextView) contentView.findViewById(R.id.pop_online);
        TextView tv2 = (TextView) contentView.findViewById(R.id.pop_phone);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        WindowManager wm = context.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Measuring with UNSPECIFIED specs gives the popup its natural width before it is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The x offset pushes the popup right so its right edge meets the screen edge when rl_top
        // starts at the left: on a 1080-pixel screen with a 300-pixel popup the offset is 780.
        mPopWindow.showAsDropDown(rl_top, width - contentView.getMeasuredWidth(), 0);
    }

    /**
     * Dials a fixed support number with ACTION_CALL, which requires the CALL_PHONE permission at
     * run time.
     */
    @Override
    void call() {
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
        //启动

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission it only asks for it under REQUEST_CALL_PHONE and returns; the
            // call is not placed in this method.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return;
        }
        startActivity(phoneIntent);
    }

    /**
     * Posts the product to the cart under the current cart id; does nothing when the product has
     * not loaded.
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
                    // A null or empty message counts as success: the cart refresh broadcast is
                    // sent and a success toast shown; any other message is shown as is.
                    if (shoppingCartResp.getMessage() == null || "".equalsIgnoreCase(shoppingCartResp.getMessage())) {
                        BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                        ToastHelper.alert(context, "添加成功");
                    } else {
                        if (!shoppingCartResp.getMessage().equalsIgnoreCase(""))
                            ToastHelper.alert(context, shoppingCartResp.getMessage());
                    }
                    // After any completed response the cart id is updated through CartUUidUtils
                    // and the screen closes; a failed request only shows a toast and stays.
                    CartUUidUtils.setCartUUid();
                    onBackPressed();
                }

                @Override
                public void onFail(ApiException e) {
                    ToastHelper.alert(context, "添加失败");
                }
            });
        }
    }

    /**
     * Builds a one-item operation list for the loaded product, with empty cart item id, selected
     * flag 1 and add type 1; product must be non-null, which both callers check.
     */
    private List<OperationItem> getOperations() {
        List<OperationItem> operationItemList = new ArrayList<>();
        OperationItem operationItem = new OperationItem();
        int productId = product.getProductId();
        operationItem.setProductId(productId);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The options map holds only the product id as a string, e.g. id 42 gives {"productId":
        // "42"}.
        hashMap.put("productId", productId + "");
        operationItem.setOptions(hashMap);
        operationItem.setCartItemId("");
        operationItem.setTypeId(product.getTypeId());
        operationItem.setIsSelected(1);
        operationItem.setAddType(1);
        operationItemList.add(operationItem);
        return operationItemList;
    }

    /**
     * Opens payment with the single-item operation list and finishes this screen so going back
     * does not return to it.
     */
    private void onClickBuy() {
        if (product != null) {
            PaymentActivityEntry.toActivity(context, getOperations());
            finish();
        }
    }

    /**
     * Binds every field to its view in the detail layout; it must run after setContentView, or all
     * lookups return null.
     */
    public void initViews() {
        tv_detail_title = (TextView) findViewById(R.id.goodDetails_registerNumber);
        tv_detail_paraphrase = (TextView) findViewById(R.id.goodDetails_goodsClass);
        tv_detail_register = (TextView) findViewById(R.id.goodDetails_limitTime);
        tv_detail_price = (TextView) findViewById(R.id.price_yuan);
        myGridView_goodsRecommends = (MyGridView) findViewById(R.id.goodsDetails_goodsRecommends);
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
        rl_checkCart = (RelativeLayout) findViewById(R.id.checkCart);//查看购物车
        rl_checkSelection = (RelativeLayout) findViewById(R.id.checkSelection);//收藏
        ll_cartAndBuy = (LinearLayout) findViewById(R.id.ll_cartAndBuy);
        imageView_collection = (ImageView) findViewById(R.id.goodsDetails_image_collection);
        ivForYou = (ImageView) findViewById(R.id.goods_best_for_you);
        scrollView = (ScrollViewExtend) findViewById(R.id.scrollView);//详情部分
        layout_technology = (LinearLayout) findViewById(R.id.layout_technology);
        iv_domain = (ImageView) findViewById(R.id.iv_domain);

        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        iv_consult_detail = (ImageView) findViewById(R.id.iv_consult_detail);
        ll_loadfail = (LinearLayout) findViewById(R.id.ll_loadfail);
        ll_introduce_technolegy = (LinearLayout) findViewById(R.id.ll_introduce_technolegy);
        wb_introduce_technolegy = (WebView) findViewById(R.id.wb_introduce_technolegy);
        // Registers the introduction WebView with CWWebViewUtil under this class's path right
        // after it is found.
        CWWebViewUtil.addJavascriptInterface(wb_introduce_technolegy, "com/braderex/app/act/AbstractTechnolegyDetailActivity");
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_consult_detail = (LinearLayout) findViewById(R.id.ll_consult_detail);
        fl_details = (FrameLayout) findViewById(R.id.fl_details);
    }


    /**
     * Toggles the share panel: visible becomes gone and any other state becomes visible, so the
     * transparent backdrop tap closes an open panel.
     */
    private void showShare() {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes all four click arguments to MobileDispatcher.monitorListener, then opens the tapped
     * recommendation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/AbstractTechnolegyDetailActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        //商品推荐的item点击事件
        ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());
        // Finishing means the recommended product's screen replaces this one instead of stacking
        // on top of it.
        finish();
    }

}
