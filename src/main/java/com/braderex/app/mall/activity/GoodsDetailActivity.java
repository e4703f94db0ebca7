/*
 * Shows one mall product, chosen by the goodsId string extra, and lets the user pick a SKU, apply
 * a discount, take coupons, add to cart, buy, share, collect the goods or shop, and contact
 * support. onCreate looks up the views and calls bindViews, which fetches the product. On success,
 * bindGoodsDetail fans out into the thumbnail, price, property, SKU picker, shop and evaluation
 * sections, then sets the bottom bar. The SKU choice is held in selectedPros and selectedSku, and
 * the discount choice in rightId, rightValueId, activityId, favouredCategory, discountSelected and
 * selectedDiscountIndex; addToCart, loadCouponList and the buy dialog read them later. The coupon,
 * evaluation and shop sections sit in ViewStubs that are inflated when first needed, so their view
 * fields stay null until then. Shop collection state comes back to this page as a CollectionEvent
 * through EventBus.
 */
package com.braderex.app.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.umeng.lib.ThirdShareHelper;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.mall.bean.GoodsCouponListBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsRecommendBean;
import com.braderex.app.lib.common.module.mall.bean.MallInfoBean;
import com.braderex.app.lib.common.module.mall.bean.SkuActivityAndDiscountBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.CouponTagAdapter;
import com.braderex.app.mall.adapter.GoodsCouponListAdapter;
import com.braderex.app.mall.adapter.GoodsEvaluateAdapter;
import com.braderex.app.mall.adapter.GoodsPackageAdapter;
import com.braderex.app.mall.adapter.GoodsPropertyAdapter;
import com.braderex.app.mall.adapter.GoodsRecommendAdapter;
import com.braderex.app.mall.event.CollectionEvent;
import com.braderex.app.lib.pub.share.ShareBean;
import com.braderex.app.lib.pub.share.ShareDialog;
import com.braderex.app.mall.uitls.IconsUtil;
import com.braderex.app.mall.views.CouponFlowLayout;
import com.braderex.app.mall.views.CouponTagFlowLayout;
import com.braderex.app.mall.views.GoodsDetailBuyDialog;
import com.braderex.app.mall.views.MyGridView;
import com.braderex.app.mall.views.MyListView;
import com.braderex.app.module.main.view.PhoneDialog;
import com.braderex.app.mall.views.ScrollChangedScrollView;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.AutoChangeViewPager;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 商品详情
 */
@Route(path = "/mall/GoodsDetailActivity")
public class GoodsDetailActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CustomPopupWindow.OnDialogCreateListener {
    /**
     * Request code for the login screen opened from the title cart icon. onActivityResult matches
     * it and opens the cart once the user is logged in.
     */
    private static final int REQUEST_LOGIN = 1500;

    private ScrollChangedScrollView contentScrollView;
    private PercentLinearLayout normalBottomLayout;
    private PercentLinearLayout abnormalBottomLayout;

    private TextView titleGoodsTab;
    private View titleGoodsLine;
    private TextView titleDetailsTab;
    private View titleDetailsLine;
    private TextView titleEvaluateTab;
    private View titleEvaluateLine;

    private View detailAnchorView;

    private TextView evaluateTitleText;

    /**
     * Tab last passed to switchTitleTab: 1 goods, 2 details, 3 evaluations. It is 0 until a scroll
     * event has picked a tab.
     */
    private int currentTab = 0;
    /**
     * Set once switchTitleTab has handled the current tab, so repeated scroll events inside one
     * section return early. It is cleared whenever the tab changes.
     */
    private boolean tabLocked = false;
    /**
     * Set true when a finger touches the scroll view and false when a title tab is clicked.
     * switchTitleTab restyles the tabs only while it is true, so only scrolling by the user
     * changes their style.
     */
    private boolean scrollTouched = false;

    private View abnormalServiceView;

    private AutoChangeViewPager thumbPager;

    private TextView goodsSecondNameText;

    private TextView favourableText;
    private TextView priceText;
    private TextView priceDescText;
    private TextView originalPriceText;

    private LinearLayout couponLayout;
    private View couponLine;
    private CouponTagFlowLayout couponFlowLayout;

    private LinearLayout activityLayout;
    private TagFlowLayout activityFlowLayout;

    private View discountLine;
    private LinearLayout discountLayout;
    /**
     * Whether a discount tag is selected. It is passed with selectedDiscountIndex to
     * GoodsDetailBuyDialog, and showDiscountInfo resets both on every call.
     */
    private boolean discountSelected;
    /**
     * Position in the merged discount tag list, where member right items come before activity
     * items.
     */
    private int selectedDiscountIndex;
    private TagFlowLayout discountFlowLayout;

    private TextView recommendTitleText;
    private MyGridView recommendGridView;

    private LinearLayout propertyLayout;

    private TextView evaluateMoreText;
    private LinearLayout customServiceLayout;
    private LinearLayout normalCollectionLayout;
    private ImageView normalCollectionIcon;
    private TextView normalCollectionText;
    private TextView shopCartText;
    private TextView buyText;

    private LinearLayout abnormalCollectionLayout;
    private ImageView abnormalCollectionIcon;
    private TextView abnormalCollectionText;
    private TextView abnormalStatusText;

    private ShareDialog shareDialog;

    private MallInfoBean shopInfo;
    private PhoneDialog phoneDialog;

    /**
     * Filled from the "goodsId" Intent extra by the ARouter injector and again in onCreate. The
     * product, evaluation and more-evaluations requests all key on it.
     */
    @Autowired
    public String goodsId;

    private GoodsDetailBean goodsDetail;
    /**
     * The SKU whose property values match every selected tag, or null when the selection matches
     * none. When the first SKU has no properties, showSkuPros sets it to that SKU directly.
     */
    private GoodsDetailBean.RpcSkuInfoDTOListBean selectedSku;
    /**
     * Filled by loadRecommend. onItemClick uses grid positions as indexes into it.
     */
    private List<GoodsRecommendBean> recommendList;
    private List<GoodsCouponListBean> couponList;

    /**
     * Quantity sent by addToCart. No code here changes it from 1.
     */
    private int quantity = 1;
    /**
     * Discount fields sent by addToCart. favouredCategory is 0 with no discount; 1 for a member
     * right, with rightId and rightValueId set and activityId 0; and 2 for an activity, with
     * activityId set and both right ids empty.
     */
    private String rightId;
    private String rightValueId;
    private int activityId;
    private int favouredCategory = 0;
    private int skuId;

    private boolean isCollected;
    private boolean isShopCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        // findViews must run before bindListeners, because bindListeners dereferences the view
        // fields that findViews fills.
        findViews();
        bindListeners();

        goodsId = getIntent().getStringExtra("goodsId");
        // Registers so that collection() receives CollectionEvent posts, including the ones this
        // page posts after a shop is collected or uncollected. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Focus is requested on the thumbnail pager, the first section of the scrolling content.
        thumbPager.setFocusable(true);
        thumbPager.setFocusableInTouchMode(true);
        thumbPager.requestFocus();

        // Starts the asynchronous product request. Every section is filled only after it succeeds.
        bindViews();
        MTAUtil.trackEvent(this, "030100", null);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * Requests the product with a signed map holding goodsId. bindToLifecycle ties the
     * subscription to this activity's lifecycle, and unwrapResult passes a failed result to
     * onError. onRetry calls this method again.
     */
    private void bindViews() {
        showLoadingTips();

        Map<String, Object> params = new ParamsBuilder()
                .add("goodsId", goodsId)
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .getGoodsDetail(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean result) {
                        hideTips();
                        // goodsDetail must be set before bindGoodsDetail runs, because every
                        // section reads it.
                        goodsDetail = result;
                        bindGoodsDetail();
                    }


                    @Override
                    public void onError(HttpRespException e) {
                        // Error code 230 is handled apart from other errors. The tips and content
                        // containers are emptied and replaced by a no-goods view with its own
                        // title bar, whose back arrow finishes the activity, and no retry tips are
                        // shown.
                        if (e.getCode() == 230) {
                            tipsContainer.removeAllViews();
                            contentContainer.removeAllViews();
                            View view = View.inflate(getApplicationContext(), R.layout.view_no_goods, null);
                            ((TextView) view.findViewById(R.id.tv_title_bar_title)).setText("商品详情");
                            view.findViewById(R.id.iv_title_bar_back).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            tipsContainer.addView(view);
                            return;
                        }


                        // Any other error gets the default observer handling, then the error tips.
                        // onRetry, overridden below, reloads through bindViews.
                        super.onError(e);
                        showErrorTips();
                    }
                });
    }

    @Override
    protected void onRetry() {
        bindViews();
    }

    /**
     * Fills the header fields straight from goodsDetail, then calls the section builders and ends
     * with updateStatusViews, which chooses the bottom bar from the product-level status fields.
     */
    private void bindGoodsDetail() {
        String thumb = goodsDetail.getThumb();
        // An empty thumb string hides the pager. Otherwise the string holds comma-separated image
        // URLs, which showThumbs splits.
        if (EmptyUtils.isEmpty(thumb)) {
            thumbPager.setVisibility(View.GONE);
        } else {
            thumbPager.setVisibility(View.VISIBLE);
            showThumbs(thumb);
        }

        // 商品名称
        goodsNameText.setText(goodsDetail.getName());
        // 二级名称
        goodsSecondNameText.setText(goodsDetail.getSecondName());

        // Process type 18 hides the price text, although the text is still filled in below.
        if (goodsDetail.getProcessType() == 18) {
            priceText.setVisibility(View.GONE);
        } else {
            priceText.setVisibility(View.VISIBLE);
        }
        // 基础价格（原价格）
        if (goodsDetail.getBasePrice() == 0.0) {
            priceText.setText("面议");
        } else {
            priceText.setText(PriceUtil.formatYuan(goodsDetail.getBasePrice()));
        }


        // 提示
        if (!EmptyUtils.isEmpty(goodsDetail.getTips())) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(goodsDetail.getTips());
        } else {
            tipsText.setVisibility(View.GONE);
        }

        // Initial goods collection state. collectGoods and cancelCollectGoods flip it only on
        // success.
        isCollected = goodsDetail.isIsConllecion();

        // The cart button is hidden when fastPlaceOrder is 1 or 3, or when isCart is false, and
        // shown otherwise.
        if (goodsDetail.getFastPlaceOrder() == 1 || goodsDetail.getFastPlaceOrder() == 3 || !(goodsDetail.isCart())) {
            shopCartText.setVisibility(View.GONE);
        } else {
            shopCartText.setVisibility(View.VISIBLE);
        }


        // The price breakdown uses only the first SKU. It shows only when both the base price and
        // that SKU's service price are above zero; with no SKUs, skuBean is null and the line is
        // hidden.
        GoodsDetailBean.RpcSkuInfoDTOListBean skuBean = EmptyUtils.isEmpty(goodsDetail.getRpcSkuInfoDTOList()) ? null : goodsDetail.getRpcSkuInfoDTOList().get(0);
        if (skuBean != null && goodsDetail.getBasePrice() > 0 && skuBean.getServicePrice() > 0) {
            priceDescText.setVisibility(View.VISIBLE);
            priceDescText.setText("价格说明：官费" + PriceUtil.formatYuan(skuBean.getPublicPrice()) + "元+服务费" + PriceUtil.formatYuan(skuBean.getServicePrice()) + "元");
        } else {
            priceDescText.setVisibility(View.GONE);
        }


        showProperties();
        showSkuPros();
        initShopSection();
        loadEvaluate();
        updateStatusViews();

    }

    private void updateStatusViews() {
        // The platform service entry shows only for products without a shop id. Products with a
        // shop id get the shop card from initShopSection instead.
        if (EmptyUtils.isEmpty(goodsDetail.getShopId())) {
            customServiceLayout.setVisibility(View.VISIBLE);
        } else {
            customServiceLayout.setVisibility(View.GONE);
        }

        // 不可售 or 不可售原因
        if (goodsDetail.getStatus() == 0) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getStatusDesc());
        } else if (goodsDetail.getCheckStatus() == 0) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
        } else if (goodsDetail.getCheckStatus() == 2) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
        } else if (goodsDetail.getSaleStatus() == 2) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
        } else if (goodsDetail.getSaleStatus() == 3) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
        } else if (goodsDetail.getSaleStatus() == 4) {
            showAbnormalBottom();
            abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
        } else if (goodsDetail.getBasePrice() == 0.0) {
            showAbnormalBottom();
            abnormalStatusText.setText("立即咨询");
            abnormalStatusText.setOnClickListener(v -> {
                startImConsult(v);
            });
        } else {
            showNormalBottom();
        }


        // This must follow the status chain, because it reads the bar chosen there. The abnormal
        // service entry shows only together with the abnormal bar and selfSupport 11.
        if (abnormalBottomLayout.getVisibility() == View.VISIBLE && goodsDetail.getSelfSupport() == 11) {
            abnormalServiceView.setVisibility(View.VISIBLE);
        } else {
            abnormalServiceView.setVisibility(View.GONE);
        }

        // Source 11, 12 or 13 overrides everything above: the abnormal bar always shows, with a
        // consult button. Process type 3 then hides both the collection and service entries, and
        // any other type shows both.
        if (goodsDetail.getSource()
                == 11 || goodsDetail.getSource() == 12 || goodsDetail.getSource() == 13) {
            showAbnormalBottom();
            abnormalStatusText.setText("立即咨询");
            abnormalStatusText.setOnClickListener(v -> {
                startImConsultFromSource(v);
            });
            if (goodsDetail.getProcessType() == 3) {
                abnormalCollectionLayout.setVisibility(View.GONE);
                abnormalServiceView.setVisibility(View.GONE);
            } else {
                abnormalCollectionLayout.setVisibility(View.VISIBLE);
                abnormalServiceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both consult handlers open the same chat; neither uses the clicked view.
     */
    private void startImConsult(View view) {
        ImProviderManager.getImDataProvider().startChat(GoodsDetailActivity.this);
    }

    private void startImConsultFromSource(View v) {
        ImProviderManager.getImDataProvider().startChat(GoodsDetailActivity.this);
    }

    /**
     * This method and showNormalBottom always give the two bottom bars opposite visibility, so
     * exactly one bar is visible after either call.
     */
    private void showAbnormalBottom() {
        abnormalBottomLayout.setVisibility(View.VISIBLE);
        normalBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Requests goods related to this product by id and name. On success, the list is kept in
     * recommendList for onItemClick and shown in the grid.
     */
    private void loadRecommend() {
        // params goodsId  goodsName
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsId", goodsDetail.getGoodsId())
                .add("goodsName", goodsDetail.getName())
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .getRecommendGoods(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<GoodsRecommendBean>>() {
                    @Override
                    public void onSuccess(List<GoodsRecommendBean> result) {
                        recommendList = result;
                        showRecommend(result);
                    }
                });
    }

    private void showRecommend(List<GoodsRecommendBean> result) {
        // An empty or null result hides both the title and the grid. Otherwise a new adapter
        // replaces any earlier one.
        if (EmptyUtils.isEmpty(result)) {
            recommendTitleText.setVisibility(View.GONE);
            recommendGridView.setVisibility(View.GONE);
        } else {
            recommendTitleText.setVisibility(View.VISIBLE);
            recommendGridView.setVisibility(View.VISIBLE);

            GoodsRecommendAdapter adapter = new GoodsRecommendAdapter(this);
            adapter.setItems(result);
            recommendGridView.setAdapter(adapter);
        }
    }

    /**
     * Asks only for the first page of three comments. The total in the reply decides whether the
     * more link appears.
     */
    private void loadEvaluate() {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsId", goodsId)
                .add("pageNo", 1)
                .add("pageSize", 3)
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .getGoodsComments(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<GoodsDetailsEvaluateBean>() {
                    @Override
                    public void onSuccess(GoodsDetailsEvaluateBean result) {
                        showEvaluate(result);
                    }
                });
    }

    /**
     * These are set only when showEvaluate inflates the evaluation stub, and are null before that.
     */
    private LinearLayout evaluateLayout;
    private MyListView evaluateListView;

    private void showEvaluate(GoodsDetailsEvaluateBean result) {
        // With no comments, only the empty text shows and the stub is not inflated. Otherwise the
        // stub is inflated, which replaces it in the layout, and the list and the more link are
        // looked up inside the inflated view. Example: a total of 7 puts 7 in the title and shows
        // the more link; a total of 3 hides the link.
        List<GoodsDetailsEvaluateBean.CommentListBean> commentList = result.getCommentList();
        if (EmptyUtils.isEmpty(commentList)) {
            noEvaluateText.setVisibility(View.VISIBLE);
        } else {
            evaluateLayout = (LinearLayout) evaluateStub.inflate();
            evaluateListView = (MyListView) evaluateLayout.findViewById(R.id.mlv_goods_detail_evaluate);
            evaluateMoreText = (TextView) evaluateLayout.findViewById(R.id.tv_goods_detail_evaluate_more);
            evaluateMoreText.setOnClickListener(this);

            noEvaluateText.setVisibility(View.GONE);
            evaluateTitleText.setText("评价(" + result.getTotal() + "条)");

            if (result.getTotal() > 3) {
                evaluateMoreText.setVisibility(View.VISIBLE);
            } else {
                evaluateMoreText.setVisibility(View.GONE);
            }

            GoodsEvaluateAdapter adapter = new GoodsEvaluateAdapter(this);
            adapter.setItems(commentList);
            evaluateListView.setAdapter(adapter);
        }
    }

    /**
     * Lists product-level properties in propertyListView. showPackages may later put the selected
     * SKU's packages on the same list view, replacing this adapter.
     */
    private void showProperties() {
        List<GoodsDetailBean.RpcGoodsPropertyListBean> propertyList = goodsDetail.getRpcGoodsPropertyList();
        if (EmptyUtils.isEmpty(propertyList)) {
            propertyListView.setVisibility(View.GONE);
        } else {
            propertyListView.setVisibility(View.VISIBLE);

            GoodsPropertyAdapter adapter = new GoodsPropertyAdapter(this);
            adapter.setItems(propertyList);
            propertyListView.setAdapter(adapter);
        }
    }

    /**
     * The shop card views exist only after initShopSection inflates the shop stub, so they stay
     * null for products without a shop id.
     */
    private RelativeLayout shopLayout;
    private ImageView shopIconImage;
    private TextView shopNameText;
    private ImageView shopPhoneImage;
    private LinearLayout shopIconsLayout;
    private TextView shopIndustryText;
    private TextView shopCollectionText;
    private TextView shopEnterText;

    /**
     * Only products with a shop id get the shop card: the stub is inflated, the card's views and
     * click handlers are set up, and loadShopInfo fills the card. Without a shop id, shopInfo also
     * stays null; the phone, enter and collect paths check it before use.
     */
    private void initShopSection() {
        String shopId = goodsDetail.getShopId();
        if (!EmptyUtils.isEmpty(shopId)) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_goods_detail_shop);
            shopLayout = (RelativeLayout) viewStub.inflate();

            shopIconImage = (ImageView) shopLayout.findViewById(R.id.iv_goods_detail_shop_icon);
            shopNameText = (TextView) shopLayout.findViewById(R.id.tv_goods_detail_shop_name);
            shopPhoneImage = (ImageView) shopLayout.findViewById(R.id.iv_goods_detail_shop_phone);
            shopIconsLayout = (LinearLayout) shopLayout.findViewById(R.id.ll_goods_detail_shop_icons);
            shopIndustryText = (TextView) shopLayout.findViewById(R.id.tv_goods_detail_shop_industry);
            shopCollectionText = (TextView) shopLayout.findViewById(R.id.tv_goods_detail_shop_collection);
            shopEnterText = (TextView) shopLayout.findViewById(R.id.tv_goods_detail_shop_enter);

            shopPhoneImage.setOnClickListener(this);
            shopCollectionText.setOnClickListener(this);
            shopEnterText.setOnClickListener(this);

            loadShopInfo();
        }
    }

    private void loadShopInfo() {
        // The card stays hidden until the shop info arrives and is hidden again if the request
        // fails. It is made visible only in the success handler.
        shopLayout.setVisibility(View.GONE);
        Map<String, Object> params = new ParamsBuilder()
                .add("mallId", goodsDetail.getShopId())
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .getMallInfo(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<MallInfoBean>() {
                    @Override
                    public void onSuccess(MallInfoBean result) {
                        shopLayout.setVisibility(View.VISIBLE);
                        shopInfo = result;
                        showShopInfo(result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        shopLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * memberImgs is a comma-separated list of icon addresses. The old icons are removed first, so
     * a second call does not add them twice. An isFocus of 0 means not collected and any other
     * value means collected; the button text follows that state.
     */
    private void showShopInfo(MallInfoBean result) {
        ImageLoader.loadImage2(result.getStorepic(), shopIconImage);
        shopNameText.setText(result.getStorename());
        shopIndustryText.setText(result.getIndustry());

        if (!EmptyUtils.isEmpty(result.getMemberImgs())) {
            shopIconsLayout.removeAllViews();
            String[] icons = result.getMemberImgs().split(",");
            IconsUtil.addIcons(this, shopIconsLayout, icons);
        }

        if (result.getIsFocus() == 0) {
            isShopCollected = false;
            shopCollectionText.setText("收藏");
        } else {
            isShopCollected = true;
            shopCollectionText.setText("取消收藏");
        }
    }

    /**
     * Builds the SKU picker from all SKUs, and the first SKU's mobile details fill the detail web
     * view. If the first SKU has no properties, the product is treated as a single SKU: it becomes
     * selectedSku right away and its discounts show. Otherwise each property id collects its name
     * in pros and its distinct values in prosValues, across all SKUs. Example: SKUs (color red,
     * size S) and (color red, size M) give color {red} and size {S, M}. Red is kept once only if
     * ProsBean equality treats the two objects as equal.
     */
    private void showSkuPros() {
        List<GoodsDetailBean.RpcSkuInfoDTOListBean> skuInfoList = goodsDetail.getRpcSkuInfoDTOList();
        Map<Integer, String> pros = new HashMap<>();
        Map<Integer, Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean>> prosValues = new LinkedHashMap<>();
        if (!EmptyUtils.isEmpty(skuInfoList)) {


            showDetailHtml(skuInfoList.get(0).getSkuMobileDetails());

            if (EmptyUtils.isEmpty(skuInfoList.get(0).getPros())) {
                propertyLayout.setVisibility(View.GONE);
                selectedSku = skuInfoList.get(0);
                showDiscountInfo(skuInfoList.get(0).getSkuDiscountInfo());
            } else {
                propertyLayout.setVisibility(View.VISIBLE);

                for (GoodsDetailBean.RpcSkuInfoDTOListBean skuResultVO : skuInfoList) {
                    List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> proses = skuResultVO.getPros();
                    for (GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean prosBean : proses) {
                        Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> prosSet;
                        // The set for a pid is fetched or created and then put back, which keeps
                        // exactly one set per pid. Putting back a set that is already stored
                        // changes nothing.
                        if (prosValues.containsKey(prosBean.getPid())) {
                            prosSet = prosValues.get(prosBean.getPid());
                        } else {
                            prosSet = new LinkedHashSet<>();
                        }

                        pros.put(prosBean.getPid(), prosBean.getName());
                        prosSet.add(prosBean);
                        prosValues.put(prosBean.getPid(), prosSet);
                    }
                }

                addProsViews(pros, prosValues);
            }
        }
    }

    /**
     * 添加规格属性view
     */
    private void addProsViews(Map<Integer, String> pros, Map<Integer, Set<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean>> prosValues) {
        // Adds one row per property id, holding its name and a single-choice tag row of its
        // values. pros is a HashMap, so the row order is not guaranteed to follow the order in
        // which the pids first appear. Each row asks its adapter to preselect position 0, the
        // first value gathered for that pid.
        for (Map.Entry<Integer, String> entry : pros.entrySet()) {
            View view = getLayoutInflater().inflate(R.layout.layout_goods_detail_pros_item, null);
            TextView nameText = (TextView) view.findViewById(R.id.tv_goods_detail_pros_name);
            TagFlowLayout valueFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_goods_detail_pros_value);

            Integer pid = entry.getKey();
            String name = entry.getValue();

            nameText.setText(name);
            valueFlowLayout.setMaxSelectCount(1);

            ArrayList<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> prosBeans = new ArrayList<>(prosValues.get(pid));
            ProsAdapterBean adapter = new ProsAdapterBean(prosBeans);
            valueFlowLayout.setAdapter(adapter);
            adapter.setSelectedList(new int[]{0});


            propertyLayout.addView(view);
        }

    }

    Map<String, Set<String>> propSelections = new LinkedHashMap<>();
    /**
     * Values currently selected across all property rows. findMatchedSku compares this list with
     * each SKU's property list, ignoring order.
     */
    ArrayList<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> selectedPros = new ArrayList<>();

    /**
     * 规格属性适配器
     */
    class ProsAdapterBean extends TagAdapter<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> {
        private List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> pros;

        ProsAdapterBean(List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> propss) {
            super(propss);
            pros = propss;
        }

        @Override
        public View getView(FlowLayout parent, int position, GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean value) {
            TextView agreementSelectedItemView = (TextView) LayoutInflater.from(GoodsDetailActivity.this)
                    .inflate(R.layout.goods_detail_pros_text_item, null);
            agreementSelectedItemView.setText(value.getValue());
            return agreementSelectedItemView;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            // selectedSku is resolved again after every change. When the whole selection matches a
            // SKU, that SKU's price and bar status, discounts, detail page and packages replace
            // what was shown; with no match, these views keep their previous content.
            selectedPros.add(pros.get(position));
            selectedSku = findMatchedSku();

            if (selectedSku != null) {
                updatePriceAndStatus(selectedSku);
                showDiscountInfo(selectedSku.getSkuDiscountInfo());
                showDetailHtml(selectedSku.getSkuMobileDetails());
                showPackages(selectedSku);
            }
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // Unselecting clears selectedSku and falls back to the base price. The coupon,
            // activity and discount views exist only after showDiscountInfo has inflated the
            // coupon stub, so the early return keeps those null fields from being used.
            selectedPros.remove(pros.get(position));
            selectedSku = null;
            priceText.setText(PriceUtil.formatYuan(goodsDetail.getBasePrice()));
            originalPriceText.setVisibility(View.GONE);
            if (couponAndActivityLayout == null) {
                return;
            }

            activityLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            couponLine.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the first SKU whose property list holds the same values as selectedPros, in any
     * order, or null when none matches.
     */
    private GoodsDetailBean.RpcSkuInfoDTOListBean findMatchedSku() {
        for (GoodsDetailBean.RpcSkuInfoDTOListBean skuResultVO : goodsDetail.getRpcSkuInfoDTOList()) {
            List<GoodsDetailBean.RpcSkuInfoDTOListBean.ProsBean> proses = skuResultVO.getPros();
            if (listsEqual(selectedPros, proses)) {
                return skuResultVO;
            }
        }

        return null;
    }

    /**
     * Compares two lists without regard to order, using equals through contains. The sizes must
     * match and each element of either list must appear in the other; how often an element repeats
     * is not compared. Example: [A, B] and [B, A] are equal; [A, A] and [A, B] are not, because B
     * is missing from the first; [A, A, B] and [A, B, B] are equal. Two nulls are equal; one null
     * is not.
     */
    public static boolean listsEqual(List<?> list, List<?> list2) {
        if (list == list2) {
            return true;
        }

        if (list == null && list2 == null) {
            return true;
        }

        if (list == null || list2 == null) {
            return false;
        }

        if (list.size() != list2.size()) {
            return false;
        }

        for (Object o : list) {
            if (!list2.contains(o)) {
                return false;
            }
        }


        for (Object o : list2) {
            if (!list.contains(o)) {
                return false;
            }
        }

        return true;
    }

    /**
     * An empty detail string hides both the web view and the details anchor. The anchor's top is
     * where the details tab scrolls to, and it is one of the positions the scroll listener tests.
     */
    private void showDetailHtml(String htmlString) {
        if (EmptyUtils.isEmpty(htmlString)) {
            detailWebView.setVisibility(View.GONE);
            detailAnchorView.setVisibility(View.GONE);
            return;
        }

        detailWebView.setVisibility(View.VISIBLE);
        detailAnchorView.setVisibility(View.VISIBLE);

        // The fragment is wrapped in html tags and loaded as data with no base URL.
        String htmlContent = "<html>" + htmlString + "</html>";

        WebSettings webSettings = detailWebView.getSettings();
        // JavaScript is enabled because the image-fitting script below runs through a javascript:
        // URL.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF -8");
        detailWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

        // After each page load, the script limits every img to the page width and lets its height
        // follow, so wide images fit the narrow column layout.
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                detailWebView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }
        });
    }

    private WebView detailWebView;

    /**
     * Root view inflated from couponStub by the first showDiscountInfo call that has any items. It
     * is null until then; unSelected and showDiscountInfo both check for that.
     */
    private LinearLayout couponAndActivityLayout;//优惠卷
    private ImageView titleBackIcon;
    private ImageView titleShopCartIcon;
    private ImageView titleShareIcon;
    private TextView tipsText;

    private MyListView propertyListView;

    private TextView noEvaluateText;

    private TextView goodsNameText;
    private ViewStub couponStub;

    private ViewStub evaluateStub;

    /**
     * Fills the coupon, promotion and discount sections for one SKU, and sets the price and the
     * discount fields when a discount tag is tapped.
     */
    private void showDiscountInfo(GoodsDetailBean.RpcSkuInfoDTOListBean.SkuDiscountInfoBean skuDiscountInfo1) {
        // With no info, or with all four item lists empty, this hides the previous discount views
        // and returns early. The discount selection and the rightId, activityId and
        // favouredCategory fields are cleared first.
        rightId = "";
        rightValueId = "";
        activityId = 0;
        favouredCategory = 0;
        discountSelected = false;
        selectedDiscountIndex = 0;
        if (skuDiscountInfo1 == null || (EmptyUtils.isEmpty(skuDiscountInfo1.getSkuCouponItems()) && EmptyUtils.isEmpty(skuDiscountInfo1.getSkuPromotionItems()) && EmptyUtils.isEmpty(skuDiscountInfo1.getSkuDiscountMemItems()) && EmptyUtils.isEmpty(skuDiscountInfo1.getSkuActivityItems()))) {
            if (couponAndActivityLayout != null) {
                couponAndActivityLayout.setVisibility(View.GONE);
            }
            return;
        }

        // The stub is inflated only once. Later calls, such as after another SKU is selected,
        // reuse the cached child views.
        if (couponAndActivityLayout == null) {
            couponAndActivityLayout = (LinearLayout) couponStub.inflate();
            couponLayout = (LinearLayout) couponAndActivityLayout.findViewById(R.id.ll_goods_detail_coupon);
            couponFlowLayout = (CouponTagFlowLayout) couponAndActivityLayout.findViewById(R.id.tfl_goods_detail_coupon);
            couponLine = couponAndActivityLayout.findViewById(R.id.v_goods_detail_coupon_line);
            activityLayout = (LinearLayout) couponAndActivityLayout.findViewById(R.id.ll_goods_detail_activity);
            activityFlowLayout = (TagFlowLayout) couponAndActivityLayout.findViewById(R.id.tfl_goods_detail_activity);
            discountLine = couponAndActivityLayout.findViewById(R.id.v_goods_detail_activity_line);
            discountLayout = (LinearLayout) couponAndActivityLayout.findViewById(R.id.ll_goods_detail_discount);
            discountFlowLayout = (TagFlowLayout) couponAndActivityLayout.findViewById(R.id.tfl_goods_detail_discount);
        }
        couponAndActivityLayout.setVisibility(View.VISIBLE);
               /* 优惠券样式*/
        if (EmptyUtils.isEmpty(skuDiscountInfo1.getSkuCouponItems())) {
            // Coupons: the section lists coupon names, and tapping it fetches the coupon list for
            // selectedSku.
            couponLayout.setVisibility(View.GONE);
            couponLine.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponLine.setVisibility(View.VISIBLE);
            couponFlowLayout.setAdapter(new CouponTagAdapter<GoodsDetailBean.SkuCouponItemsBean>(skuDiscountInfo1.getSkuCouponItems()) {


                @Override
                public View createView(CouponFlowLayout parent, int position, GoodsDetailBean.SkuCouponItemsBean value) {
                    TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.goods_detail_coupon_item,
                            couponFlowLayout, false);
                    tv.setText(value.getCpName());
                    return tv;
                }
            });

            couponLayout.setOnClickListener(v -> onCouponAreaClick(v));

        }
        {
            /* 活动样式*/
            if (EmptyUtils.isEmpty(skuDiscountInfo1.getSkuPromotionItems())) {
                activityLayout.setVisibility(View.GONE);
                discountLine.setVisibility(View.GONE);
            } else {
                activityLayout.setVisibility(View.VISIBLE);
                discountLine.setVisibility(View.VISIBLE);
                activityFlowLayout.setAdapter(new TagAdapter<GoodsDetailBean.SkuPromotionItems>(skuDiscountInfo1.getSkuPromotionItems()) {
                    @Override

                    public View getView(FlowLayout parent, int position, GoodsDetailBean.SkuPromotionItems value) {
                        TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.goods_detail_act_item,
                                activityFlowLayout, false);
                        tv.setText(value.getPromotionName());

                        return tv;
                    }
                });
            }
        }


        //优惠（商品或者VIP)
        if (EmptyUtils.isEmpty(skuDiscountInfo1.getSkuDiscountMemItems()) && EmptyUtils.isEmpty(skuDiscountInfo1.getSkuActivityItems())) {
            rightId = "";
            rightValueId = "";
            activityId = 0;
            favouredCategory = 0;
            discountLayout.setVisibility(View.GONE);
            favourableText.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            favourableText.setVisibility(View.VISIBLE);
            final List<SkuActivityAndDiscountBean> discountItems = new ArrayList<>();
            //添加新数据
            for (GoodsDetailBean.DiscountMemItemsBean discountMemItemsBean : skuDiscountInfo1.getSkuDiscountMemItems()) {
                SkuActivityAndDiscountBean bean = new SkuActivityAndDiscountBean();
                bean.setDiscountPrice(discountMemItemsBean.getDiscountPrice());
                bean.setSkuPrice(discountMemItemsBean.getSkuPrice());
                bean.setRightId(discountMemItemsBean.getRightId());
                bean.setRightName(discountMemItemsBean.getRightName());
                bean.setRightValueId(discountMemItemsBean.getRightValueId());
                discountItems.add(bean);
            }
            for (GoodsDetailBean.SkuActivityItemsBean skuActivityItemsBean : skuDiscountInfo1.getSkuActivityItems()) {
                SkuActivityAndDiscountBean bean = new SkuActivityAndDiscountBean();
                bean.setActivePrice(skuActivityItemsBean.getActivePrice());
                bean.setActivityId(skuActivityItemsBean.getActivityId());
                bean.setActivityName(skuActivityItemsBean.getActivityName());
                discountItems.add(bean);
            }
            final DisAdapter adapter = new DisAdapter(discountItems);
            discountFlowLayout.setMaxSelectCount(1);
            discountFlowLayout.setAdapter(adapter);

            // A tap records the position and applies that discount both to the shown price and to
            // the fields addToCart sends. The layout allows one selection, so a tap can leave
            // nothing selected; the empty selected list then undoes the discount and restores the
            // SKU price, or the base price when no SKU is selected.
            discountFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    discountSelected = true;
                    selectedDiscountIndex = position;


                    // Member right: the SKU price is struck through, the discount price is shown,
                    // and category 1 is recorded with the two right ids.
                    if (!EmptyUtils.isEmpty(discountItems.get(position).getRightName())) {
                        originalPriceText.setVisibility(View.VISIBLE);
                        originalPriceText.setText(PriceUtil.formatYuan(discountItems.get(position).getSkuPrice()));
                        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        priceText.setText(PriceUtil.formatYuan(discountItems.get(position).getDiscountPrice()));
                        rightId = discountItems.get(position).getRightId();
                        rightValueId = discountItems.get(position).getRightValueId();
                        activityId = 0;
                        favouredCategory = 1;

                        if (EmptyUtils.isEmpty(discountFlowLayout.getSelectedList())) {
                            rightId = "";
                            rightValueId = "";
                            activityId = 0;
                            favouredCategory = 0;
                            originalPriceText.setVisibility(View.GONE);
                            if (selectedSku != null) {
                                priceText.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
                            } else {
                                priceText.setText(PriceUtil.formatYuan(goodsDetail.getBasePrice()));
                            }
                            discountSelected = false;
                        }
                    } else {
                        // Activity: the price from the discount info is struck through, the
                        // activity price is shown, and category 2 is recorded with the activity
                        // id.
                        originalPriceText.setVisibility(View.VISIBLE);
                        originalPriceText.setText(PriceUtil.formatYuan(skuDiscountInfo1.getPrice()));
                        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        priceText.setText(PriceUtil.formatYuan(discountItems.get(position).getActivePrice()));
                        activityId = discountItems.get(position).getActivityId();
                        rightId = "";
                        rightValueId = "";
                        favouredCategory = 2;
                        //获取当前选中的position 就能取消了
                        if (EmptyUtils.isEmpty(discountFlowLayout.getSelectedList())) {
                            rightId = "";
                            rightValueId = "";
                            activityId = 0;
                            favouredCategory = 0;
                            originalPriceText.setVisibility(View.GONE);
                            if (selectedSku != null) {
                                priceText.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
                            } else {
                                priceText.setText(PriceUtil.formatYuan(goodsDetail.getBasePrice()));
                            }
                            discountSelected = false;
                        }
                    }


                    return true;
                }
            });


        }

    }

    private void onCouponAreaClick(View v) {
        loadCouponList();
    }

    /**
     * Labels each merged discount item with its right name, or with its activity name when the
     * right name is empty.
     */
    class DisAdapter extends TagAdapter<SkuActivityAndDiscountBean> {

        DisAdapter(List<SkuActivityAndDiscountBean> mDatas) {
            super(mDatas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SkuActivityAndDiscountBean s) {
            TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this)
                    .inflate(R.layout.goods_detail_pros_text_item, null);
            if (!EmptyUtils.isEmpty(s.getRightName())) {
                tv.setText(s.getRightName());
            } else {
                tv.setText(s.getActivityName());
            }
            return tv;
        }


    }

    /**
     * Reads selectedSku, which both callers of showDiscountInfo set before the coupon section can
     * appear. The returned list is stored in couponList before the popup opens, because initView
     * and receiveCoupon both read it.
     */
    private void loadCouponList() {
        skuId = selectedSku.getSkuId();
        Map<String, Object> params = new ParamsBuilder()
                .add("skuId", skuId)
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .getPlatformCoupons(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<List<GoodsCouponListBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCouponListBean> result) {
                        couponList = result;
                        showCouponDialog();
                    }
                });
    }

    private CustomPopupWindow couponPopup;

    /**
     * A bottom popup 350 dp high. Its create listener is this activity, so initView below fills
     * its content.
     */
    private void showCouponDialog() {
        couponPopup = CustomPopupWindow.builder(this)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(DensityUtils.dip2px(350))
                .layout(R.layout.mall_goods_detail_coupon_dialog)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .createListener(this)
                .build();

        couponPopup.show();
    }

    /**
     * Fills the popup's list from couponList, so it must run after loadCouponList has stored the
     * reply. Item taps go to onCouponItemClick.
     */
    @Override
    public void initView(CustomPopupWindow popupWindow, View contentView) {
        RecyclerView couponRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_coupon);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        GoodsCouponListAdapter adapter = new GoodsCouponListAdapter(couponList);
        adapter.setOnItemClickListener((adapter1, view, position) -> onCouponItemClick(adapter1, view, position));

        couponRecyclerView.setAdapter(adapter);
    }

    /**
     * A logged-out tap opens login and takes no coupon; the user has to tap again after logging
     * in.
     */
    private void onCouponItemClick(BaseQuickAdapter adapter1, View view, int position) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            receiveCoupon(position, view);
        } else {
            LoginModuleManager.openLogin(GoodsDetailActivity.this);
        }
    }

    /**
     * The coupon is picked by its position in couponList, and the tapped row's fail text reports
     * the outcome. On success the text is hidden and a toast is shown; on failure it shows the
     * error message. The receive type is sent as a string.
     */
    private void receiveCoupon(int position, View view) {
        TextView couponFailTip = (TextView) view.findViewById(R.id.tv_coupon_fail);
        String cpTaskCode = couponList.get(position).getCpTaskCode();
        int cpReceiveType = couponList.get(position).getCpReceiveType();
        String batchSerialNo = couponList.get(position).getBatchSerialNo();

        Map<String, Object> params = new ParamsBuilder()
                .add("cpTaskCode", cpTaskCode)
                .add("cpReceiveType", "" + cpReceiveType)
                .add("batchSerialNo", batchSerialNo)
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .receiveCoupon(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        couponFailTip.setVisibility(View.GONE);
                        SimpleToast.showToast("领取成功！优惠券将于5-10分钟后，发送到您的优惠券管理中。请注意查收哦~");
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        couponFailTip.setVisibility(View.VISIBLE);
                        couponFailTip.setText(e.getMessage());
                    }
                });
    }

    /**
     * The property list's adapter is replaced only when the package list is non-empty. Otherwise
     * the list keeps whatever it showed before: the properties, or an earlier SKU's packages.
     */
    private void showPackages(GoodsDetailBean.RpcSkuInfoDTOListBean selectedSku) {
        if (!EmptyUtils.isEmpty(selectedSku.getSkuPackageDTOList())) {
            propertyListView.setVisibility(View.VISIBLE);

            GoodsPackageAdapter adapter = new GoodsPackageAdapter(this);
            adapter.setItems(selectedSku.getSkuPackageDTOList());
            propertyListView.setAdapter(adapter);
        }
    }


    /**
     * Applies the selected SKU's price and sets the bottom bar from the product's status fields.
     * The checks run in the same order as in updateStatusViews, without its source and selfSupport
     * checks.
     */
    private void updatePriceAndStatus(GoodsDetailBean.RpcSkuInfoDTOListBean selectedSku) {
        // Price type 2 shows a min - max range, or the fixed text when both ends are 0.0, and
        // keeps the abnormal bar on every path: with no blocking status, it shows a consult button
        // that opens chat. The early return keeps the range from being overwritten by the single
        // price set at the end.
        if (selectedSku.getPriceType() == 2) {
            if (selectedSku.getMinPrice() == 0.0 && selectedSku.getMaxPrice() == 0.0) {
                priceText.setText("面议");
            } else {
                priceText.setText(PriceUtil.formatYuan(selectedSku.getMinPrice()) + " - " + PriceUtil.formatYuan(selectedSku.getMaxPrice()));
            }

            // 不可售 or 不可售原因
            if (goodsDetail.getStatus() == 0) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getStatusDesc());
            } else if (goodsDetail.getCheckStatus() == 0) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
            } else if (goodsDetail.getCheckStatus() == 2) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 2) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 3) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 4) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else {
                showAbnormalBottom();
                abnormalStatusText.setText("立即咨询");
                abnormalStatusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 即时咨询
                        ImProviderManager.getImDataProvider().startChat(GoodsDetailActivity.this);
                    }
                });
            }
            return;
        } else {
            // 不可售 or 不可售原因
            if (goodsDetail.getStatus() == 0) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getStatusDesc());
            } else if (goodsDetail.getCheckStatus() == 0) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
            } else if (goodsDetail.getCheckStatus() == 2) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getCheckStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 2) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 3) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else if (goodsDetail.getSaleStatus() == 4) {
                showAbnormalBottom();
                abnormalStatusText.setText(goodsDetail.getSaleStatusDesc());
            } else {
                showNormalBottom();
            }
        }

        priceText.setText(PriceUtil.formatYuan(selectedSku.getPrice()));
    }

    private void showNormalBottom() {
        abnormalBottomLayout.setVisibility(View.GONE);
        normalBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Grid positions index recommendList, which is also the list showRecommend put into the grid.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MallModuleManager.openGoodsDetail(this, String.valueOf(recommendList.get(position).getGoodsId()));
    }

    /**
     * Splits the comma-separated URLs, so two URLs give two pages. With one image, auto paging is
     * turned off; onRestart uses the same count rule.
     */
    private void showThumbs(String thumb) {
        String[] thumbUrls = thumb.split(",");
        List images = new ArrayList<>();
        images.addAll(Arrays.asList(thumbUrls));
        thumbPager.initView(images);
        if (images.size() == 1) {
            thumbPager.setAutoChangePage(false);
        }
    }

    /**
     * Looks up the views that are always present in the main layout. Sections inside stubs are
     * looked up later, when they are inflated.
     */
    private void findViews() {
        titleBackIcon = (ImageView) findViewById(R.id.iv_title_back);
        titleShopCartIcon = (ImageView) findViewById(R.id.iv_title_shop_cart);
        titleShareIcon = (ImageView) findViewById(R.id.iv_title_share);

        titleGoodsTab = (TextView) findViewById(R.id.tv_title_good);
        titleGoodsLine = findViewById(R.id.v_title_good_line);
        titleDetailsTab = (TextView) findViewById(R.id.tv_title_details);
        titleDetailsLine = findViewById(R.id.v_title_details_line);
        titleEvaluateTab = (TextView) findViewById(R.id.tv_title_evaluate);
        titleEvaluateLine = findViewById(R.id.v_title_evaluate_line);

        contentScrollView = (ScrollChangedScrollView) findViewById(R.id.sv_goods_detail);

        thumbPager = (AutoChangeViewPager) findViewById(R.id.acvp_goods_detail_thumb);

        goodsNameText = (TextView) findViewById(R.id.tv_goods_detail_goods_name);
        goodsSecondNameText = (TextView) findViewById(R.id.tv_goods_detail_goods_second);
        priceText = (TextView) findViewById(R.id.tv_goods_detail_goods_price);
        priceDescText = (TextView) findViewById(R.id.tv_serviceOrPublic);
        originalPriceText = (TextView) findViewById(R.id.tv_goods_detail_goods_original_price);
        favourableText = (TextView) findViewById(R.id.tv_goods_detail_goods_favourable);

        couponStub = (ViewStub) findViewById(R.id.vs_goods_detail_coupon_and_activity);

        tipsText = (TextView) findViewById(R.id.tv_goods_detail_goods_tips);

        propertyListView = (MyListView) findViewById(R.id.mlv_goods_detail_property);

        detailWebView = (WebView) findViewById(R.id.wv_goods_detail);

        evaluateStub = (ViewStub) findViewById(R.id.vs_goods_detail_evaluate);

        noEvaluateText = (TextView) findViewById(R.id.tv_goods_detail_no_evaluate);

        recommendTitleText = (TextView) findViewById(R.id.tv_goods_detail_recommend);
        recommendGridView = (MyGridView) findViewById(R.id.mgv_goods_detail_recommend);

        propertyLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_property);

        detailAnchorView = findViewById(R.id.tv_goods_detail);
        evaluateTitleText = (TextView) findViewById(R.id.tv_goods_detail_evaluate);

        normalBottomLayout = (PercentLinearLayout) findViewById(R.id.pll_goods_detail_bottom_normal_linear);
        normalCollectionLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_normal_collection);
        normalCollectionIcon = (ImageView) findViewById(R.id.iv_goods_detail_normal_collection);
        normalCollectionText = (TextView) findViewById(R.id.tv_goods_detail_normal_collection);
        customServiceLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_custom_service);
        shopCartText = (TextView) findViewById(R.id.tv_goods_detail_bottom_shop_cart);
        buyText = (TextView) findViewById(R.id.tv_goods_detail_bottom_buy);

        abnormalBottomLayout = (PercentLinearLayout) findViewById(R.id.pll_goods_detail_bottom_abnormal_linear);
        abnormalCollectionLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_abnormal_collection);
        abnormalCollectionIcon = (ImageView) findViewById(R.id.iv_goods_detail_abnormal_collection);
        abnormalCollectionText = (TextView) findViewById(R.id.tv_goods_detail_abnormal_collection);
        abnormalStatusText = (TextView) findViewById(R.id.tv_goods_detail_abnormal_status);
        abnormalServiceView = findViewById(R.id.ll_goods_detail_abnormal_service);
    }

    private void bindListeners() {
        titleBackIcon.setOnClickListener(this);
        titleShopCartIcon.setOnClickListener(this);
        titleShareIcon.setOnClickListener(this);

        titleGoodsTab.setOnClickListener(this);
        titleDetailsTab.setOnClickListener(this);
        titleEvaluateTab.setOnClickListener(this);

        shopCartText.setOnClickListener(this);
        buyText.setOnClickListener(this);

        abnormalCollectionLayout.setOnClickListener(this);
        normalCollectionLayout.setOnClickListener(this);
        customServiceLayout.setOnClickListener(this);

        recommendGridView.setOnItemClickListener(this);

        abnormalServiceView.setOnClickListener(this);

        // ACTION_DOWN marks scrolling as user-driven. Returning false lets the scroll view still
        // handle the touch.
        contentScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollTouched = true;
                }
                return false;
            }
        });

        // Picks the section whose top the scroll has passed, testing from the lowest section up.
        // Example: thumbnail top 0, details anchor top 1200, evaluation title top 2500 and scrollY
        // 1500 give tab 2. A scrollY no greater than the thumbnail top picks no tab.
        contentScrollView.setScrollViewListener(new ScrollChangedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (scrollView == null) {
                    return;
                }

                int scrollY = scrollView.getScrollY();
                if (scrollY > evaluateTitleText.getTop()) {
                    switchTitleTab(3);
                } else if (scrollY > detailAnchorView.getTop()) {
                    switchTitleTab(2);
                } else if (scrollY > thumbPager.getTop()) {
                    switchTitleTab(1);
                }
            }

            @Override
            public void onScrollIdle(boolean idle) {
            }
        });
    }

    /**
     * Restyles the title tabs at most once per tab change. Trace: with currentTab 1, a call with 2
     * clears the lock, restyles if scrollTouched is set, takes the lock and stores 2; later calls
     * with 2 find the lock taken and return. If scrollTouched is false the lock is still taken, so
     * the tabs are not restyled again until the tab changes.
     */
    private void switchTitleTab(int tab) {
        if (currentTab != tab) {
            tabLocked = false;
        }
        if (tabLocked) {
            this.currentTab = tab;
            return;
        }

        tabLocked = true;

        if (scrollTouched) {
            switch (tab) {
                case 1:
                    titleGoodsTab.setTextColor(getResources().getColor(R.color.orange_default));
                    titleDetailsTab.setTextColor(getResources().getColor(R.color.gray_33));
                    titleEvaluateTab.setTextColor(getResources().getColor(R.color.gray_33));

                    titleGoodsLine.setVisibility(View.VISIBLE);
                    titleDetailsLine.setVisibility(View.GONE);
                    titleEvaluateLine.setVisibility(View.GONE);
                    break;
                case 2:
                    titleGoodsTab.setTextColor(getResources().getColor(R.color.gray_33));
                    titleDetailsTab.setTextColor(getResources().getColor(R.color.orange_default));
                    titleEvaluateTab.setTextColor(getResources().getColor(R.color.gray_33));

                    titleGoodsLine.setVisibility(View.GONE);
                    titleDetailsLine.setVisibility(View.VISIBLE);
                    titleEvaluateLine.setVisibility(View.GONE);
                    break;
                case 3:
                    titleGoodsTab.setTextColor(getResources().getColor(R.color.gray_33));
                    titleDetailsTab.setTextColor(getResources().getColor(R.color.gray_33));
                    titleEvaluateTab.setTextColor(getResources().getColor(R.color.orange_default));

                    titleGoodsLine.setVisibility(View.GONE);
                    titleDetailsLine.setVisibility(View.GONE);
                    titleEvaluateLine.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        this.currentTab = tab;
    }

    /**
     * One handler for every registered view, dispatched by view id. Several branches read
     * goodsDetail or shopInfo, which are null until their requests succeed; the phone and enter
     * branches return early when shopInfo is null.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.iv_title_shop_cart) {
            if(UserInfoManager.getInstance().isLoggedIn()){
                MallModuleManager.openShopCart();
            }else{
                // Login is opened for a result, so onActivityResult can go on to the cart after
                // the user logs in.
                LoginModuleManager.openLoginForResult(this,REQUEST_LOGIN);
            }

        } else if (id == R.id.iv_title_share) {
            // The share content is rebuilt from goodsDetail on each tap. The dialog is created
            // once and reused with the new bean.
            ShareBean shareBean = new ShareBean();
            shareBean.setContent(goodsDetail.getName());
            shareBean.setTitle(goodsDetail.getName());
            shareBean.setImageUrl(goodsDetail.getIcon());
            shareBean.setLink(goodsDetail.getShareUrl());
            if(shareDialog==null){
                shareDialog=new ShareDialog(this);
            }
            shareDialog.setShareBean(shareBean);
            shareDialog.show();

        } else if (id == R.id.tv_title_good) {
            // Tab clicks clear scrollTouched before scrolling, so the scroll events this causes do
            // not restyle the tabs in switchTitleTab; the tabs are styled here directly.
            scrollTouched = false;
            contentScrollView.scrollTo(0, thumbPager.getTop());
            titleGoodsTab.setTextColor(getResources().getColor(R.color.orange_default));
            titleDetailsTab.setTextColor(getResources().getColor(R.color.gray_33));
            titleEvaluateTab.setTextColor(getResources().getColor(R.color.gray_33));

            titleGoodsLine.setVisibility(View.VISIBLE);
            titleDetailsLine.setVisibility(View.GONE);
            titleEvaluateLine.setVisibility(View.GONE);
        } else if (id == R.id.tv_title_details) {
            scrollTouched = false;
            contentScrollView.scrollTo(0, detailAnchorView.getTop());
            titleGoodsTab.setTextColor(getResources().getColor(R.color.gray_33));
            titleDetailsTab.setTextColor(getResources().getColor(R.color.orange_default));
            titleEvaluateTab.setTextColor(getResources().getColor(R.color.gray_33));

            titleGoodsLine.setVisibility(View.GONE);
            titleDetailsLine.setVisibility(View.VISIBLE);
            titleEvaluateLine.setVisibility(View.GONE);
        } else if (id == R.id.tv_title_evaluate) {
            scrollTouched = false;
            contentScrollView.scrollTo(0, evaluateTitleText.getTop());
            titleGoodsTab.setTextColor(getResources().getColor(R.color.gray_33));
            titleDetailsTab.setTextColor(getResources().getColor(R.color.gray_33));
            titleEvaluateTab.setTextColor(getResources().getColor(R.color.orange_default));

            titleGoodsLine.setVisibility(View.GONE);
            titleDetailsLine.setVisibility(View.GONE);
            titleEvaluateLine.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_goods_detail_shop_phone) {
            // 弹出店铺电话

            if (shopInfo == null) {
                return;
            }

            // The phone number comes from the shop mobile, then the landline, then a fixed number.
            // The dialog is built once, with the first number found, and reused after that.
            String phone = "";
            if (!EmptyUtils.isEmpty(shopInfo.getShopmobile())) {
                phone = shopInfo.getShopmobile();
            } else if (!EmptyUtils.isEmpty(shopInfo.getLandline())) {
                phone = shopInfo.getLandline();
            } else {
                phone = "4000000000";
            }

            if (null == phoneDialog) {
                phoneDialog = new PhoneDialog(this, phone);
            }
            phoneDialog.show();
        } else if (id == R.id.tv_goods_detail_shop_collection) {
            if(UserInfoManager.getInstance().isLoggedIn()){
                toggleShopCollection();
            }else{
                LoginModuleManager.openLogin(this);
            }
        } else if (id == R.id.tv_goods_detail_shop_enter) {
            // 进入店铺

            if (shopInfo == null) {
                return;
            }

            MallModuleManager.openMall((Context) this, String.valueOf(shopInfo.getId()));
        } else if (id == R.id.tv_goods_detail_evaluate_more) {
            MallModuleManager.openMoreEvaluate(this, goodsId);
        } else if (id == R.id.ll_goods_detail_normal_collection) {
            // 咨询电话
            new PhoneDialog(this, "4000000000").show();
        } else if (id == R.id.ll_goods_detail_custom_service) {
            ImProviderManager.getImDataProvider().startChat(this);
        } else if (id == R.id.tv_goods_detail_bottom_shop_cart) {
            MTAUtil.trackEvent(this, "030101", null);
            if(UserInfoManager.getInstance().isLoggedIn()){
                addToCart();
            }else{
                LoginModuleManager.openLogin(this);
            }

        } else if (id == R.id.tv_goods_detail_bottom_buy) {
            if(UserInfoManager.getInstance().isLoggedIn()){
                // The buy dialog gets the current SKU, which may be null, together with the
                // discount choice from the discount tags.
                new GoodsDetailBuyDialog(this, goodsDetail, selectedSku, discountSelected, selectedDiscountIndex).show();
            }else{
                LoginModuleManager.openLogin(this);
            }

        } else if (id == R.id.ll_goods_detail_abnormal_collection) {
            // 咨询电话
            new PhoneDialog(this, "4000000000").show();
        } else if (id == R.id.ll_goods_detail_abnormal_service) {
            ImProviderManager.getImDataProvider().startChat(this);
        }
    }

    /**
     * Needs a resolved SKU; without one, a toast asks the user to choose a spec. The discount
     * fields are sent as they are, so empty ids and 0 mean no discount.
     */
    private void addToCart() {
        if (selectedSku == null) {
            SimpleToast.showToast("请选择具体规格");
            return;
        }
        skuId = selectedSku.getSkuId();
        Map<String, Object> dataMap = new ParamsBuilder()
                .add("activityId", activityId)
                .add("favouredCategory", favouredCategory)
                .add("quantity", quantity)
                .add("rightTypeId", rightId)
                .add("rightValueId", rightValueId)
                .add("skuId", skuId)
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .addSkuToCart(dataMap)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("添加购物车成功");
                    }
                });
    }

    /**
     * Chooses between adding and removing from isCollected. Each request flips the flag only on
     * success, so a failed request leaves it unchanged.
     */
    private void toggleCollection() {
        if (isCollected) {
            cancelCollectGoods();
        } else {
            collectGoods();
        }
    }

    /**
     * On success, the flag flips and the collection icon and text in both bottom bars switch to
     * the collected style, so they are correct in whichever bar is visible.
     */
    private void collectGoods() {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsId", goodsDetail.getGoodsId())
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .addGoodsCollect(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("收藏成功");
                        isCollected = !isCollected;
                        normalCollectionIcon.setImageResource(R.mipmap.goods_detail_collect);
                        normalCollectionText.setTextColor(getResources().getColor(R.color.orange_default));
                        abnormalCollectionIcon.setImageResource(R.mipmap.goods_detail_collect);
                        abnormalCollectionText.setTextColor(getResources().getColor(R.color.orange_default));
                    }
                });
    }

    private void cancelCollectGoods() {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsIds", String.valueOf(goodsDetail.getGoodsId()))
                .toSignedMap();

        ServiceManager
                .getMallModule()
                .deleteGoodsCollect(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("取消收藏成功");
                        isCollected = !isCollected;
                        normalCollectionIcon.setImageResource(R.mipmap.goods_detail_uncollect);
                        normalCollectionText.setTextColor(getResources().getColor(R.color.gray_44));
                        abnormalCollectionIcon.setImageResource(R.mipmap.goods_detail_uncollect);
                        abnormalCollectionText.setTextColor(getResources().getColor(R.color.gray_44));
                    }
                });
    }

    /**
     * Chooses the shop request from isShopCollected.
     */
    private void toggleShopCollection() {
        if (isShopCollected) {
            cancelShopCollection();
        } else {
            collectShop();
        }
    }

    /**
     * Neither shop request changes isShopCollected directly. The success handler posts a
     * CollectionEvent with the opposite state, and collection() on this activity applies it. Both
     * requests return at once while the shop info has not loaded.
     */
    private void cancelShopCollection() {
        if (shopInfo == null) {
            return;
        }

        Map<String, Object> params = new ParamsBuilder()
                .add("mallIds", shopInfo.getId())
                .toSignedMap();
        ServiceManager
                .getMallModule()
                .deleteMallCollect(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("取消收藏成功");
                        EventBus.getDefault().post(new CollectionEvent(!isShopCollected));
                    }

                });
    }

    private void collectShop() {
        if (shopInfo == null) {
            return;
        }

        Map<String, Object> params = new ParamsBuilder()
                .add("mallId", shopInfo.getId())
                .toSignedMap();
        ServiceManager
                .getMallModule()
                .addMallCollect(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("收藏成功");
                        EventBus.getDefault().post(new CollectionEvent(!isShopCollected));
                    }


                });
    }

    /**
     * The result goes to the share helper first. A REQUEST_LOGIN result then opens the cart, but
     * only if the user is now logged in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdShareHelper.onActivityResult(getApplication(), requestCode, resultCode, data);
        if(requestCode==REQUEST_LOGIN){
            if (UserInfoManager.getInstance().isLoggedIn()){
                MallModuleManager.openShopCart();
            }
        }
    }

    /**
     * Auto paging stops while the page is hidden; onRestart turns it back on.
     */
    @Override
    protected void onStop() {
        super.onStop();
        thumbPager.setAutoChangePage(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Auto paging resumes when the page is visible again, unless there is a single image.
        if (goodsDetail != null && !EmptyUtils.isEmpty(goodsDetail.getThumb()) && goodsDetail.getThumb().split(",").length > 1) {
            thumbPager.setAutoChangePage(true);
        }
    }

    /**
     * Unregisters from EventBus, pairing with the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdShareHelper.destroy(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives shop collection changes on the main thread, whether posted by this page's requests
     * or by any other poster, and updates the flag and the button text. It writes to
     * shopCollectionText, which exists only after the shop stub is inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collection(CollectionEvent event){
        isShopCollected=event.collectMallStatus;
        if(isShopCollected){
            shopCollectionText.setText("取消收藏");
        }else{
            shopCollectionText.setText("收藏");
        }
    }
}
