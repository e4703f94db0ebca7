/*
 * Builds an order-confirmation screen: it asks the server for a checkout preview, shows the
 * contract subject, coupon, per-shop goods and totals, and then submits the order. buyType from
 * the launching intent picks the preview request: "1" uses the direct-buy endpoint with the item
 * fields from the intent, and "2" uses the cart endpoint. Each successful preview replaces
 * mallConfirmOrderData, and the render methods rebuild the views and the goods and gift lists from
 * it. createOrder reads that same state, so it depends on a preview having loaded first. EventBus
 * delivers contract choices and refresh requests between init and onDestroy, and the coupon dialog
 * calls back through switchCoupon.
 */
package com.braderex.app.servicemall.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.act.ContractBodyListActivity;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.app.membercentre.event.ChooseContractEvent;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.servicemall.adapter.MallConfirmOrderAdapter;
import com.braderex.app.servicemall.bean.MallConfirmOrderBean;
import com.braderex.app.servicemall.bean.MallCreateOrderBean;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.servicemall.view.CouponDialog;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the coupon dialog's callback, so a coupon picked in the dialog triggers a
 * recalculated preview through switchCoupon.
 */
public class MallConfirmOrderActivity extends BaseActivity implements CouponDialog.SwitchCouponListener {

    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_no_used_contract)
    RelativeLayout rlNoUsedContract;
    @BindView(R.id.rl_have_used_contract)
    RelativeLayout rlHaveUsedContract;
    @BindView(R.id.iv_no_contract)
    ImageView ivNoContract;
    @BindView(R.id.iv_choose_contract)
    ImageView ivChooseContract;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_subject_type)
    TextView tvSubjectType;
    @BindView(R.id.tv_subject_category)
    TextView tvSubjectCategory;
    @BindView(R.id.mlv_confirm_order)
    MyListView mlvConfirmOrder;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_referrer)
    EditText etReferrer;
    @BindView(R.id.sv_confirm_order)
    ScrollView svConfirmOrder;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    @BindView(R.id.tv_price_confirm)
    TextView tvPriceConfirm;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.ll_confirm_bottom)
    PercentLinearLayout llConfirmBottom;

    /**
     * Null until a coupon is picked in the dialog. It is sent with every preview request, so a
     * reload through refreshPage keeps the chosen coupon.
     */
    private Integer couponId;

    /**
     * Latest preview response. The render methods and createOrder read totals and lists from it,
     * so each successful request fully replaces it.
     */
    private MallConfirmOrderBean.DataBean mallConfirmOrderData;
    private MallConfirmOrderBean.DataBean.CompactSubjectsBean compactSubjects;
    /**
     * Subject id of the contract panel currently shown, written only by setContract and sent as
     * contractId when the order is created.
     */
    private String contractId;
    private List<MallConfirmOrderBean.DataBean.CheckoutCouponsBean> checkoutCoupons;
    /**
     * Flat adapter rows: type 0 is a shop header, type 1 is a goods row carrying the SKU bean and
     * a gift flag, and type 2 is the shop's price footer.
     */
    private ArrayList<Map<String, Object>> datas;
    private MallConfirmOrderAdapter mallConfirmOrderAdapter;
    private CouponDialog couponDialog;
    /**
     * Created eagerly and cleared on each rebuild, so createOrder sends a list rather than null.
     * goodsItemsList stays null until setOrderData finds a non-empty group list.
     */
    private List<GiftSkuId> gifts = new ArrayList<>();
    private List<GoodsItems> goodsItemsList;

    /**
     * One purchased SKU as sent in the create-order request. Ids that the response gives as 0 are
     * left null here.
     */
    private class GoodsItems {
        private Integer activityId;
        private Integer count;
        private Integer couponId;
        private Integer policyId;
        private Integer promotionId;
        private String rightId;
        private String rightTypeId;
        private Integer skuId;
        private Integer urgentServiceSkuId;
        private Integer useScopeType;
    }

    private class GiftSkuId {
        private Integer skuId;
    }

    /**
     * Buyer note and referrer, both trimmed from the input fields when the order is submitted.
     */
    private class AttachInfo {
        private String message;
        private String referral;
    }

    /**
     * init overwrites this default with the intent extra.
     */
    private String buyType = "1";// 订单类型 1-直接购买（默认）2-购物车
    private String activityId;
    private String favouredCategory;
    private String quantity;
    private String rightTypeId;
    private String rightValueId;
    private String skuId;
    /**
     * Scope type of the coupon that the last setOtherData call found selected; it is copied into
     * every GoodsItems.
     */
    private Integer useScopeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_mall;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.shopcar_order_confirm);
        buyType = getIntent().getStringExtra("buyType");
        activityId = getIntent().getStringExtra("activityId");
        favouredCategory = getIntent().getStringExtra("favouredCategory");
        quantity = getIntent().getStringExtra("quantity");
        rightTypeId = getIntent().getStringExtra("rightTypeId");
        rightValueId = getIntent().getStringExtra("rightValueId");
        skuId = getIntent().getStringExtra("skuId");
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        getOrderData();
    }

    /**
     * Both branches send buyType and couponId. The direct-buy branch adds the quantity, activity,
     * category, right and SKU extras, while the cart branch relies on the server-side cart for its
     * items.
     */
    private void getOrderData() {
        String url = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("buyType", buyType);
        params.put("couponId", couponId);
        if ("1".equals(buyType)) {
            url = "openapi/V1/cart/addDirectCart";
            params.put("quantity", quantity);
            params.put("activityId", activityId);
            params.put("favouredCategory", favouredCategory);
            params.put("rightTypeId", rightTypeId);
            params.put("rightValueId", rightValueId);
            params.put("skuId", skuId);
        } else if ("2".equals(buyType)) {
            url = "openapi/V1/orderapi/confirmOrderV";
        }
        // The helper attaches the token and shows a loading indicator, and BeanCallback parses the
        // body into MallConfirmOrderBean before onSuccess runs.
        OkHttpUtil.postByTokenAndShowLoading(this, url, params).build()
                .execute(new BeanCallback<MallConfirmOrderBean>(this) {
                    @Override
                    public void onSuccess(MallConfirmOrderBean response) {
                        // The scroll view and bottom bar only become visible once data has
                        // arrived, so no empty form is shown.
                        svConfirmOrder.setVisibility(View.VISIBLE);
                        llConfirmBottom.setVisibility(View.VISIBLE);
                        mallConfirmOrderData = response.getData();
                        compactSubjects = mallConfirmOrderData.getCompactSubjects();
                        // setOtherData must run before setOrderData: it records the selected
                        // coupon's useScopeType, which setOrderData then copies into each goods
                        // item.
                        setContract();
                        setOtherData();
                        setOrderData();
                        setBottomData();
                    }

                    @Override
                    public void onError(int code, String m) {
                        // A failed preview leaves nothing to confirm, so the screen hides its
                        // content, tells the cart screen to reload and closes.
                        super.onError(code, m);
                        svConfirmOrder.setVisibility(View.GONE);
                        llConfirmBottom.setVisibility(View.GONE);
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                        MallConfirmOrderActivity.this.finish();
                    }
                });
    }

    private void setBottomData() {
        // Both totals are formatted by PriceUtil from the server's figures; nothing is summed on
        // the client.
        tvPreferentialPrice.setText(PriceUtil.getPrice(mallConfirmOrderData.getTotalDiscount()));
        tvPriceConfirm.setText(PriceUtil.getPrice(mallConfirmOrderData.getTotalRealPrice()));
        // A payable total of exactly 0 greys out and disables the submit button, so no order can
        // be created; any other amount restores the gradient and enables it.
        if (mallConfirmOrderData.getTotalRealPrice() == 0) {
            tvConfirmOrder.setBackgroundColor(getResources().getColor(R.color.gray_9a));
            tvConfirmOrder.setEnabled(false);

        } else {
            tvConfirmOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_angle));
            tvConfirmOrder.setEnabled(true);
        }
    }

    /**
     * Three outcomes: no coupons shows a "none available" label and disables the coupon row; a
     * selected coupon shows its threshold and value; otherwise the label shows how many coupons
     * can be used.
     */
    private void setOtherData() {
        checkoutCoupons = mallConfirmOrderData.getCheckoutCoupons();
        if (EmptyUtils.isEmpty(checkoutCoupons)) {
            tvCoupon.setText("无可用");
            rlCoupon.setEnabled(false);
        } else {
            for (MallConfirmOrderBean.DataBean.CheckoutCouponsBean couponsBean : checkoutCoupons) {
                if (couponsBean.isSelected()) {
                    useScopeType = couponsBean.getUseScopeType();
                    // An overMoney of 0.0 means the coupon has no minimum spend, so the "any
                    // amount" wording is used instead of a threshold.
                    if (couponsBean.getOverMoney() == 0.0) {
                        tvCoupon.setText("满任意金额减" + couponsBean.getCouponValue());
                    } else {
                        tvCoupon.setText("满" + couponsBean.getOverMoney() + "减" + couponsBean.getCouponValue());
                    }
                    // Returning at the first selected coupon skips the count label and leaves
                    // rlCoupon's enabled state as it was.
                    return;
                }
            }
            // For example, three coupons with none selected produce the count label with 3, and
            // the row becomes tappable so the dialog can open.
            tvCoupon.setText("可用" + checkoutCoupons.size() + "张");
            rlCoupon.setEnabled(true);
        }
    }

    /**
     * Shows the "no contract" panel when the preview has no subject; otherwise it fills the
     * contract panel and records contractId for createOrder.
     */
    private void setContract() {
        if (compactSubjects == null) {
            rlNoUsedContract.setVisibility(View.VISIBLE);
            rlHaveUsedContract.setVisibility(View.GONE);
        } else {
            rlNoUsedContract.setVisibility(View.GONE);
            rlHaveUsedContract.setVisibility(View.VISIBLE);
            contractId = compactSubjects.getSubjectId();// 联系人ID
            // A null field clears its view, so no text of a previously chosen contact stays.
            if (compactSubjects.getContactPerson() != null) {
                tvContacts.setText(compactSubjects.getContactPerson());
            } else {
                tvContacts.setText("");
            }
            if (compactSubjects.getMobile() != null) {
                tvPhoneNumber.setText(compactSubjects.getMobile());
            } else {
                tvPhoneNumber.setText("");
            }
            // Only "0" and "1" are mapped to labels. Any other value leaves whatever text
            // tvSubjectType already had.
            if ("0".equals(compactSubjects.getSubjectType())) {
                tvSubjectType.setText("个体工商户");
            } else if ("1".equals(compactSubjects.getSubjectType())) {
                tvSubjectType.setText("公司");
            }
            if (compactSubjects.getSubjectName() != null) {
                tvName.setText(compactSubjects.getSubjectName());
            } else {
                tvName.setText("");
            }
            if (compactSubjects.getEmail() != null) {
                tvEmail.setText(compactSubjects.getEmail());
            } else {
                tvEmail.setText("");
            }
        }
    }

    /**
     * Flattens each shop group into a header row, its goods rows, its gift rows and a price
     * footer. At the same time it builds goodsItemsList and gifts for createOrder.
     */
    private void setOrderData() {
        List<MallConfirmOrderBean.DataBean.GroupListBean> groupList = mallConfirmOrderData.getGroupList();
        // An empty group list returns here and keeps the previous rows, goodsItemsList and adapter
        // unchanged.
        if (EmptyUtils.isEmpty(groupList)) {
            return;
        }
        datas = new ArrayList<>();
        goodsItemsList = new ArrayList<>();
        // Cleared because gifts is reused across reloads; without this, each preview would append
        // the same gift ids again.
        gifts.clear();
        for (MallConfirmOrderBean.DataBean.GroupListBean shopList : groupList) {
            Map<String, Object> shop = new HashMap<>();
            shop.put("type", 0);
            shop.put("shop_icon", shopList.getShopIcon());
            shop.put("shop_name", shopList.getShopName());
            datas.add(shop);
            if (!EmptyUtils.isEmpty(shopList.getCheckoutSkuList())) {
                for (MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean skuListBean : shopList.getCheckoutSkuList()) {
                    Map<String, Object> goods = new HashMap<>();
                    goods.put("type", 1);
                    goods.put("data", skuListBean);
                    goods.put("gift", false);
                    GoodsItems goodsItems = new GoodsItems();
                    // A 0 id from the response is treated as absent, and the matching GoodsItems
                    // field stays null.
                    if (skuListBean.getActivityId() != 0) {
                        goodsItems.activityId = skuListBean.getActivityId();
                    }
                    goodsItems.count = skuListBean.getQuantity();
                    if (skuListBean.getCouponId() != 0) {
                        goodsItems.couponId = skuListBean.getCouponId();
                    }
                    if (skuListBean.getPolicyId() != 0) {
                        goodsItems.policyId = skuListBean.getPolicyId();
                    }
                    if (skuListBean.getPromotionId() != 0) {
                        goodsItems.promotionId = skuListBean.getPromotionId();
                    }
                    if (skuListBean.getSkuRights() != null) {
                        goodsItems.rightId = skuListBean.getSkuRights().getRightValueId();
                        goodsItems.rightTypeId = skuListBean.getSkuRights().getRightTypeIdX();
                    }
                    goodsItems.skuId = skuListBean.getSkuId();
                    // Only the first selected value-added SKU is kept, as urgentServiceSkuId.
                    if (!EmptyUtils.isEmpty(skuListBean.getSelectedValueAddedSkuList())) {
                        goodsItems.urgentServiceSkuId = skuListBean.getSelectedValueAddedSkuList().get(0).getSkuId();
                    }
                    goodsItems.useScopeType = useScopeType;
                    goodsItemsList.add(goodsItems);
                    datas.add(goods);
                }
            }
            // Gift rows reuse the goods row type with the gift flag set to true, and they add only
            // their skuId to gifts, not to goodsItemsList.
            if (!EmptyUtils.isEmpty(shopList.getGiftSkuList())) {
                for (MallConfirmOrderBean.DataBean.GroupListBean.CheckoutSkuListBean skuListBean : shopList.getGiftSkuList()) {
                    Map<String, Object> goods = new HashMap<>();
                    goods.put("type", 1);
                    goods.put("data", skuListBean);
                    goods.put("gift", true);
                    GiftSkuId giftSkuId = new GiftSkuId();
                    giftSkuId.skuId = skuListBean.getSkuId();
                    gifts.add(giftSkuId);
                    datas.add(goods);
                }
            }
            Map<String, Object> price = new HashMap<>();
            price.put("type", 2);
            price.put("total_discount", shopList.getTotalDiscount());
            price.put("total_real_price", shopList.getTotalRealPrice());
            datas.add(price);
        }
        // A new adapter is created on every rebuild instead of updating the old one's data.
        mallConfirmOrderAdapter = new MallConfirmOrderAdapter(getThis());
        mallConfirmOrderAdapter.setDatas(datas);
        mlvConfirmOrder.setAdapter(mallConfirmOrderAdapter);
    }

    @OnClick({R.id.rl_no_used_contract, R.id.rl_have_used_contract, R.id.rl_coupon, R.id.tv_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both contract panels open the same list with type 1 and come "confirmOrder". The
            // chosen subject comes back as a ChooseContractEvent, not as an activity result.
            case R.id.rl_no_used_contract:// 无可用联系人
                // 进入选择联系人Activity
                Intent intent = new Intent(this, ContractBodyListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("come", "confirmOrder");
                startActivity(intent);
                break;
            case R.id.rl_have_used_contract:// 进入选择联系人Activity
                Intent intentContract = new Intent(this, ContractBodyListActivity.class);
                intentContract.putExtra("type", 1);
                intentContract.putExtra("come", "confirmOrder");
                startActivity(intentContract);
                break;
            case R.id.rl_coupon:// 弹出优惠券选择对话框
                // The dialog is built once, with the coupon list from the time of the first tap,
                // and is reused on later taps.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(this, checkoutCoupons);
                    couponDialog.setSwitchCouponListener(this);
                }
                couponDialog.show();
                break;
            case R.id.tv_confirm_order:// 订单提交操作
                createOrder();
                break;
        }
    }

    /**
     * Every amount comes from the last preview response, and the goods and gift lists come from
     * the last setOrderData, so the submitted order matches what the screen shows.
     */
    private void createOrder() {
        HashMap<String, Object> params = new HashMap<>();
        AttachInfo attachInfo = new AttachInfo();
        attachInfo.message = etMessage.getText().toString().trim();
        attachInfo.referral = etReferrer.getText().toString().trim();
        params.put("attachInfo", attachInfo);
        params.put("contractId", contractId);
        params.put("buyType", buyType);
        params.put("goodsAmount", mallConfirmOrderData.getTotalPrice());
        params.put("goodsItems", goodsItemsList);
        params.put("gifts", gifts);
        params.put("orderType", "normal");
        params.put("memberDisc", mallConfirmOrderData.getMemberDiscount());
        params.put("payAmount", mallConfirmOrderData.getTotalRealPrice());
        params.put("policyDisc", mallConfirmOrderData.getPolicyDiscount());
        params.put("promotionDisc", mallConfirmOrderData.getPromotionDiscount());
        params.put("ticketDisc", mallConfirmOrderData.getCouponDiscount());
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/creatOrderV2", params).build()
                .execute(new BeanCallback<MallCreateOrderBean>(this) {
                    @Override
                    public void onSuccess(MallCreateOrderBean response) {
                        // On success it opens payment with the main order number and pay amount,
                        // asks the cart to reload and finishes, so going back from payment does
                        // not return to this screen.
                        MallCreateOrderBean.DataBean data = response.getData();
                        Intent intent = new Intent(MallConfirmOrderActivity.this.getThis(), PayOrderActivity.class);
                        intent.putExtra("orderId", data.getMainOrderNo());
                        intent.putExtra("payAmount", data.getPayAmount());
                        MallConfirmOrderActivity.this.startActivity(intent);
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                        MallConfirmOrderActivity.this.finish();
                    }
                });
    }

    /**
     * 选择联系人使用的事件总线
     *
     * @param chooseContractEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseContract(ChooseContractEvent chooseContractEvent) {
        // Converts the picked list entry into the preview's subject bean so setContract can
        // display it. A subject type of "PERSONAL" in any letter case becomes "0"; anything else
        // becomes "1".
        ContractBodyBean.DataBean.SubjectListBean subjectListBean = chooseContractEvent.getSubjectListBean();
        MallConfirmOrderBean.DataBean.CompactSubjectsBean subjectBean = new MallConfirmOrderBean.DataBean.CompactSubjectsBean();
        subjectBean.setSubjectId(subjectListBean.getId());
        subjectBean.setContactPerson(subjectListBean.getContactPerson());
        subjectBean.setMobile(subjectListBean.getMobile());
        subjectBean.setEmail(subjectListBean.getEmail());
        subjectBean.setSubjectName(subjectListBean.getSubjectName());
        if ("PERSONAL".equalsIgnoreCase(subjectListBean.getSubjectType())) {
            subjectBean.setSubjectType("0");
        } else {
            subjectBean.setSubjectType("1");
        }
        // The chosen subject only changes local state and the panel, including contractId; no
        // request is sent until the order is created.
        this.compactSubjects = subjectBean;
        setContract();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(OnRefreshEvent onRefreshEvent) {
        // Reloads the whole preview through the same path as startup, keeping the current
        // couponId.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in init, so this screen gets no further
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void switchCoupon(MallConfirmOrderBean.DataBean.CheckoutCouponsBean coupon) {
        // Stores the picked coupon's id before requesting, because both getSwitchCouponData and
        // any later reload send couponId.
        couponId = coupon.getCouponId();
        getSwitchCouponData();
    }

    private void getSwitchCouponData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("buyType", buyType);
        // The coupon-check request sends only couponId and buyType, without the direct-buy item
        // fields.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/checkCoupon", params).build()
                .execute(new BeanCallback<MallConfirmOrderBean>(this) {
                    @Override
                    public void onSuccess(MallConfirmOrderBean response) {
                        svConfirmOrder.setVisibility(View.VISIBLE);
                        llConfirmBottom.setVisibility(View.VISIBLE);
                        mallConfirmOrderData = response.getData();
                        // Unlike the initial load, setContract is not called here, so the contract
                        // panel and contractId keep their current values.
                        compactSubjects = mallConfirmOrderData.getCompactSubjects();
                        setOrderData();
                        setOtherData();
                        setBottomData();
                    }

                    @Override
                    public void onError(int code, String m) {
                        // A failed coupon check hides the content but leaves the screen open,
                        // unlike a failed initial load, which closes it.
                        super.onError(code, m);
                        svConfirmOrder.setVisibility(View.GONE);
                        llConfirmBottom.setVisibility(View.GONE);
                    }
                });
    }

}
