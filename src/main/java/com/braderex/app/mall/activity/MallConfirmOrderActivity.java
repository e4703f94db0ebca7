/*
 * Drives a checkout confirmation screen. It reads purchase parameters from the launching Intent
 * and asks the mall service for a priced order preview: a direct purchase when buyType is "1", a
 * virtual checkout when it is "2". It then renders shops, SKUs, gifts and subtotals through one
 * flat adapter list. The preview is kept in orderBean and compactSubjects, and the coupon, price,
 * contract, invoice and submit code all read them, so a load or coupon reload must succeed first.
 * A separate balance request feeds KnowBusinessLayout, whose deductions lower both the displayed
 * payable amount and the submitted payAmount. Submitting signs one parameter map built from
 * preview, deductions, contact fields and invoice choice, then opens payment; EventBus events
 * reload the preview or apply edited invoice details.
 */
package com.braderex.app.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.CheckoutSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.CreateMemberOrderBean;
import com.braderex.app.lib.common.module.mall.bean.GroupListBean;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.bean.KnowBusinessBean;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.MallConfirmOrderAdapter;
import com.braderex.app.mall.event.AttachInfo;
import com.braderex.app.mall.event.GiftSkuId;
import com.braderex.app.mall.event.GoodsItems;
import com.braderex.app.mall.event.ModifyContractEvent;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.mall.uitls.OrderSendCodeHelper;
import com.braderex.app.mall.views.AgreementClickableSpan;
import com.braderex.app.mall.views.CouponDialog;
import com.braderex.app.mall.views.KnowBusinessLayout;
import com.braderex.app.mall.views.MyListView;
import com.braderex.app.mall.views.SwitchAndroidButton;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.BigDecimalUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.SharedPreUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:确认订单页面
 */
@Route(path = "/mall/MallConfirmOrderActivity")
public class MallConfirmOrderActivity extends BaseTitleActivity implements View.OnClickListener, CouponDialog.SwitchCouponListener{
    TextView contactsText;// 合同类型
    TextView companyNameText;// 企业名称
    TextView companyNumberText;// 编号:
    TextView contactNameText;//联系人
    TextView phoneText;//手机号
    private TextView wechatText;//微信号
    private TextView emailText;//联系人邮箱
    private TextView companyTypeText;//单位类型：
    private TextView numberTypeText;
    private TextView examineTypeText;
    TextView subjectCategoryText;
    MyListView orderListView;// 订单
    EditText messageEdit;// 留言
    EditText referrerEdit;//推荐人
    TextView couponText;//优惠券文本
    RelativeLayout couponLayout;//优惠券布局
    private TextView totalPriceText;//订单总额
    TextView preferentialPriceText;//优惠金额
    TextView priceConfirmText;//确认价格
    TextView confirmOrderButton;//确认支付
    PercentLinearLayout bottomLayout; //底部布局
    ScrollView scrollView;//滚动布局
    RelativeLayout noUsedContractLayout;//没有使用合同
    RelativeLayout haveUsedContractLayout;//已有合同
    private RelativeLayout allContractView;//整个联系人View
    private CouponDialog couponDialog;
    private ViewStub tipsViewStub;
    private ViewStub invoiceViewStub;
    /**
     * Latest preview returned by the service. It is replaced on each successful load or coupon
     * reload, and the coupon, goods, price and submit code dereference it without a null check.
     */
    private MallConfirmOrderBean orderBean;

    private MallConfirmOrderAdapter orderAdapter;//订单适配器
    /**
     * Flat row list handed to MallConfirmOrderAdapter. Each map carries a "type" key: 0 is a shop
     * header, 1 a SKU row (regular or gift), and 2 or 3 a subtotal row. buildGoodsList clears and
     * rebuilds it.
     */
    private ArrayList<Map<String, Object>> adapterData = new ArrayList<>();//适配器绑定的数据
    /**
     * 0 stands for no coupon. The first load sends it as is, while reloadOrderWithCoupon adds it
     * only when it is positive.
     */
    private Integer couponId = 0;//优惠券ID, 默认0
    /**
     * onCreate overwrites this with the "buyType" extra. If that extra is absent the value becomes
     * null, neither branch of loadOrderData matches it, and no preview request is sent.
     */
    private String buyType = "1";//立即购买
    private int pageIndex = 1;
    private int defaultPosition = -1;
    private int pendingCount = 0;

    /**
     * A non-null value switches to the value-added flow. The preview request sends it as the main
     * skuId with skuId and quantity as an addition, and submit sends orderType "valueAdd" with no
     * contact-field checks.
     */
    private String mainSkuId;//主商品id
    private Integer activityId;//活动id
    private Integer favouredCategory;//优惠商品类型
    private Integer quantity;//数量
    private Integer rightTypeId;//权利类型
    private Integer rightValueId;//权利值
    private Integer skuId;//商品skuId
    /**
     * Taken from the selected coupon in updateCouponView and copied into every GoodsItems entry,
     * so updateCouponView has to run before buildGoodsList.
     */
    private Integer useScopeType;
    /**
     * Set by updateSubmitState: true while a required contract field (mobile, contact person,
     * WeChat number, or both addresses) is empty.
     */
    private Boolean orderNotReady = false; //判断合同显示是否为未填写
    private List<MallConfirmOrderBean.CheckoutCouponsBean> checkoutCoupons;//可选的优惠券
    private MallConfirmOrderBean.CompactSubjectsBean compactSubjects;//合同主体

    private ImageView selectImage;// 选中的点
    /**
     * Mirrors the invoice switch. It decides whether submit sends applyInvoice 1 together with the
     * invoice fields, or just applyInvoice 2.
     */
    private boolean invoiceChecked;

    private RelativeLayout invoiceTypeLayout;//开发票布局
    private SwitchAndroidButton invoiceSwitch;
    private TextView invoiceTypeText;//开发票类型
    private TextView invoiceTitleText;//发票抬头
    private TextView invoiceMoneyText;//发票金额
    private TextView invoiceCompanyText;//收票人姓名
    private TextView invoiceAddressText;//收票人地址
    private TextView invoicePhoneText;//收票人手机号
    private TextView invoiceCompanyTitleText;
    private TextView invoicePhoneTitleText;

    /**
     * Starts as electronic. An InvoiceInformationBean event replaces it with that bean's default,
     * and fillInvoiceDisplay turns "0" into "1" or "3" by subject type, so by submit time "0" has
     * normally been resolved.
     */
    private String invoiceTypeCode = "2";//1=普通纸质票 2=电子票 3=增值税票 0=按主体类型确定
    private InvoiceInformationBean invoiceInfo;//开票信息
    /**
     * Server copy from the last invoice request. Edited info from events does not replace it. The
     * electronic-invoice submit path falls back to its email and phone when the on-screen contact
     * view is empty.
     */
    private InvoiceInformationBean defaultInvoiceInfo;//默认开票信息
    private List<GoodsItems> goodsItems;
    private List<GiftSkuId> giftSkuIds = new ArrayList<>();
    /**
     * Sum of group totals, but only for groups processed while the latched shop type is 1. It is
     * shown as the invoice amount, passed to the invoice editor, and sent as totalRealPrice.
     */
    private double totalRealPrice;
    /**
     * Latched shop type of the order. When it is 1, the contract panel and the contract
     * completeness check on submit apply.
     */
    private int orderType;
    /**
     * Subject id of the chosen contract. It is set from compactSubjects when contract info is
     * filled, or directly in the value-added quick-order case, and stays null otherwise.
     */
    private String contractId;
    /**
     * Held so onDestroy can call release on the clickable span created for the ZST agreement link.
     */
    private AgreementClickableSpan knowBusinessAgreementSpan;

    // 邮箱编辑
    private EditText clientEmailEdit;
    private TextView clientModifyText;
    private View clientLayout;
    // 姓名编辑
    private EditText clientNameEdit;
    // 号码编辑
    private EditText clientPhoneEdit;
    /**
     * A ViewStub can be inflated only once; a second inflate throws because the stub is no longer
     * in its parent. These two flags keep each stub from being inflated twice.
     */
    private boolean invoiceNotInflated = true;
    private boolean certNotInflated = true;
    // 微信号编辑
    private EditText clientWechatEdit;
    // 快捷下单的价格
    private double price;

    // 认证码
    private View clientCodeContainer;
    private TextView clientCodeText;
    private EditText clientCodeEdit;
    private RelativeLayout clientCodeLayout;
    // 同意支付协议
    private boolean agreementChecked = true;
    /**
     * Constructed with this activity. sendClientCode hands it the code button, its container, the
     * code input and the phone text.
     */
    private OrderSendCodeHelper sendCodeHelper = new OrderSendCodeHelper(this);

    private TextView agreementText;
    // 快捷下单
    private int fastPlaceOrder;
    // 知商通抵用金额显示
    private TextView prepaidPriceText;
    private RelativeLayout prepaidLayout;
    private TextView giftPriceText;
    private RelativeLayout giftLayout;
    private TextView memberDiscountText;// 会员折扣
    /**
     * Only ever set to true, in buildGoodsList, when a SKU has rechargeType 2. While it is true,
     * updateSubmitState does not show the invoice panel.
     */
    private boolean hasRechargeGoods = false;

    private KnowBusinessLayout knowBusinessLayout;
    /**
     * 0 until the user taps modify on the prefilled phone and 1 after that. It is sent on submit
     * together with the entered auth code.
     */
    private int updatePhoneState = 0;
    /**
     * True when not every group was counted by the shop-type tally in buildGoodsList. It is passed
     * to the payment screen.
     */
    private boolean hasMultiGroup = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_mall);
        // Registered before any request goes out so modifyContract and invoiceInformation can
        // receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        bindViews();
        bindClickListeners();

        setTitle("确认订单");

        // The int extras default to 0, and later code treats 0 as "not supplied" (for example
        // price 0 means no quick-order price). The string extras default to null.
        if (getIntent() != null) {
            buyType = getIntent().getStringExtra("buyType");
            activityId = getIntent().getIntExtra("activityId", 0);
            favouredCategory = getIntent().getIntExtra("favouredCategory", 0);
            quantity = getIntent().getIntExtra("quantity", 0);
            rightTypeId = getIntent().getIntExtra("rightTypeId", 0);
            rightValueId = getIntent().getIntExtra("rightValueId", 0);
            skuId = getIntent().getIntExtra("skuId", 0);
            fastPlaceOrder = getIntent().getIntExtra("fastPlaceOrder", 0);
            mainSkuId = getIntent().getStringExtra("mainSkuId");
            goodsInstId = getIntent().getStringExtra("goodsInstId");
            price = getIntent().getDoubleExtra("price", 0);
        }

        // The preview and the balance request run independently, and either can finish first.
        // onAmountInput reads orderBean, so it relies on the preview having arrived by the time
        // the user types an amount.
        loadOrderData();
        loadKnowBusiness();
    }

    private void bindViews() {
        //绑定控件
        examineTypeText = (TextView) findViewById(R.id.examine_type);
        noUsedContractLayout = (RelativeLayout) findViewById(R.id.rl_no_used_contract);
        allContractView = (RelativeLayout) findViewById(R.id.all_contrant_view);
        contactsText = (TextView) findViewById(R.id.tv_contacts);
        companyNameText = (TextView) findViewById(R.id.company_name);
        companyNumberText = (TextView) findViewById(R.id.company_number);
        contactNameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_pehone);
        wechatText = (TextView) findViewById(R.id.tv_wechatno);
        emailText = (TextView) findViewById(R.id.tv_email);
        companyTypeText = (TextView) findViewById(R.id.company_type);
        numberTypeText = (TextView) findViewById(R.id.number_type);
        subjectCategoryText = (TextView) findViewById(R.id.tv_subject_category);
        haveUsedContractLayout = (RelativeLayout) findViewById(R.id.rl_have_used_contract);
        orderListView = (MyListView) findViewById(R.id.mlv_confirm_order);
        messageEdit = (EditText) findViewById(R.id.et_message);
        referrerEdit = (EditText) findViewById(R.id.et_referrer);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        preferentialPriceText = (TextView) findViewById(R.id.tv_preferential_price);
        priceConfirmText = (TextView) findViewById(R.id.tv_price_confirm);
        confirmOrderButton = (TextView) findViewById(R.id.tv_confirm_order);
        bottomLayout = (PercentLinearLayout) findViewById(R.id.ll_confirm_bottom);
        scrollView = (ScrollView) findViewById(R.id.sv_confirm_order);
        tipsViewStub = (ViewStub) findViewById(R.id.tips_viewstub);
        invoiceViewStub = (ViewStub) findViewById(R.id.viewStub);
        selectImage = (ImageView) findViewById(R.id.iv_confirm_selected);
        agreementText = (TextView) findViewById(R.id.tv_confirm_agreement);
        // 下单人信息编辑
        clientLayout = findViewById(R.id.layout_order_client);
        clientNameEdit = (EditText) findViewById(R.id.edit_order_client_name);
        clientPhoneEdit = (EditText) findViewById(R.id.edit_order_client_phone);
        clientModifyText = (TextView) findViewById(R.id.text_order_client_modify);
        clientCodeLayout = (RelativeLayout) findViewById(R.id.rl_order_client_code);
        clientCodeText = (TextView) findViewById(R.id.text_order_client_code);
        clientCodeContainer = findViewById(R.id.ll_order_client_code);
        clientCodeEdit = (EditText) findViewById(R.id.edit_order_client_code);
        clientEmailEdit = (EditText) findViewById(R.id.edit_order_client_email);
        clientWechatEdit = (EditText) findViewById(R.id.edit_order_client_wechat);
        totalPriceText = (TextView) findViewById(R.id.text_order_totalPrice);
        memberDiscountText = (TextView) findViewById(R.id.text_order_memberDiscount);
        //知商通
        knowBusinessLayout = (KnowBusinessLayout) findViewById(R.id.layout_knowbusiness);
        prepaidLayout = (RelativeLayout) findViewById(R.id.rl_zst_yfj);
        giftLayout = (RelativeLayout) findViewById(R.id.rl_zst_lj);
        prepaidPriceText = (TextView) findViewById(R.id.tv_zst_yfj_price);
        giftPriceText = (TextView) findViewById(R.id.tv_zst_lj_price);
        // 初始化手机号
        if (!EmptyUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getPhone())) {
            clientPhoneEdit.setText(UserInfoManager.getInstance().getUserInfo().getPhone());
        } else if (!EmptyUtils.isEmpty((String) SharedPreUtils.getParam("username", ""))) {
            if (SimpleTextCheck.isMobileNumber((String) SharedPreUtils.getParam("username", "")))
                clientPhoneEdit.setText((String) SharedPreUtils.getParam("username", ""));
        } else {
            clientPhoneEdit.setText("");
        }
        // Builds the base agreement text once. The ZST clause is appended later only if deductions
        // are turned on.
        setupAgreementText();
    }

    /**
     * 加载订单数据
     */
    private void loadOrderData() {
        // The loading state stays until showContent runs in onSuccess. On failure showErrorTips is
        // shown and onRetry calls this method again.
        showLoading();
        if ("1".equals(buyType)) {
            Map<String, Object> signedMap;
            // Without a main SKU the request carries the plain purchase fields. With one, it sends
            // the main SKU and wraps skuId and quantity as a one-item additionSkus list with
            // valueType "1", e.g. skuId 7 and quantity 2 become [{skuId:7, quantity:2}].
            if (mainSkuId == null) {
                signedMap = new ParamsBuilder()
                        .add("buyType", buyType)
                        .add("couponId", couponId)
                        .add("quantity", quantity)
                        .add("activityId", activityId)
                        .add("favouredCategory", favouredCategory)
                        .add("rightTypeId", rightTypeId)
                        .add("rightValueId", rightValueId)
                        .add("skuId", skuId)
                        .toSignedMap();
            } else {
                Map<String, Object> additionSkuData = new HashMap<>();
                additionSkuData.put("skuId", skuId);
                additionSkuData.put("quantity", quantity);
                List<Map<String, Object>> additionSkuDatas = new ArrayList<>();
                additionSkuDatas.add(additionSkuData);
                signedMap = new ParamsBuilder()
                        .add("skuId", mainSkuId)
                        .add("additionSkus", additionSkuDatas)
                        .add("valueType", "1")
                        .toSignedMap();
            }
            ServiceManager.getMallModule().addDirectCart(signedMap)
                    .compose(bindToLifecycle())
                    .compose(ResultTransformer.<MallConfirmOrderBean>unwrapResult())
                    .subscribe(new CommonObserver<MallConfirmOrderBean>() {
                        @Override
                        public void onSuccess(MallConfirmOrderBean mallConfirmOrderBean) {
                            showContent();
                            scrollView.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            orderBean = mallConfirmOrderBean;
                            // compactSubjects keeps its previous value if the preview is null, but
                            // the line below dereferences the bean anyway.
                            if (orderBean != null) {
                                compactSubjects = orderBean.getCompactSubjects();
                            }
                            knowBusinessLayout.updateAmount(mallConfirmOrderBean.getZstTotalServicePrice(), mallConfirmOrderBean.getZstTotalPrice(), mallConfirmOrderBean.getTotalDiscount());
                            // Order matters. updateCouponView sets useScopeType, which
                            // buildGoodsList copies into goods items. buildGoodsList also sets
                            // hasRechargeGoods before onHandleOrderType reaches updateSubmitState.
                            // updatePriceViews runs last and has the final say on the submit
                            // button.
                            updateCouponView();
                            buildGoodsList();
                            updatePriceViews();
                        }

                        @Override
                        public void onError(HttpRespException e) {
                            super.onError(e);
                            showErrorTips();
                        }
                    });
        } else if ("2".equals(buyType)) {
            // Virtual checkout sends only buyType and couponId. The server is expected to know the
            // items.
            Map<String, Object> signedMap = new ParamsBuilder()
                    .add("buyType", buyType)
                    .add("couponId", couponId)
                    .toSignedMap();
            ServiceManager.getMallModule().confirmVirtualOrder(signedMap)
                    .compose(bindToLifecycle())
                    .compose(ResultTransformer.<MallConfirmOrderBean>unwrapResult())
                    .subscribe(new CommonObserver<MallConfirmOrderBean>() {
                        @Override
                        public void onSuccess(MallConfirmOrderBean mallConfirmOrderBean) {
                            showContent();
                            scrollView.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            orderBean = mallConfirmOrderBean;
                            compactSubjects = orderBean.getCompactSubjects();
                            knowBusinessLayout.updateAmount(mallConfirmOrderBean.getZstTotalServicePrice(), mallConfirmOrderBean.getZstTotalPrice(), mallConfirmOrderBean.getTotalDiscount());
                            updateCouponView();
                            buildGoodsList();
                            updatePriceViews();
                        }

                        // Unlike the direct purchase branch, a failure here hides the content and
                        // closes the screen instead of leaving the retry state.
                        @Override
                        public void onError(HttpRespException e) {
                            super.onError(e);
                            showErrorTips();
                            scrollView.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            finish();
                        }
                    });
        }
    }

    /**
     * 合同处理:
     * 1） 合同在审核中
     * 2） 更改合同信息副本已生产
     * 3） 普通合同
     */
    private void refreshContractState() {
        // Three subject states: verifying shows the placeholder with the examine label;
        // cert-changing also inflates the tips stub once and then fills the details; anything else
        // just fills them. A null subject shows the placeholder with the no-examine label.
        if (compactSubjects != null) {
            if (compactSubjects.getVerifying()) {
                noUsedContractLayout.setVisibility(View.VISIBLE);
                haveUsedContractLayout.setVisibility(View.GONE);
                examineTypeText.setText(getResources().getString(R.string.examine));

            } else if (compactSubjects.getCertChanging()) {
                // Guards the one-shot stub, since this method runs again after each reload or
                // contract pick.
                if (certNotInflated){
                    certNotInflated = false;
                    tipsViewStub.inflate();
                }

                // Shows the subject details even though a certificate change is pending; the
                // inflated tips view sits beside them.
                fillContractInfo();

            } else if (!compactSubjects.getCertChanging() && !compactSubjects.getVerifying()) {
                fillContractInfo();
            }
        } else {
            //没有合同
            noUsedContractLayout.setVisibility(View.VISIBLE);
            haveUsedContractLayout.setVisibility(View.GONE);
            examineTypeText.setText(getResources().getString(R.string.no_examine));
        }
    }

    /**
     * 填充合同信息
     */
    private void fillContractInfo() {
        // Swaps the placeholder for the filled contract row before the fields are written.
        noUsedContractLayout.setVisibility(View.GONE);
        haveUsedContractLayout.setVisibility(View.VISIBLE);
        // Runs before contractId is assigned because it reads only compactSubjects. It may also
        // inflate and wire the invoice panel.
        updateSubmitState();
        // The id sent as contractId on submit. For a regular organization order, submit is blocked
        // while this is null.
        contractId = compactSubjects.getSubjectId(); //合同ID
        // Subject type "0" is a person and "1" a company. Any other value leaves the labels as
        // they were. Empty fields clear their views.
        if (!TextUtils.isEmpty(compactSubjects.getSubjectType())) {
            if ("0".equals(compactSubjects.getSubjectType())) {
                contactsText.setText("个体");
                companyTypeText.setText("姓        名：");
                numberTypeText.setText("身份证号：");
            } else if ("1".equals(compactSubjects.getSubjectType())) {
                contactsText.setText("公司(个体工商户)");
                companyTypeText.setText("企业名称：");
                numberTypeText.setText("营业执照：");
            }
        }
        if (!TextUtils.isEmpty(compactSubjects.getSubjectName())) {
            companyNameText.setText(compactSubjects.getSubjectName());
        } else {
            companyNameText.setText("");
        }
        if (!TextUtils.isEmpty(compactSubjects.getIdentifyNo())) {
            companyNumberText.setText(compactSubjects.getIdentifyNo());
        } else {
            companyNumberText.setText("");
        }
        if (!TextUtils.isEmpty(compactSubjects.getContactPerson())) {
            contactNameText.setText(compactSubjects.getContactPerson());
        } else {
            contactNameText.setText("");
        }
        if (!TextUtils.isEmpty(compactSubjects.getMobile())) {
            phoneText.setText(compactSubjects.getMobile());
        } else {
            phoneText.setText("");
        }
        if (!TextUtils.isEmpty(compactSubjects.getWeixinNo())) {
            wechatText.setText(compactSubjects.getWeixinNo());
        } else {
            wechatText.setText("");
        }
        if (!TextUtils.isEmpty(compactSubjects.getEmail())) {
            emailText.setText(compactSubjects.getEmail());
        } else {
            emailText.setText("");
        }
    }

    //加载知商通数据
    private void loadKnowBusiness() {
        // Fetches the user's balances for the deduction widget. Failures are silent and leave the
        // widget unbound.
        ServiceManager.getMallModule().getUserBooksInfo()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<KnowBusinessBean>unwrapResult())
                .subscribe(new CommonObserver<KnowBusinessBean>() {
                    @Override
                    public void onSuccess(KnowBusinessBean knowBusinessBean) {
                        bindKnowBusiness(knowBusinessBean);
                    }

                    // Does not call super, so the base observer's usual error handling is skipped.
                    // Without data, bindKnowBusiness never runs and no input listener is
                    // installed.
                    @Override
                    public void onError(HttpRespException e) {
                    }
                });
    }

    // 根据知商通数据更新视图状态
    private void bindKnowBusiness(KnowBusinessBean bean) {
        //知商通输入变化
        knowBusinessLayout.setOnInputListener(new KnowBusinessLayout.OnInputAmountListener() {
            @Override
            public void onUseChanged(boolean use) {
                // Turning deductions on shows the two deduction rows and appends the ZST agreement
                // clause. Turning them off hides the rows and rebuilds the base agreement text,
                // which drops the appended clause.
                if (use) {
                    prepaidLayout.setVisibility(View.VISIBLE);
                    giftLayout.setVisibility(View.VISIBLE);
                    appendKnowBusinessAgreement();
                } else {
                    prepaidLayout.setVisibility(View.GONE);
                    giftLayout.setVisibility(View.GONE);
                    setupAgreementText();
                }
            }

            @Override
            public void onAmountInput(int index, double value) {
                // Controller 0 is the prepaid amount and controller 1 the gift amount. Each is
                // shown as a negative line, and the confirmed price is recomputed from them.
                double prepaidAmount = knowBusinessLayout.getControllerAmount(0);
                double giftAmount = knowBusinessLayout.getControllerAmount(1);
                prepaidPriceText.setText("-" + PriceUtil.formatYuan(prepaidAmount));
                giftPriceText.setText("-" + PriceUtil.formatYuan(giftAmount));
                // The quick-order price takes priority over the server total. E.g. a total real
                // price of 100, prepaid 30 and gift 10 display 60 as the payable amount.
                if (price != 0) {
                    priceConfirmText.setText(PriceUtil.formatYuan(price - prepaidAmount - giftAmount));
                } else {
                    priceConfirmText.setText(PriceUtil.formatYuan(orderBean.getTotalRealPrice() - prepaidAmount - giftAmount));
                }
            }
        });
        // The listener is installed before the balances are handed over, so any callback the
        // layout makes while applying them is not lost.
        knowBusinessLayout.setAmountBook(bean);
    }

    private void setupAgreementText() {
        // Colors are resolved through the deprecated single-argument getColor, which uses the
        // activity's theme-less lookup.
        ForegroundColorSpan agreementSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_99));
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));

        SpannableString agreementString = new SpannableString("同意");
        agreementString.setSpan(agreementSpan, 0, agreementString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The whole link text gets both the clickable span and the orange span, so the full
        // bracketed title is tappable.
        SpannableString linkString = new SpannableString("《服务协议-示例商城平台交易服务协议》");
        // The confirm popup goes with the platform agreement link; appendKnowBusinessAgreement
        // uses the ZST popup.
        linkString.setSpan(new AgreementClickableSpan(this, AgreementClickableSpan.TYPE_CONFIRM_DIALOG), 0, linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        linkString.setSpan(linkSpan, 0, linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Clearing first drops any ZST clause appended earlier, so the text can be rebuilt any
        // number of times without duplication.
        agreementText.setText("");
        agreementText.append(agreementString);
        agreementText.append(linkString);
        // A ClickableSpan inside a TextView only reacts to taps when a LinkMovementMethod is set.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds the ZST agreement clause after whatever the text holds at that moment. It does not
     * clear the text first.
     */
    private void appendKnowBusinessAgreement() {
        ForegroundColorSpan agreementSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_99));
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));

        SpannableString agreementString = new SpannableString("及");
        agreementString.setSpan(agreementSpan, 0, agreementString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString linkString = new SpannableString("《知商通使用服务协议》");
        // A new span replaces the reference kept for onDestroy; only the most recent one is
        // released there.
        knowBusinessAgreementSpan = new AgreementClickableSpan(this, AgreementClickableSpan.TYPE_ZST_DIALOG);
        linkString.setSpan(knowBusinessAgreementSpan, 0, linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        linkString.setSpan(linkSpan, 0, linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementText.append(agreementString);
        agreementText.append(linkString);
    }

    //判断更改提交订单的状态
    private void updateSubmitState() {
        // The subject counts as complete only with mobile, contact person and WeChat number, plus
        // at least one of detail or native address. E.g. an empty detail address with a native
        // address set still passes.
        if (TextUtils.isEmpty(compactSubjects.getMobile()) || TextUtils.isEmpty(compactSubjects.getContactPerson())
                || TextUtils.isEmpty(compactSubjects.getWeixinNo())
                || (TextUtils.isEmpty(compactSubjects.getDetailAddress())
                && TextUtils.isEmpty(compactSubjects.getNativeAddress()))) {
            subjectCategoryText.setVisibility(View.VISIBLE);
            //提交按钮颜色变灰
            confirmOrderButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_ash));
            orderNotReady = true;
        } else {
            subjectCategoryText.setVisibility(View.GONE);
            confirmOrderButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_angle));
            orderNotReady = false;
            // The invoice panel appears only with a complete subject, no quick-order price and no
            // recharge goods. Since this method is reached only through fillContractInfo, it is
            // limited to contract-based orders.
            if (price == 0 && !hasRechargeGoods) {//非快捷下单价格且不含充值商品时显示发票
                if(invoiceNotInflated){
                    invoiceViewStub.inflate();
                    invoiceNotInflated = false;
                }
                // Looks the invoice views up again and replaces the switch listener. This is
                // harmless to repeat because the views exist once the stub has been inflated.
                initInvoiceViews();
            }
        }
    }

    /**
     * 更新优惠券视图
     */
    @SuppressLint("SetTextI18n")
    private void updateCouponView() {
        // Quick orders with a fixed price hide the coupon row and leave useScopeType and
        // checkoutCoupons as they were.
        if (price != 0) {
            couponLayout.setVisibility(View.GONE);
            return;
        }
        //优惠券
        checkoutCoupons = orderBean.getCheckoutCoupons();
        // Reset so that, when no coupon is marked selected, the goods items get a null scope.
        useScopeType = null;
        // With no coupons the row is disabled, so onClick never builds the coupon dialog from an
        // empty list.
        if (EmptyUtils.isEmpty(checkoutCoupons)) {
            couponText.setText("暂无优惠券可选");
            couponText.setBackground(null);
            couponLayout.setEnabled(false);
        } else {
            // The first coupon marked selected sets the label and scope, and the method returns
            // before the "N coupons available" badge styling is applied.
            for (MallConfirmOrderBean.CheckoutCouponsBean checkoutCoupon : checkoutCoupons) {
                if (checkoutCoupon.isSelected()) {
                    useScopeType = checkoutCoupon.getUseScopeType();

                    // A threshold of 0.0 reads as "any amount minus the value". Otherwise both
                    // numbers are concatenated as they are, so a double threshold keeps its ".0"
                    // (e.g. 200.0).
                    if (checkoutCoupon.getOverMoney() == 0.0) {
                        couponText.setText("满任意金额减" + checkoutCoupon.getCouponValue());
                    } else {
                        couponText.setText("满" + checkoutCoupon.getOverMoney() + "减" + checkoutCoupon.getCouponValue());
                    }
                    return;
                }
            }
            // No coupon is selected: the row shows the count, e.g. "3" followed by the label,
            // restyled as an orange badge with an icon, and becomes clickable.
            couponText.setText(checkoutCoupons.size() + "张优惠券可选");
            couponText.setTextColor(Color.WHITE);
            couponText.setBackgroundResource(R.drawable.bg_orange_corner2);
            couponText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_mall_coupon), null, null, null);
            couponText.setCompoundDrawablePadding(4);
            couponText.setPadding(10, 10, 10, 10);
            couponLayout.setEnabled(true);
        }
    }

    /**
     * Passed in by the caller and sent on submit only in the value-added branch.
     */
    private String goodsInstId;
    // type 0，商品组 1，sku 2 结算 3 立即下单
    private void buildGoodsList() {
        // Reset before the early return, so an empty group list leaves the invoice amount at 0
        // while the old rows and goods items remain.
        totalRealPrice = 0.0;
        List<GroupListBean> groupList = orderBean.getGroupList();
        if (EmptyUtils.isEmpty(groupList)) {
            return;
        }
        adapterData.clear();
        giftSkuIds.clear();
        goodsItems = new ArrayList<>();
        //视图数据绑定
        //商品循环
        int flag=0;
        int shopType=0;
        for (GroupListBean bean : groupList) {
            // 增加type 0，商品组
            Map<String, Object> shopItem = new HashMap<>();
            shopItem.put("type", 0);
            shopItem.put("shop_icon", bean.getShopIcon());
            shopItem.put("shop_name", bean.getShopName());
            // Latches the first non-zero shop type. E.g. with groups typed [0, 1], the first
            // leaves it 0 and the second sets it to 1, so only the second group adds to
            // totalRealPrice, flag ends at 1 of 2, and hasMultiGroup becomes true.
            if(shopType==0){
                shopType=bean.getShopType();
            }
            adapterData.add(shopItem);
            if (!EmptyUtils.isEmpty(bean.getCheckoutSkuList())) {
                for (CheckoutSkuListBean skuBean : bean.getCheckoutSkuList()) {
                    Map<String, Object> skuItem = new HashMap<>();
                    skuItem.put("type", 1);
                    skuItem.put("data", skuBean);
                    skuItem.put("gift", false);
                    // 快捷下单使用传入的价格
                    if (price != 0) {
                        skuBean.setDiscountPrice(price);
                    }


                    GoodsItems goodsItem = new GoodsItems();
                    // Ids of 0 are treated as absent and left unset on the goods item instead of
                    // being sent as 0.
                    if (skuBean.getActivityId() != 0) {
                        goodsItem.setActivityId(skuBean.getActivityId());
                    }
                    goodsItem.setCount(skuBean.getQuantity());
                    if (skuBean.getCouponId() != 0) {
                        goodsItem.setCouponId(skuBean.getCouponId());
                    }
                    if (skuBean.getPolicyId() != 0) {
                        goodsItem.setPolicyId(skuBean.getPolicyId());
                    }
                    if (skuBean.getPromotionId() != 0) {
                        goodsItem.setPromotionId(skuBean.getPromotionId());
                    }

                    // Right ids are copied only when the SKU carries a rights object.
                    if (skuBean.getSkuRights() != null) {
                        goodsItem.setRightId(skuBean.getSkuRights().getRightValueId());
                        goodsItem.setRightTypeId(skuBean.getSkuRights().getRightTypeId());
                    }

                    goodsItem.setSkuId( skuBean.getSkuId());



                    // Only the first selected value-added SKU is sent as the urgent service SKU;
                    // any further ones are not sent.
                    if (!EmptyUtils.isEmpty(skuBean.getSelectedValueAddedSkuList())) {
                        goodsItem.setUrgentServiceSkuId(skuBean.getSelectedValueAddedSkuList().get(0).getSkuId());
                    }
                    // 判断是否有充值商品
                    if(skuBean.getRechargeType()==2){
                        hasRechargeGoods = true;
                    }
                    goodsItem.setUseScopeType(useScopeType);
                    goodsItems.add(goodsItem);
                    adapterData.add(skuItem);
                }
            }
            // Gifts get their own rows flagged gift=true, and their ids go to giftSkuIds only, not
            // to goodsItems, so they are submitted separately as "gifts".
            if (!EmptyUtils.isEmpty(bean.getGiftSkuList())) {
                for (CheckoutSkuListBean skuBean : bean.getGiftSkuList()) {
                    Map<String, Object> skuItem = new HashMap<>();
                    skuItem.put("type", 1);
                    skuItem.put("data", skuBean);
                    skuItem.put("gift", true);
                    GiftSkuId giftSkuId = new GiftSkuId();
                    giftSkuId.setSkuId(skuBean.getSkuId());
                    giftSkuIds.add(giftSkuId);
                    adapterData.add(skuItem);
                }
            }
            //条目显示 => 当前条目总
            Map<String, Object> subTotalItem = new HashMap<>();
            // Uses the latched shopType, not this group's own type, so once it is 1 every
            // following group is counted and summed.
            if(shopType==1){
                flag++;
                totalRealPrice += bean.getTotalRealPrice();
            }
            subTotalItem.put("total_discount", bean.getTotalDiscount());
            // With a quick-order price, every group's subtotal row shows that same price instead
            // of the group's server total.
            if (price != 0) {
                subTotalItem.put("total_real_price", price);
            } else {
                subTotalItem.put("total_real_price", bean.getTotalRealPrice());
            }
            // Quick-order mode 3 renders the subtotal row as adapter type 3; all other modes use
            // type 2.
            if (fastPlaceOrder == 3) {
                subTotalItem.put("type", 3);
            } else {
                subTotalItem.put("type", 2);
            }
            adapterData.add(subTotalItem);

        }
        //判断是只有汇商圈商品还是只有普通商品还是混合类型
        hasMultiGroup = !(flag==groupList.size())?true:false;

        // A new adapter is created on every rebuild, replacing the previous one on the list.
        orderAdapter = new MallConfirmOrderAdapter(this);
        orderAdapter.replaceData(adapterData);
        orderListView.setAdapter(orderAdapter);
        onHandleOrderType(shopType);
    }

    private void onHandleOrderType(int orderTypeValue) {
        // Stored for the submit handler, where type 1 triggers the contract completeness check for
        // non-quick orders.
        orderType = orderTypeValue;
        // 汇商圈订单
        if (orderTypeValue == 1) {
            // Quick orders (modes 1 and 3) skip the contract panel. Plain quick orders show the
            // client contact form instead, while value-added ones reuse the preview's subject id
            // as contractId.
            if (fastPlaceOrder == 1 || fastPlaceOrder == 3) {
                if (mainSkuId == null) {
                    clientLayout.setVisibility(View.VISIBLE);
                } else {
                    if (compactSubjects != null) {
                        contractId = compactSubjects.getSubjectId();
                    }
                }
            } else {
                // Regular organization orders show the contract panel. refreshContractState then
                // chains into fillContractInfo and updateSubmitState, which is where the invoice
                // panel can appear.
                allContractView.setVisibility(View.VISIBLE);
                refreshContractState();
            }
        } else {
            // 普通商品订单
            allContractView.setVisibility(View.GONE);
        }
    }

    /**
     * 开发票布局
     * 绑定视图数据
     */
    private void initInvoiceViews() {
        invoiceSwitch = (SwitchAndroidButton) findViewById(R.id.invoice_button);
        invoiceTypeLayout = (RelativeLayout) findViewById(R.id.invoice_type_title);
        invoiceTypeText = (TextView) findViewById(R.id.invoice_type);
        invoiceTitleText = (TextView) findViewById(R.id.invoice_title);
        invoiceMoneyText = (TextView) findViewById(R.id.invoice_money);
        invoiceCompanyText = (TextView) findViewById(R.id.invoice_company);
        invoiceAddressText = (TextView) findViewById(R.id.invoice_address);
        invoicePhoneText = (TextView) findViewById(R.id.invoice_phone);
        invoiceCompanyTitleText = (TextView) findViewById(R.id.invoice_company_title);
        invoicePhoneTitleText = (TextView) findViewById(R.id.invoice_phone_title);
        // Switching on fetches invoice info each time. Switching off only hides the detail row and
        // keeps the fetched info, but invoiceChecked false makes submit send applyInvoice 2.
        invoiceSwitch.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchAndroidButton button, boolean isChecked) {
                invoiceChecked = button.isChecked();
                if (button.isChecked()) {
                    //发起请求获取开票信息
                    requestInvoiceInfo();
                } else {
                    invoiceTypeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestInvoiceInfo() {
        // Requires compactSubjects, which is set whenever this panel exists, since the panel is
        // only inflated from fillContractInfo.
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("subjectName", compactSubjects.getSubjectName())
                .add("subjectType", compactSubjects.getSubjectType())
                .toSignedMap();
        ServiceManager.getMallModule().getInvoiceInfo(signedMap)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<InvoiceInformationBean>unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<InvoiceInformationBean>() {
                    @Override
                    public void onSuccess(InvoiceInformationBean bean) {
                        invoiceInfo = bean;
                        // Both fields point at the same server bean here. Later edits arrive
                        // through invoiceInformation and replace only invoiceInfo.
                        defaultInvoiceInfo = bean;
                        invoiceTypeLayout.setVisibility(View.VISIBLE);
                        //此处需要校验发票信息是否完整
                        if (EmptyUtils.isEmpty(invoiceTypeText.getText().toString()))
                            prepareInvoice();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // On failure the row is hidden and the switch is turned back off, so
                        // invoiceChecked cannot remain true without info.
                        invoiceTypeLayout.setVisibility(View.GONE);
                        invoiceSwitch.setChecked(false);
                    }
                });
    }

    /**
     * 判断发票信息是否完整
     */
    @SuppressLint("DefaultLocale")
    private void prepareInvoice() {
        // If either the receiver block or the invoice block is missing, the switch is turned off
        // after a 500 ms delay instead of immediately.
        InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDtoVo = invoiceInfo.getMemLinkMainDtoVo();//收件信息
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO = invoiceInfo.getRpcInvoiceInfoDTO();//发票信息
        if (memLinkMainDtoVo == null || rpcInvoiceInfoDTO == null) {
            final Activity activeActivity = this;
            getWindow().getDecorView().postDelayed(
                    new InvoiceButtonActivity(activeActivity, invoiceSwitch),
                    500
            );
            return;
        }
        String linkName = memLinkMainDtoVo.getName();
        String subjectType = compactSubjects.getSubjectType();
        // For an electronic invoice on a personal ("0") or company ("1") subject with no receiver
        // name, the editor opens with the amount formatted to two decimals (e.g. 1234.5 becomes
        // "1234.50"). The switch turns off after 500 ms; the edited result comes back through
        // invoiceInformation, which turns it on again.
        if ("2".equals(invoiceTypeCode)) {//电子发票
            if ("0".equals(subjectType)) {
                if (TextUtils.isEmpty(linkName)) {
                    MallModuleManager.openNewInvoice(invoiceInfo, compactSubjects.getSubjectType(), null, String.format("%.2f", totalRealPrice));
                    final Activity activeActivity = this;
                    getWindow().getDecorView().postDelayed(
                            new InvoiceButtonActivity(activeActivity, invoiceSwitch),
                            500
                    );
                } else {
                    fillInvoiceDisplay(invoiceInfo);
                }
            } else if ("1".equals(subjectType)) {
                if (TextUtils.isEmpty(linkName)) {
                    MallModuleManager.openNewInvoice(invoiceInfo, compactSubjects.getSubjectType(), null, String.format("%.2f", totalRealPrice));
                    final Activity activeActivity = this;
                    getWindow().getDecorView().postDelayed(
                            new InvoiceButtonActivity(activeActivity, invoiceSwitch),
                            500
                    );
                } else {
                    fillInvoiceDisplay(invoiceInfo);
                }
            } else {
                // Other subject types, and the non-electronic codes below, go straight to display
                // without the receiver-name check.
                fillInvoiceDisplay(invoiceInfo);
            }
        } else {
            fillInvoiceDisplay(invoiceInfo);
        }
    }

    /**
     * 填充发票信息
     */
    @SuppressLint("SetTextI18n")
    private void fillInvoiceDisplay(InvoiceInformationBean bean) {
        InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDto = bean.getMemLinkMainDtoVo();//发票收件人信息
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoice = bean.getRpcInvoiceInfoDTO();//发票信息

        // Code "0" resolves by subject type: a personal subject becomes paper ordinary ("1") and
        // others VAT ("3"). The resolved code is written back, so the submit branches see "1" or
        // "3".
        if ("0".equals(invoiceTypeCode)) {//按主体类型确定
            if ("0".equals(compactSubjects.getSubjectType())) {//个体
                invoiceTypeText.setText("开票类型：普通发票(纸质发票)");
                invoiceTypeCode = "1";
            } else {
                invoiceTypeText.setText("开票类型：增值税发票");
                invoiceTypeCode = "3";
            }
        } else if ("1".equals(invoiceTypeCode)) {//普通
            invoiceTypeText.setText("开票类型：普通发票(纸质发票)");
        } else if ("2".equals(invoiceTypeCode)) {//电子
            invoiceTypeText.setText("开票类型：普通发票(电子发票)");
        } else if ("3".equals(invoiceTypeCode)) {//增值税发票
            invoiceTypeText.setText("开票类型：增值税发票");
        }

        // A blank title leaves whatever title text was shown before.
        if (!TextUtils.isEmpty(rpcInvoice.getTitle())) {
            String invoice = "发票抬头：" + rpcInvoice.getTitle();
            invoiceTitleText.setText(invoice);
        }

        // Raw double concatenation, not formatted, so 100.5 shows as 100.5 and 100 shows as 100.0.
        invoiceMoneyText.setText("发票金额：" + totalRealPrice);

        // For electronic invoices a valid mobile number is preferred. Otherwise a valid email is
        // shown, but only when the bean's submit-type flag is false. With neither, the contact
        // view keeps its previous text.
        if ("2".equals(invoiceTypeCode)) {
            if (memLinkMainDto.getName() != null) {
                invoiceCompanyTitleText.setText("收票人姓名：");
                invoiceCompanyText.setText(memLinkMainDto.getName());
                //判断手机号是否有效，有效则显示手机号，否则显示邮箱
                if (!EmptyUtils.isEmpty(memLinkMainDto.getPhone())&&SimpleTextCheck.isMobileNumber(memLinkMainDto.getPhone())) {
                    invoicePhoneTitleText.setText("手机号：");
                    invoicePhoneText.setText(EmptyUtils.isEmpty(memLinkMainDto.getPhone()) ? "" : memLinkMainDto.getPhone());
                } else if (!EmptyUtils.isEmpty(memLinkMainDto.getEmail()) && SimpleTextCheck.isEmail(memLinkMainDto.getEmail())) {
                    if (!bean.isSubmitType()) {
                        invoicePhoneTitleText.setText("邮箱：");
                        invoicePhoneText.setText(EmptyUtils.isEmpty(memLinkMainDto.getEmail()) ? "" : memLinkMainDto.getEmail());
                    }
                }

            }
        } else {
            if (!TextUtils.isEmpty(memLinkMainDto.getName())) {
                invoiceCompanyTitleText.setText("收票人姓名：");
                invoiceCompanyText.setText(memLinkMainDto.getName());
            }
            // The address is shown only when province, city, street and detail are all present,
            // concatenated in that order with no separators.
            if (!TextUtils.isEmpty(memLinkMainDto.getDetailedAddress()) && !TextUtils.isEmpty(memLinkMainDto.getProvince())
                    && !TextUtils.isEmpty(memLinkMainDto.getCity())
                    && !TextUtils.isEmpty(memLinkMainDto.getStreet())) {
                String address = memLinkMainDto.getProvince() + memLinkMainDto.getCity()
                        + memLinkMainDto.getStreet() + memLinkMainDto.getDetailedAddress();
                invoiceAddressText.setText(address);
            }
            if (!TextUtils.isEmpty(memLinkMainDto.getPhone())) {
                invoicePhoneTitleText.setText("手机号：");
                invoicePhoneText.setText(memLinkMainDto.getPhone());
            } else if (!TextUtils.isEmpty(memLinkMainDto.getEmail())) {
                invoicePhoneTitleText.setText("邮箱：");
                invoicePhoneText.setText(memLinkMainDto.getEmail());
            } else {
                // With neither phone nor email, the contact value view is hidden. This code does
                // not make it visible again.
                invoicePhoneText.setVisibility(View.GONE);
            }
        }
        // Tapping the type row reopens the invoice editor with the current info and amount. Edits
        // return through the invoiceInformation event.
        invoiceTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallModuleManager.openNewInvoice(invoiceInfo, compactSubjects.getSubjectType(), null, String.format("%.2f", totalRealPrice));
            }
        });

    }

    /**
     * 更新价格视图
     */
    @SuppressLint("SetTextI18n")
    private void updatePriceViews() {
        // 总价格
        if(price!=0){
            // The quick-order price replaces the server total in the total line and in the
            // confirmed price below.
            totalPriceText.setText(PriceUtil.formatYuan(price));
        }else{
            totalPriceText.setText(PriceUtil.formatYuan(orderBean.getTotalPrice()));
        }
        // 会员折扣
        memberDiscountText.setText("-" + PriceUtil.formatYuan(orderBean.getMemberDiscount()));
        preferentialPriceText.setText("-" + PriceUtil.formatYuan(orderBean.getTotalDiscount()));
        if (price != 0) {
            priceConfirmText.setText(PriceUtil.formatYuan(price));
        } else {
            priceConfirmText.setText(PriceUtil.formatYuan(orderBean.getTotalRealPrice()));
        }
        // Enabling depends only on the server's total real price, not on the quick-order price.
        // Because this runs after updateSubmitState in the load paths, its background overrides
        // the grey one set for an incomplete subject.
        if (orderBean.getTotalRealPrice() > 0) {
            confirmOrderButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_angle));
            confirmOrderButton.setEnabled(true);
        } else {
            confirmOrderButton.setBackgroundColor(getResources().getColor(R.color.gray_9a));
            confirmOrderButton.setEnabled(false);
        }
    }

    private void bindClickListeners() {
        // Every clickable view routes to onClick, which switches on the view id.
        noUsedContractLayout.setOnClickListener(this);
        haveUsedContractLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        confirmOrderButton.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        clientModifyText.setOnClickListener(this);
        clientCodeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_have_used_contract) {
            // Opens the read-only subject details only when a subject exists.
            if (compactSubjects != null) {
                MallModuleManager.openShowUseInformation(compactSubjects, "commoneType");
            }
        } else if (id == R.id.rl_coupon) {
            //优惠券选择
            if (couponDialog == null) {
                couponDialog = new CouponDialog(this, checkoutCoupons);
                couponDialog.setSwitchCouponListener(this);
            }
            couponDialog.show();
        } else if (id == R.id.tv_confirm_order) { //确认支付

            // For regular organization orders submit re-checks the same fields as
            // updateSubmitState, plus a non-null contractId, and stops with a toast if any is
            // missing.
            if (orderType == 1) {
                if (fastPlaceOrder != 1 && fastPlaceOrder != 3) {// 并非快捷下单
                    if (contractId == null || TextUtils.isEmpty(compactSubjects.getMobile()) || TextUtils.isEmpty(compactSubjects.getContactPerson()) || TextUtils.isEmpty(compactSubjects.getWeixinNo()) || (TextUtils.isEmpty(compactSubjects.getDetailAddress()) && TextUtils.isEmpty(compactSubjects.getNativeAddress()))) {
                        SimpleToast.showToast("请完善合同主体");
                        return;
                    }
                }
            }
            // The agreement check runs after the contract check, so a missing contract is reported
            // first.
            if (!agreementChecked) {
                SimpleToast.showToast("请先阅读《服务协议-示例商城平台交易服务协议》");
                return;
            }
            submitOrder();
        } else if (id == R.id.iv_confirm_selected) {
            agreementChecked = !agreementChecked;
            if (agreementChecked) {
                selectImage.setImageResource(R.mipmap.mall_confirm_selected);
            } else {
                selectImage.setImageResource(R.mipmap.mall_confirm_un_selected);
            }
        } else if (id == R.id.rl_no_used_contract) {
            // Request code 1000 matches the check in onActivityResult, which turns the picked
            // subject into compactSubjects.
            MineModuleManager.openContractBodyListForResult(this, 1000, 1, "confirmOrder");
        } else if (id == R.id.text_order_client_modify) {
            // Switches to phone change mode: the code row appears, the prefilled number is cleared
            // for typing, and updatePhoneState 1 is sent on submit with the auth code.
            updatePhoneState = 1;
            clientCodeLayout.setVisibility(View.VISIBLE);
            clientModifyText.setVisibility(View.GONE);
            clientPhoneEdit.getText().clear();
            clientPhoneEdit.setHint("请输入手机号码");
            clientPhoneEdit.setEnabled(true);
        } else if (id == R.id.text_order_client_code) {
            sendClientCode();
        }

    }

    private void sendClientCode() {
        // Uses the phone text as typed when the button is tapped; the helper handles the button
        // and the code input.
        sendCodeHelper.sendCode(this, clientCodeText, clientCodeContainer, clientCodeEdit, clientPhoneEdit.getText().toString(), null);
    }

    /**
     * 提交订单，后台返回支付信息，去支付
     */
    private void submitOrder() {
        //营销推广信息
        AttachInfo attachInfo = new AttachInfo();
        // Message and referral are trimmed and always sent, empty or not.
        attachInfo.setMessage(messageEdit.getText().toString().trim());
        attachInfo.setReferral(referrerEdit.getText().toString().trim());

        ParamsBuilder paramsBuilder = new ParamsBuilder();

        paramsBuilder.add("attachInfo", attachInfo);
        // contractId may be null here, e.g. for quick orders without a main SKU.
        paramsBuilder.add("contractId", contractId);
        paramsBuilder.add("buyType", buyType);
        // The quick-order price replaces the server goods amount, so goodsAmount matches what the
        // screen displayed.
        if (price != 0) {
            paramsBuilder.add("goodsAmount", price);
        } else {
            paramsBuilder.add("goodsAmount", orderBean.getTotalPrice());
        }
        paramsBuilder.add("goodsItems", goodsItems);
        paramsBuilder.add("gifts", giftSkuIds);
        paramsBuilder.add("memberDisc", orderBean.getMemberDiscount());
        if (price != 0) {
            // payAmount is the base minus the total deduction, computed through decimal strings
            // with scale 2. E.g. 100.0 minus 25.5 gives 74.5 (at two decimals).
            paramsBuilder.add("payAmount", BigDecimalUtils.sub(String.valueOf(price), String.valueOf(knowBusinessLayout.getReductionAmount()),2));
        } else {
            paramsBuilder.add("payAmount", BigDecimalUtils.sub(String.valueOf(orderBean.getTotalRealPrice()), String.valueOf(knowBusinessLayout.getReductionAmount()),2));
        }
        // The deduction breakdown is sent only when some deduction is in use, and rewardAmount is
        // then sent as 0.
        if (knowBusinessLayout.getReductionAmount() > 0) {
            paramsBuilder.add("prepaidAmount", knowBusinessLayout.getControllerAmount(0));
            paramsBuilder.add("giftAmount", knowBusinessLayout.getControllerAmount(1));
            paramsBuilder.add("rewardAmount", 0);
        }
        paramsBuilder.add("policyDisc", orderBean.getPolicyDiscount());
        paramsBuilder.add("promotionDisc", orderBean.getPromotionDiscount());
        paramsBuilder.add("ticketDisc", orderBean.getCouponDiscount());
        // The value-added branch sends the main and added SKU plus mode and count, and skips the
        // contact validation below.
        if (mainSkuId != null) {
            paramsBuilder.add("orderType", "valueAdd");
            paramsBuilder.add("goodsInstId", goodsInstId);
            paramsBuilder.add("vaSkuId", skuId);
            paramsBuilder.add("skuId", mainSkuId);
            paramsBuilder.add("fastOrder", fastPlaceOrder);
            paramsBuilder.add("count", quantity);
        } else {
            // Quick orders validate in this order: name, phone, email present, email format,
            // WeChat. The first failure shows a toast and returns before any request goes out.
            if (fastPlaceOrder == 1 || fastPlaceOrder == 3) {
                if (EmptyUtils.isEmpty(clientNameEdit.getText().toString())) {
                    SimpleToast.showToast("请输入您的姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(clientPhoneEdit.getText().toString())) {
                    SimpleToast.showToast("请输入您的手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(clientEmailEdit.getText().toString())) {
                    SimpleToast.showToast("请输入联系人邮箱");
                    return;
                }
                if (!SimpleTextCheck.isEmail(clientEmailEdit.getText().toString())) {
                    SimpleToast.showToast("请输入正确的联系人邮箱");
                    return;
                }
                if (EmptyUtils.isEmpty(clientWechatEdit.getText().toString())) {
                    SimpleToast.showToast("请输入联系微信");
                    return;
                }
                paramsBuilder.add("orderType", "fastPlaceOrder");
                paramsBuilder.add("emailContact", clientEmailEdit.getText().toString());//邮箱号
            } else {
                paramsBuilder.add("orderType", "normal");
            }
        }
        // The contact fields are sent for every order type, including when the client form is
        // hidden and the fields are empty.
        paramsBuilder.add("updatePhoneState", updatePhoneState);
        paramsBuilder.add("name", clientNameEdit.getText().toString().trim());
        paramsBuilder.add("phone", clientPhoneEdit.getText().toString().trim());
        paramsBuilder.add("authCode", clientCodeEdit.getText().toString().trim());
        paramsBuilder.add("weixinNo", clientWechatEdit.getText().toString().trim());
        // Invoice fields are added only when the switch is on and info is loaded. If info is
        // missing, neither applyInvoice value is sent.
        if (invoiceChecked) {//如果发票是开启状态
            if (invoiceInfo != null) {
                InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoice = invoiceInfo.getRpcInvoiceInfoDTO();
                InvoiceInformationBean.MemLinkMainDtoVoBean memLink = invoiceInfo.getMemLinkMainDtoVo();
                paramsBuilder.add("applyInvoice", 1);
                paramsBuilder.add("invoiceInfoId", rpcInvoice.getInvoiceInfoId());
                paramsBuilder.add("title", rpcInvoice.getTitle());
                paramsBuilder.add("titleType", rpcInvoice.getTitleType());
                paramsBuilder.add("taxpayerNo", rpcInvoice.getTaxpayerNo());
                paramsBuilder.add("totalRealPrice", totalRealPrice);
                // Invoice codes map to request types: ordinary paper ("0"/"1") becomes 1,
                // electronic ("2") becomes 0, VAT ("3") becomes 2. Receiver fields prefer the
                // on-screen text and fall back to the server receiver block.
                if ("0".equals(invoiceTypeCode) || "1".equals(invoiceTypeCode)) {//普通发票
                    paramsBuilder.add("type", 1);
                    paramsBuilder.add("receiverName", EmptyUtils.isEmpty(invoiceCompanyText.getText().toString().trim()) ? memLink.getName() : invoiceCompanyText.getText().toString().trim());//收票人姓名
                    paramsBuilder.add("receiverPhone", EmptyUtils.isEmpty(invoicePhoneText.getText().toString().trim()) ? memLink.getPhone() : invoicePhoneText.getText().toString().trim());
                    // Fallback address built like the display, but without the all-parts check, so
                    // a null part is concatenated as "null".
                    String addr = memLink.getProvince() + memLink.getCity() + memLink.getStreet() + memLink.getDetailedAddress();
                    paramsBuilder.add("receiverAddr", !EmptyUtils.isEmpty(invoiceAddressText.getText().toString().trim()) ? invoiceAddressText.getText().toString() : addr);
                } else if ("2".equals(invoiceTypeCode)) {//电子发票
                    paramsBuilder.add("type", 0);
                    paramsBuilder.add("receiverName", EmptyUtils.isEmpty(invoiceCompanyText.getText().toString().trim()) ? memLink.getName() : invoiceCompanyText.getText().toString().trim());//收票人姓名
                    // The single on-screen contact value is classified as email or mobile and sent
                    // under that key; a value that is neither is not sent. An empty view sends
                    // both values from defaultInvoiceInfo.
                    if (!EmptyUtils.isEmpty(invoicePhoneText.getText().toString())) {
                        if (SimpleTextCheck.isEmail(invoicePhoneText.getText().toString())) {
                            paramsBuilder.add("receiverEmail", invoicePhoneText.getText().toString());
                        } else if (SimpleTextCheck.isMobileNumber(invoicePhoneText.getText().toString())) {
                            paramsBuilder.add("receiverPhone", invoicePhoneText.getText().toString());
                        }
                    } else {
                        paramsBuilder.add("receiverEmail", EmptyUtils.isEmpty(defaultInvoiceInfo.getMemLinkMainDtoVo().getEmail()) ? "" : defaultInvoiceInfo.getMemLinkMainDtoVo().getEmail());
                        paramsBuilder.add("receiverPhone", EmptyUtils.isEmpty(defaultInvoiceInfo.getMemLinkMainDtoVo().getPhone()) ? "" : defaultInvoiceInfo.getMemLinkMainDtoVo().getPhone());
                    }
                } else if ("3".equals(invoiceTypeCode)) {//增值票
                    // VAT invoices additionally carry the registered address, phone, bank, account
                    // and taxpayer document from the invoice block.
                    paramsBuilder.add("type", 2);
                    paramsBuilder.add("registerAddr", rpcInvoice.getRegisterAddr());
                    paramsBuilder.add("linkTel", rpcInvoice.getLinkTel());
                    paramsBuilder.add("bank", rpcInvoice.getBank());
                    paramsBuilder.add("bankNo", rpcInvoice.getBankNo());
                    paramsBuilder.add("taxpayerUrl", rpcInvoice.getTaxpayerUrl());
                    paramsBuilder.add("receiverName", EmptyUtils.isEmpty(invoiceCompanyText.getText().toString().trim()) ? memLink.getName() : invoiceCompanyText.getText().toString().trim());//收票人姓名
                    paramsBuilder.add("receiverPhone", EmptyUtils.isEmpty(invoicePhoneText.getText().toString().trim()) ? memLink.getPhone() : invoicePhoneText.getText().toString().trim());
                    String addr = memLink.getProvince() + memLink.getCity() + memLink.getStreet() + memLink.getDetailedAddress();
                    paramsBuilder.add("receiverAddr", !EmptyUtils.isEmpty(invoiceAddressText.getText().toString().trim()) ? invoiceAddressText.getText().toString() : addr);
                }
            }
        } else {
            paramsBuilder.add("applyInvoice", 2);
        }
        // The same signed map is built on every tap; the loading dialog covers the request.
        ServiceManager.getMallModule().createMemberOrder(paramsBuilder.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<CreateMemberOrderBean>unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<CreateMemberOrderBean>() {
                    @Override
                    public void onSuccess(CreateMemberOrderBean bean) {
                        showContent();
                        String mainOrderNo = bean.getMainOrderNo();
                        double payAmount = bean.getPayAmount();
                        // When another discount exists and nothing remains to pay, the cashier is
                        // skipped for SMS payment. Otherwise the pay screen opens in mode 1 for
                        // quick orders and 0 for all others.
                        if (bean.getRpcOrderOtherDisc() != null && payAmount <= 0) {
                            //支付金额不大于0时，不进入收银台
                            MallModuleManager.openSmsPayment(mainOrderNo, fastPlaceOrder, payAmount);
                        } else {
                            if (fastPlaceOrder == 1 || fastPlaceOrder == 3) {
                                PayModuleManager.openPayOrder(MallConfirmOrderActivity.this, mainOrderNo, payAmount, 1, hasMultiGroup);//快捷支付
                            } else {
                                PayModuleManager.openPayOrder(MallConfirmOrderActivity.this, mainOrderNo, payAmount, 0, hasMultiGroup);
                            }
                        }
                        // After any successful creation, the cart is told to refresh and this
                        // screen closes, whichever payment route was taken.
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                        finish();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // A failed creation keeps the screen open with everything entered, so the
                        // user can tap confirm again.
                        Log.e("", e + "");
                    }
                });
    }

    //失败重试
    @Override
    protected void onRetry() {
        // Repeats the initial load with the current couponId, for example after a failed first
        // load.
        loadOrderData();
    }

    //切换优惠券的回调
    @Override
    public void onCouponSwitched(MallConfirmOrderBean.CheckoutCouponsBean couponBean) {
        // A null coupon means the user deselected. couponId goes back to 0, so the reload request
        // omits it.
        if (couponBean != null) {
            couponId = couponBean.getCouponId();
            reloadOrderWithCoupon();
        } else {
            AppContext.logger().e("空的");
            couponId = 0;
            reloadOrderWithCoupon();
        }
    }

    private void reloadOrderWithCoupon() {
        // The coupon recheck sends only buyType and the coupon, not the SKU fields of the first
        // load.
        ParamsBuilder builder = new ParamsBuilder().add("buyType", buyType);
        if (couponId > 0) {
            builder.add("couponId", couponId);
        }
        Map<String, Object> signedMap = builder.toSignedMap();
        ServiceManager.getMallModule().checkCoupon(signedMap)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<MallConfirmOrderBean>unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<MallConfirmOrderBean>() {
                    @Override
                    public void onSuccess(MallConfirmOrderBean mallConfirmOrderBean) {
                        scrollView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        orderBean = mallConfirmOrderBean;
                        compactSubjects = orderBean.getCompactSubjects();
                        // Same rendering order as the first load. Here the deduction widget is
                        // updated last instead of first.
                        updateCouponView();
                        buildGoodsList();
                        updatePriceViews();
                        knowBusinessLayout.updateAmount(mallConfirmOrderBean.getZstTotalServicePrice(), mallConfirmOrderBean.getZstTotalPrice(), mallConfirmOrderBean.getTotalDiscount());
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // On failure the content is hidden, but no retry state is shown and the
                        // screen stays open.
                        scrollView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 选择合同
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选中合同条目
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Serializable serializableExtra = data.getSerializableExtra("data");
            if (serializableExtra != null) {
                ContractBodyBean.SubjectListBean bean = (ContractBodyBean.SubjectListBean) serializableExtra;
                MallConfirmOrderBean.CompactSubjectsBean subjectsBean = new MallConfirmOrderBean.CompactSubjectsBean();
                subjectsBean.setSubjectId(bean.getId());//ID
                subjectsBean.setContactPerson(bean.getContactPerson());//联系人
                subjectsBean.setMobile(bean.getMobile());//手机号
                // "PERSONAL", in any letter case, maps to "0" (personal); every other subject type
                // maps to "1" (company).
                if ("PERSONAL".equalsIgnoreCase(bean.getSubjectType())) {
                    subjectsBean.setSubjectType("0");//0个体  1公司
                } else {
                    subjectsBean.setSubjectType("1");
                }
                subjectsBean.setSubjectName(bean.getSubjectName());//公司名字
                subjectsBean.setEmail(bean.getEmail());
                subjectsBean.setWeixinNo(bean.getWeixinNo());
                // Only the detail address is copied, so the completeness check needs a non-empty
                // detail address for a picked subject.
                subjectsBean.setDetailAddress(bean.getDetailAddress());
                // Clearing both flags sends refreshContractState straight to fillContractInfo. The
                // preview is not reloaded; only the contract panel and submit state change.
                subjectsBean.setVerifying(false);
                subjectsBean.setCertChanging(false);
                compactSubjects = subjectsBean;
                refreshContractState();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so events stop reaching this
        // instance after it is destroyed.
        EventBus.getDefault().unregister(this);

        // Releases the ZST agreement span and drops the reference.
        if (knowBusinessAgreementSpan != null) {
            knowBusinessAgreementSpan.release();
            knowBusinessAgreementSpan = null;
        }
    }

    /**
     * 合同确认
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyContract(ModifyContractEvent event) {
        // A contract change reloads the whole preview with the current coupon and intent
        // parameters.
        loadOrderData();
    }

    /**
     * 监听开发票设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceInformation(InvoiceInformationBean event) {
        // Applies edited invoice info: takes its default type code, turns the switch on, stores
        // the bean and re-runs the completeness check and display. The switch exists only if the
        // invoice stub has been inflated.
        invoiceTypeCode = event.getDefaultShow();
        invoiceSwitch.setChecked(true);
        invoiceInfo = event;
        invoiceTypeLayout.setVisibility(View.VISIBLE);
        prepareInvoice();
    }

    /**
     * Delayed task posted from prepareInvoice that turns the invoice switch off. The activity is
     * held through a WeakReference, while the switch itself is held directly.
     */
    private static class InvoiceButtonActivity implements Runnable {
        private WeakReference<Activity> activityRef;
        private SwitchAndroidButton switchButton;

        public InvoiceButtonActivity(Activity activity, SwitchAndroidButton switchButton) {
            this.activityRef = new WeakReference<>(activity);
            this.switchButton = switchButton;
        }

        @Override
        public void run() {
            switchButton.setChecked(false);
        }
    }
}
