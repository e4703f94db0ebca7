/*
 * Shows one product's detail page, with the product id and type read from the launching intent's
 * extras. init starts the detail request. Its success handler fills the goods section, choosing
 * one of five attribute layouts by type, then looks up the seller's shop and falls back to a fixed
 * mall id when that lookup returns no data. The shop response fills the shop header and the shop
 * collect label. onClick routes every button: collect, call, chat, cart, buy now, share, and
 * opening the shop home, whose result comes back through onActivityResult. goodsDetailBean and
 * shopInfoBean stay null until their requests succeed, and the helper objects are created lazily
 * and then reused.
 */
package com.braderex.app.serviceshop.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.helper.CollectHelper;
import com.braderex.app.helper.RecommendHelper;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.serviceshop.adapter.GoodsListAdapter;
import com.braderex.app.serviceshop.bean.GoodsDetailBean;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.bean.ShopInfoBean;
import com.braderex.app.serviceshop.bean.SpecBean;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.shopcart.helper.AddCartHelper;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.CallPhoneDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.utils.L;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys read in init: EXTRA_ID gives the product id sent as productId, and
     * EXTRA_TYPE gives the type code that picks the attribute layout and the collect button.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.property_right_name)
    TextView propertyRightName;
    @BindView(R.id.member_grade_pic)
    SquareImageView memberGradePic;
    @BindView(R.id.goods_member_grade)
    TextView goodsMemberGrade;
    @BindView(R.id.credit_grade_pic)
    TextView creditGradePic;
    @BindView(R.id.goods_credit_grade)
    TextView goodsCreditGrade;
    @BindView(R.id.goods_details_pic2)
    SquareImageView goodsDetailsPic2;
    @BindView(R.id.tv_expert_collect)
    TextView tvExpertCollect;
    @BindView(R.id.preview_btn)
    TextView tvShopCollect;
    @BindView(R.id.include1_pic)
    SquareImageView include1Pic;
    @BindView(R.id.include1_name)
    TextView include1Name;
    @BindView(R.id.goods_details_include1_value_price)
    TextView goodsDetailsInclude1ValuePrice;
    @BindView(R.id.goods_details_include1_key_price)
    TextView goodsDetailsInclude1KeyPrice;
    @BindView(R.id.goods_details_include1_key1)
    TextView goodsDetailsInclude1Key1;
    @BindView(R.id.goods_details_include1_value1)
    TextView goodsDetailsInclude1Value1;
    @BindView(R.id.goods_details_include1_key2)
    TextView goodsDetailsInclude1Key2;
    @BindView(R.id.goods_details_include1_value2)
    TextView goodsDetailsInclude1Value2;
    @BindView(R.id.goods_details_include1_key3)
    TextView goodsDetailsInclude1Key3;
    @BindView(R.id.goods_details_include1_value3)
    TextView goodsDetailsInclude1Value3;
    @BindView(R.id.goods_details_include1_key4)
    TextView goodsDetailsInclude1Key4;
    @BindView(R.id.goods_details_include1_value4)
    TextView goodsDetailsInclude1Value4;
    @BindView(R.id.goods_details_include1_key5)
    TextView goodsDetailsInclude1Key5;
    @BindView(R.id.goods_details_include1_value5)
    TextView goodsDetailsInclude1Value5;
    @BindView(R.id.goods_details_include1_key6)
    TextView goodsDetailsInclude1Key6;
    @BindView(R.id.goods_details_include1_value6)
    TextView goodsDetailsInclude1Value6;
    @BindView(R.id.goods_details_desc)
    TextView goodsDetailsDesc;
    @BindView(R.id.goods_details_gv)
    GridView goodsDetailsGv;
    @BindView(R.id.tv_map_detail_bottom_customer_star)
    TextView tvCollect;
    @BindView(R.id.tv_map_detail_bottom_add_cart)
    TextView tvMapDetailBottomAddCart;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.iv_search_share)
    ImageView ivSearchShare;
    @BindView(R.id.sl_goods_details)
    ScrollView sl_goods_details;
    @BindView(R.id.include1_ll)
    PercentLinearLayout include1Ll;
    @BindView(R.id.include1_ll2)
    PercentLinearLayout include1Ll2;
    @BindView(R.id.ll_expert_detail_bottom)
    PercentLinearLayout llExpertDetailBottom;
    /**
     * Only the unused-looking test method writes to this list; the recommendation grid is filled
     * by RecommendHelper instead.
     */
    ArrayList<GoodsListBean> list;
    GoodsListAdapter mGoodsListAdapter;
    private LinearLayout linearLayout;
    private PercentLinearLayout percentLinearLayout;
    private CollectHelper mCollectHelper;
    /**
     * Kept apart from mCollectHelper so that shop collect parameters (resType 2, the shop id)
     * never mix with the product collect parameters set up in init.
     */
    private CollectHelper mShopCollectHelper;
    private AddCartHelper mAddCartCallBack;
    @BindView(R.id.pll_person_icons)
    LinearLayout pllPersonIcons;

    /**
     * Null until the detail request succeeds; the collect, buy-now and add-cart branches all read
     * its data, while the share branch checks it first.
     */
    private GoodsDetailBean goodsDetailBean;
    private ShareDialog shareDialog;

    /**
     * Set from the detail response in refreshGoodsData; the buy-now branch reads the price from
     * goodsDetailBean again instead.
     */
    private float price;
    private String goodsId;
    private String type;
    /**
     * Null until either shop request succeeds; the shop collect click does nothing while it is
     * null, and onActivityResult writes the returned collect state into it.
     */
    private ShopInfoBean shopInfoBean;
    /**
     * Both start as empty strings, so the call dialog gets empty values if the shop data never
     * loads or has no mobile number.
     */
    private String contact = "";
    private String shopMobile = "";

    /**
     * Hides the base title bar and reads the extras. The detail request is sent only when extras
     * exist; without them goodsId and type stay null and no data is ever requested. Both bottom
     * bars start hidden and refreshGoodsData reveals the expert bar later.
     */
    @Override
    protected void init() {
        hideTitleBar();
        linearLayout = (LinearLayout) findViewById(R.id.goods_details_bottom);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goodsId = extras.getString(EXTRA_ID);
            type = extras.getString(EXTRA_TYPE);
            requestGoodsDetailData();
        }

        llExpertDetailBottom.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        ivSearchShare.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.goods_details);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitle.setVisibility(View.GONE);
        list = new ArrayList<>();

        // Two type codes bind the product collect state to the expert bar's collect view; every
        // other type uses the other bottom bar's star view. The helper is configured here with
        // goodsId, and the later collect clicks reuse this same instance without setting goodsId
        // again.
        if ("0001000100010003".equals(type) || "0001000100010001".equals(type)) {
            getCollectHelper().setParam("goodsId", goodsId).setParam("goodsType", type).setParam("resType", 1).bindView(tvExpertCollect).checkIsCollect();
        } else {
            getCollectHelper().setParam("goodsId", goodsId).setParam("goodsType", type).setParam("resType", 1).bindView(tvCollect).checkIsCollect();
        }
        // Fills the recommendation grid through its own helper, independent of the detail and shop
        // requests.
        RecommendHelper.getInstance(getThis())
                .bindView(goodsDetailsGv)
                .excute();

    }

    /**
     * Maps a collect code to the button label: 0 shows the collect text and any other value shows
     * the cancel text. It also hides the loading dialog shown by the shop collect click. The text
     * change is posted with runOnUiThread because the method is called from network and helper
     * callbacks.
     */
    private void updateShopCollectState(final int code) {
        LoadingDialog.getInstance(this).hideDialog();
        final int tvSrc = code == 0 ? R.string.collect : R.string.collect_cancel;
        final String str = getResources().getString(tvSrc);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvShopCollect.setText(str);
            }
        });
    }

    /**
     * Fetches shop info by mall id with the user's token and a loading dialog. An id of 0 falls
     * back to the fixed mall id string. Unlike getMallId's success path, it does not update the
     * collect label.
     */
    private void requestShopData(int id) {
        Map<String, Object> post = new HashMap<>();
        if (id != 0) {
            post.put("mallId", id);
        } else {
            post.put("mallId", "889");
        }

        OkHttpUtil.postByTokenAndShowLoading(getThis(),
                "openapi/V1/mall",
                post).build().execute(new BeanCallback<ShopInfoBean>(getThis()) {
            @Override
            public void onSuccess(ShopInfoBean response) {
                L.i(TAG, response.toString());
                shopInfoBean = response;
                refreshShopData(response);
                sl_goods_details.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the shop header from a shop response; the store picture shows the default icon if
     * loading fails. Empty name or credibility values leave the existing text unchanged.
     */
    private void refreshShopData(ShopInfoBean response) {
        Glide.with(getThis()).load(response.getData().getStorepic()).error(R.mipmap.default_icon_48).into(goodsDetailsPic2);
        if (!TextUtils.isEmpty(response.getData().getStorename())) {
            propertyRightName.setText(response.getData().getStorename());
        }
        if (!TextUtils.isEmpty(response.getData().getCredibility())) {
            creditGradePic.setText(response.getData().getCredibility());
        }

        // contact and shopMobile both take the shop mobile value, so the call dialog receives the
        // same number twice; an empty value keeps the previous one.
        if (!TextUtils.isEmpty(response.getData().getShopmobile())) {
            contact = response.getData().getShopmobile();
        }
        if (!TextUtils.isEmpty(response.getData().getShopmobile())) {
            shopMobile = response.getData().getShopmobile();
        }
        // memberImgs is a comma-separated list of icon URLs: "a.png,b.png" splits into two entries
        // and adds two icons. When it is present the generic grade picture is hidden; otherwise
        // the icon row is hidden.
        if (response.getData().getMemberImgs() != null && !response.getData().getMemberImgs().isEmpty()) {
            pllPersonIcons.setVisibility(View.VISIBLE);
            memberGradePic.setVisibility(View.GONE);
            // Clearing first keeps icons from piling up when the shop data is applied more than
            // once.
            removeVipIcons();
            String[] vipIconArray = response.getData().getMemberImgs().split(",");
            addVipIcons(vipIconArray);
        } else {
            pllPersonIcons.setVisibility(View.GONE);
            memberGradePic.setVisibility(View.VISIBLE);
        }
    }


    //清除父布局里面的view
    private void removeVipIcons() {
        pllPersonIcons.removeAllViews();
    }


    //添加view
    private void addVipIcons(String[] vipIcons) {
        // One 16dp-square params object is shared by every icon; the 5 in setMargins is in pixels,
        // not dp, and sets a gap on the right of each icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 16));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(getThis());
            layoutParams.setMargins(0,0,5,0);
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads each URL asynchronously through Glide into its own new ImageView, added in
            // array order.
            Glide.with(getThis()).load(vipIcons[i]).into(ivIcon);
            pllPersonIcons.addView(ivIcon);
        }
    }


    /**
     * Created on first use and then reused, so parameters set in init are still on the instance
     * when the collect views are clicked.
     */
    private CollectHelper getCollectHelper() {
        if (mCollectHelper == null) {
            mCollectHelper = new CollectHelper(getThis());
        }
        return mCollectHelper;
    }

    /**
     * Same lazy creation, kept separate for the shop collect parameters.
     */
    private CollectHelper getShopCollectHelper() {
        if (mShopCollectHelper == null) {
            mShopCollectHelper = new CollectHelper(getThis());
        }
        return mShopCollectHelper;
    }

    /**
     * Appends four default-constructed beans to list.
     */
    private void test() {
        for (int i = 0; i < 4; i++) {
            GoodsListBean bean = new GoodsListBean();
            list.add(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Bound to the add-cart view with an empty body; the add-cart action itself runs from the
     * onClick(View) switch, which is bound to the same id.
     */
    @OnClick(R.id.tv_map_detail_bottom_add_cart)
    public void onClick() {
    }


    @OnClick({R.id.iv_search_message, R.id.tv_expert_collect, R.id.tv_expert_online,
            R.id.phone, R.id.preview_btn, R.id.confirm_btn,
            R.id.iv_search_back, R.id.iv_search_share, R.id.shopcart,
            R.id.tv_map_detail_bottom_customer_service, R.id.tv_map_detail_bottom_customer_star,
            R.id.tv_map_detail_bottom_add_cart, R.id.tv_map_detail_bottom_buy_now})
    public void onClick(View v) {
        // Each case matches one bound view id; ids not listed in the annotation never reach this
        // switch.
        switch (v.getId()) {
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            // Product collect toggle through the shared helper; it reads the product name from
            // goodsDetailBean, which is set only after the detail request succeeds.
            case R.id.tv_expert_collect:
                getCollectHelper().setmCollectEum(CollectHelper.CollectEnum.GOODS)
                        /**商品所属分类*/
                        .setParam("goodsType", type)
                        .setParam("goodsTitle", goodsDetailBean.getData().getProductName())
                        /**收藏类型 1商品 2店铺*/
                        .setParam("resType", "1").bindView(tvExpertCollect).excute();
                break;
            case R.id.tv_expert_online:
                gotoActivity(CustomerServiceActivity.class);
                break;
            // A new dialog is built on each tap, using whatever contact and mobile values the shop
            // response has set so far.
            case R.id.phone:
                CallPhoneDialog dialog = new CallPhoneDialog(this, R.style.bottom_dialog_style);
                dialog.setContact(contact);
                dialog.setPhoneMobie(shopMobile);
                dialog.show();
	            break;
            case R.id.preview_btn://收藏
                // Logged-out users go to login. When logged in but the shop data has not arrived,
                // the tap does nothing. Otherwise the loading dialog is shown and
                // updateShopCollectState hides it from the callback.
                if (UserInfo.getUserInfo(this).getLogin()) {
                    if (shopInfoBean != null) {
                        LoadingDialog.getInstance(this).showDialog();
                        // Sends the shop's id and store name as goodsId and goodsTitle, with
                        // resType 2 marking a shop collect rather than a product collect.
                        getShopCollectHelper().setmCollectEum(CollectHelper.CollectEnum.GOODS)
                                /**商品id*/
                                .setParam("goodsId", shopInfoBean.getData().getId())
                                /**商品所属分类*/
                                .setParam("goodsType", type)
                                .setParam("goodsTitle", shopInfoBean.getData().getStorename())
                                /**收藏类型 1商品 2店铺*/
                                .setParam("resType", "2")
                                .excuteShop(new CollectHelper.CollectCallBack() {
                                    @Override
                                    public void onFinish(int code, String message) {
                                        updateShopCollectState(code);
                                    }
                                });
                    }
                }else{
                    gotoActivity(LoginActivity.class);
                }
                break;
            // Opens the shop home with request code 200; onActivityResult uses that code to read
            // back the collect state changed there.
            case R.id.confirm_btn://进入
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_shopinfobean", shopInfoBean);
                gotoActivityForResult(GoodsHomeActivity.class, 200, bundle);
                break;
            case R.id.shopcart:
                gotoActivity(ShopCartActivity.class);
                break;
            // Same toggle as the expert collect case, but bound to the star view of the other
            // bottom bar.
            case R.id.tv_map_detail_bottom_customer_star:
                getCollectHelper().setmCollectEum(CollectHelper.CollectEnum.GOODS)
                        /**商品所属分类*/
                        .setParam("goodsType", type)
                        .setParam("goodsTitle", goodsDetailBean.getData().getProductName())
                        /**收藏类型 1商品 2店铺*/
                        .setParam("resType", "1").bindView(tvCollect).excute();
                break;
            case R.id.tv_map_detail_bottom_customer_service://客服
                gotoActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_map_detail_bottom_add_cart://加入购物车
                addShopcart();
                break;
            case R.id.tv_map_detail_bottom_buy_now://立即购买
                // Logged-out users go to login instead of ordering.
                if(!UserInfo.getUserInfo(getThis()).getLogin()){
                  gotoActivity(LoginActivity.class);
                }else {
                    // Takes the spec key of whichever entry the map's iterator yields first and
                    // stops; with no spec map, key stays null and is still passed on as goodsId.
                    String key = null;
                    Map<String, SpecBean> specPrices = goodsDetailBean.getData().getSpecPrices();
                    if (specPrices != null) {
                        Set<Map.Entry<String, SpecBean>> entries = specPrices.entrySet();
                        for (Iterator<Map.Entry<String, SpecBean>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<String, SpecBean> next = iterator.next();
                            SpecBean value = next.getValue();
                            key = value.getSpecKey();
                            break;
                        }
                    }
                    Bundle bundle1 = new Bundle();
                    // Builds a one-item order with quantity 1 from the product name, its first
                    // image (if any) and its price, then passes it to the order confirmation
                    // screen.
                    bundle1.putInt("type", 2);
                    bundle1.putInt("accountingType", 2);
                    bundle1.putInt("goodsQuantity", 1);
                    bundle1.putString("goodsId", key);
                    ShoppingModel.DataBean.CartBean mData = new ShoppingModel.DataBean.CartBean();
                    mData.setGoodName(goodsDetailBean.getData().getProductName());
                    mData.setGoodsQuantity(1);
                    List<String> imageUrls = goodsDetailBean.getData().getImageUrls();
                    if (imageUrls != null && !imageUrls.isEmpty()) {
                        mData.setCover(imageUrls.get(0));
                    }
                    mData.setGoodPrice(goodsDetailBean.getData().getPrice());
                    bundle1.putSerializable("goodsInfo", mData);
                    gotoActivity(OrderConfirmActivity.class, bundle1);
                }
                break;
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_share:
                // Sharing does nothing until the detail has loaded. The dialog is created once and
                // reused, with fresh share content set on each tap.
                if (goodsDetailBean == null) {
                    break;
                }
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                ShareBean sharebean = new ShareBean();
                sharebean.setShareCotent(goodsDetailBean.getData().getDescription());
                List<String> shareImages = goodsDetailBean.getData().getImageUrls();
                if (shareImages != null && !shareImages.isEmpty()) {
                    // Only the first image URL is shared; with no images the share carries no
                    // image.
                    sharebean.setShareImage(new UMImage(getThis(), shareImages.get(0)));
                }
                sharebean.setShareTitle(goodsDetailBean.getData().getProductName());
                sharebean.setShareUrl(goodsDetailBean.getData().getAddMap().getProductUrl());
                shareDialog.setShareInfo(sharebean);
                shareDialog.showDialog();
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Responds only to the shop home request (code 200) finishing with RESULT_OK. A missing
        // extra reads as 0, which shows the collect label. The state is stored as a string in
        // isFocus, the same form getMallId parses.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            int collectState = data.getIntExtra("collectState", 0);
            shopInfoBean.getData().setIsFocus("" + collectState);
            updateShopCollectState(collectState);
        }
    }

    /**
     * Posts productId and type with the token. On success the response is stored and shown, and
     * the shop lookup starts from its seller id.
     */
    private void requestGoodsDetailData() {
        Map<String, Object> post = new HashMap<>();
        post.put("productId", goodsId);
        post.put("type", type);
        OkHttpUtil.postByTokenAndShowLoading(getThis(),
                "/openapi/V1/productapi/productDetail",
                post).build().execute(new BeanCallback<GoodsDetailBean>(getThis()) {
            @Override
            public void onSuccess(GoodsDetailBean response) {
                L.i(TAG, response.toString());
                goodsDetailBean = response;
                refreshGoodsData(response);
                getMallId(response);
                sl_goods_details.setVisibility(View.VISIBLE);
            }

            // The page closes with a toast only when the error message is non-empty; an empty
            // message leaves the page open with no data.
            @Override
            public void onError(int state, String msg) {
                if (!msg.equals("")) {
                    com.braderex.kdlibrary.utils.T.showShort(getThis(), msg);
                    finish();
                }
            }
        });
    }

    /**
     * Looks up the seller's shop without a token. A null sellerId sends no request, so the shop
     * section stays unfilled. A response without data falls back to requestShopData(0).
     */
    private void getMallId(GoodsDetailBean response) {

        String sellerId = response.getData().getSellerId();
        if(sellerId!=null){
            Map<String, Object> post = new HashMap<>();
            post.put("memberid", sellerId);
            OkHttpUtil.postNoToken(getThis(), "openapi/V1/mall/getMallBymemberId", post).build().execute(new BeanCallback<ShopInfoBean>(getThis()){
                @Override
                public void onSuccess(ShopInfoBean response) {
                    if(response.getData()==null){
                        requestShopData(0);
                    }else {
                        shopInfoBean = response;
                        refreshShopData(response);
                        // isFocus is parsed as an int for the collect label: "0" shows the collect
                        // text and "1" shows the cancel text. A non-numeric value makes parseInt
                        // throw NumberFormatException.
                        updateShopCollectState(Integer.parseInt(response.getData().getIsFocus()));
                        sl_goods_details.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int state, String msg) {
                    super.onError(state, msg);
                }
            });
        }
    }

    /**
     * Fills the product image, name, price and the type-specific attribute rows, then the HTML
     * description. Only the first image URL is shown.
     */
    private void refreshGoodsData(GoodsDetailBean response) {

        GoodsDetailBean.DataBean data = response.getData();
        List<String> imageUrls = data.getImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            Glide.with(getThis()).load(imageUrls.get(0)).error(R.mipmap.default_icon_48).into(include1Pic);
        }
        include1Name.setText(data.getProductName());

        if (data.getPrice() > 0) {
            // The price's decimal text is rounded, so 1999.5 shows as "1999.50" and 1.005 as
            // "1.01". A price of 0 or below shows the negotiable text instead. Both
            // branches show the same bottom bar.
            goodsDetailsInclude1ValuePrice.setText(new BigDecimal(String.valueOf(data.getPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            llExpertDetailBottom.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        } else {
            goodsDetailsInclude1ValuePrice.setText("面议");
            llExpertDetailBottom.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
        price = data.getPrice();

        // Four type codes pick their own row layouts; every other type, including a null type,
        // falls through to the service layout.
        if ("0001000100030001".equals(type)) {
            refreshTradmark(data);
        } else if ("0001000100030002".equals(type)) {
            refreshPatent(data);
        } else if ("0001000100030003".equals(type)) {
            refreshTechnology(data);
        } else if ("0001000100030004".equals(type)) {
            refreshDomain(data);
        } else {
            refreshService(data);
        }
        String introduce = data.getIntroduce();
        // The introduce text is wrapped in html tags and parsed by Html.fromHtml, so its markup is
        // rendered as styled text instead of shown raw.
        CharSequence charSequence = Html.fromHtml("<html>" + introduce + "</html>");
        goodsDetailsDesc.setText(charSequence);
    }

    /**
     * Keeps only row 1, labelled with service content and filled from getSumType. Rows 2 to 5 are
     * hidden, and row 6 is left at its layout visibility.
     */
    private void refreshService(GoodsDetailBean.DataBean data) {
        goodsDetailsInclude1Key2.setVisibility(View.GONE);
        goodsDetailsInclude1Value2.setVisibility(View.GONE);

        goodsDetailsInclude1Key3.setVisibility(View.GONE);
        goodsDetailsInclude1Value3.setVisibility(View.GONE);

        goodsDetailsInclude1Key4.setVisibility(View.GONE);
        goodsDetailsInclude1Value4.setVisibility(View.GONE);

        goodsDetailsInclude1Key5.setVisibility(View.GONE);
        goodsDetailsInclude1Value5.setVisibility(View.GONE);

        goodsDetailsInclude1Key1.setText(R.string.service_content);
        goodsDetailsInclude1Value1.setText(data.getSumType());
    }

    /**
     * Shows two rows, the domain remark and its whois entry, and hides rows 3 to 5.
     */
    private void refreshDomain(GoodsDetailBean.DataBean data) {

        goodsDetailsInclude1Key3.setVisibility(View.GONE);
        goodsDetailsInclude1Value3.setVisibility(View.GONE);

        goodsDetailsInclude1Key4.setVisibility(View.GONE);
        goodsDetailsInclude1Value4.setVisibility(View.GONE);

        goodsDetailsInclude1Key5.setVisibility(View.GONE);
        goodsDetailsInclude1Value5.setVisibility(View.GONE);

        GoodsDetailBean.DataBean.AddMapBean addMapBean = data.getAddMap();
        goodsDetailsInclude1Key1.setText(R.string.interpretation);
        goodsDetailsInclude1Key2.setText(R.string.regist_man);

        goodsDetailsInclude1Value1.setText(addMapBean.getDomainRemark());
        goodsDetailsInclude1Value2.setText(addMapBean.getDomainWhois());
    }

    /**
     * Uses all six rows and makes row 6 visible explicitly. Values come from the product's type
     * name and the add map's area, maturity, update time, expiry time and trade type.
     */
    private void refreshTechnology(GoodsDetailBean.DataBean data) {
        GoodsDetailBean.DataBean.AddMapBean addMapBean = data.getAddMap();

        goodsDetailsInclude1Key6.setVisibility(View.VISIBLE);
        goodsDetailsInclude1Value6.setVisibility(View.VISIBLE);

        goodsDetailsInclude1Key1.setText(R.string.owned_industry);
        goodsDetailsInclude1Key2.setText(R.string.project_address);
        goodsDetailsInclude1Key3.setText(R.string.project_maturity);
        goodsDetailsInclude1Key4.setText(R.string.info_update_time);
        goodsDetailsInclude1Key5.setText(R.string.info_expire_time);
        goodsDetailsInclude1Key6.setText(R.string.cooperation_mode);

        goodsDetailsInclude1Value1.setText(data.getTypeName());//所属行业
        goodsDetailsInclude1Value2.setText(addMapBean.getAreaName());//项目地址
        goodsDetailsInclude1Value3.setText(addMapBean.getMaturityLevelName());//成熟度
        goodsDetailsInclude1Value4.setText(addMapBean.getUpdateTime());//信息更新时间
        goodsDetailsInclude1Value5.setText(addMapBean.getOverDueTime());//信息过期时间
        goodsDetailsInclude1Value6.setText(addMapBean.getTrade_type());//可合作形式
    }

    /**
     * Shows four rows (serial number, patent category, type name, validity) and hides row 5.
     */
    private void refreshPatent(GoodsDetailBean.DataBean data) {
        GoodsDetailBean.DataBean.AddMapBean addMapBean = data.getAddMap();

        goodsDetailsInclude1Key5.setVisibility(View.GONE);
        goodsDetailsInclude1Value5.setVisibility(View.GONE);

        goodsDetailsInclude1Key1.setText(R.string.patent_num);
        goodsDetailsInclude1Key2.setText(R.string.patent_type);
        goodsDetailsInclude1Key3.setText(R.string.owned_industry);
        goodsDetailsInclude1Key4.setText(R.string.validity_period);

        goodsDetailsInclude1Value1.setText(addMapBean.getSerialNumber());
        goodsDetailsInclude1Value2.setText(addMapBean.getPatentcategory());
        goodsDetailsInclude1Value3.setText(data.getTypeName());
        goodsDetailsInclude1Value4.setText(addMapBean.getValidity());
    }

    /**
     * Shows five rows and makes row 5 visible explicitly: country, serial number, combined type
     * name, type name and validity.
     */
    private void refreshTradmark(GoodsDetailBean.DataBean data) {
        goodsDetailsInclude1Key5.setVisibility(View.VISIBLE);
        goodsDetailsInclude1Value5.setVisibility(View.VISIBLE);

        GoodsDetailBean.DataBean.AddMapBean addMapBean = data.getAddMap();
        goodsDetailsInclude1Key1.setText(R.string.area_of_the_genus);
        goodsDetailsInclude1Key2.setText(R.string.regist_num);
        goodsDetailsInclude1Key3.setText(R.string.combination_type);
        goodsDetailsInclude1Key4.setText(R.string.type2);
        goodsDetailsInclude1Key5.setText(R.string.validity_period);

        goodsDetailsInclude1Value1.setText(addMapBean.getCountryName());//国家地区
        goodsDetailsInclude1Value2.setText(addMapBean.getSerialNumber());//注册号
        goodsDetailsInclude1Value3.setText(addMapBean.getSumtypeName());//组合类型
        goodsDetailsInclude1Value4.setText(data.getTypeName());//类型
        goodsDetailsInclude1Value5.setText(addMapBean.getValidity());//有效期
    }

    /**
     * Requires login, then uses the first spec key yielded by the map's iterator, the same choice
     * as buy now. If no spec key exists, nothing is sent and no message is shown. A reply whose
     * message equals the fixed success text shows a success toast; any other message is shown as
     * returned.
     */
    private void addShopcart() {
        if (!UserInfo.getUserInfo(this).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            String key = null;
            Map<String, SpecBean> specPrices = goodsDetailBean.getData().getSpecPrices();
            if (specPrices != null) {
                Set<Map.Entry<String, SpecBean>> entries = specPrices.entrySet();
                for (Iterator<Map.Entry<String, SpecBean>> iterator = entries.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, SpecBean> next = iterator.next();
                    SpecBean value = next.getValue();
                    key = value.getSpecKey();
                    break;
                }
            }

            if (key != null) {
                getAddCartCallBack().setGoodsId(key)
                        .setGoodsNum(1)
                        .setType(type)
                        .excute(new AddCartHelper.AddCartCallBack() {
                            @Override
                            public void onFinish(int code, String message, String cartGoodsId) {
                                if (message.equals("请求成功")) {
                                    ToastUtil.showToast("添加购物车成功");
                                } else {
                                    ToastUtil.showToast(message);
                                }
                            }
                        });
            }
        }


    }

    /**
     * Created once and reused for every add-cart tap; each call sets the goods id, quantity and
     * type again.
     */
    private AddCartHelper getAddCartCallBack() {
        if (mAddCartCallBack == null) {
            mAddCartCallBack = new AddCartHelper(getThis());
        }
        return mAddCartCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base class has
        // run its onCreate.
        ButterKnife.bind(this);
    }


}
