/*
 * Shows one product's detail page and lets the user pick a specification and an offer, add to
 * cart, buy, collect the product or contact its store. onCreate sends the detail and comment
 * requests. Each response is posted on EventBus and handled by a @Subscribe method on the main
 * thread, and the detail handler in turn sends the store and recommendation requests. Taps in the
 * specification rows fill mList_Combo_Group, and shopComboContent matches that choice against the
 * SKU list to set skuId, the price, the offer lists and the package list. The offer checkboxes on
 * the page and in the buy popup write activityId, favouredCategory, rightTypeId and rightValueId.
 * The cart request and the confirm-order screen read these together with mShop_Number and skuId.
 */
package com.braderex.app.servicemall.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.servicemall.adapter.CommonAdapter;
import com.braderex.app.servicemall.adapter.ViewHolder;
import com.braderex.app.servicemall.bean.ShopComboDetailBean;
import com.braderex.app.servicemall.bean.ShopComboLinerWord;
import com.braderex.app.servicemall.bean.ShopDetailAllSpec;
import com.braderex.app.servicemall.bean.ShopDetailCollectBean;
import com.braderex.app.servicemall.bean.ShopDetailDataBean;
import com.braderex.app.servicemall.bean.ShopDetailRecommendBean;
import com.braderex.app.servicemall.bean.ShopDetailsEvaluateBean;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.servicemall.recycler_manager.CustomGridLayoutManager;
import com.braderex.app.servicemall.recycler_manager.CustomLinearLayoutManager;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.servicemall.view.LayoutLineWorpView;
import com.braderex.app.servicemall.view.ShopDetailShareDialog;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.serviceshop.helper.NewCollectHelper;
import com.braderex.app.share.ShareBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.IconsUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends Activity implements ViewPager.OnPageChangeListener, OnItemClickListener {

    @BindView(R.id.shop_detail_title_back)
    ImageView shopDetailTitleBack;
    @BindView(R.id.shop_detail_title_shop)
    TextView shopDetailTitleShop;
    @BindView(R.id.shop_detail_title_details)
    TextView shopDetailTitleDetails;
    @BindView(R.id.shop_detail_title_evaluate)
    TextView shopDetailTitleEvaluate;
    @BindView(R.id.shop_detail_title_shopcar)
    ImageView shopDetailTitleShopcar;
    @BindView(R.id.shop_detail_title_share)
    ImageView shopDetailTitleShare;
    @BindView(R.id.shop_detail_title)
    PercentLinearLayout shopDetailTitle;
    /**
     * Scrolled by the three title tabs to the offsets saved in onWindowFocusChanged.
     */
    @BindView(R.id.shop_detail_scroll)
    ScrollView shopDetailScroll;
    @BindView(R.id.shop_detail_title_line)
    ImageView shopDetailTitleLine;
    @BindView(R.id.shop_detail_title_line1)
    ImageView shopDetailTitleLine1;
    @BindView(R.id.shop_detail_title_line2)
    ImageView shopDetailTitleLine2;
    @BindView(R.id.shop_detail_subtitle)
    TextView mShopDetailSubtitle;
    @BindView(R.id.shop_detail_template)
    TextView mShopDetailTemplate;
    @BindView(R.id.shop_detail_recycler_specification)
    RecyclerView mShopDetailRecyclerSpecification;
    @BindView(R.id.shop_detail_recycler_combo)
    RecyclerView mShopDetailRecyclerCombo;
    @BindView(R.id.shop_detail_banner)
    ConvenientBanner mShopDetailBanner;
    @BindView(R.id.shop_detail_price_name)
    TextView shopDetailPriceName;
    @BindView(R.id.shop_detail_basePrice)
    TextView shopDetailBasePrice;
    @BindView(R.id.shop_detail_vip_alert)
    TextView shopDetailVipAlert;
    @BindView(R.id.shop_detail_coupon)
    TextView shopDetailCoupon;
    @BindView(R.id.shop_detail_coupon_name)
    TextView shopDetailCouponName;
    @BindView(R.id.shop_detail_promotion)
    TextView shopDetailPromotion;
    @BindView(R.id.shop_detail_promotion_sales)
    TextView shopDetailPromotionSales;
    @BindView(R.id.shop_detail_recycler_shuxin)
    RecyclerView shopDetailRecyclerShuxin;
    @BindView(R.id.shop_detail_recycler_specification_shuxin)
    PercentRelativeLayout shopDetailRecyclerSpecificationShuxin;

    @BindView(R.id.shop_detail_coupon_name1)
    TextView shopDetailCouponName1;
    @BindView(R.id.shop_detail_promotion_sales1)
    TextView shopDetailPromotionSales1;
    @BindView(R.id.shop_detail_couponh)
    PercentLinearLayout shopDetailCouponh;
    @BindView(R.id.shop_detail_couponh_cuxiao)
    PercentLinearLayout shopDetailCouponhCuxiao;
    /**
     * Page offer boxes. The first shows the first activity item, or the first member discount when
     * there is no activity. The second shows the member discount, and only when both kinds exist.
     */
    @BindView(R.id.shop_detail_activity_chec)
    CheckBox shopDetailActivityChec;
    @BindView(R.id.shop_detail_activity_chec1)
    CheckBox shopDetailActivityChec1;
    @BindView(R.id.shop_detail_couponh_activity)
    PercentLinearLayout shopDetailCouponhActivity;
    @BindView(R.id.shop_detail_member_relative)
    PercentRelativeLayout shopDetailMemberRelative;
    @BindView(R.id.shop_detail_store_pic)
    ImageView mShopDetailStorePic;
    @BindView(R.id.shop_detail_store_name)
    TextView mShopDetailStoreName;
    @BindView(R.id.shop_detail_store_introduce)
    TextView mShopDetailStoreIntroduce;
    @BindView(R.id.shop_detail_store_collect)
    TextView mShopDetailStoreCollect;
    @BindView(R.id.shop_detail_store_enter)
    TextView mShopDetailStoreEnter;
    @BindView(R.id.shop_detail_recycler_recommend)
    RecyclerView mShopDetailRecyclerRecommend;
    @BindView(R.id.shop_detail_evaluate_total)
    TextView mShopDetailEvaluateTotal;
    @BindView(R.id.shop_detail_not_evaluate)
    TextView mShopDetailNotEvaluate;
    @BindView(R.id.shop_detail_recycler_evaluate)
    RecyclerView mShopDetailRecyclerEvaluate;
    @BindView(R.id.shop_detail_evaluate_select_more_linear)
    PercentRelativeLayout mShopDetailEvaluateSelectMoreRelative;
    @BindView(R.id.shop_detail_evaluate)
    TextView shopDetailEvaluate;
    @BindView(R.id.shop_detail_evaluate_relative)
    PercentRelativeLayout shopDetailEvaluateRelative;
    @BindView(R.id.shop_detail_evaluate_select_more_text)
    TextView mShopDetailEvaluateSelectMoreText;
    @BindView(R.id.shop_detail_store_phone)
    ImageView mShopDetailStorePhone;
    /**
     * Collect boxes in the normal and the unavailable bottom bars; both take the product's
     * collection state from the detail response.
     */
    @BindView(R.id.shop_detail_bottom_collect)
    CheckBox shopDetailBottomCollect;
    @BindView(R.id.shop_detail_bottom_server)
    TextView shopDetailBottomServer;
    @BindView(R.id.shop_detail_bottom_shopcar)
    TextView shopDetailBottomShopcar;
    @BindView(R.id.shop_detail_bottom_buy)
    TextView shopDetailBottomBuy;
    /**
     * In every branch of the status checks in shopDetailDatabean, this bar or the unavailable bar
     * below is made visible and the other is hidden.
     */
    @BindView(R.id.shop_detail_bottom_normal_linear)
    PercentLinearLayout shopDetailBottomNormalLinear;
    @BindView(R.id.shop_detail_bottom_abnormal_collect)
    CheckBox shopDetailBottomAbnormalCollect;
    @BindView(R.id.shop_detail_bottom_abnormal_shop)
    TextView shopDetailBottomAbnormalShop;
    @BindView(R.id.shop_detail_bottom_abnormal_linear)
    PercentLinearLayout shopDetailBottomAbnormalLinear;
    @BindView(R.id.shop_detail_shopdetail)
    PercentLinearLayout shopDetailShopdetail;
    /**
     * Shows the first SKU's mobile rich text; see initWeb.
     */
    @BindView(R.id.shop_sku_mobile_details)
    WebView shopSkuMobileDetails;
    /**
     * Its visibility also acts as a flag. When it is GONE (compared as 8) the product has no
     * specification rows, so offers are gathered for all SKUs at load and the buy popup opens
     * without a selection.
     */
    @BindView(R.id.shop_detail_recycler_specification_relative)
    PercentRelativeLayout shopDetailRecyclerSpecificationRelative;
    @BindView(R.id.shop_detail_recommend_text)
    TextView shopDetailRecommendText;
    @BindView(R.id.shop_detail_store_recy_linearlayout)
    PercentLinearLayout shopDetailStoreRecyLinearlayout;

    /**
     * Compared only with the error code in initShopDetail's error callback.
     */
    private final int SHOP_DELETE_CODE = 230;


    /**
     * Banner image URLs, appended in bindBanner and never cleared. onResume and onPause start and
     * stop auto-turning only when there is more than one.
     */
    private ArrayList<String> networkImages;
    /**
     * Product id from the "productId" extra. It is sent in the detail, comment, recommendation and
     * collect requests and passed to the full comment screen.
     */
    private String mShopID;
    private List<String> mList_Combo;
    private List<Integer> mList_Drawable;
    private List<String> mList_Specification;
    private int mPop_position;
    /**
     * Page package list adapter. It and mAdapter_Combo_Pop are built over the same sku list
     * object, so refilling sku and calling setData updates both.
     */
    private CommonAdapter<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean> mAdapter_Combo;
    /**
     * title tiem 颜色变化
     */
    private List<TextView> mList_Titel_View;
    /**
     * Kept index-aligned with mList_Titel_View by initTitleList; changeState shows the underline
     * at the same index as the highlighted tab.
     */
    private List<ImageView> mList_Titel_Image;
    /**
     * 热点区域点击
     */
    private int detailBanner;
    /**
     * Top offsets of the banner, comment section and rich-text section, read in
     * onWindowFocusChanged; they stay 0 until the window first gains focus.
     */
    private int detailEvaluate;
    private int detailShopdetail;

    /**
     * Popup content inflated once in initView. Every buy tap wraps this same view in a new
     * PopupWindow, so the popup's checkbox states, quantity and price text carry over between
     * openings.
     */
    private View mView;
    private RecyclerView mPop_Recycler_list;
    /**
     * Package items of the SKU currently shown. Both package adapters hold this list object, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean> sku;
    /**
     * One entry per property name, holding that name's distinct values, built once from the SKU
     * list in shopDetailDatabean. Both the page and the popup specification rows show it, and a
     * row's position is its index here.
     */
    private List<ShopComboLinerWord> mlist_combo_linearWord = new ArrayList<>();
    private CommonAdapter<ShopComboLinerWord> mCommAdapter_Liner;
    /**
     * Chosen value for each specification row, indexed by row position, with an empty string
     * meaning no choice. An empty string is appended whenever a page specification row is bound,
     * and shopComboGroup replaces entries in place.
     */
    private List<String> mList_Combo_Group = new ArrayList<>();
    private List<ShopComboLinerWord> mlist_ComboWord;
    /**
     * Result of the last SKU match in shopComboContent; it starts true and is read by the buy tap.
     */
    private Boolean isPitchCombo = true;
    /**
     * Set by clicks in the page specification rows: true when the click selected a value
     * (clickType other than -1), false when it cleared one. Popup row clicks leave it unchanged.
     */
    private boolean isPitchSpec = false;
    /**
     * Distinct name/value pairs over all SKUs, deduplicated by value alone in shopDetailDatabean.
     */
    private List<ShopComboDetailBean> list_combo = new ArrayList<>();
    /**
     * Property names of the first SKU, in that SKU's order. They fix the row order of the
     * specification lists and so the index that shopComboContent compares at.
     */
    private List<String> mlist_pros_name = new ArrayList<>();
    /**
     * Rebuilt on each buy tap and null before the first one, which is why the dismiss calls check
     * it.
     */
    private PopupWindow popupWindow;
    private TextView mShop_Pop_numberText;
    private TextView mShop_Pop_addText;
    private TextView mShop_Pop_deleteText;
    private RecyclerView mPop_Recycler;
    private Button mShopPopBuy;
    /**
     * All SKUs of the product, set in shopDetailDatabean. It is null before that, which
     * shopComboContent checks.
     */
    private List<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean> list_rps;
    /**
     * Seller's member id from the detail response. It is compared with userMenberId to refuse
     * buying one's own product and is used to request the store.
     */
    private String memberId;
    private String userMenberId;
    private CheckBox mCheck_Activity_Text, mCheck_Activity_Text1;
    /**
     * activityId, favouredCategory, rightTypeId and rightValueId together describe the chosen
     * offer and go into both the cart request and the confirm-order intent. favouredCategory is
     * "2" for an activity, "1" for a member discount and "0" for none; clearActivityInfo sets it
     * to null.
     */
    private String activityId;
    private String activityID;
    private String favouredCategory;
    private String rightTypeId;
    private String rightValueId;
    /**
     * SKU sent with cart and order. It is 0 until the detail arrives, then the first SKU, and
     * after a specification match the SKU chosen by shopComboContent.
     */
    private int skuId;
    private String icon;
    private ImageView mShopDetailPopDestroy;
    private TextView mShopDetailPopPrice;
    /**
     * Price with no offer applied. It is the first SKU's member price for members, else the base
     * price, and after a match the matched SKU's price. Unchecking an offer box shows it again.
     */
    private double mShopPrice;
    private TextView mShopDetailPopContent;
    private ImageView mShop_Image_pop;
    private int shop_ID;
    /**
     * For each specification row, the row and child position last chosen. A new entry is appended
     * each time a page row is bound, and bindRecyclerPop reads these entries to highlight the
     * popup rows.
     */
    private List<ShopDetailAllSpec> mList_PitchSpec;
    /**
     * True when the base price is 0; the status checks then show the consult bar instead of the
     * buy bar.
     */
    private boolean isPriceType = false;
    /**
     * Offer section of the popup, shown and hidden together with the page's offer section in
     * visitableActivity.
     */
    private LinearLayout mLayout_activity_pop;


    /**
     * Order matters here. EventBus registration comes before initData sends requests, because a
     * posted response reaches only registered subscribers. Binding must precede initView, which
     * uses bound views. initList must run before any response handler appends to the lists, and
     * collectHelper must exist before the store collect tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        collectHelper = new NewCollectHelper(this);
        initList();
        initView();
        initData();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }

    /**
     * Strikes through the base price, reads the product id, inflates the popup and looks up its
     * views, then wires listeners through initClick. The popup views are found here, so the detail
     * handler and every popup listener depend on this call having run.
     */
    private void initView() {
        shopDetailBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //初始化商品id
        Intent intent = getIntent();
        mShopID = intent.getStringExtra("productId");
        mView = LayoutInflater.from(this).inflate(R.layout.popwindow_shop_detail, null);
        mCheck_Activity_Text = (CheckBox) mView.findViewById(R.id.shop_detail_activity_text_pop);
        mCheck_Activity_Text1 = (CheckBox) mView.findViewById(R.id.shop_detail_activity_text_pop1);
        mPop_Recycler = (RecyclerView) mView.findViewById(R.id.shop_detail_recycler_pop_combo);
        mLayout_activity_pop = (LinearLayout) mView.findViewById(R.id.shop_detail_pop_activity);
        mPop_Recycler_list = (RecyclerView) mView.findViewById(R.id.shop_detail_recycler_pop);
        mShop_Pop_deleteText = (TextView) mView.findViewById(R.id.shop_detail_recycler_pop_delete);
        mShop_Pop_numberText = (TextView) mView.findViewById(R.id.shop_detail_recycler_pop_number);
        pllNum = (PercentLinearLayout) mView.findViewById(R.id.pll_num);
        mShop_Pop_addText = (TextView) mView.findViewById(R.id.shop_detail_recycler_pop_add);
        mShop_Image_pop = (ImageView) mView.findViewById(R.id.shop_detail_pop_image);
        mShopDetailPopContent = (TextView) mView.findViewById(R.id.shop_detail_pop_content);
        mShopDetailPopPrice = (TextView) mView.findViewById(R.id.shop_detail_pop_price);
        mShopDetailPopDestroy = (ImageView) mView.findViewById(R.id.shop_detail_pop_disitroy);
        mShopPopBuy = (Button) mView.findViewById(R.id.shop_detail_pop_buy);

        // Read before layout has run; it only feeds the log line.
        int height = mShopDetailBanner.getTop();
        Log.e("TAG", "initView: " + height);

        // A touch that reaches the popup's root view closes the popup; returning false leaves the
        // event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$1", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        initClick();
    }

    /**
     * Wires the popup's quantity, close, offer and buy controls and the page's two offer boxes. A
     * checked box first calls setChecked on its partner boxes. When that changes a partner's
     * state, the partner's listener runs and writes its own values before this handler writes the
     * new ones.
     */
    private void initClick() {
        mShop_Pop_deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The quantity never drops below 1: at 2 a tap gives 1, at 1 nothing happens.
                if (mShop_Number > 1) {
                    mShop_Number = mShop_Number - 1;
                    mShop_Pop_numberText.setText("" + mShop_Number);
                }
            }
        });

        mShop_Pop_addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // No upper limit is applied here; the count goes straight into the cart request
                // and the order intent.
                mShop_Number = mShop_Number + 1;
                mShop_Pop_numberText.setText("" + mShop_Number);
            }
        });

        mShopDetailPopDestroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Popup offer box. When checked it applies the first activity item, or the first member
        // discount when no activity exists, matching how visitableActivity labels it. When
        // unchecked it drops the offer and shows mShopPrice.
        mCheck_Activity_Text.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$5",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                mCheck_Activity_Text1.setChecked(false);
                if (isChecked) {
                    if (mlist_activity_items != null && mlist_activity_items.size() > 0) {
                        mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_activity_items.get(0).getActivePrice()));
                        activityId = "" + mlist_activity_items.get(0).getActivityId();
                        favouredCategory = "2";
                    } else if (mlist_discount_items != null && mlist_discount_items.size() > 0) {
                        mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                        rightValueId = mlist_discount_items.get(0).getRightValueId();
                        rightTypeId = mlist_discount_items.get(0).getRightId();
                        favouredCategory = "1";
                    }
                } else {
                    // Unchecking drops the activity and discount ids and clears the offer type.
                    activityId = null;
                    rightValueId = null;
                    rightTypeId = null;
                    favouredCategory = "0";
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                }
            }
        });
        // Popup member-discount box; visitableActivity shows it only when both activity and
        // discount items exist. Checking it applies the first discount item, and unchecking it
        // restores mShopPrice.
        mCheck_Activity_Text1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$6",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                mCheck_Activity_Text.setChecked(false);
                if (isChecked) {
                    rightValueId = mlist_discount_items.get(0).getRightValueId();
                    rightTypeId = mlist_discount_items.get(0).getRightId();
                    favouredCategory = "1";
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                } else {
                    rightValueId = null;
                    rightTypeId = null;
                    favouredCategory = "0";
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                }
            }
        });
        // Page offer box. It unchecks the page and popup discount boxes and calls setChecked(true)
        // on the popup offer box, whose listener sets the popup price when its state changes. It
        // then sets both prices: the activity price first, else the member discount, else no
        // offer.
        shopDetailActivityChec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$7",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                shopDetailActivityChec1.setChecked(false);
                mCheck_Activity_Text1.setChecked(false);
                mCheck_Activity_Text.setChecked(true);
                if (isChecked) {
                    if (mlist_activity_items != null && mlist_activity_items.size() > 0) {
                        activityId = "" + mlist_activity_items.get(0).getActivityId();
                        shopDetailPriceName.setText(PriceUtil.getPrice(mlist_activity_items.get(0).getActivePrice()));
                        mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_activity_items.get(0).getActivePrice()));
                        favouredCategory = "2";
                    } else if (mlist_discount_items != null && mlist_discount_items.size() > 0) {
                        rightValueId = mlist_discount_items.get(0).getRightValueId();
                        rightTypeId = mlist_discount_items.get(0).getRightId();
                        favouredCategory = "1";

                        shopDetailPriceName.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                        mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                    } else {
                        favouredCategory = "0";
                        setGone(shopDetailCouponhActivity);
                    }
                } else {
                    // Unchecked: all offer ids are dropped and both prices return to mShopPrice.
                    rightValueId = null;
                    rightTypeId = null;
                    activityId = null;
                    favouredCategory = "0";
                    shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                }
            }
        });
        shopDetailActivityChec1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$8",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Counterpart of the handler above for the member-discount box. It gives the
                // popup's discount box this box's state and keeps its activity box unchecked.
                shopDetailActivityChec.setChecked(false);
                mCheck_Activity_Text.setChecked(false);
                mCheck_Activity_Text1.setChecked(isChecked);
                // Checking with no discount items leaves the ids and prices as they were.
                if (isChecked) {
                    if (mlist_discount_items != null && mlist_discount_items.size() > 0) {
                        rightValueId = mlist_discount_items.get(0).getRightValueId();
                        rightTypeId = mlist_discount_items.get(0).getRightId();
                        favouredCategory = "1";

                        shopDetailPriceName.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                        mShopDetailPopPrice.setText(PriceUtil.getPrice(mlist_discount_items.get(0).getDiscountPrice()));
                    }
                } else {
                    rightValueId = null;
                    rightTypeId = null;
                    favouredCategory = "0";

                    shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                }
            }
        });
        // Buy button in the popup. A guest goes to login. Otherwise the confirm-order screen gets
        // buyType "1" and the current offer, quantity and SKU, with the numbers passed as strings.
        // Offer ids that were never chosen go through as null.
        mShopPopBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ShopDetailActivity$9", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (!isLogin()) {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(ShopDetailActivity.this, MallConfirmOrderActivity.class);
                    intent.putExtra("buyType", "1");
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("favouredCategory", favouredCategory);
                    intent.putExtra("quantity", "" + mShop_Number);
                    intent.putExtra("rightTypeId", rightTypeId);
                    intent.putExtra("rightValueId", rightValueId);
                    intent.putExtra("skuId", "" + skuId);
                    startActivity(intent);
                    // The popup is closed only after the order screen has been started.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Resets the offer state, leaving favouredCategory null rather than "0" as the uncheck
     * handlers do. shopComboContent calls it before matching a new SKU, and visitableActivity may
     * then fill activityId and the right ids again.
     */
    private void clearActivityInfo() {
        activityId = null;
        favouredCategory = null;
        rightTypeId = null;
        rightValueId = null;
    }

    private List<ShopComboDetailBean> mlist_ComboBean;
    /**
     * Offers of the current SKU choice, or of all SKUs when there are no specification rows.
     * shopDetailDatabean appends to these lists at load, and shopComboContent clears and refills
     * them from the matched SKU. The boxes and prices use index 0 of each list.
     */
    private List<ShopDetailDataBean.DataBean.SkuActivityItemsBean> mlist_activity_items;
    private List<ShopDetailDataBean.DataBean.DiscountMemItemsBean> mlist_discount_items;
    private List<ShopDetailDataBean.DataBean.SkuCouponItemsBean> mlist_coupon_items;
    private List<ShopDetailDataBean.DataBean.RpcGoodsPropertyListBean> mGoodsProperty;
    private List<ShopDetailDataBean.DataBean.SkuPromotionItems> mlist_skuPromotionItems;
    private ShopDetailDataBean.DataBean.SkuActivityItemsBean mActivityBean;
    private ShopDetailDataBean.DataBean.SkuCouponItemsBean mCoupon;
    private ShopDetailDataBean.DataBean.DiscountMemItemsBean mDiscount;
    private String mLandline;
    private String mShopmobile;

    /**
     * Creates the lists that response handlers append to and that adapters wrap. sku in particular
     * must exist before shopCombo_Pop and the package adapter take it. Runs in onCreate before
     * initData.
     */
    private void initList() {
        mList_Combo = new ArrayList<>();
        mlist_ComboBean = new ArrayList<>();
        mlist_ComboWord = new ArrayList<>();
        networkImages = new ArrayList<>();
        mList_PitchSpec = new ArrayList<>();
        mlist_activity_items = new ArrayList<>();
        mlist_discount_items = new ArrayList<>();
        mlist_coupon_items = new ArrayList<>();
        mlist_skuPromotionItems = new ArrayList<>();
        sku = new ArrayList<>();
    }


    /**
     * web 使用
     * 初始化富文本数据
     */
    private void initWeb(String sku) {
        // When EmptyUtils reports the text empty, the web view and its section are hidden and the
        // details offset is set to 0. onWindowFocusChanged overwrites that offset with the
        // section's top whenever focus changes.
        if (EmptyUtils.isEmpty(sku)) {
            setGone(shopSkuMobileDetails);
            setGone(shopDetailShopdetail);
            detailShopdetail = 0;
        } else {
            // The fragment is wrapped in html tags and loaded with no base URL. JavaScript is
            // switched on so the script injected after loading can run.
            String data = "<html>" + sku + "</html>";
            shopSkuMobileDetails.getSettings().setJavaScriptEnabled(true);// 支持js
            shopSkuMobileDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            WebSettings webSettings = shopSkuMobileDetails.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            shopSkuMobileDetails.getSettings().setDefaultTextEncodingName("UTF -8");// 设置默认编码
            shopSkuMobileDetails.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            // After each load finishes, a script sets every image's maximum width to the page
            // width and its height to auto, so wide images shrink while keeping their proportions.
            shopSkuMobileDetails.setWebViewClient(new CWWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 限制图片宽度不超出屏幕
                    shopSkuMobileDetails.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "var img = objs[i];       " +
                            "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                            "}" +
                            "})()");
                }
            });
        }
    }

    /**
     * 商品评论
     */
    private List<ShopDetailsEvaluateBean.DataBean.CommentListBean> mList_ShopCcommentList;
    private List<ShopDetailsEvaluateBean> mList_ShopDetailsEvaluateBean;

    /**
     * Receives the comment response that initEvaluate posts. The total goes into the header. At
     * most three comments are listed, and the more link shows only when the response holds more
     * than three. For example, five comments show the first three plus the link, two show both
     * without it, and none shows the no-comment label. A null bean or null data changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopEvaluateEvent(ShopDetailsEvaluateBean evaluateBean) {
        if (evaluateBean != null && evaluateBean.getData() != null) {
            mShopDetailEvaluateTotal.setText("(" + evaluateBean.getData().getTotal() + "条)");
            mList_ShopCcommentList = evaluateBean.getData().getCommentList();
            if (mList_ShopCcommentList != null && mList_ShopCcommentList.size() > 0) {
                setGone(mShopDetailNotEvaluate);
                List<ShopDetailsEvaluateBean.DataBean.CommentListBean> evalate_data = new ArrayList<>();
                if (mList_ShopCcommentList.size() > 3) {
                    // subList is a view of the response list, so its items are copied into the
                    // adapter's own list.
                    List<ShopDetailsEvaluateBean.DataBean.CommentListBean> sub = mList_ShopCcommentList.subList(0, 3);
                    evalate_data.addAll(sub);
                    setVisible(mShopDetailEvaluateSelectMoreRelative);
                } else {
                    evalate_data.addAll(mList_ShopCcommentList);
                    setGone(mShopDetailEvaluateSelectMoreRelative);
                }
                // The list's own scrolling is turned off through the custom manager.
                CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
                manager.setScrollEnabled(false);
                // Each text or image is set only when its value is non-empty. The reply block is
                // set visible or gone for every item, since row views are reused across items.
                bindRecyclerAdapter(mShopDetailRecyclerEvaluate, manager, new CommonAdapter<ShopDetailsEvaluateBean.DataBean.CommentListBean>(this, R.layout.item_comment_activity, evalate_data) {
                    @Override
                    public void conver(ViewHolder viewHodler, ShopDetailsEvaluateBean.DataBean.CommentListBean evaluateBean) {
                        if (!EmptyUtils.isEmpty(String.valueOf(evaluateBean.getBuyerName()))) {
                            viewHodler.setText(R.id.shop_detail_comment_name, evaluateBean.getBuyerName());
                        }
                        if (!EmptyUtils.isEmpty(evaluateBean.getAvatar())) {
                            viewHodler.setImageNetResouse(R.id.shop_detail_comment_name_pic, evaluateBean.getAvatar(), ShopDetailActivity.this);
                        }
                        if (!EmptyUtils.isEmpty(evaluateBean.getEvaluateDate())) {
                            viewHodler.setText(R.id.shop_detail_evaluate_data, evaluateBean.getEvaluateDate());
                        }
                        if (!EmptyUtils.isEmpty(evaluateBean.getEvaluateContent())) {
                            viewHodler.setText(R.id.shop_detail_evaluate_comment, evaluateBean.getEvaluateContent());
                        }
                        if (!EmptyUtils.isEmpty(evaluateBean.getReplyContent())) {
                            viewHodler.setVisible(R.id.shop_evaluate_reply_linear, View.VISIBLE);
                            if (!EmptyUtils.isEmpty(evaluateBean.getReplyDate())) {
                                viewHodler.setText(R.id.shop_evaluate_reply_data, evaluateBean.getReplyDate());
                            }
                            if (!EmptyUtils.isEmpty(evaluateBean.getReplyContent())) {
                                viewHodler.setText(R.id.shop_evaluate_reply_content, evaluateBean.getReplyContent());
                            }
                        } else {
                            viewHodler.setVisible(R.id.shop_evaluate_reply_linear, View.GONE);
                        }
                    }
                }, null);
            } else {
                setVisible(mShopDetailNotEvaluate);
            }
        }
    }


    private CommonAdapter<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean> mAdapter_Combo_Pop;

    /**
     * 商品详情
     */
    private ShopDetailDataBean.DataBean mDataBean;

    /**
     * Builds the page from the detail response posted by initShopDetail. The steps run in this
     * order: collection state and ids, store and recommendation requests, VIP alert, price, bottom
     * bar, property list, subtitle and popup header, specification rows, popup package list,
     * banner, and finally offers and package list per SKU.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopDetailDatabean(ShopDetailDataBean detailDataBean) {
        // mDataBean is replaced only when the response carries data.
        if (detailDataBean.getData() != null) {
            mDataBean = detailDataBean.getData();
        }
        isConllecion = mDataBean.isIsConllecion();
        shopDetailBottomCollect.setChecked(isConllecion);
        shopDetailBottomAbnormalCollect.setChecked(isConllecion);
        memberId = mDataBean.getMemberId();
        // Current user's member id, compared with memberId at the cart and buy taps.
        userMenberId = UserInfo.getUserInfo(ShopDetailActivity.this).getMemberId();
        icon = mDataBean.getIcon();
        shareUrl = mDataBean.getShareUrl();
        // Defaults to the first SKU so that cart and buy work before any specification is chosen.
        if (!EmptyUtils.isEmpty(mDataBean.getRpcSkuInfoDTOList())) {
            skuId = mDataBean.getRpcSkuInfoDTOList().get(0).getSkuId();
        }
        // Only a product with a seller member id shows the store section and requests the store;
        // storeDetails fills the section when that response arrives.
        if (!EmptyUtils.isEmpty(memberId)) {
            setVisible(shopDetailMemberRelative);
            initStoreDetails();
        } else {
            setGone(shopDetailMemberRelative);
        }
        mShopName = mDataBean.getName();
        //商品规格
        mGoodsProperty = mDataBean.getRpcGoodsPropertyList();
        mShopDetailTemplate.setText(mShopName);
        //为你推荐
        if (!EmptyUtils.isEmpty(mShopName)) {
            setVisible(shopDetailRecommendText);
            initRecommended();
        } else {
            setGone(shopDetailRecommendText);
        }

        //判断是否是会员
        if (mDataBean.getRpcSkuInfoDTOList() != null) {
            // Walks the SKUs in order. A SKU with activity items shows the VIP alert and stops the
            // loop. A SKU without discount info hides the alert, and one with discount info but no
            // activity list leaves it as it is. So [no info, activity] ends with the alert shown,
            // while [activity, no info] stops at the first SKU.
            for (int i = 0; i < mDataBean.getRpcSkuInfoDTOList().size(); i++) {
                ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean rpcSkuInfoDTOListBean = mDataBean.getRpcSkuInfoDTOList().get(i);
                if (rpcSkuInfoDTOListBean.getSkuDiscountInfo() != null) {
                    if (rpcSkuInfoDTOListBean.getSkuDiscountInfo().getSkuActivityItems() != null) {
                        setVisible(shopDetailVipAlert);
                        break;
                    }
                } else {
                    setGone(shopDetailVipAlert);
                }
            }
        }
        //判断商品价格详情  isPriceType
        if (detailDataBean.getData().getBasePrice() == 0) {
            // A base price of 0 means the price is negotiable. The price label and buy text
            // change, the struck price is hidden, and isPriceType later selects the consult bar.
            shopDetailPriceName.setText("面议");
            shopDetailBottomBuy.setText("立即咨询");
            setGone(shopDetailBasePrice);
            isPriceType = true;
        } else {
            setVisible(shopDetailBasePrice);
            isPriceType = false;
            // A member (isVip 1) whose first SKU has member discount items sees that item's
            // discount price as the main price, with its SKU price struck through. For example,
            // discount 80 and SKU price 100 show 80 with 100 crossed out. In every other case the
            // base price shows alone.
            if (isVip == 1) {
                //判断是否开通会员
                if (detailDataBean.getData().getRpcSkuInfoDTOList() != null &&
                        detailDataBean.getData().getRpcSkuInfoDTOList() != null &&
                        detailDataBean.getData().getRpcSkuInfoDTOList().size() > 0 &&
                        detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo() != null &&
                        detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuDiscountMemItems() != null &&
                        !detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuDiscountMemItems().isEmpty()) {
                    mShopPrice = detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuDiscountMemItems().get(0).getDiscountPrice();
                    shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                    setVisible(shopDetailBasePrice);
                    shopDetailBasePrice.setText(PriceUtil.getPrice(detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuDiscountMemItems().get(0).getSkuPrice()));

                    // isActivity and isCoupon only record whether the first SKU lists activities
                    // and coupons.
                    if (detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuActivityItems() != null) {
                        isActivity = true;
                    }
                    if (detailDataBean.getData().getRpcSkuInfoDTOList().get(0).getSkuDiscountInfo().getSkuCouponItems() != null) {
                        isCoupon = true;
                    }
                } else {
                    isCoupon = false;
                    isActivity = false;
                    setGone(shopDetailBasePrice);
                    mShopPrice = detailDataBean.getData().getBasePrice();
                    shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                }
            } else {
                setGone(shopDetailBasePrice);
                mShopPrice = detailDataBean.getData().getBasePrice();
                shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
            }
        }

        //设置商品上下架状态
        if (mDataBean.getStatus() == 0) {
            // Bottom bar by status, checked in this order: status 0 (off shelf), check status 0 or
            // 2, sale status 2, 3 or 4, a negotiable price, and only then the normal buy bar. The
            // first match wins and sets the unavailable bar's text.
            setVisible(shopDetailBottomAbnormalLinear);
            setGone(shopDetailBottomNormalLinear);
            shopDetailBottomAbnormalShop.setText("商品已下架");
        } else {
            //check_status
            if (mDataBean.getCheckStatus() == 0) {
                setVisible(shopDetailBottomAbnormalLinear);
                setGone(shopDetailBottomNormalLinear);
                shopDetailBottomAbnormalShop.setText("商品正在审核中...");
            } else if (mDataBean.getCheckStatus() == 2) {
                setVisible(shopDetailBottomAbnormalLinear);
                setGone(shopDetailBottomNormalLinear);
                shopDetailBottomAbnormalShop.setText("商品未审核...");
            } else {
                //sale_status
                if (mDataBean.getSaleStatus() == 2) {
                    setVisible(shopDetailBottomAbnormalLinear);
                    setGone(shopDetailBottomNormalLinear);
                    shopDetailBottomAbnormalShop.setText("商品交易中");
                } else if (mDataBean.getSaleStatus() == 3) {
                    setVisible(shopDetailBottomAbnormalLinear);
                    setGone(shopDetailBottomNormalLinear);
                    shopDetailBottomAbnormalShop.setText("商品已出售");
                } else if (mDataBean.getSaleStatus() == 4) {
                    setVisible(shopDetailBottomAbnormalLinear);
                    setGone(shopDetailBottomNormalLinear);
                    shopDetailBottomAbnormalShop.setText("商品已过期");
                } else if (isPriceType) {
                    // A negotiable price uses the unavailable bar as a consult button; tapping it
                    // opens customer service in onViewClicked.
                    setVisible(shopDetailBottomAbnormalLinear);
                    setGone(shopDetailBottomNormalLinear);
                    shopDetailBottomAbnormalShop.setText("立即资询");
                    shopDetailBottomAbnormalShop.setEnabled(true);

                } else {
                    setVisible(shopDetailBottomNormalLinear);
                    setGone(shopDetailBottomAbnormalLinear);
                }
            }

        }

        //商品属性
        if (mGoodsProperty != null && mGoodsProperty.size() > 0) {
            // Property name/value pairs, one row each, with the list's own scrolling turned off.
            setVisible(shopDetailRecyclerSpecificationShuxin);
            CustomLinearLayoutManager linearLayout = new CustomLinearLayoutManager(this);
            linearLayout.setScrollEnabled(false);
            bindRecyclerAdapter(shopDetailRecyclerShuxin, linearLayout, new CommonAdapter<ShopDetailDataBean.DataBean.RpcGoodsPropertyListBean>(this, R.layout.item_shop_detail_combo, mGoodsProperty) {
                @Override
                public void conver(ViewHolder viewHodler, ShopDetailDataBean.DataBean.RpcGoodsPropertyListBean propertyListBean) {
                    viewHodler.setText(R.id.shop_detail_combo_text_lift, propertyListBean.getName())
                            .setText(R.id.shop_detail_combo_text_right, propertyListBean.getValue());
                }
            }, null);
        } else {
            setGone(shopDetailRecyclerSpecificationShuxin);
        }

        if (EmptyUtils.isEmpty(mDataBean.getSecondName())) {
            // No subtitle hides the subtitle line.
            setGone(mShopDetailSubtitle);
        } else {
            mShopDetailSubtitle.setText(mDataBean.getSecondName());
        }
        // The popup header shows the product icon and name.
        ImageUtil.loadPicByIv(this, mDataBean.getIcon(), mShop_Image_pop);
        mShopDetailPopContent.setText(mShopName);

        if (mDataBean.isUniqueStock()) {
            // A unique-stock product hides the quantity row, so its quantity stays at
            // mShop_Number, which starts at 1.
            pllNum.setVisibility(View.GONE);
        } else {
            pllNum.setVisibility(View.VISIBLE);
        }
        memberId = mDataBean.getMemberId();
        //店铺详情
        if (EmptyUtils.isEmpty(memberId)) {
            setGone(shopDetailMemberRelative);
        } else {
            setVisible(shopDetailMemberRelative);
        }


        //富文本与规格
        if (mDataBean.getRpcSkuInfoDTOList() != null && mDataBean.getRpcSkuInfoDTOList().size() > 0) {
            // Builds the specification rows. For example, SKUs A (Color Red, Size S), B (Color
            // Blue, Size S) and C (Color Red, Size M) give the names [Color, Size] from A, with
            // rows Color [Red, Blue] and Size [S, M]. A value is kept only once across all names,
            // so a value that appears under two names shows only under the first name met.
            setVisible(shopDetailRecyclerSpecificationRelative);
            List<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean> rpc_data = mDataBean.getRpcSkuInfoDTOList();
            // The rich text comes from the first SKU only.
            initWeb(rpc_data.get(0).getSkuMobileDetails());
            List<String> list_value = new ArrayList<>();
            for (int i = 0; i < rpc_data.size(); i++) {
                List<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.ProsBean> list_pros = rpc_data.get(i).getPros();
                if (list_pros != null && list_pros.size() > 0) {
                    for (int j = 0; j < list_pros.size(); j++) {
                        // Names come from SKU 0 only, so every row follows that SKU's property
                        // order.
                        if (i == 0) {
                            mlist_pros_name.add(list_pros.get(j).getName());
                        }
                        if (!list_value.contains(list_pros.get(j).getValue())) {
                            list_value.add(list_pros.get(j).getValue());
                            list_combo.add(new ShopComboDetailBean(list_pros.get(j).getName(), list_pros.get(j).getValue()));
                        }
                    }
                }
            }
            for (int i = 0; i < mlist_pros_name.size(); i++) {
                List<String> mlist_pro_value = new ArrayList<>();
                for (int j = 0; j < list_combo.size(); j++) {
                    if (mlist_pros_name.get(i).equals(list_combo.get(j).getName())) {
                        mlist_pro_value.add(list_combo.get(j).getNum());
                    }
                }
                mlist_combo_linearWord.add(new ShopComboLinerWord(mlist_pros_name.get(i), mlist_pro_value));
            }
            // The list is never null here; an empty list, meaning the first SKU has no properties,
            // hides the section.
            if (mlist_combo_linearWord != null && mlist_combo_linearWord.size() > 0) {
                setVisible(shopDetailRecyclerSpecificationRelative);
            } else {
                setGone(shopDetailRecyclerSpecificationRelative);
            }
            CustomLinearLayoutManager manager_shop = new CustomLinearLayoutManager(this);
            manager_shop.setScrollEnabled(false);
            // Page specification rows. Each bind appends a placeholder to mList_Combo_Group and to
            // mList_PitchSpec. A click passes the row's position, the value's position and
            // clickType to shopComboGroup, with -1 marking a cleared value.
            bindRecyclerAdapter(mShopDetailRecyclerSpecification, manager_shop,
                    new CommonAdapter<ShopComboLinerWord>(this, R.layout.item_shop_combo_detail, mlist_combo_linearWord) {
                        @Override
                        public void conver(final ViewHolder viewHodler, ShopComboLinerWord shopComboLinerWord) {
                            mList_Combo_Group.add("");
                            mList_PitchSpec.add(new ShopDetailAllSpec());
                            viewHodler.setText(R.id.shop_detail_combo_text_pro, shopComboLinerWord.getComboName())
                                    .setLayoutWord(R.id.shop_detail_combo_text_layout, shopComboLinerWord.getList_Combo(), 40, 20, new LayoutLineWorpView.onTextClickListener() {
                                        @Override
                                        public void onTextClick(int position, int clickType) {
                                            if (clickType != -1) {
                                                isPitchSpec = true;
                                            } else {
                                                isPitchSpec = false;
                                            }
                                            // getPosition is read at click time, so the row index
                                            // matches the row that was tapped.
                                            shopComboGroup(viewHodler.getPosition(), position, clickType);
                                        }
                                    });
                        }
                    }, null);
        } else {
            setGone(shopDetailRecyclerSpecificationRelative);
        }

        // Binds the popup package list now, so that shopComboContent can call setData on it once
        // spec rows are tapped.
        shopCombo_Pop();
        //Banner标题
        if (mDataBean.getThumb() == null) {
            // A missing thumb string hides the banner. Otherwise the comma-separated URLs go to
            // bindBanner; for example "a,b" gives two images.
            setGone(mShopDetailBanner);
        } else {
            String banner_string = mDataBean.getThumb();
            String[] split = banner_string.split(",");
            Log.e("TAG", "shopDetailData: ---" + split[0]);
            bindBanner(split);
        }
        if (mDataBean.getRpcSkuInfoDTOList() != null && mDataBean.getRpcSkuInfoDTOList().size() > 0) {
            list_rps = mDataBean.getRpcSkuInfoDTOList();
            for (int i = 0; i < list_rps.size(); i++) {
                ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean rpc = list_rps.get(i);
                if (rpc != null && rpc.getSkuDiscountInfo() != null) {
                    Log.e("TAG", "shopDetailDatabean:套餐数量 " + rpc.getSkuDiscountInfo().getSkuActivityItems());
                    // Offers and packages are gathered from every SKU only when there are no
                    // specification rows (8 is View.GONE). With rows they come from
                    // shopComboContent after a full choice. The visibility helpers rerun after
                    // each SKU is added.
                    if (8 == shopDetailRecyclerSpecificationRelative.getVisibility()) {
                        //活动
                        if (rpc.getSkuDiscountInfo().getSkuActivityItems() != null) {
                            mlist_activity_items.addAll(rpc.getSkuDiscountInfo().getSkuActivityItems());
                        }
                        if (rpc.getSkuDiscountInfo().getSkuDiscountMemItems() != null) {
                            mlist_discount_items.addAll(rpc.getSkuDiscountInfo().getSkuDiscountMemItems());
                        }
                        if (rpc.getSkuDiscountInfo().getSkuCouponItems() != null) {
                            mlist_coupon_items.addAll(rpc.getSkuDiscountInfo().getSkuCouponItems());
                        }

                        if (rpc.getSkuDiscountInfo().getSkuPromotionItems() != null) {
                            mlist_skuPromotionItems.addAll(rpc.getSkuDiscountInfo().getSkuPromotionItems());
                        }

                        visitableActivity();
                        visivableCouponh();
                        visivablePromotion();
                        if (rpc.getSkuPackageDTOList() != null) {
                            sku.addAll(rpc.getSkuPackageDTOList());
                        }

                    }
                }
                //套餐
                if (list_rps.get(i).getPros() != null && list_rps.get(i).getPros().size() > 0) {
                    // Collects each SKU's first property value.
                    mList_Combo.add(list_rps.get(i).getPros().get(0).getValue());
                }
                // The package adapter is rebuilt and rebound once per SKU. The last one stays, and
                // each wraps the same sku list.
                mAdapter_Combo = new CommonAdapter<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean>(this, R.layout.item_shop_detail_combo, sku) {
                    @Override
                    public void conver(ViewHolder viewHodler, ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean skuPackageDTOListBean) {
                        viewHodler.setText(R.id.shop_detail_combo_text_lift, skuPackageDTOListBean.getGoodsName())
                                .setText(R.id.shop_detail_combo_text_right, "" + skuPackageDTOListBean.getNum());
                    }
                };
                CustomLinearLayoutManager linear = new CustomLinearLayoutManager(this);
                linear.setScrollEnabled(false);
                bindRecyclerAdapter(mShopDetailRecyclerCombo, linear, mAdapter_Combo, null);
            }
        }
    }

    /**
     * Binds the popup package list to the shared sku list with the list's own scrolling off. It
     * must run before shopComboContent, which calls setData on mAdapter_Combo_Pop.
     */
    private void shopCombo_Pop() {
        mAdapter_Combo_Pop = new CommonAdapter<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean>(this, R.layout.item_shop_detail_combo, sku) {
            @Override
            public void conver(ViewHolder viewHodler, ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean skuPackageDTOListBean) {
                viewHodler.setText(R.id.shop_detail_combo_text_lift, skuPackageDTOListBean.getGoodsName())
                        .setText(R.id.shop_detail_combo_text_right, "" + skuPackageDTOListBean.getNum());
            }
        };
        CustomLinearLayoutManager manager_list = new CustomLinearLayoutManager(this);
        manager_list.setScrollEnabled(false);
        bindRecyclerAdapter(mPop_Recycler_list, manager_list, mAdapter_Combo_Pop, null);
    }

    /**
     * Rebuilt on every buy tap so the popup rows reflect the page choices. Each row first clears
     * its word layout, since a row view may already hold words, then adds the values and
     * highlights the remembered child. Clicks go to shopComboGroup as page clicks do, but they
     * leave isPitchSpec unchanged.
     */
    private void bindRecyclerPop() {
        CustomLinearLayoutManager manager_pop = new CustomLinearLayoutManager(this);
        manager_pop.setScrollEnabled(false);
        mCommAdapter_Liner = new CommonAdapter<ShopComboLinerWord>(this, R.layout.item_shop_combo_detail, mlist_combo_linearWord) {
            @Override
            public void conver(final ViewHolder viewHodler, ShopComboLinerWord shopComboLinerWord) {
                // The highlighted child defaults to 0. The last mList_PitchSpec entry whose row
                // equals this row supplies the real one.
                int baseposition = 0;
                for (int i = 0; i < mList_PitchSpec.size(); i++) {
                    if (mList_PitchSpec.get(i).getBasePosition() == viewHodler.getPosition()) {
                        baseposition = mList_PitchSpec.get(i).getChildPosition();
                    }
                }
                viewHodler.setText(R.id.shop_detail_combo_text_pro, shopComboLinerWord.getComboName())
                        .setLayouRemoveAllView(R.id.shop_detail_combo_text_layout)
                        .setLayoutWord(R.id.shop_detail_combo_text_layout, shopComboLinerWord.getList_Combo(), 40, 20, new LayoutLineWorpView.onTextClickListener() {
                            @Override
                            public void onTextClick(int position, int clickType) {
                                shopComboGroup(viewHodler.getPosition(), position, clickType);
                            }
                        }).setLayouColor(R.id.shop_detail_combo_text_layout, baseposition);
            }
        };
        bindRecyclerAdapter(mPop_Recycler, manager_pop, mCommAdapter_Liner, null);
    }

    /**
     * Records a click in specification row basePosition at value index position, then rematches
     * the SKU. A value click writes that value at the row's index; a clickType of -1 writes an
     * empty string instead.
     */
    public void shopComboGroup(int basePosition, int position, int clickType) {
        Log.e("TAG", "shopComboGroup: " + clickType);
        if (clickType != -1) {
            // Inserting and then removing the next entry replaces in place. With ["", ""], picking
            // "S" in row 1 gives ["", "S", ""] and then ["", "S"]. When the list has no entry at
            // basePosition yet, the value is only inserted.
            if (mList_Combo_Group.size() > basePosition) {
                mList_Combo_Group.add(basePosition, mlist_combo_linearWord.get(basePosition).getList_Combo().get(position));
                mList_Combo_Group.remove(basePosition + 1);
            } else {
                mList_Combo_Group.add(basePosition, mlist_combo_linearWord.get(basePosition).getList_Combo().get(position));

            }

            // Remembers the pick for the popup highlight. It reads the entry at basePosition, and
            // entries are appended as page rows are bound.
            mList_PitchSpec.get(basePosition).setBasePosition(basePosition).setChildPosition(position);
            Log.e("TAG", "shopComboGroup: " + mList_PitchSpec.get(basePosition).toString());
        } else {
            // Clearing a row also replaces in place, while mList_PitchSpec keeps the old pick.
            mList_Combo_Group.add(basePosition, "");
            mList_Combo_Group.remove(basePosition + 1);
        }
        shopComboContent();

    }


    /**
     * 套餐组合
     */
    private int mShop_Number = 1;
    /**
     * Cart request parameters, reused across taps; each put overwrites that key's previous value,
     * including with null.
     */
    private Map<String, Object> mShopCar_Map = new HashMap<>();
    private String activityName;

    /**
     * Clears the offers and offer ids. Once every row has an entry and the SKUs are loaded, it
     * picks the first SKU whose property values equal the chosen values at the same index. With
     * SKUs A, B and C above and the choice [Red, M], A fails on M and B on Blue, and C matches, so
     * skuId, price, offers and packages come from C. With no match the package lists empty. If the
     * sizes differ, it stops after clearing.
     */
    public void shopComboContent() {
        clearActivityList();
        clearActivityInfo();
        if (mList_Combo_Group.size() == mlist_combo_linearWord.size() && list_rps != null) {
            for (int i = 0; i < list_rps.size(); i++) {
                // Reset to true for each SKU, so after the loop it is true exactly when some SKU
                // matched.
                isPitchCombo = true;
                List<ShopDetailDataBean.DataBean.RpcSkuInfoDTOListBean.ProsBean> list = list_rps.get(i).getPros();
                // Values are compared by position, so each SKU must list its properties in the
                // first SKU's order.
                for (int j = 0; j < list.size(); j++) {
                    if (!mList_Combo_Group.get(j).equals(list.get(j).getValue())) {
                        isPitchCombo = false;
                        break;
                    }
                }
                if (isPitchCombo) {
                    // Cleared in place because both package adapters hold this list.
                    sku.clear();
                    skuId = list_rps.get(i).getSkuId();
                    if (list_rps.get(i).getSkuDiscountInfo() != null) {
                        list_rps.get(i).getSkuDiscountInfo().toString();
                        if (list_rps.get(i).getSkuDiscountInfo().getSkuActivityItems() != null && list_rps.get(i).getSkuDiscountInfo().getSkuActivityItems().size() > 0) {
                            mlist_activity_items.addAll(list_rps.get(i).getSkuDiscountInfo().getSkuActivityItems());
                            mlist_activityName.add(activityName);
                        }
                        // A matched SKU without promotions, coupons or member discounts hides that
                        // section. The helpers below then recompute visibility from the refilled
                        // lists.
                        if (list_rps.get(i).getSkuDiscountInfo().getSkuPromotionItems() != null && list_rps.get(i).getSkuDiscountInfo().getSkuPromotionItems().size() > 0) {
                            mlist_skuPromotionItems.addAll(list_rps.get(i).getSkuDiscountInfo().getSkuPromotionItems());
                        } else {
                            setGone(shopDetailCouponhCuxiao);
                        }
                        if (list_rps.get(i).getSkuDiscountInfo().getSkuCouponItems() != null && list_rps.get(i).getSkuDiscountInfo().getSkuCouponItems().size() > 0) {
                            mlist_coupon_items.addAll(list_rps.get(i).getSkuDiscountInfo().getSkuCouponItems());
                        } else {
                            setGone(shopDetailCouponh);
                        }
                        if (list_rps.get(i).getSkuDiscountInfo().getSkuDiscountMemItems() != null && list_rps.get(i).getSkuDiscountInfo().getSkuDiscountMemItems().size() > 0) {
                            mlist_discount_items.addAll(list_rps.get(i).getSkuDiscountInfo().getSkuDiscountMemItems());
                        } else {
                            setGone(shopDetailCouponhActivity);
                        }
                    }
                    visitableActivity();
                    visivableCouponh();
                    visivablePromotion();
                    // The matched SKU's price replaces the member or base price set at load.
                    mShopPrice = list_rps.get(i).getPrice();
                    shopDetailPriceName.setText(PriceUtil.getPrice(mShopPrice));
                    mShopDetailPopPrice.setText(PriceUtil.getPrice(mShopPrice));
                    if (list_rps.get(i).getSkuPackageDTOList() != null) {
                        sku.addAll(list_rps.get(i).getSkuPackageDTOList());
                    }
                    mAdapter_Combo.setData(sku);
                    mAdapter_Combo_Pop.setData(sku);
                    break;
                }
            }
            // No SKU matched the choice, so no package items show.
            if (!isPitchCombo) {
                sku.clear();
                mAdapter_Combo.setData(sku);
                mAdapter_Combo_Pop.setData(sku);
            }
        }
    }

    /**
     * Empties the four offer lists in place; callers then refill them from one SKU or from all of
     * them.
     */
    private void clearActivityList() {
        mlist_activity_items.clear();
        mlist_discount_items.clear();
        mlist_coupon_items.clear();
        mlist_skuPromotionItems.clear();
    }

    /**
     * Popup quantity row, found in initView and hidden for unique-stock products.
     */
    private PercentLinearLayout pllNum;

    /**
     * Shows at most two coupon names from the list. One coupon shows the first label and hides the
     * second; three coupons show the first two. An empty list hides the coupon row.
     */
    private void visivableCouponh() {
        if (mlist_coupon_items.size() > 0) {
            setVisible(shopDetailCouponh);
            for (int i = 0; i < mlist_coupon_items.size(); i++) {
                if (i == 0) {
                    shopDetailCouponName.setText(mlist_coupon_items.get(i).getCpName());
                    setVisible(shopDetailCouponName);
                    setGone(shopDetailCouponName1);
                }
                if (i == 1) {
                    shopDetailCouponName1.setText(mlist_coupon_items.get(i).getCpName());
                    setVisible(shopDetailCouponName1);
                }
            }
        } else {
            setGone(shopDetailCouponh);
        }
    }

    /**
     * Uses the same pattern for promotion names. It fills up to two labels, keeps the second
     * hidden unless a second item exists, and hides the row when the list is empty.
     */
    private void visivablePromotion() {
        Log.e("TAG", "促销: " + mlist_skuPromotionItems);
        if (mlist_skuPromotionItems.size() > 0) {
            setVisible(shopDetailCouponhCuxiao);
            for (int i = 0; i < mlist_skuPromotionItems.size(); i++) {
                if (i == 0) {
                    shopDetailPromotionSales.setText(mlist_skuPromotionItems.get(i).getPromotionName());
                    setGone(shopDetailPromotionSales1);
                }
                if (i == 1) {
                    shopDetailPromotionSales1.setText(mlist_skuPromotionItems.get(i).getPromotionName());
                    setVisible(shopDetailPromotionSales1);
                }
            }
        } else {
            setGone(shopDetailCouponhCuxiao);
        }
    }

    private List<String> mlist_activityName = new ArrayList<>();

    /**
     * Relabels the offer boxes for the current lists. All four boxes are unchecked first, and any
     * box that was checked runs its listener and drops the offer it applied. With activity items,
     * the first box shows the first activity and activityId is set without the box being checked.
     * With both kinds, the second box shows the first member discount and its right ids are set.
     * With discounts only, the first box shows the discount name, and its listener applies the
     * discount. Either kind shows the page and popup offer sections.
     */
    private void visitableActivity() {
        Log.e("TAG", "活动: " + mlist_activity_items);
        Log.e("TAG", "活动: " + mlist_discount_items);
        mCheck_Activity_Text.setChecked(false);
        mCheck_Activity_Text1.setChecked(false);
        shopDetailActivityChec.setChecked(false);
        shopDetailActivityChec1.setChecked(false);
        if (mlist_activity_items != null && mlist_activity_items.size() > 0) {
            mlist_activity_items.get(0).getActivityName();
            setVisible(shopDetailActivityChec);
            setVisible(mCheck_Activity_Text);
            setGone(shopDetailActivityChec1);
            setGone(mCheck_Activity_Text1);
            shopDetailActivityChec.setText(mlist_activity_items.get(0).getActivityName());
            mCheck_Activity_Text.setText(mlist_activity_items.get(0).getActivityName());
            activityId = "" + mlist_activity_items.get(0).getActivityId();
        }
        if (mlist_discount_items != null && mlist_discount_items.size() > 0) {
            if (mlist_activity_items.size() > 0) {
                shopDetailActivityChec1.setText(mlist_discount_items.get(0).getRightName());
                mCheck_Activity_Text1.setText(mlist_discount_items.get(0).getRightName());
                rightValueId = mlist_discount_items.get(0).getRightValueId();
                rightTypeId = mlist_discount_items.get(0).getRightId();
                setVisible(shopDetailActivityChec1);
                setVisible(mCheck_Activity_Text1);
            } else {
                shopDetailActivityChec.setText(mlist_discount_items.get(0).getRightName());
                mCheck_Activity_Text.setText(mlist_discount_items.get(0).getRightName());
                setGone(shopDetailActivityChec1);
                setGone(mCheck_Activity_Text1);
            }
        }
        if ((mlist_discount_items != null && mlist_discount_items.size() > 0) ||
                (mlist_activity_items != null && mlist_activity_items.size() > 0)) {
            setVisible(shopDetailCouponhActivity);
            setVisible(mLayout_activity_pop);
        } else {
            setGone(shopDetailCouponhActivity);
            setGone(mLayout_activity_pop);
        }
    }

    /**
     * Store data from the store request. It is null until that request succeeds, which the phone
     * and store-collect taps check.
     */
    private ShopInfoBean.DataBean shopInfoBean;
    private NewCollectHelper collectHelper;

    /**
     * 店铺详情
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeDetails(ShopInfoBean shopInfoBean) {
        // Receives the store response that initStoreDetails posts. It shows the store section,
        // keeps the store id for the enter-store tap, and fills the name, industry and picture.
        // The member icons are cleared before adding, so a repeated response does not stack them.
        // An isFocus of "0" shows the collect label; any other value shows the cancel label.
        setVisible(shopDetailMemberRelative);
        if (shopInfoBean != null && shopInfoBean.getData() != null) {
            ShopInfoBean.DataBean store = shopInfoBean.getData();
            shopId = store.getId();
            mShopDetailStoreName.setText(store.getStorename());
            mShopDetailStoreIntroduce.setText(store.getIndustry());
            ImageUtil.loadPicByIv(this, store.getStorepic(), mShopDetailStorePic);
            String iconStr = store.getMemberImgs();
            if (!EmptyUtils.isEmpty(iconStr)) {
                removeVipIcons();
                String[] icons = iconStr.split(",");
                IconsUtil.addVipIcons(this, shopDetailStoreRecyLinearlayout, icons);
            }
            if ("0".equals(store.getIsFocus())) {
                mShopDetailStoreCollect.setText("收藏");
            } else {
                mShopDetailStoreCollect.setText("取消收藏");
            }
        }
    }

    private void removeVipIcons() {
        shopDetailStoreRecyLinearlayout.removeAllViews();
    }

    /**
     * Adds one 16 dp square ImageView per icon URL to the store icon row, each cropped to fill and
     * given a 5 px right margin; all the views share one LayoutParams object.
     */
    private void addVipIcons(String[] icons) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 16),DensityUtil.dip2px(this, 16));

        for (int i = 0; i < icons.length; i++) {
            ImageView ivIcon = new ImageView(this);
            params.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(params);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadPicByIv(this, icons[i], ivIcon);
            shopDetailStoreRecyLinearlayout.addView(ivIcon);
        }
    }

    /**
     * 为你推荐
     */
    private List<ShopDetailRecommendBean.DataBean> mList_Recommend;

    /**
     * Receives the recommendation response that initRecommended posts and shows it as a two-column
     * grid with the grid's own scrolling off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopRecommended(ShopDetailRecommendBean recommendBean) {
        if (recommendBean != null) {
            // A null bean keeps the previous list, and an empty list leaves the section untouched.
            mList_Recommend = recommendBean.getData();
        }
        if (!EmptyUtils.isEmpty(mList_Recommend)) {
            CustomGridLayoutManager gridManager = new CustomGridLayoutManager(this, 2);
            gridManager.setScrollEnabled(false);
            bindRecyclerAdapter(mShopDetailRecyclerRecommend, gridManager, new CommonAdapter<ShopDetailRecommendBean.DataBean>(this, R.layout.item_shop_detail_recommend, mList_Recommend) {
                @Override
                public void conver(ViewHolder viewHodler, final ShopDetailRecommendBean.DataBean dataBean) {
                    String price = "";
                    // A price of exactly 0 shows the negotiable label. Otherwise the double is
                    // appended after the yuan sign, so 12.5 shows as ¥12.5 and 12 as ¥12.0.
                    if (dataBean.getPrice() == 0.0) {
                        price = "面议";
                    } else {
                        price = "¥"+dataBean.getPrice();
                    }
                    viewHodler.setText(R.id.shop_detail_recommend_price, price)
                            .setText(R.id.shop_detail_recommend_name, dataBean.getName())
                            .setImageNetResouse(R.id.shop_detail_recommend_image, dataBean.getPic(), ShopDetailActivity.this)
                            .setOnItemClickLisenter(new ViewHolder.OnItemClickLisenter() {
                                @Override
                                public void onItemClickLisenter(View view, int position) {
                                    // Opens the recommended product in a new detail screen and
                                    // finishes this one, so back does not return to it.
                                    Intent intent = new Intent(ShopDetailActivity.this, ShopDetailActivity.class);
                                    intent.putExtra("productId", "" + dataBean.getGoodsId());
                                    startActivity(intent);
                                    finish();
                                }
                            });
                }
            }, null);

        }
    }

    private void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // isVip is read before the detail request goes out, because shopDetailDatabean uses it to
        // choose the price. The title lists are built before any tab can be tapped.
        isVip = UserInfo.getUserInfo(this).getCustomerMember();
        initTitleList();
        initShopDetail();
        initEvaluate();
    }

    /**
     * Builds the tab and underline lists in matching order: shop, details, comments.
     */
    private void initTitleList() {
        mList_Titel_View = new ArrayList<>();
        mList_Titel_View.add(shopDetailTitleShop);
        mList_Titel_View.add(shopDetailTitleDetails);
        mList_Titel_View.add(shopDetailTitleEvaluate);

        mList_Titel_Image = new ArrayList<>();
        mList_Titel_Image.add(shopDetailTitleLine);
        mList_Titel_Image.add(shopDetailTitleLine1);
        mList_Titel_Image.add(shopDetailTitleLine2);
    }

    /**
     * Requests the store by the seller's member id. On success it keeps the store data and reposts
     * the response, which reaches storeDetails. On error, after the default handling, the store
     * section is hidden.
     */
    private void initStoreDetails() {
        if (memberId != null) {
            Map<String, Object> prams = new HashMap<>();
            prams.put("memberid", memberId);
            OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/mall/getMallBymemberId", prams).build().execute(new BeanCallback<ShopInfoBean>(this) {
                @Override
                public void onSuccess(ShopInfoBean response) {
                    shopInfoBean = response.getData();
                    EventBus.getDefault().post(response);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    setGone(shopDetailMemberRelative);
                }
            });
        }
    }

    /**
     * The response reaches shopDetailDatabean through EventBus. Error code 230 (SHOP_DELETE_CODE)
     * shows an off-shelf toast and closes the screen. Other errors go to the default BeanCallback
     * handling.
     */
    private void initShopDetail() {
        Map<String, Object> prams = new HashMap<>();
        prams.put("goodsId", mShopID);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/goods/detail", prams).build().execute(new BeanCallback<ShopDetailDataBean>(this) {
            @Override
            public void onSuccess(ShopDetailDataBean response) {
                EventBus.getDefault().post(response);
            }

            @Override
            public void onError(int code, String message) {
                if (code == SHOP_DELETE_CODE) {
                    ToastUtil.showToast("商品已下架");
                    finish();
                } else {
                    super.onError(code, message);
                }
            }
        });
    }

    /**
     * Asks for page 1 with five comments; shopEvaluateEvent lists up to three and offers the full
     * list through the more link. Errors get the default handling.
     */
    private void initEvaluate() {
        Map<String, Object> prams = new HashMap<>();
        prams.put("goodsId", mShopID);
        prams.put("pageNo", 1);
        prams.put("pageSize", 5);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/commentapi/goodsComment", prams).build().execute(new BeanCallback<ShopDetailsEvaluateBean>(this) {
            @Override
            public void onSuccess(ShopDetailsEvaluateBean response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * Requests recommendations for this product by id and name; the response reaches
     * shopRecommended.
     */
    private void initRecommended() {
        Log.e("TAG", "为你推荐: " + mShopID + "---" + mShopName);
        Map<String, Object> prams = new HashMap<>();
        prams.put("goodsId", mShopID);
        prams.put("goodsName", mShopName);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/getRecommendGoods", prams).build().execute(new BeanCallback<ShopDetailRecommendBean>(this) {
            @Override
            public void onSuccess(ShopDetailRecommendBean response) {
                EventBus.getDefault().post(response);
            }
        });
    }


    /**
     * Sets the manager before the adapter and adds the decoration only when one is given; every
     * call in this class passes null. Calling it again on the same list replaces the manager and
     * the adapter.
     */
    public void bindRecyclerAdapter(RecyclerView recycler, RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter, RecyclerView.ItemDecoration item) {
        recycler.setLayoutManager(manager);
        if (item != null) {
            recycler.addItemDecoration(item);
        }
        recycler.setAdapter(adapter);
    }

    /**
     * Appends every URL to networkImages without clearing it, then passes the list to
     * BannerHelper. An empty array hides the banner first. For example, ["a", "b"] adds two
     * entries, enough for onResume to start auto-turning.
     */
    public void bindBanner(String[] banner_string) {
        if (banner_string.length > 0) {
            for (int i = 0; i < banner_string.length; i++) {
                networkImages.add(banner_string[i]);
            }
        } else {
            setGone(mShopDetailBanner);
        }
        BannerHelper.initBannerByStr(mShopDetailBanner, networkImages);
    }


    /**
     * Saves the tops of the banner, comment and rich-text sections each time focus changes, after
     * layout has placed them. The title tabs scroll to these values. getTop is measured from each
     * view's parent.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获取位置的高度
        detailBanner = mShopDetailBanner.getTop();
        detailEvaluate = shopDetailEvaluateRelative.getTop();
        detailShopdetail = shopDetailShopdetail.getTop();
    }

    /**
     * Auto-turns the banner every 5000 ms only when there is more than one image; onPause stops it
     * under the same check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (networkImages.size() > 1) {
            mShopDetailBanner.startTurning(5000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (networkImages.size() > 1) {
            mShopDetailBanner.stopTurning();
        }
    }

    /**
     * Unregisters from EventBus, so responses that arrive later are no longer delivered to this
     * finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Required by ViewPager.OnPageChangeListener; all three page callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Banner item clicks do nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Number chosen at the phone tap, kept so that onRequestPermissionsResult can dial it after
     * the permission is granted.
     */
    private String telephone;

    /**
     * 拨打电话，未授权时先申请权限
     */
    private void dialCall(String tel) {
        // Without CALL_PHONE it only asks for the permission with request code 0 and returns, and
        // onRequestPermissionsResult dials once it is granted. With the permission it starts
        // ACTION_CALL on a tel: URI directly.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 0);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intent);
        }
    }

    /**
     * Highlights the tab whose id matches, giving it the accent colour and showing its underline.
     * Every other tab gets the plain colour and its underline is hidden.
     */
    private void changeState(int id) {
        for (int i = 0; i < mList_Titel_View.size(); i++) {
            if (mList_Titel_View.get(i).getId() == id) {
                mList_Titel_View.get(i).setTextColor(Color.parseColor("#FF9400"));
                mList_Titel_Image.get(i).setVisibility(View.VISIBLE);
            } else {
                mList_Titel_View.get(i).setTextColor(Color.parseColor("#333333"));
                mList_Titel_Image.get(i).setVisibility(View.GONE);
            }
        }
    }

    private String mShopName;

    /**
     * The request code is not checked; the only request this class makes is the CALL_PHONE one in
     * dialCall. A grant of the first permission dials telephone, and anything else shows a
     * no-permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialCall(telephone);
        } else {
            Toast.makeText(this, "无电话权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Link used by the share tap, taken from the detail response.
     */
    private String shareUrl;
    /**
     * Store id from the store response, 0 until it arrives; sent as shop_id when entering the
     * store.
     */
    private int shopId;
    /**
     * Member flag from UserInfo; a value of 1 enables member pricing in shopDetailDatabean.
     */
    private int isVip;
    private boolean isActivity;
    private boolean isCoupon;
    private boolean isCuXiao;
    /**
     * Product collection state, set from the detail response and flipped by shopCollect only on a
     * 200 reply.
     */
    private boolean isConllecion;

    /**
     * ButterKnife routes taps on every listed id here. Several actions need a login and send
     * guests to LoginActivity instead.
     */
    @OnClick({R.id.shop_detail_title_back, R.id.shop_detail_title_shop, R.id.shop_detail_title_details, R.id.shop_detail_title_evaluate,
            R.id.shop_detail_title_shopcar, R.id.shop_detail_title_share, R.id.shop_detail_store_phone,
            R.id.shop_detail_store_collect, R.id.shop_detail_store_enter,
            R.id.shop_detail_evaluate_select_more_text,
            R.id.shop_detail_bottom_collect,
            R.id.shop_detail_bottom_server, R.id.shop_detail_bottom_shopcar, R.id.shop_detail_bottom_buy,
            R.id.shop_detail_bottom_abnormal_collect, R.id.shop_detail_bottom_abnormal_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_detail_title_back:
                finish();
                break;
            case R.id.shop_detail_title_shop:
                changeState(R.id.shop_detail_title_shop);
                // The offsets come from onWindowFocusChanged and stay 0 before the window first
                // has focus.
                shopDetailScroll.scrollTo(0, detailBanner);
                break;
            case R.id.shop_detail_title_details:
                changeState(R.id.shop_detail_title_details);
                shopDetailScroll.scrollTo(0, detailShopdetail);
                break;
            case R.id.shop_detail_title_evaluate:
                changeState(R.id.shop_detail_title_evaluate);
                shopDetailScroll.scrollTo(0, detailEvaluate);
                break;
            case R.id.shop_detail_title_shopcar:
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ShopCartActivity.class));
                }
                break;
            case R.id.shop_detail_title_share:
                // The title and text are the product name; the image and link come from the detail
                // response.
                ShareBean shareBean = new ShareBean();
                shareBean.setShareTitle(mShopName);
                shareBean.setShareImage(new UMImage(this, icon));
                shareBean.setShareCotent(mShopName);
                shareBean.setShareUrl(shareUrl);
                new ShopDetailShareDialog(this).setShareInfo(shareBean).showDialog();
                break;

            // Prefers the store's mobile number, then its landline, then a fixed fallback number.
            // Before the store request has succeeded (no shopInfoBean) the tap does nothing.
            case R.id.shop_detail_store_phone:
                if (shopInfoBean == null) {
                    break;
                }
                if (!EmptyUtils.isEmpty(shopInfoBean.getShopmobile())) {
                    telephone = shopInfoBean.getShopmobile();
                } else if (!EmptyUtils.isEmpty(shopInfoBean.getLandline())) {
                    telephone = shopInfoBean.getLandline();
                } else {
                    telephone = "4000000000";
                }
                dialCall(telephone);
                break;
            // Store collect needs a login and the store data; the helper sends the request and
            // updates the label.
            case R.id.shop_detail_store_collect:
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (shopInfoBean != null) {
                        collectHelper.doClickButtonCollectionBtn(shopInfoBean, mShopDetailStoreCollect, null);
                    }

                }
                break;
            case R.id.shop_detail_store_enter:
                // shopId is 0 when the store response has not arrived.
                Intent intent = new Intent(this, GoodsHomeActivity.class);
                intent.putExtra("shop_id", String.valueOf(shopId));
                startActivity(intent);
                break;
            case R.id.shop_detail_evaluate_select_more_text:
                // Opens the full comment list for this product.
                Intent evaluate_intent = new Intent(this, ShopEvaluateDetailsActivity.class);
                evaluate_intent.putExtra("goodsId", mShopID);
                startActivity(evaluate_intent);
                break;
            case R.id.shop_detail_bottom_collect:
                // The check box toggles itself on tap, and shopCollect's error callbacks set it
                // back.
                Log.e("TAG", "onViewClicked: " + isConllecion);
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    shopCollect();
                }
                break;
            case R.id.shop_detail_bottom_server:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.shop_detail_bottom_shopcar:
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // A seller cannot add their own product. Otherwise the current offer, quantity
                    // and SKU go to the cart endpoint.
                    if (memberId != null && memberId.equals(userMenberId)) {
                        Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
                    } else {
                        mShopCar_Map.put("activityId", activityId);
                        mShopCar_Map.put("favouredCategory", favouredCategory);
                        mShopCar_Map.put("quantity", mShop_Number);
                        mShopCar_Map.put("rightTypeId", rightTypeId);
                        mShopCar_Map.put("rightValueId", rightValueId);
                        mShopCar_Map.put("skuId", skuId);

                        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/addSkuToCart", mShopCar_Map).build().execute(new BeanCallback<ShopDetailCollectBean>(this) {
                            @Override
                            public void onSuccess(ShopDetailCollectBean response) {
                                // A 200 code counts as success and posts RefreshShopCartEvent; any
                                // other code shows the server's message.
                                if (response.getCode() == 200) {
                                    T.showLong(ShopDetailActivity.this, "加入购物车成功");
                                    EventBus.getDefault().post(new RefreshShopCartEvent());
                                } else {
                                    T.showLong(ShopDetailActivity.this, response.getMessage());
                                }

                            }
                        });
                    }
                }
                break;
            case R.id.shop_detail_bottom_buy:
                // The popup rows are rebuilt from the current choice before the checks, even when
                // the popup does not open.
                bindRecyclerPop();
                // The buy popup opens when there are no spec rows to choose from (8 is View.GONE),
                // or when the last click in the page's spec rows selected a value rather than
                // deselecting one, every row has a value and the choice matches a SKU.
                if (8 == shopDetailRecyclerSpecificationRelative.getVisibility()
                        || (isPitchSpec && isPitchCombo && !mList_Combo_Group.contains(""))) {
                    if (memberId != null && memberId.equals(userMenberId)) {
                        Toast.makeText(this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
                    } else {
                        // Each time, a new window wraps the same mView. It is full width and
                        // content height, focusable, and has a transparent background. Outside
                        // touches are enabled, so a tap outside closes it. It is placed at the
                        // top-start corner of the window that holds the buy button.
                        popupWindow = new PopupWindow(mView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);
                        popupWindow.update();
                        popupWindow.showAtLocation(shopDetailBottomBuy, Gravity.TOP | Gravity.START, 0, 0);
                    }
                } else {
                    Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shop_detail_bottom_abnormal_collect:
                // The unavailable bar's collect box calls shopCollect directly.
                shopCollect();
                break;
            case R.id.shop_detail_bottom_abnormal_shop:
                // Also serves as the consult action for negotiable-price products.
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
        }
    }

    /**
     * Removes or adds the collection depending on isConllecion. The delete request sends the id
     * under goodsIds, and the add request sends it under goodsId. On a reply, the flag flips only
     * for code 200, but a refresh event is posted and the server message is shown either way. On
     * error only the normal bar's box is set back: checked after a failed removal, unchecked after
     * a failed add.
     */
    private void shopCollect() {
        if (isConllecion) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("goodsIds", mShopID);
            OkHttpUtil.postByToken(this, "openapi/V1/goodsCollect/delGoodsCollect", maps).build().execute(new BeanCallback<ShopDetailCollectBean>(this) {
                @Override
                public void onSuccess(ShopDetailCollectBean response) {
                    if (response.getCode() == 200) {
                        isConllecion = false;
                    }
                    onRefresh();
                    T.showLong(ShopDetailActivity.this, response.getMessage());
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    shopDetailBottomCollect.setChecked(true);
                }
            });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", mShopID);
            OkHttpUtil.postByToken(this, "openapi/V1/goodsCollect/addGoodsCollect", map).build().execute(new BeanCallback<ShopDetailCollectBean>(this) {
                @Override
                public void onSuccess(ShopDetailCollectBean response) {
                    Log.e("TAG", "onSuccess: " + response.toString() + "---" + Thread.currentThread().getName());
                    if (response.getCode() == 200) {
                        isConllecion = true;
                    }
                    onRefresh();
                    T.showLong(ShopDetailActivity.this, response.getMessage());
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    shopDetailBottomCollect.setChecked(false);
                }
            });
        }
    }


    /**
     * Posts RefreshEvent(false, true) for subscribers elsewhere after each collect reply.
     */
    private void onRefresh() {
        EventBus.getDefault().post(new RefreshEvent(false, true));
    }

    private boolean isLogin() {
        return UserInfo.getUserInfo(this).getLogin();
    }

    /**
     * onStart and onStop wrap the super call between the same MobileDispatcher calls that onCreate
     * uses.
     */
    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }
}
