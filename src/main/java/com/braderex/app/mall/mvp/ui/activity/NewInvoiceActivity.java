/*
 * Shows the invoice details passed in the intent and lets the user choose email or phone as the
 * way to receive the invoice. The user's contact input is checked and then passed to the
 * presenter. The extras that onBindViewBefore stores are read later by initWidget, submitInvoice
 * and onInvoiceSubmitted. The phoneSelected flag links the tab clicks, the format check and the
 * final write-back. After a successful submit, onInvoiceSubmitted writes the contact into the same
 * InvoiceInformationBean it received, posts it on the EventBus, asks the mine provider to refresh
 * and closes the screen.
 */
package com.braderex.app.mall.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.R2;
import com.braderex.app.mall.di.component.DaggerNewInvoiceActivityComponent;
import com.braderex.app.mall.di.module.NewInvoiceActivityModule;
import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.app.mall.mvp.presenter.NewInvoiceActivityPresenter;
import com.braderex.app.mall.views.ContainNoEmojiEditText;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认发票信息并选择邮箱或手机接收
 */

@Route(path = "/mall/NewInvoiceActivity")
public class NewInvoiceActivity extends BaseMvpActivity<NewInvoiceActivityPresenter> implements NewInvoiceActivityContract.View {

    /**
     * Only this invoice_type value shows the taxpayer-number row. Any other value, including null,
     * hides it. onInvoiceSubmitted also parses invoice_type, when given, as an integer.
     */
    public static final String INVOICE_TYPE_SPECIAL = "1";

    @BindView(R2.id.text_invoice_type)
    TextView textInvoiceType;
    @BindView(R2.id.text_invoice_title)
    TextView textInvoiceTitle;
    @BindView(R2.id.text_invoice_num)
    TextView textInvoiceNum;
    /**
     * Row holding the taxpayer number. It is shown or hidden in initWidget depending on
     * invoiceType.
     */
    @BindView(R2.id.ll_invoice_num)
    LinearLayout llInvoiceNum;
    @BindView(R2.id.text_invoice_amount)
    TextView textInvoiceAmount;
    @BindView(R2.id.ll_invoice_amount)
    LinearLayout llInvoiceAmount;
    @BindView(R2.id.text_email_type)
    TextView textEmailType;
    @BindView(R2.id.view_email_line)
    View viewEmailLine;
    @BindView(R2.id.rl_invoice_email)
    RelativeLayout rlInvoiceEmail;
    @BindView(R2.id.text_phone_type)
    TextView textPhoneType;
    @BindView(R2.id.view_phone_line)
    View viewPhoneLine;
    @BindView(R2.id.rl_invoice_phone)
    RelativeLayout rlInvoicePhone;
    @BindView(R2.id.text_emailOrPhone_title)
    TextView textEmailOrPhoneTitle;
    @BindView(R2.id.edit_emailOrPhone)
    ContainNoEmojiEditText editEmailOrPhone;
    @BindView(R2.id.accept_contract_name)
    ContainNoEmojiEditText acceptContractName;
    @BindView(R2.id.text_confirm_invoice)
    TextView textConfirmInvoice;
    /**
     * Created in initWidget. showLoading and hideLoading use it without a null check, so they
     * expect initWidget to have run first.
     */
    LoadingDialog loadingDialog;

    /**
     * invoiceTitle and taxpayerNo are copied from the DTO in initWidget, but only to fill the
     * views. submitInvoice reads the DTO again instead of these fields.
     */
    private String invoiceTitle;
    private String taxpayerNo;
    /**
     * subOrderId and amount come from the intent and may be null. An empty subOrderId is sent as
     * "" and also suppresses the success toast.
     */
    private String subOrderId;
    private String amount;
    /**
     * Received through the intent. onInvoiceSubmitted changes this same instance and posts it, so
     * any subscriber sees the edited contact and flags.
     */
    private InvoiceInformationBean invoiceInformation;
    /**
     * Starts false, so the input is checked as an email until the phone tab is tapped.
     */
    private boolean phoneSelected = false;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * Builds the screen's Dagger component with a module that wraps this view, then injects it.
     * This is how mPresenter gets filled.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewInvoiceActivityComponent
                .builder()
                .appComponent(appComponent)
                .newInvoiceActivityModule(new NewInvoiceActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_invoice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Copies the four extras into fields. If there is no intent, all of them stay null, and
     * initWidget then leaves the detail views as the layout set them.
     */
    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        if (getIntent() != null) {
            // If the extra is missing, the cast yields null rather than throwing.
            invoiceInformation = (InvoiceInformationBean) getIntent().getSerializableExtra("invoice_information");
            subOrderId = getIntent().getStringExtra("subOrderId");
            amount = getIntent().getStringExtra("amount");
            invoiceType = getIntent().getStringExtra("invoice_type");
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Created before any presenter callback can ask to show progress.
        loadingDialog = new LoadingDialog(NewInvoiceActivity.this);
        // The details are filled only when both the bean and its DTO exist. Otherwise title,
        // amount and taxpayer number keep their layout text.
        if (invoiceInformation != null && invoiceInformation.getRpcInvoiceInfoDTO() != null) {
            invoiceTitle = invoiceInformation.getRpcInvoiceInfoDTO().getTitle();
            taxpayerNo = invoiceInformation.getRpcInvoiceInfoDTO().getTaxpayerNo();

            // A null or empty title is shown as "". Amount is handled the same way on the next
            // line.
            textInvoiceTitle.setText(TextUtils.isEmpty(invoiceTitle) ? "" : invoiceTitle);
            textInvoiceAmount.setText(TextUtils.isEmpty(amount) ? "" : amount);

            // The constant is on the left so that a null invoiceType simply gives false. For
            // example, "1" shows the taxpayer row, while "0" or null hides it with GONE so it
            // takes no space.
            if (INVOICE_TYPE_SPECIAL.equals(invoiceType)) {
                llInvoiceNum.setVisibility(View.VISIBLE);
                textInvoiceNum.setText(TextUtils.isEmpty(taxpayerNo) ? "" : taxpayerNo);
            } else {
                llInvoiceNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both tab handlers do the same things. They empty the input, so text typed for one channel is
     * never checked against the other channel's rule. They mark the chosen tab in orange and bold,
     * grey out the other tab, swap the label and hint, and set phoneSelected. The confirm view
     * only starts submitInvoice.
     */
    @OnClick({R2.id.rl_invoice_email, R2.id.rl_invoice_phone, R2.id.text_confirm_invoice})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_invoice_email) {
            editEmailOrPhone.getText().clear();
            editEmailOrPhone.setText("");
            textEmailType.setTextColor(getResources().getColor(R.color.orange));
            textEmailType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewEmailLine.setVisibility(View.VISIBLE);
            viewEmailLine.setBackgroundColor(getResources().getColor(R.color.orange));
            textPhoneType.setTextColor(getResources().getColor(R.color.gray_33));
            textPhoneType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewPhoneLine.setVisibility(View.GONE);
            textEmailOrPhoneTitle.setText("邮箱：");
            editEmailOrPhone.setHint("请输入您的邮箱");
            phoneSelected = false;
        } else if (id == R.id.rl_invoice_phone) {
            editEmailOrPhone.getText().clear();
            editEmailOrPhone.setText("");
            viewPhoneLine.setBackgroundColor(getResources().getColor(R.color.orange));
            textPhoneType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textPhoneType.setTextColor(getResources().getColor(R.color.orange));
            viewPhoneLine.setVisibility(View.VISIBLE);
            textEmailType.setTextColor(getResources().getColor(R.color.gray_33));
            viewEmailLine.setVisibility(View.GONE);
            textEmailType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textEmailOrPhoneTitle.setText("接收人手机号码：");
            editEmailOrPhone.setHint("请输入您的手机号码");
            phoneSelected = true;
        } else if (id == R.id.text_confirm_invoice) {
            submitInvoice();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and stops. First, both
     * fields must be non-blank after trimming, so a contact of "   " counts as empty. Second, the
     * contact must match the chosen channel's format. Third, the request goes out only if the
     * presenter and the DTO exist; otherwise nothing happens and no message is shown.
     */
    private void submitInvoice() {
        if (TextUtils.isEmpty(editEmailOrPhone.getText().toString().trim() )
                || TextUtils.isEmpty(acceptContractName.getText().toString().trim())) {
            SimpleToast.showToast("请输入完整内容");
            return;
        }
        // For example, with the phone tab chosen, an email address fails isPhoneNumber and the
        // user sees the phone-number toast.
        if (phoneSelected) {
            if (!SimpleTextCheck.isPhoneNumber(editEmailOrPhone.getText().toString().trim())) {
                SimpleToast.showToast("请输入正确手机号码");
                return;
            }
        } else {
            if (!SimpleTextCheck.isEmail(editEmailOrPhone.getText().toString().trim())) {
                SimpleToast.showToast("请输入正确邮箱");
                return;
            }
        }

        // Null or empty DTO strings and subOrderId are sent as "". invoiceType is passed unchanged
        // and may be null.
        if (mPresenter != null && invoiceInformation != null && invoiceInformation.getRpcInvoiceInfoDTO() != null) {
            InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTOBean = invoiceInformation.getRpcInvoiceInfoDTO();
            // The arguments are positional: channel flag, title, invoice type, taxpayer number,
            // sub-order id, invoice-info id, receiver name, then the trimmed email or phone.
            mPresenter.submitInvoice(phoneSelected
                    , (TextUtils.isEmpty(rpcInvoiceInfoDTOBean.getTitle()) ? "" : rpcInvoiceInfoDTOBean.getTitle())
                    , invoiceType
                    , (TextUtils.isEmpty(rpcInvoiceInfoDTOBean.getTaxpayerNo()) ? "" : rpcInvoiceInfoDTOBean.getTaxpayerNo())
                    , (TextUtils.isEmpty(subOrderId) ? "" : subOrderId)
                    , (TextUtils.isEmpty(rpcInvoiceInfoDTOBean.getInvoiceInfoId()) ? "" : rpcInvoiceInfoDTOBean.getInvoiceInfoId())
                    , acceptContractName.getText().toString().trim()
                    , editEmailOrPhone.getText().toString().trim());
        }
    }


    /**
     * The message is set only when the dialog is not already showing. A second call while it is
     * visible is ignored, including its new text.
     */
    @Override
    public void showLoading(String s) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMsg(s);
            loadingDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called by the presenter after the submit succeeds. It reads the input fields again, so they
     * must not be changed between submitInvoice and this call.
     */
    @Override
    public void onInvoiceSubmitted() {

        // The toast appears only when the invoice is tied to a sub-order.
        if (!EmptyUtils.isEmpty(subOrderId)) {
            SimpleToast.showToast("已提交开票信息，请到发票管理中查看开票进度");
        }

        // This line expects invoiceInformation and its MemLinkMainDtoVo to be non-null.
        invoiceInformation.getMemLinkMainDtoVo().setName(acceptContractName.getText().toString().trim());
        // Exactly one channel is kept. For example, if phone was chosen, the phone is stored and
        // the email is cleared to "", and the reverse for email.
        if (phoneSelected) {
            invoiceInformation.getMemLinkMainDtoVo().setPhone(editEmailOrPhone.getText().toString().trim());
            invoiceInformation.getMemLinkMainDtoVo().setEmail("");
        } else {
            invoiceInformation.getMemLinkMainDtoVo().setEmail(editEmailOrPhone.getText().toString().trim());
            invoiceInformation.getMemLinkMainDtoVo().setPhone("");
        }

        // Records the channel used: true means phone, false means email.
        invoiceInformation.setSubmitType(phoneSelected);
        invoiceInformation.setDefaultShow("2");
        invoiceInformation.getMemLinkMainDtoVo().setProvince(invoiceInformation.getMemLinkMainDtoVo().getProvince());
        invoiceInformation.getMemLinkMainDtoVo().setCity(invoiceInformation.getMemLinkMainDtoVo().getCity());
        invoiceInformation.getMemLinkMainDtoVo().setStreet(invoiceInformation.getMemLinkMainDtoVo().getStreet());
        invoiceInformation.getMemLinkMainDtoVo().setDetailedAddress(invoiceInformation.getMemLinkMainDtoVo().getDetailedAddress());
        // The title type below is parsed from invoiceType, e.g. "1" becomes 1. Without
        // invoiceType the title type stays as it was; a non-numeric one throws
        // NumberFormatException at that point.
        invoiceInformation.getRpcInvoiceInfoDTO().setType(0);

        /*
         * 强制与invoice_type同步
         */
        if (invoiceType != null) {
            invoiceInformation.getRpcInvoiceInfoDTO().setTitleType(Integer.valueOf(invoiceType));
        }

        // Posts the edited bean before finishing, so subscribers receive it while this screen is
        // closing.
        EventBus.getDefault().post(invoiceInformation);
        MineProviderManager.getProvider().refreshData();

        finish();
    }

}
