/*
 * Form for entering a new bank card: holder name, card number, card type, bank, ID number, phone
 * and, for one type, validity date and CVV2. The selected radio button sets acctType, shows or
 * hides the extension part, and reloads the bank list, which fills a picker fragment. A picked
 * bank and the typed fields are written into the presenter's bank card object, which is submitted.
 * The presenter's callbacks toggle a loading dialog, show errors, or open the confirm screen with
 * that card and close this one.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerBankCardFormComponent;
import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.app.pay.mvp.presenter.BankCardFormPresenter;
import com.braderex.app.pay.mvp.ui.fragment.BankPickerFragment;
import com.braderex.app.pay.util.BankCardTextWatcher;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/pay/BankCardFormActivity")
public class BankCardFormActivity extends BaseMvpActivity<BankCardFormPresenter>
        implements BankCardFormContract.View, BankPickerFragment.OnPickerListener {

    /**
     * Created in initWidget. The show/dismiss callbacks dereference it without a null check.
     */
    private LoadingDialog loadingDialog;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_personName)
    EditText tvPersonName;
    @BindView(R2.id.rb_xyk)
    RadioButton rbXyk;
    @BindView(R2.id.rb_cxk)
    RadioButton rbCxk;
    @BindView(R2.id.tv_bankCard_number)
    EditText tvBankCardNumber;
    @BindView(R2.id.tv_bankName)
    TextView tvBankName;
    @BindView(R2.id.tv_IdCardNumber)
    EditText tvIdCardNumber;
    @BindView(R2.id.ll_extension_part)
    LinearLayout llExtensionPart;
    @BindView(R2.id.tv_IdCardValidate)
    EditText tvIdCardValidate;
    @BindView(R2.id.tv_cardSafetyCode)
    EditText tvCardSafetyCode;
    @BindView(R2.id.tv_mobile)
    EditText tvMobile;
    @BindView(R2.id.btn_next)
    TextView btnNext;

    /**
     * Created once in initWidget and reused, so the list set by showBankCards stays in it between
     * openings.
     */
    private BankPickerFragment bankPickerFragment;
    /**
     * "00" matches the rbCxk branch and "02" the rbXyk branch. The value is sent with the card and
     * with each bank-list request.
     */
    private String acctType = "00";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankCardFormComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_bankcard_form;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        bankPickerFragment = new BankPickerFragment();
        loadingDialog = new LoadingDialog(this);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.pay_addCard_activity_title));
        // Each listener acts only when its button becomes checked, so one switch between buttons
        // triggers a single reload, from the newly checked one.
        rbCxk.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                acctType = "00";
                llExtensionPart.setVisibility(View.GONE);
                mPresenter.loadBankCards(acctType);
            }
        });
        rbXyk.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // This type also shows the extension part, whose date and CVV2 fields go with the
                // card.
                acctType = "02";
                llExtensionPart.setVisibility(View.VISIBLE);
                mPresenter.loadBankCards(acctType);
            }
        });
        // Formatting of the card number while typing is left to this helper. submitForm strips
        // spaces from what the field holds.
        BankCardTextWatcher.bind(tvBankCardNumber);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bank list is loaded here with the type current at start. Switching radio buttons
        // later reloads it for the new type.
        mPresenter.loadBankCards(acctType);
    }

    @Override
    public void showBankCards(List<BankCardBean> bankCards) {
        // The listener and list are only set here. The picker stays hidden until the bank name is
        // tapped.
        bankPickerFragment.setOnPickerListener(this);
        bankPickerFragment.setBankList(bankCards);
    }

    @Override
    public void showSubmitting() {
        // Despite its name, this only shows a toast saying that loading the bank card list failed.
        SimpleToast.showToast("获取银行卡列表失败");
    }

    @Override
    public void hideSubmitting() {
        // Dismisses the dialog, opens the confirm screen with the presenter's card, then closes
        // this form so back navigation skips it.
        onAddFailure();
        PayModuleManager.openBankCardConfirm(BankCardFormActivity.this, mPresenter.getBankCard());
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors always dismiss the dialog. A null or empty message shows no toast.
        onAddFailure();
        if (!EmptyUtils.isEmpty(message)) {
            SimpleToast.showToast(message);
        }
    }

    @Override
    public void onAddSuccess() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onAddFailure() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R2.id.tv_bankName, R2.id.btn_next})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.tv_bankName) {
            // The isAdded check keeps a second tap from showing the already added fragment again,
            // which the fragment manager would reject.
            if (!bankPickerFragment.isAdded()) {
                bankPickerFragment.show(getSupportFragmentManager(), "BankPicker");
            }

        } else if (id == R.id.btn_next) {
            submitForm();

        }
    }

    private void submitForm() {
        // Fields are copied into the object from mPresenter.getBankCard(), the same call
        // onBankPicked writes the bank code, name and icon through.
        BankCardBean bankCard = mPresenter.getBankCard();
        bankCard.setAcctName(tvPersonName.getText().toString());
        bankCard.setAcctType(acctType);
        // Spaces are removed, so "1234 5678" is sent as "12345678".
        bankCard.setAcctNo(tvBankCardNumber.getText().toString().replace(" ", ""));
        bankCard.setIdentityNo(tvIdCardNumber.getText().toString());
        // The date and CVV2 are read even when the extension part is hidden, so text typed while
        // the other type was selected still goes along.
        bankCard.setValidDate(tvIdCardValidate.getText().toString());
        bankCard.setCvv2(tvCardSafetyCode.getText().toString());
        bankCard.setMobile(tvMobile.getText().toString());
        mPresenter.submitBankCard(bankCard);
    }

    @Override
    public void onBankPicked(BankCardBean bankCard) {
        // Only code, name and icon are taken from the picked entry. Any other fields of that entry
        // are ignored.
        tvBankName.setText(bankCard.getBankName());
        mPresenter.getBankCard().setBankCode(bankCard.getBankCode());
        mPresenter.getBankCard().setBankName(bankCard.getBankName());
        mPresenter.getBankCard().setBankIcon(bankCard.getBankIcon());
    }
}
