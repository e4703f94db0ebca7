/*
 * Shows one product's detail page. init reads the product id and type from the intent extras and
 * posts them to the product-detail endpoint. On success it fills the banner, text views and spec
 * picker, and loads the introduction URL into a WebView. Comments and recommendations are
 * requested only when that WebView finishes a page. Spec choices come back through
 * MapTrademarkSortHelper's callback, which records the chosen product id, name and price that the
 * add-to-cart and buy-now flows read later. Bottom-bar clicks do nothing until goodsInfo has
 * arrived, and the cart and purchase paths send logged-out users to LoginActivity.
 */
package com.braderex.app.map.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.helper.CollectHelper;
import com.braderex.app.helper.CommentInfoHelper;
import com.braderex.app.helper.RecommendHelper;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.map.helper.MapTrademarkSortHelper;
import com.braderex.app.map.view.TrademarkAttributeDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.serviceshop.bean.GoodsDetailBean;
import com.braderex.app.serviceshop.bean.SpecBean;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.shopcart.helper.AddCartHelper;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.MorePopu;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implements MorePopu.OnPopuItemClickListener so the title-bar popup can report which of its two
 * entries was tapped.
 */
public class TrademarkServicesDetailActivity extends BaseActivity implements MorePopu.OnPopuItemClickListener {
    @BindView(R.id.tv_commodity_info_title)
    TextView tvTitle;

    @BindView(R.id.ll_trademark_sort_block)
    LinearLayout llTradeMarkSortBlock;

    @BindView(R.id.ll_comment_block)
    PercentLinearLayout llCommentBlock;

    @BindView(R.id.tv_commodity_info_content)
    TextView tvContent;

    @BindView(R.id.tv_commodity_info_price)
    TextView tvPrice;

    @BindView(R.id.tv_commodity_info_count)
    TextView tvCount;


    @BindView(R.id.ngv_trademark_services)
    NoScrollGridView gvCommodity;

    @BindView(R.id.sv_trademark_services_detail)
    ScrollView mScrollView;

    @BindView(R.id.tv_map_detail_bottom_customer_star)
    TextView tvCollect;

    @BindView(R.id.nlv_expert_comment)
    ListView lvComment;

    @BindView(R.id.tv_comment_nodata)
    TextView tvNoCommentData;

    @BindView(R.id.wv_trademark_detail_introduce)
    WebView wvIntroduce;
    @BindView(R.id.convenientBanner_goods)
    ImageView goodImagesBanner;

    @BindView(R.id.bt_expert_comment_see_more)
    Button btMore;

    private MorePopu morePopu;

    private ShareDialog shareDialog;
    /**
     * Product data from the detail response. It stays null until the request succeeds, which is
     * why onClick and the share entry return early while it is null.
     */
    private GoodsDetailBean.DataBean goodsInfo;

    private CollectHelper mCollectHelper;
    private CommentInfoHelper mCommentInfoHelper;
    private MapTrademarkSortHelper mMapTrademarkSortHelper;

    /**
     * Set by checkParams from the EXTRA_ID and EXTRA_TYPE extras; later used by the detail,
     * collect, cart and order requests.
     */
    private String projectId;
    private String type;
    private boolean isCollect;
    private AddCartHelper mAddCartHelper;
    private TrademarkAttributeDialog attributeDialog;
    /**
     * Spec data keyed by the guid that the sort helper reports. The first entry from its iterator
     * supplies the product id when no spec has been chosen.
     */
    private Map<String, SpecBean> specPrices;
    private SpecBean mSpecBean;

    public static final String CODE_GOODS_ID = "itemId";
    public static final int CODE_GOODS_INFO = 0;
    public static final int CODE_GOODS_COMMENTS = 1;
    public static final int CODE_GOODS_RECOMMEND = 2;

    /**
     * These three fields are set only when the sort callback finds the selected guid. Until then
     * specProdectId is null, so the order and cart flows fall back to the first specPrices entry,
     * and the order's goodName stays null.
     */
    String goodsName;
    String goodsPrices;
    String specProdectId;

    /**
     * Starts the detail request and the WebView setup, then adds the spec picker. The picker stays
     * empty until setSpecProperties is called on success.
     */
    @Override
    protected void init() {
        setNavTitle("商品详情");
        setRightIcon(R.mipmap.trademark_detail_right);

        mScrollView.smoothScrollTo(0, 20);

        requestGoodsDetailData();
        initWebView();

        // getHelper creates the shared helper here on first use, so the spec block exists before
        // any detail data has arrived.
        llTradeMarkSortBlock.addView(getHelper().getSpecView(false));

        // Checks the collect state with the id from the intent. projectId is only set by
        // checkParams inside requestGoodsDetailData, so this call must stay after that one.
        getCollectHelper().setParam("goodsId", getProjectId()).bindView(tvCollect).checkIsCollect();
        L.e(TAG, "onCreate()");

    }

    @Override
    protected void onResume() {
        super.onResume();
        L.e(TAG, "onResume()");
    }

    /**
     * Lazily creates the single MapTrademarkSortHelper. The spec view, the attribute dialog and
     * both purchase flows share it, so they all see the same selection and count.
     */
    private MapTrademarkSortHelper getHelper() {
        if (mMapTrademarkSortHelper == null) {
            mMapTrademarkSortHelper = new MapTrademarkSortHelper(getThis(), new MapTrademarkSortHelper.SortCallBack() {
                @Override
                public void updateInfo(String guid) {
                    // If guid matches a spec, shows that spec's price and stock and records its
                    // product id, its price and a combined name. For example, product "Logo" with
                    // spec "Class 9" gives "Logo-Class 9". A guid mapped to null leaves both views
                    // blank. Any other guid shows the base price and order total but keeps the
                    // earlier selection fields.
                    String price = "";
                    String num = "";
                    if (specPrices != null && !EmptyUtils.isEmpty(guid) && specPrices.containsKey(guid)) {
                        mSpecBean = specPrices.get(guid);
                        if (null != mSpecBean) {
                            price = mSpecBean.getSpecPrice() + "";
                            num = mSpecBean.getSpecStock() + "";
                            specProdectId = mSpecBean.getProductId() + "";
                            goodsName = goodsInfo.getProductName() + "-" + mSpecBean.getSpecName();
                            goodsPrices = price;
                        }
                    } else {
                        price = goodsInfo.getPrice() + "";
                        num = goodsInfo.getAddMap().getOrderTotal() + "";
                    }
                    tvPrice.setText(price);
                    tvCount.setText(num);
                    // Keeps the attribute dialog's price in step with the selection. The dialog
                    // exists only after the first add-cart or buy-now tap.
                    if (null != attributeDialog)
                        attributeDialog.updateGoodsInfo(goodsInfo.getProductName(), price);
                }

                @Override
                public void dialogAddCart() {
                    addShopcart();
                }

                @Override
                public void dialogBuyNow() {
                    nowBuyGoods();
                }
            });
        }
        return mMapTrademarkSortHelper;
    }

    /**
     * Builds the bundle for OrderConfirmActivity: type 2, the accounting type from the intent, the
     * helper's quantity, the resolved product id and a CartBean summary.
     */
    private void nowBuyGoods() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("accountingType", getType());
        // Reads the field directly; init already created it through getHelper.
        bundle.putInt("goodsQuantity", mMapTrademarkSortHelper.getCount());

        // 未选规格时取第一个规格的商品
        String produceId = null;
        // A selected spec's product id wins; otherwise the first specPrices entry is used. With
        // neither, goodsId is put as null.
        if (null != specProdectId) {
            produceId = (specProdectId);
        } else if (null != specPrices) {
            Set<Map.Entry<String, SpecBean>> entrySet = specPrices.entrySet();
            Iterator<Map.Entry<String, SpecBean>> it = entrySet.iterator();
            if (it.hasNext()) {
                Map.Entry<String, SpecBean> entry = it.next();
                produceId = entry.getValue().getProductId() + "";
            }
        }


        bundle.putString("goodsId", produceId);
        //商品信息
        ShoppingModel.DataBean.CartBean cartBean = new ShoppingModel.DataBean.CartBean();
        cartBean.setGoodName(goodsName);
        cartBean.setGoodsQuantity(mMapTrademarkSortHelper.getCount());
        // The cover is the first image URL, or an empty string when the list is empty. The price
        // comes from goodsInfo's base price; goodsPrices is not read here.
        cartBean.setCover(goodsInfo.getImageUrls().size() > 0 ? goodsInfo.getImageUrls().get(0) : "");
        cartBean.setGoodPrice(Double.valueOf(goodsInfo.getPrice()));
        bundle.putSerializable("goodsInfo", cartBean);

        gotoActivity(OrderConfirmActivity.class, bundle);

    }

    @Override
    public void onClickRight() {
        if (null == morePopu) {
            morePopu = new MorePopu(this, false);
            morePopu.setPopupData(new int[]{R.mipmap.map_dialog_share, R.mipmap.map_tips_dialog},
                    new int[]{R.string.share, R.string.info});
            morePopu.setOnPopuItemClickListener(this);
        }
        morePopu.showPopu(getTitleBar());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trademark_services_detail;
    }


    private ArrayList<BaseBean> getTest() {
        ArrayList<BaseBean> beans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BaseBean baseBean = new BaseBean();
            beans.add(baseBean);
        }
        return beans;
    }

    @OnClick({R.id.tv_map_detail_bottom_customer_star, R.id.tv_map_detail_bottom_customer_service,
            R.id.tv_map_detail_bottom_add_cart, R.id.tv_map_detail_bottom_buy_now, R.id.bt_expert_comment_see_more, R.id.shopcart})
    public void onClick(View v) {
        // Every bound button is ignored until the detail response has set goodsInfo.
        if (null == goodsInfo) {
            return;
        }
        switch (v.getId()) {
            case R.id.shopcart:
                gotoActivity(ShopCartActivity.class);
                break;
            case R.id.bt_expert_comment_see_more:
                Bundle b = new Bundle();
                // mCommentInfoHelper is created in onPageFinished, and the see-more button becomes
                // visible only from that helper's callback.
                b.putString("itemId", mCommentInfoHelper.getItemId());
                gotoActivity(ExpertCommentActivity.class, b);
                break;
            case R.id.tv_map_detail_bottom_customer_star:
                // Runs the collect request on the shared helper, adding the goods type, title and
                // resType "1" to the goodsId that init set.
                getCollectHelper().setmCollectEum(CollectHelper.CollectEnum.GOODS).setParam("goodsType", getType()).setParam("goodsTitle",
                        goodsInfo.getProductName()).setParam("resType", "1").excute();
                break;
            case R.id.tv_map_detail_bottom_customer_service:
                gotoActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_map_detail_bottom_add_cart:
                // While isSubmit is false, the attribute dialog is built once, seeded with the
                // name and base price, and shown. Otherwise the item goes straight to addShopcart,
                // which does its own login check.
                if (!getHelper().isSubmit()) {
                    if (null == attributeDialog) {
                        attributeDialog = new TrademarkAttributeDialog(getThis(), getHelper(), goodsInfo, projectId, type);
                        attributeDialog.updateGoodsInfo(goodsInfo.getProductName(), goodsInfo.getPrice() + "");
                    }
                    attributeDialog.showDialog();
                } else {
                    addShopcart();
                }
                break;
            case R.id.tv_map_detail_bottom_buy_now:
                // Buy-now checks login here, because nowBuyGoods does not check it itself.
                if (UserInfo.getUserInfo(getThis()).getLogin()) {
                    if (!getHelper().isSubmit()) {
                        if (null == attributeDialog) {
                            attributeDialog = new TrademarkAttributeDialog(getThis(), getHelper(), goodsInfo, projectId, type);
                            attributeDialog.updateGoodsInfo(goodsInfo.getProductName(), goodsInfo.getPrice() + "");
                        }
                        attributeDialog.showDialog();
                    } else {
                        nowBuyGoods();
                    }
                } else {
                    ((BaseActivity) getThis()).gotoActivity(LoginActivity.class);
                }

                break;
        }
    }

    @Override
    public void onPopuItemClickListener(int position) {
        // Position 0 shares the description, first image (if any), name and product URL. The
        // dialog is reused, but the share info is rebuilt on each tap. Position 1 calls
        // selGoNotifyCenterActivity.
        switch (position) {
            case 0:
                if (null == goodsInfo) {
                    break;
                }
                if (null == shareDialog) {
                    shareDialog = new ShareDialog(this);
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setShareCotent(goodsInfo.getDescription());
                if (goodsInfo.getImageUrls().size() > 0)
                    shareBean.setShareImage(new UMImage(getThis(), goodsInfo.getImageUrls().get(0)));
                shareBean.setShareTitle(goodsInfo.getProductName());
                shareBean.setShareUrl(goodsInfo.getAddMap().getProductUrl());
                shareDialog.setShareInfo(shareBean);
                shareDialog.showDialog();
                break;
            case 1:
                selGoNotifyCenterActivity();
                break;
        }
    }

    private void initWebView() {
        WebSettings settings = wvIntroduce.getSettings();
        initWebSetting(settings);
        wvIntroduce.setWebViewClient(wvClient);
    }

    /**
     * Instance field initializers run at construction, so this client already exists when init
     * calls initWebView.
     */
    WebViewClient wvClient = new CWWebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any SSL error, so a page with a certificate problem is not
            // shown.
            handler.cancel();
            L.e(TAG, "onReceivedSslError");
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 23 and later, any reported resource error hides the whole introduction
            // WebView.
            super.onReceivedError(view, request, error);
            L.e(TAG, "onReceivedError");
            wvIntroduce.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page creates a new CommentInfoHelper that replaces the one the
            // see-more button reads. The helper asks for three comments, then the recommendation
            // grid is loaded. If no introduction URL is loaded, neither request runs.
            super.onPageFinished(view, url);

            mCommentInfoHelper = new CommentInfoHelper(lvComment, getThis());
            mCommentInfoHelper.setPageSize(3).setItemId(getProjectId()).excute(new CommentInfoHelper.CommentCallBack() {
                @Override
                public void onFinish(int code, String count) {
                    llCommentBlock.setVisibility(View.VISIBLE);
                    // The comment block becomes visible either way. Code 2 shows the see-more
                    // button; any other code shows the no-data text.
                    if (code == 2) {
                        btMore.setVisibility(View.VISIBLE);
                    } else {
                        tvNoCommentData.setVisibility(View.VISIBLE);
                    }
                }
            });
            RecommendHelper.getInstance(getThis()).bindView(gvCommodity).excute();
        }
    };

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            L.e(TAG, "handler");
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebSetting(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        //设置UA
        String ua = "braderex-app ";
        // The app tag is prepended to the default agent, with a trailing space as separator, e.g.
        // "braderex-app " followed by the stock WebView string.
        ua = ua + webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        //设置不可访问本地文件
        webSettings.setAllowFileAccess(false);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //其他细节操作
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // On Lollipop and later, mixed http and https content is allowed in compatibility mode. On
        // older versions, NARROW_COLUMNS replaces SINGLE_COLUMN and the default zoom follows
        // screen density. For example, DENSITY_HIGH gets FAR, DENSITY_LOW gets CLOSE, and an
        // unlisted density gets MEDIUM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            int densityDpi = metrics.densityDpi;
            if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            }
        }
    }


    //获取商品详情
    private void requestGoodsDetailData() {
        // When checkParams fails, nothing is requested and the page stays unfilled. checkParams
        // also stores the projectId and type that every later call reads.
        if (checkParams()) {
            Map<String, Object> map = new HashMap<>();
            map.put("productId", getProjectId());
            map.put("type", getType());
            OkHttpUtil.postByTokenAndShowLoading(getThis(), "/openapi/V1/productapi/productDetail", map)
                    .build()
                    .execute(new BeanCallback<GoodsDetailBean>(getThis()) {
                        @Override
                        public void onSuccess(GoodsDetailBean response) {
                            L.e(TAG, response.toString());
                            // The scroll view is shown even if data is null. specPrices is
                            // assigned last, so the sort callback's guid lookup can succeed only
                            // after this point.
                            mScrollView.setVisibility(View.VISIBLE);
                            goodsInfo = response.getData();
                            if (null != goodsInfo) {
                                showBanner();
                                updateGoodsInfo();
                                loadingGoodsIntroduce();
                                if (null != goodsInfo.getSpecProperties())
                                    getHelper().setSpecProperties(goodsInfo.getSpecProperties());
                                specPrices = goodsInfo.getSpecPrices();
                            }
                        }

                        @Override
                        public void onError(int code, String desp) {
                            // An empty message leaves the page open; any other message is shown as
                            // a toast and the activity closes.
                            if (!desp.equals("")) {
                                T.showShort(getThis(), desp);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Returns true only when extras exist and both EXTRA_ID and EXTRA_TYPE are non-null. projectId
     * is stored even if type turns out to be missing.
     */
    private boolean checkParams() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            projectId = bundle.getString("EXTRA_ID");
            if (null == projectId)
                return false;
            type = bundle.getString("EXTRA_TYPE");
            if (null == type)
                return false;
            return true;
        }
        return false;
    }

    private String getProjectId() {
        return projectId;
    }

    private String getType() {
        return type;
    }

    private void showBanner() {
        // Only the first image URL goes through ImageUtil.fixUrl into the banner; with no images,
        // an empty URL is passed to Glide.
        String url = goodsInfo.getImageUrls().size() > 0 ? goodsInfo.getImageUrls().get(0) : "";
        Glide.with(getThis())
                .load(ImageUtil.fixUrl(url))
                .into(goodImagesBanner);
    }

    private void updateGoodsInfo() {
        tvTitle.setText(goodsInfo.getProductName());
        tvContent.setText(goodsInfo.getDescription());
        tvPrice.setText(goodsInfo.getPrice() + "");
        // The count view starts with the order total; once a spec is selected, updateInfo replaces
        // it with that spec's stock.
        tvCount.setText(goodsInfo.getAddMap().getOrderTotal() + "");
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadingGoodsIntroduce() {
        String introduceUrl = goodsInfo.getIntroduce();
        if (!StringUtils.isEmptyContent(introduceUrl)) {
            if (introduceUrl.startsWith("http")) {
                wvIntroduce.loadUrl(goodsInfo.getIntroduce());
            } else {
                wvIntroduce.loadUrl("https://" + goodsInfo.getIntroduce());
            }
        }
    }

    /**
     * Created once, so the goodsId set in init and the parameters added on click go to the same
     * helper.
     */
    private CollectHelper getCollectHelper() {
        if (null == mCollectHelper) {
            mCollectHelper = new CollectHelper(getThis());
        }
        return mCollectHelper;
    }

    private void addShopcart() {
        final boolean isLogin = UserInfo.getUserInfo(getThis()).getLogin();
        // A logged-out user is sent to LoginActivity and nothing is added. Otherwise the product
        // id is resolved as in nowBuyGoods and sent with the helper's count and the type.
        if (!isLogin) {
            ((BaseActivity) getThis()).gotoActivity(LoginActivity.class);
        } else {
            // 未选规格时取第一个规格的商品
            String goodsID = null;
            if (null != specProdectId) {
                goodsID = specProdectId;
            } else if (null != specPrices) {
                Set<Map.Entry<String, SpecBean>> entrySet = specPrices.entrySet();
                Iterator<Map.Entry<String, SpecBean>> it = entrySet.iterator();
                if (it.hasNext()) {
                    Map.Entry<String, SpecBean> entry = it.next();
                    goodsID = entry.getValue().getProductId() + "";
                }
            }
            getAddCartHelper().setGoodsId(goodsID).setGoodsNum(getHelper().getCount()).setType(getType()).excute(new AddCartHelper.AddCartCallBack() {
                @Override
                public void onFinish(int code, String desp, String carId) {
                    // Success is detected by an exact match on the success text; any other
                    // description is shown to the user as is.
                    if (desp.equals("请求成功")) {
                        T.showShort(getThis(), "添加购物车成功");
                    } else {
                        T.showShort(getThis(), desp);
                    }
                }
            });
        }
    }

    private AddCartHelper getAddCartHelper() {
        // Created lazily and then reused for every add-to-cart request from this page.
        if (mAddCartHelper == null) {
            mAddCartHelper = new AddCartHelper(getThis());
        }
        return mAddCartHelper;
    }
}
