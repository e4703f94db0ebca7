/*
 * Drives a confirm-order screen for a membership SKU. It loads order data for the count, skuId and
 * goodId from the Intent, shows the product, price and contract subject, and lets the user change
 * the quantity, pick or edit a subject, request an invoice and accept an agreement before the
 * order is submitted and payment opens. The loaded MemberConfirmOrderBean and the subject field
 * are shared state that showOrderInfo redraws from; picking a subject in another screen replaces
 * subject and redraws, while an EventBus ModifyContractEvent reloads from the server. Invoice
 * views sit in a ViewStub inflated once the subject's contact and address fields are complete; the
 * invoice switch then fetches invoice data, fillInvoiceInfo checks it and either shows it or opens
 * the invoice form, and an EventBus InvoiceInformationBean refreshes it. Money values are
 * recomputed as buyCount times unitPrice, rounded half-up to two places, each time they are shown
 * or sent.
 */
package com.braderex.app.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.CreateMemberOrderBean;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.bean.MemberConfirmOrderBean;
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
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.event.ModifyContractEvent;
import member.utils.ImageUtil;
import com.braderex.app.mall.views.MyListView;
import com.braderex.app.mall.views.SwitchAndroidButton;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员权益购买
 */
@Route(path = "/mall/MemberConfirmOrderActivity")
public class MemberConfirmOrderActivity extends BaseTitleActivity implements View.OnClickListener,
        CustomPopupWindow.OnDialogCreateListener {

    /**
     * Quantity ordered; starts from the Intent's count extra (default 1), is then replaced by the
     * server's count in showOrderInfo, and the minus button keeps it at 1 or more.
     */
    private int buyCount = 1;
    /**
     * True until invoiceStub has been inflated; ViewStub.inflate may run only once, so
     * checkAddressComplete clears this flag after the first inflate.
     */
    private boolean addressInflated = true;
    /**
     * Same one-time guard for tipsStub, which updateContractStatus inflates when the subject
     * reports a change.
     */
    private boolean tipsInflated = true;
    /**
     * Set by checkAddressComplete when the shown subject lacks a mobile, contact person or any
     * address part, and then blocks submission. It is only written while a subject is shown, so
     * otherwise it keeps its last value, false at start.
     */
    private Boolean addressIncomplete = false;
    /**
     * Follows the invoice switch; submitOrder sends applyInvoice 1 with invoice details when true
     * and applyInvoice 2 when false.
     */
    private boolean invoiceRequested = false;
    /**
     * Invoice kind: "0" means not chosen yet; showInvoiceInfo labels "1" as paper ordinary, "2" as
     * electronic ordinary and "3" as VAT. submitOrder maps "0" and "1" to type 1, "2" to type 0
     * and "3" to type 2.
     */
    private String invoiceTypeCode = "0";
    /**
     * Price of one unit from the SKU info; only written when the server sends SKU info, otherwise
     * it keeps its previous value (0.0 at start), which makes every total 0.
     */
    private double unitPrice;
    /**
     * Toggled by the check icon; submission is refused while false.
     */
    private boolean agreementChecked = false;
    private String skuId;
    private String goodId;
    /**
     * Rounded total as text, set in showOrderInfo and handed to the invoice form; the quantity
     * buttons do not update it.
     */
    private String payAmount;
    /**
     * Rounded invoice total as text, rebuilt from buyCount and unitPrice in showInvoiceInfo and
     * again in submitOrder.
     */
    private String invoiceAmount;
    /**
     * Id of the subject last shown by showSubjectInfo; sent as contractId on submit.
     */
    private String contractId;

    /**
     * Last order data from the server; showOrderInfo reads product, price and count from it.
     */
    private MemberConfirmOrderBean orderBean;
    /**
     * Contract subject currently shown, taken from the server response or from the subject picked
     * in onActivityResult; null means no subject.
     */
    private MemberConfirmOrderBean.SubjectBean subject;
    /**
     * Invoice data from the last fetch or InvoiceInformationBean event; submitOrder reads both of
     * its parts when an invoice is requested.
     */
    private InvoiceInformationBean invoiceInfo;

    private RelativeLayout contractView;
    private RelativeLayout noContractLayout;
    private TextView examineTypeText;
    private RelativeLayout haveContractLayout;
    private TextView subjectTypeText;
    private TextView companyTypeLabel;
    private TextView companyNameText;
    private TextView numberTypeLabel;
    private TextView companyNumberText;
    private TextView contactNameText;
    private TextView contactPhoneText;
    private TextView subjectCategoryHint;
    /**
     * Stubs inflated on demand: tipsStub for the changed-contract notice, invoiceStub for the
     * invoice section.
     */
    private ViewStub tipsStub;
    private ViewStub invoiceStub;
    /**
     * The invoice views below exist only after invoiceStub is inflated and are assigned by
     * initInvoiceViews, not findViews.
     */
    private SwitchAndroidButton invoiceSwitch;
    private RelativeLayout invoiceTypeLayout;
    private TextView invoiceTypeText;
    private TextView invoiceTitleText;
    private ImageView minusIcon;
    private TextView invoiceMoneyText;
    private TextView invoiceCompanyText;
    private TextView invoiceAddressText;
    private TextView invoicePhoneText;
    private ImageView agreementCheckIcon;
    private TextView agreementText;
    /**
     * Rebuilt on each agreement tap; initView dismisses whichever popup is held here.
     */
    private CustomPopupWindow agreementPopup;
    private TextView buyNumberText;
    private ImageView addIcon;
    private TextView preferentialWayText;
    private RelativeLayout preferentialWayLayout;
    private TextView couponText;
    private RelativeLayout couponLayout;
    private TextView preferentialPriceText;
    private TextView totalPriceText;
    private TextView actualPaymentText;
    private TextView confirmOrderButton;
    private MyListView orderListView;
    private ImageView productIcon;
    private TextView productNameText;
    private TextView serviceCycleText;
    private TextView giveawayText;
    private TextView productPriceText;
    private TextView orderNumText;
    private TextView buyNumText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_member);
        setTitleText("确认订单");
        // Registered here and unregistered in onDestroy, so modifyContract and invoiceInformation
        // only receive events while the activity lives.
        EventBus.getDefault().register(this);

        // These three values become the parameters of the first order request.
        Intent intent = getIntent();
        buyCount = intent.getIntExtra("count", 1);
        skuId = intent.getStringExtra("skuId");
        goodId = intent.getStringExtra("goodId");

        // findViews must run before bindViews, which attaches listeners to the views it assigns;
        // loadOrderData comes last because its callback writes into those views.
        findViews();
        bindViews();
        loadOrderData();
    }

    /**
     * 绑定 View
     */
    private void bindViews() {
        // Every listener is this activity, so onClick tells the sources apart by view id. The
        // invoice switch is not bound here because it does not exist until invoiceStub is
        // inflated.
        minusIcon.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        confirmOrderButton.setOnClickListener(this);
        haveContractLayout.setOnClickListener(this);
        noContractLayout.setOnClickListener(this);
        agreementCheckIcon.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    /**
     * 找出所有 View
     */
    private void findViews() {
        // Invoice views are not looked up here; they live inside invoiceStub and are assigned in
        // initInvoiceViews after inflation.
        contractView = (RelativeLayout) findViewById(R.id.all_contrant_view);
        noContractLayout = (RelativeLayout) findViewById(R.id.rl_no_used_contract);
        examineTypeText = (TextView) findViewById(R.id.examine_type);
        haveContractLayout = (RelativeLayout) findViewById(R.id.rl_have_used_contract);
        subjectTypeText = (TextView) findViewById(R.id.tv_contacts);
        companyTypeLabel = (TextView) findViewById(R.id.company_type);
        companyNameText = (TextView) findViewById(R.id.company_name);
        numberTypeLabel = (TextView) findViewById(R.id.number_type);
        companyNumberText = (TextView) findViewById(R.id.company_number);
        contactNameText = (TextView) findViewById(R.id.tv_name);
        contactPhoneText = (TextView) findViewById(R.id.tv_pehone);
        subjectCategoryHint = (TextView) findViewById(R.id.tv_subject_category);
        minusIcon = (ImageView) findViewById(R.id.iv_minus);
        buyNumberText = (TextView) findViewById(R.id.tv_buy_number);
        addIcon = (ImageView) findViewById(R.id.iv_add);
        preferentialWayText = (TextView) findViewById(R.id.tv_preferential_way);
        preferentialWayLayout = (RelativeLayout) findViewById(R.id.rl_preferential_way);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        preferentialPriceText = (TextView) findViewById(R.id.tv_preferential_price);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        actualPaymentText = (TextView) findViewById(R.id.tv_actual_payment);
        confirmOrderButton = (TextView) findViewById(R.id.tv_confirm_order);
        orderListView = (MyListView) findViewById(R.id.mlv_confirm_order);
        productIcon = (ImageView) findViewById(R.id.iv_product_icon);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        serviceCycleText = (TextView) findViewById(R.id.tv_service_cycle_time);
        giveawayText = (TextView) findViewById(R.id.tv_giveaway);
        productPriceText = (TextView) findViewById(R.id.tv_product_price);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        buyNumText = (TextView) findViewById(R.id.tv_buy_num);
        tipsStub = (ViewStub) findViewById(R.id.tips_viewstub);
        invoiceStub = (ViewStub) findViewById(R.id.viewStub);
        agreementCheckIcon = (ImageView) findViewById(R.id.iv_confirm_selected);
        agreementText = (TextView) findViewById(R.id.tv_confirm_agreement);
    }

    /**
     * 加载确认订单页面数据
     */
    private void loadOrderData() {
        // Used for the first load, onRetry and modifyContract, so each call redraws the whole page
        // from fresh data.
        showLoading();

        // count is the current buyCount, so a reload keeps a quantity changed with the buttons.
        Map<String, Object> params = new ParamsBuilder()
                .add("count", buyCount)
                .add("skuId", skuId)
                .add("goodId", goodId)
                .toSignedMap();
        // The response envelope is unwrapped by ResultTransformer before reaching the observer;
        // onSuccess stores the bean and its subject and redraws, onFailure shows the error state,
        // after which onRetry calls this method again.
        ServiceManager.getMallModule()
                .confirmMemberOrder(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<MemberConfirmOrderBean>() {
                    @Override
                    public void onSuccess(MemberConfirmOrderBean orderBean) {
                        hideTips();

                        MemberConfirmOrderActivity.this.orderBean = orderBean;
                        // subject is replaced by the server's, discarding any subject picked
                        // earlier in onActivityResult.
                        subject = MemberConfirmOrderActivity.this.orderBean.getSubject();

                        showOrderInfo();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        showErrorTips();
                    }
                });
    }

    /**
     * Draws subject, product, price and totals from orderBean and the subject field; called after
     * each load and after a subject is picked. It dereferences getSkus() without a null check.
     */
    private void showOrderInfo() {
        // Runs first so the subject, address check and invoice stub are handled before the product
        // and prices.
        updateContractStatus();

        // 商务包名称
        if (!EmptyUtils.isEmpty(orderBean.getSkus().getName())) {
            productNameText.setText(orderBean.getSkus().getName());
        }

        // 商务包图标
        if (!EmptyUtils.isEmpty(orderBean.getSkus().getIcon())) {
            ImageUtil.loadImage(this, orderBean.getSkus().getIcon(), productIcon);
        }

        if (orderBean.getSkus().getRpcSkuInfoDTOList() != null) {
            // 商品价格
            unitPrice = orderBean.getSkus().getRpcSkuInfoDTOList().getPrice();
            // BigDecimal.valueOf, half-up to two places, then back to double: 99.5 shows as
            // "¥99.5" and 100 as "¥100.0", never with a fixed two decimals.
            productPriceText.setText("¥" + BigDecimal.valueOf(unitPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

            // 商品属性
            if (orderBean.getSkus().getRpcSkuInfoDTOList().getPros() != null
                    && !orderBean.getSkus().getRpcSkuInfoDTOList().getPros().isEmpty()) {
                // Only the first property is shown; its name, the literal text ": 1" and its value
                // are joined into one line.
                String proName = orderBean.getSkus().getRpcSkuInfoDTOList().getPros().get(0).getName();
                String proValue = orderBean.getSkus().getRpcSkuInfoDTOList().getPros().get(0).getValue();

                StringBuffer skuInfo = new StringBuffer();
                skuInfo.append(proName);
                skuInfo.append(": 1");
                skuInfo.append(proValue);

                serviceCycleText.setText(skuInfo);
            }
        }

        // 购买数量
        buyCount = orderBean.getCount();
        orderNumText.setText("x" + buyCount);
        buyNumberText.setText(buyCount + "");

        // 合计
        totalPriceText.setText("¥ " + String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        // 实付款
        payAmount = String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        actualPaymentText.setText("¥ " + payAmount);
    }

    /**
     * 更新合同状态
     */
    private void updateContractStatus() {
        // Three outcomes: no subject shows the add-subject row with the not-reviewed text;
        // isVerifying equal to 0 shows the same row with the reviewing text; any other value, null
        // included, shows the subject.
        boolean messageHasInflated = subject != null;

        if (messageHasInflated) {
            // 审核
            if (subject.getIsVerifying() != null && subject.getIsVerifying() == 0) {
                noContractLayout.setVisibility(View.VISIBLE);
                haveContractLayout.setVisibility(View.GONE);
                examineTypeText.setText(getResources().getString(R.string.examine));
            } else {
                // 合同已变更
                Integer isChange = subject.getIsChange();
                // A changed subject also inflates the notice stub, only once because of
                // tipsInflated; both branches then show the subject.
                if (isChange != null && isChange == 1) {
                    if (tipsInflated) {
                        tipsInflated = false;
                        tipsStub.inflate();
                    }

                    showSubjectInfo();
                } else {
                    showSubjectInfo();
                }
            }
        } else {
            // 无合同，未审核
            noContractLayout.setVisibility(View.VISIBLE);
            haveContractLayout.setVisibility(View.GONE);
            examineTypeText.setText(getResources().getString(R.string.no_examine));
        }
    }

    /**
     * 显示主体信息
     */
    private void showSubjectInfo() {
        // The address check also decides whether the invoice section is inflated and set up, so it
        // runs before the text fields are filled.
        noContractLayout.setVisibility(View.GONE);
        haveContractLayout.setVisibility(View.VISIBLE);
        checkAddressComplete();

        contractId = subject.getId();     // 合同id

        // subjectType 0 relabels the fields for a person, 1 for a company; null or other values
        // leave the labels as they were.
        Integer subjectType = subject.getSubjectType();
        if (subjectType != null) {
            if (subjectType == 0) {     // PERSONAL（个人）
                subjectTypeText.setText("个体");
                companyTypeLabel.setText("姓        名：");
                numberTypeLabel.setText("身份证号：");

            } else if (1 == subjectType) {     // COMPANY（公司）
                subjectTypeText.setText("公司(个体工商户)");
                companyTypeLabel.setText("企业名称：");
                numberTypeLabel.setText("营业执照：");
            }
        }

        // Empty values clear the matching TextView, so no text of an earlier subject stays.
        if (!TextUtils.isEmpty(subject.getSubjectName())) {
            companyNameText.setText(subject.getSubjectName());     // 主体名称
        } else {
            companyNameText.setText("");
        }

        // The number shown follows the same type: identity number for 0, business licence number
        // for 1; for other values companyNumberText is left untouched.
        Integer numberSubjectType = subject.getSubjectType();
        if (numberSubjectType != null) {    // 身份证,营业执照
            if (numberSubjectType == 0) {
                if (!TextUtils.isEmpty(subject.getIdentityNo())) {
                    companyNumberText.setText(subject.getIdentityNo());     // 身份证号
                } else {
                    companyNumberText.setText("");
                }
            } else if (1 == numberSubjectType) {
                if (!TextUtils.isEmpty(subject.getBusinessLicenseNo())) {
                    companyNumberText.setText(subject.getBusinessLicenseNo());     // 营业执照
                } else {
                    companyNumberText.setText("");
                }
            }
        }

        if (!TextUtils.isEmpty(subject.getContactPerson())) {
            contactNameText.setText(subject.getContactPerson());     // 联系人
        } else {
            contactNameText.setText("");
        }

        if (!TextUtils.isEmpty(subject.getMobile())) {
            contactPhoneText.setText(subject.getMobile());
        } else {
            contactPhoneText.setText("");
        }
    }

    /**
     * 检查主体是否完整
     */
    private void checkAddressComplete() {
        // All six fields must be non-empty; TextUtils.isEmpty treats null and "" alike. Any one
        // missing shows the hint, greys the confirm button and sets addressIncomplete.
        if (TextUtils.isEmpty(subject.getMobile())
                || TextUtils.isEmpty(subject.getContactPerson())
                || TextUtils.isEmpty(subject.getDetailAddress())
                || TextUtils.isEmpty(subject.getProvinceName())
                || TextUtils.isEmpty(subject.getCityName())
                || TextUtils.isEmpty(subject.getAreaName())) {

            subjectCategoryHint.setVisibility(View.VISIBLE);
            confirmOrderButton.setBackgroundResource(R.color.gray_9a);
            addressIncomplete = true;
        } else {
            subjectCategoryHint.setVisibility(View.GONE);
            confirmOrderButton.setBackgroundResource(R.drawable.gradient_bg_right_angle);
            addressIncomplete = false;

            // The first complete subject inflates the invoice stub; once inflated, the invoice
            // section stays even if a later subject is incomplete.
            if (addressInflated) {
                invoiceStub.inflate();
                addressInflated = false;
            }

            // Runs for every complete subject, so the invoice views are looked up again and the
            // switch gets a fresh listener each time.
            initInvoiceViews();
        }
    }

    /**
     * 初始化发票信息相关视图
     */
    private void initInvoiceViews() {
        // Must run after invoiceStub.inflate, or findViewById would not find these ids.
        invoiceSwitch = (SwitchAndroidButton) findViewById(R.id.invoice_button);
        invoiceSwitch.setOnCheckedChangeListener(new SwitchAndroidButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchAndroidButton buttonView, boolean isChecked) {
                // Turning the switch on fetches invoice data; turning it off hides the details but
                // keeps invoiceInfo.
                invoiceRequested = buttonView.isChecked();
                if (buttonView.isChecked()) {
                    loadInvoiceInfo();
                } else {
                    invoiceTypeLayout.setVisibility(View.GONE);
                }
            }
        });

        // invoiceTypeLayout is assigned after the listener is set; the listener only reads it when
        // it fires.
        invoiceTypeLayout = (RelativeLayout) findViewById(R.id.invoice_type_title);
        invoiceTypeText = (TextView) findViewById(R.id.invoice_type);
        invoiceTitleText = (TextView) findViewById(R.id.invoice_title);
        invoiceMoneyText = (TextView) findViewById(R.id.invoice_money);
        invoiceCompanyText = (TextView) findViewById(R.id.invoice_company);
        invoiceAddressText = (TextView) findViewById(R.id.invoice_address);
        invoicePhoneText = (TextView) findViewById(R.id.invoice_phone);
    }

    /**
     * 加载发票信息
     */
    private void loadInvoiceInfo() {
        // Requests invoice data for the current subject's name and type, with a loading dialog
        // while waiting.
        Map<String, Object> params = new ParamsBuilder()
                .add("subjectName", subject.getSubjectName())
                .add("subjectType", subject.getSubjectType())
                .toSignedMap();
        ServiceManager.getMallModule()
                .getInvoiceInfo(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<InvoiceInformationBean>() {
                    @Override
                    public void onSuccess(InvoiceInformationBean invoiceInfo) {
                        MemberConfirmOrderActivity.this.invoiceInfo = invoiceInfo;

                        invoiceTypeLayout.setVisibility(View.VISIBLE);
                        fillInvoiceInfo();
                    }

                    // On failure the details are hidden and the switch is turned off again.
                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        invoiceTypeLayout.setVisibility(View.GONE);
                        invoiceSwitch.setChecked(false);
                    }
                });
    }

    /**
     * 填写发票信息
     */
    private void fillInvoiceInfo() {

        InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDtoVo = invoiceInfo.getMemLinkMainDtoVo();
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO = invoiceInfo.getRpcInvoiceInfoDTO();

        // If either part of the invoice data is missing, the switch is turned off 500 ms later by
        // a posted InvoiceButtonActivity.
        if (memLinkMainDtoVo == null || rpcInvoiceInfoDTO == null) {
            getWindow().getDecorView().postDelayed(new InvoiceButtonActivity(this, invoiceSwitch), 500);
        } else {
            String province = memLinkMainDtoVo.getProvince();
            String city = memLinkMainDtoVo.getCity();
            String street = memLinkMainDtoVo.getStreet();
            String detailedAddress = memLinkMainDtoVo.getDetailedAddress();
            String name = memLinkMainDtoVo.getName();
            String phone = memLinkMainDtoVo.getPhone();
            String email = memLinkMainDtoVo.getEmail();

            String registerAddress = rpcInvoiceInfoDTO.getRegisterAddr();
            String linkTel = rpcInvoiceInfoDTO.getLinkTel();
            String bank = rpcInvoiceInfoDTO.getBank();
            String bankNO = rpcInvoiceInfoDTO.getBankNo();
            String storePic = rpcInvoiceInfoDTO.getTaxpayerUrl();

            // With a null subject type nothing is shown or changed.
            if (subject.getSubjectType() != null) {
                Integer type = subject.getSubjectType();

                // Completeness is only checked while no type has been chosen; once invoiceTypeCode
                // is set, by showInvoiceInfo or an invoice event, the data is shown as it is.
                if ("0".equals(invoiceTypeCode)) {
                    if (type == 0) {
                        // A person needs province, city, street, detailed address, name and phone;
                        // if any is empty the invoice form opens and the switch is turned off 500
                        // ms later.
                        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(street)
                                || TextUtils.isEmpty(detailedAddress) || TextUtils.isEmpty(name)
                                || TextUtils.isEmpty(phone)) {
                            MallModuleManager.openNewInvoice(invoiceInfo, String.valueOf(subject.getSubjectType()),
                                    null, payAmount);
                            getWindow().getDecorView().postDelayed(new InvoiceButtonActivity(this, invoiceSwitch), 500);
                        } else {
                            showInvoiceInfo(invoiceInfo);
                        }
                    } else if (1 == type) {
                        // A company needs the same six fields plus register address, contact
                        // phone, bank, bank number and taxpayer image URL.
                        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
                                || TextUtils.isEmpty(street) || TextUtils.isEmpty(detailedAddress)
                                || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
                                || TextUtils.isEmpty(registerAddress) || TextUtils.isEmpty(linkTel)
                                || TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankNO)
                                || TextUtils.isEmpty(storePic)) {
                            MallModuleManager.openNewInvoice(invoiceInfo, String.valueOf(subject.getSubjectType()),
                                    null, payAmount);
                            getWindow().getDecorView().postDelayed(new InvoiceButtonActivity(this, invoiceSwitch), 500);
                        } else {
                            showInvoiceInfo(invoiceInfo);
                        }
                    } else {
                        // Subject types other than 0 and 1 skip the check.
                        showInvoiceInfo(invoiceInfo);
                    }
                } else {
                    showInvoiceInfo(invoiceInfo);
                }
            }
        }
    }

    /**
     * 显示发票信息
     */
    private void showInvoiceInfo(final InvoiceInformationBean invoiceInfo) {
        // Only reached through fillInvoiceInfo, which has checked that both parts and the subject
        // type are non-null; the == 0 test below unboxes that type.
        InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDtoVo = invoiceInfo.getMemLinkMainDtoVo();
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO = invoiceInfo.getRpcInvoiceInfoDTO();

        // An unchosen type "0" is resolved here: a person (0) becomes "1" paper ordinary, anything
        // else "3" VAT; the new code stays for later calls and for submitOrder.
        if ("0".equals(invoiceTypeCode)) {
            if (subject.getSubjectType() == 0) {
                invoiceTypeText.setText("开票类型：普通发票(纸质发票)");
                invoiceTypeCode = "1";
            } else {
                invoiceTypeText.setText("开票类型：增值税发票");
                invoiceTypeCode = "3";
            }
        } else if ("1".equals(invoiceTypeCode)) {
            invoiceTypeText.setText("开票类型：普通发票(纸质发票)");
        } else if ("2".equals(invoiceTypeCode)) {
            invoiceTypeText.setText("开票类型：普通发票(电子发票)");
        } else if ("3".equals(invoiceTypeCode)) {
            invoiceTypeText.setText("开票类型：增值税发票");
        }

        // An empty title leaves the previous title text in place.
        if (!TextUtils.isEmpty(rpcInvoiceInfoDTO.getTitle())) {
            StringBuilder sb = new StringBuilder();
            sb.append("发票抬头：");
            sb.append(rpcInvoiceInfoDTO.getTitle());
            invoiceTitleText.setText(sb.toString());
        }

        // Example: buyCount 3, unitPrice 10.0 gives "30.0", shown as "发票金额：30.0".
        invoiceAmount = String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        StringBuilder sb = new StringBuilder();
        sb.append("发票金额：");
        sb.append(invoiceAmount);
        invoiceMoneyText.setText(sb.toString());

        // Electronic invoices ("2") show name and email and clear the phone; other types show
        // name, an address joined without separators as province, city, street, detail when all
        // four are present, and phone, each left unchanged when empty.
        if ("2".equals(invoiceTypeCode)) {
            invoiceCompanyText.setText(memLinkMainDtoVo.getName());
            invoiceAddressText.setText(memLinkMainDtoVo.getEmail());
            invoicePhoneText.setText("");
        } else {
            if (!TextUtils.isEmpty(memLinkMainDtoVo.getName())) {
                invoiceCompanyText.setText(memLinkMainDtoVo.getName());
            }

            if (!TextUtils.isEmpty(memLinkMainDtoVo.getDetailedAddress())
                    && !TextUtils.isEmpty(memLinkMainDtoVo.getProvince())
                    && !TextUtils.isEmpty(memLinkMainDtoVo.getCity())
                    && !TextUtils.isEmpty(memLinkMainDtoVo.getStreet())) {
                StringBuilder builder = new StringBuilder();
                builder.append(memLinkMainDtoVo.getProvince());
                builder.append(memLinkMainDtoVo.getCity());
                builder.append(memLinkMainDtoVo.getStreet());
                builder.append(memLinkMainDtoVo.getDetailedAddress());

                invoiceAddressText.setText(builder.toString());
            }

            if (!TextUtils.isEmpty(memLinkMainDtoVo.getPhone())) {
                invoicePhoneText.setText(memLinkMainDtoVo.getPhone());
            }
        }

        // 跳转发票填写界面
        invoiceTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallModuleManager.openNewInvoice(invoiceInfo, String.valueOf(subject.getSubjectType()),
                        null, payAmount);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 减数量
        if (id == R.id.iv_minus) {
            // The minus button stops at 1.
            if (buyCount > 1) {
                buyCount -= 1;

                buyNumberText.setText(String.valueOf(buyCount));
                orderNumText.setText("x" + buyCount);
                // orderBean is kept in step because showOrderInfo resets buyCount from it.
                orderBean.setCount(buyCount);

                // Total and actual payment are redrawn here, but the payAmount field keeps the
                // value from the last showOrderInfo.
                totalPriceText.setText("¥ " + String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

                actualPaymentText.setText("¥ " + String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            }
        }
        // 加数量
        else if (id == R.id.iv_add) {
            // No upper bound is applied to the count here.
            buyCount += 1;

            buyNumberText.setText(String.valueOf(buyCount));
            orderNumText.setText("x" + buyCount);
            orderBean.setCount(buyCount);

            totalPriceText.setText("¥ " + String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

            actualPaymentText.setText("¥ " + String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }
        // 失效判断条件，部分项目非空，未完善主体信息
        else if (id == R.id.tv_confirm_order) {
            // Checks run in order: incomplete subject first, then the agreement; the order is sent
            // only when both pass.
            if (addressIncomplete) {
                SimpleToast.showToast("请完善合同主体");
                return;
            }

            if (!agreementChecked) {
                SimpleToast.showToast("请先阅读《服务协议-示例网平台交易服务协议》");
                return;
            }
            submitOrder();
        }
        // 跳转修改合同主体界面
        else if (id == R.id.rl_have_used_contract) {
            // Editing needs a subject; without one the tap does nothing.
            if (subject != null) {
                MallModuleManager.openShowUseInformationFromMember(subject, "VipType");
            }
        } else if (id == R.id.iv_confirm_selected) {
            // Toggles the flag and swaps the icon to match.
            agreementChecked = !agreementChecked;
            if (agreementChecked) {
                agreementCheckIcon.setImageResource(R.mipmap.mall_confirm_selected);
            } else {
                agreementCheckIcon.setImageResource(R.mipmap.mall_confirm_un_selected);
            }
        }
        // 显示协议窗口
        else if (id == R.id.tv_confirm_agreement) {
            showAgreementDialog();
        }
        // 跳转添加合同界面
        else if (id == R.id.rl_no_used_contract) {
            // Request code 2000 is the one onActivityResult handles.
            MineModuleManager.openContractBodyListForResult(this, 2000, 1, "confirmOrder");
        }
    }

    /**
     * 显示协议 Dialog
     */
    private void showAgreementDialog() {
        // Builds a new full-screen popup anchored at the bottom on every tap; the activity is its
        // create listener, and its initView wires the close button.
        agreementPopup = CustomPopupWindow.builder(this)
                .height(WindowManager.LayoutParams.MATCH_PARENT)
                .width(WindowManager.LayoutParams.MATCH_PARENT)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .layout(R.layout.mall_confirm_agreement_dialog)
                .createListener(this)
                .build();
        agreementPopup.show();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The amount sent is recomputed from buyCount and unitPrice rather than read from
        // payAmount, so it follows the current quantity; goodsAmount is the unit price.
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("orderType", "member");
        builder.add("contractId", contractId);
        builder.add("payAmount", BigDecimal.valueOf(buyCount * unitPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        builder.add("count", buyCount);
        builder.add("skuId", skuId);
        builder.add("goodsAmount", unitPrice);
        builder.add("buyType", 1);

        // With an invoice requested and data present, applyInvoice 1 and the title data are sent;
        // with none requested, applyInvoice 2. A request with no invoiceInfo adds no applyInvoice
        // key.
        if (invoiceRequested) {
            if (invoiceInfo != null) {
                InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO = invoiceInfo.getRpcInvoiceInfoDTO();
                InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDtoVo = invoiceInfo.getMemLinkMainDtoVo();

                builder.add("applyInvoice", 1);
                builder.add("invoiceInfoId", rpcInvoiceInfoDTO.getInvoiceInfoId());
                builder.add("title", rpcInvoiceInfoDTO.getTitle());
                builder.add("titleType", rpcInvoiceInfoDTO.getTitleType());
                builder.add("taxpayerNo", rpcInvoiceInfoDTO.getTaxpayerNo());
                invoiceAmount = String.valueOf(BigDecimal.valueOf(buyCount * unitPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                builder.add("invoiceAmount", invoiceAmount);

                // "0" only remains if showInvoiceInfo never ran and is sent like paper "1": type 1
                // with receiver name, phone and an address joined without separators. Electronic
                // "2" sends type 0 with name and email; VAT "3" sends type 2 with bank, register
                // and taxpayer data plus the postal receiver.
                if (invoiceTypeCode.equals("0") || invoiceTypeCode.equals("1")) {
                    builder.add("type", 1);
                    builder.add("receiverName", memLinkMainDtoVo.getName());
                    builder.add("receiverPhone", memLinkMainDtoVo.getPhone());
                    builder.add("receiverAddr", memLinkMainDtoVo.getProvince() + memLinkMainDtoVo.getCity()
                            + memLinkMainDtoVo.getStreet() + memLinkMainDtoVo.getDetailedAddress());
                } else if (invoiceTypeCode.equals("2")) {
                    builder.add("type", 0);
                    builder.add("receiverName", memLinkMainDtoVo.getName());
                    builder.add("receiverEmail", memLinkMainDtoVo.getEmail());
                } else if (invoiceTypeCode.equals("3")) {
                    builder.add("type", 2);
                    builder.add("registerAddr", rpcInvoiceInfoDTO.getRegisterAddr());
                    builder.add("linkTel", rpcInvoiceInfoDTO.getLinkTel());
                    builder.add("bank", rpcInvoiceInfoDTO.getBank());
                    builder.add("bankNo", rpcInvoiceInfoDTO.getBankNo());
                    builder.add("taxpayerUrl", rpcInvoiceInfoDTO.getTaxpayerUrl());

                    builder.add("receiverName", memLinkMainDtoVo.getName());
                    builder.add("receiverPhone", memLinkMainDtoVo.getPhone());
                    builder.add("receiverAddr", memLinkMainDtoVo.getProvince() + memLinkMainDtoVo.getCity()
                            + memLinkMainDtoVo.getStreet() + memLinkMainDtoVo.getDetailedAddress());
                }
            }
        } else {
            builder.add("applyInvoice", 2);
        }

        ServiceManager
                .getMallModule().createMemberOrder(builder.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<CreateMemberOrderBean>() {
                    @Override
                    public void onSuccess(CreateMemberOrderBean result) {
                        hideTips();
                        // The pay screen gets the server's order number and amount; payAmount here
                        // is the response value, not the field. This screen then finishes.
                        String orderNo = result.getMainOrderNo();
                        double payAmount = result.getPayAmount();
                        PayModuleManager.openPayOrder(MemberConfirmOrderActivity.this, orderNo, payAmount, 0, false);
                        finish();
                    }
                });
    }

    @Override
    protected void onRetry() {
        // Repeats the order load after an error.
        loadOrderData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the subject picked from the list opened with request code 2000.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            ContractBodyBean.SubjectListBean selectData = (ContractBodyBean.SubjectListBean) data.getSerializableExtra("data");

            // The picked item is copied into a new SubjectBean, turning its text codes into the
            // numbers used elsewhere in this class.
            MemberConfirmOrderBean.SubjectBean mSubject = new MemberConfirmOrderBean.SubjectBean();
            mSubject.setId(selectData.getId());
            mSubject.setIsCert(selectData.getIsCert());
            mSubject.setContactPerson(selectData.getContactPerson());
            mSubject.setMobile(selectData.getMobile());
            mSubject.setTelPhone(selectData.getTelPhone());
            mSubject.setFaxNo(selectData.getFaxNo());
            mSubject.setEmail(selectData.getEmail());
            mSubject.setIdentityNo(selectData.getIdentityNo());
            mSubject.setBusinessLicenseNo(selectData.getBusinessLicenseNo());
            mSubject.setProvinceId(selectData.getProvinceId());
            mSubject.setProvinceName(selectData.getProvinceName());
            mSubject.setCityId(selectData.getCityId());
            mSubject.setCityName(selectData.getCityName());
            mSubject.setAreaId(selectData.getAreaId());
            mSubject.setAreaName(selectData.getAreaName());
            mSubject.setDetailAddress(selectData.getDetailAddress());

            // 主体类型代码：CONTRACT（合同主体）
            if ("CONTRACT".equalsIgnoreCase(selectData.getSubjectCategory())) {
                mSubject.setSubjectCategory(1);
            } else {
                mSubject.setSubjectCategory(2);
            }

            // 个人,公司
            if ("PERSONAL".equalsIgnoreCase(selectData.getSubjectType())) {
                mSubject.setSubjectType(0);
            } else {
                mSubject.setSubjectType(1);
            }

            mSubject.setSubjectName(selectData.getSubjectName());
            // Only the field changes; orderBean keeps its own subject, and showOrderInfo draws
            // from the field, re-running the address check and invoice setup.
            subject = mSubject;

            // The new bean has no isVerifying or isChange set, so updateContractStatus shows it
            // directly without the notice.
            showOrderInfo();
        }
    }

    @Override
    public void initView(CustomPopupWindow popupWindow, View contentView) {
        // 协议提示框
        CommonTitleBar ctbAgreement = (CommonTitleBar) contentView.findViewById(R.id.ctb_agreement);
        // Only the left title-bar button is handled; it closes the popup stored in agreementPopup.
        ctbAgreement.setListener((v, action, extra) -> {
            // 关闭
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                agreementPopup.dismiss();
            }
        });
    }

    /**
     * 修改成功后事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyContract(ModifyContractEvent modifyContractEvent) {
        // On a ModifyContractEvent the whole order is reloaded, replacing subject with the
        // server's.
        loadOrderData();
    }

    /**
     * 接收到发票信息进行刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceInformation(InvoiceInformationBean invoiceInfo) {
        // The event's defaultShow becomes the invoice type, so fillInvoiceInfo skips the
        // completeness check unless it is "0", and showInvoiceInfo labels that type. Uses
        // invoiceSwitch and invoiceTypeLayout, which initInvoiceViews assigns.
        invoiceTypeCode = invoiceInfo.getDefaultShow();
        invoiceSwitch.setChecked(true);
        this.invoiceInfo = invoiceInfo;

        invoiceTypeLayout.setVisibility(View.VISIBLE);
        fillInvoiceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runnable that turns the invoice switch off when run; fillInvoiceInfo posts it with a 500 ms
     * delay.
     */
    private static class InvoiceButtonActivity implements Runnable {
        private WeakReference<Activity> activityRef;
        private SwitchAndroidButton switchButton;

        public InvoiceButtonActivity(Activity activity, SwitchAndroidButton switchButton) {
            activityRef = new WeakReference<Activity>(activity);
            this.switchButton = switchButton;
        }

        @Override
        public void run() {
            switchButton.setChecked(false);
        }
    }
}
