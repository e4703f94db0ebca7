/*
 * Runs the cash withdrawal screen. On each onResume it posts to the withdraw endpoint for the
 * bound card and the available balance, and stores the reply. If the reply has an empty card
 * number it opens the add-card screen; otherwise it fills the card and balance views. A card
 * picked in AddBankCardActivity comes back through onActivityResult, is kept in mPickedCard and is
 * written over the stored reply both at once and after every reload. Submitting a non-zero amount
 * opens AssetCenterDialog for the payment password, then sumbitExtractCash posts the request and
 * opens ExtractCashDetailActivity with the outcome.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.mine.bean.BankCardBean;
import com.braderex.app.mine.bean.ExtractCashBean;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.AssetCenterDialog;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ExtractCashActivity extends BaseActivity {
    @BindView(R.id.iv_extract_cash_icon)
    ImageView ivCardIcon;
    @BindView(R.id.tv_extract_cash_name)
    TextView tvCardName;
    @BindView(R.id.tv_extract_cash_number)
    TextView tvCardNumber;
    @BindView(R.id.et_extract_cash_num)
    EditText etExtractCashNum;
    @BindView(R.id.tv_extract_cash_balance)
    TextView tvBalance;
    @BindView(R.id.tv_extract_cash_all)
    TextView tvExtractCashAll;
    @BindView(R.id.tv_extract_cash_submit)
    TextView tvExtractCashSubmit;

    private AssetCenterDialog dialog;
    /**
     * Latest withdraw data, which stays null until the first reply arrives; the withdraw-all click
     * checks for that before using it.
     */
    private ExtractCashBean.DataBean mCashBean;
    /**
     * Request code passed to startActivityForResult when the card row is tapped; onActivityResult
     * accepts a card only when the result code is RESULT_CARD.
     */
    public static final int REQUEST_CARD = 10;
    public static final int RESULT_CARD = 20;
    /**
     * Last four characters of the shown card number, used in the card label.
     */
    private String cardNum;
    public static final String BANK_CARD = "bank_card";
    /**
     * Card id and bank name of the card now shown, set by showView. The submit request sends the
     * id as bankCardId, and the detail screen gets the name as card_name.
     */
    private String mCardBeanId;
    private String mBankName;
    /**
     * Card picked by the user, or null. It outlives each reload so that the pick is not lost when
     * onResume fetches the bound card again.
     */
    private BankCardBean mPickedCard;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.extract_cash);
        // CashierInputFilter limits what can be typed into the amount field.
        CashierInputFilter[] filter = {new CashierInputFilter()};
        etExtractCashNum.setFilters(filter);
        etExtractCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit stays disabled for empty text or text that parses to zero. For example,
                // "0.00" gives 0 and disables it, while "0.5" enables it.
                if (etExtractCashNum.getText().toString().length() == 0 || Float.valueOf(etExtractCashNum.getText().toString()) == 0) {
                    tvExtractCashSubmit.setEnabled(false);
                } else {
                    tvExtractCashSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the card picker or the add-card
        // screen.
        getData();
    }

    private void getData() {
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/withdrawcashapi/withdraw", null).build().execute(new BeanCallback<ExtractCashBean>(getThis()) {
            @Override
            public void onSuccess(ExtractCashBean response) {
                L.e("OkHttpUtil", "获取体现界面" + response.toString());
                setmExtractCashBean(response.getData());
                // The picked card is applied before the empty-number check, so that check and the
                // views use the picked card's number.
                if (mPickedCard != null) {
                    useCard(getmExtractCashBean(), mPickedCard);
                }
                // With no bound card, the user is sent to add one and the views are left unfilled.
                if ("".equals(response.getData().getBankCardNo())) {
                    gotoActivity(AddBankCardActivity.class);
                } else {
                    showView(getmExtractCashBean());
                }

            }
        });
    }

    private void showView(ExtractCashBean.DataBean response) {
        ImageUtil.loadPicByIv(getThis(), "http://img7.cdn.example/" + response.getBankLogo(), ivCardIcon);
        tvCardName.setText("" + response.getBankName());
        // Keeps the last four characters, so it needs a number at least four long, or substring
        // throws. For example, "6222001234" gives "1234".
        cardNum = response.getBankCardNo().substring(response.getBankCardNo().length() - 4, response.getBankCardNo().length());
        tvCardNumber.setText("尾号" + cardNum + "储蓄卡");
        tvBalance.setText("可用余额" + response.getAmount() + "元");

        // Read from the bean at display time, so a submit uses whichever card was shown last.
        mCardBeanId = response.getCardId();
        mBankName = response.getBankName();
    }

    /** Puts the picked card in place of the bound one; the balance stays. */
    private static void useCard(ExtractCashBean.DataBean cash, BankCardBean card) {
        // Changes the shared bean in place, so later calls to showView and getmExtractCashBean see
        // the picked card.
        cash.setCardId(card.getId());
        cash.setBankLogo(card.getLogo());
        cash.setBankName(card.getBank_name());
        cash.setBankCardNo(card.getBank_card_no());
    }

    private ExtractCashBean.DataBean getmExtractCashBean() {
        return mCashBean;
    }

    private void setmExtractCashBean(ExtractCashBean.DataBean mExtractCashBean) {
        this.mCashBean = mExtractCashBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_cash;
    }

    @OnClick({R.id.rl_extract_cash_card, R.id.tv_extract_cash_all, R.id.tv_extract_cash_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_extract_cash_card:
                // The picked card comes back in onActivityResult under REQUEST_CARD.
                Intent mIntent = new Intent(getThis(), AddBankCardActivity.class);
                startActivityForResult(mIntent, REQUEST_CARD);
                break;
            case R.id.tv_extract_cash_all:
                // Ignored until the first reply has stored the balance.
                if (getmExtractCashBean() == null) {
                    break;
                }
                T.showShort(getThis(), "全部提现" + getmExtractCashBean().getAmount());
                // Setting the text fires the TextWatcher, which enables submit when the balance is
                // non-zero.
                etExtractCashNum.setText("" + getmExtractCashBean().getAmount());
                break;
            case R.id.tv_extract_cash_submit:
                // Only emptiness is checked here; a zero amount is already blocked because the
                // submit view is disabled.
                if (etExtractCashNum != null && !etExtractCashNum.getText().toString().isEmpty()) {
                    final AssetCenterDialog dialog = new AssetCenterDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setAssetCenterPrice(etExtractCashNum.getText().toString());
                    dialog.setAssetCenterMsg(getResources().getString(R.string.extract_cash));
                    // onDelete only closes the dialog. onLogin receives the entered password and
                    // hands it to the submit request.
                    dialog.setAssetCenterCallBack(new AssetCenterDialog.AssetCenterCallBack() {
                        @Override
                        public void onDelete() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onLogin(String s) {
                            dialog.dismiss();
                            sumbitExtractCash(s);//提现申请提交网络请求

                        }
                    });
                    dialog.setAssetCenterPrice(etExtractCashNum.getText().toString());
                    dialog.showJP();
                    dialog.show();
                } else {
                    T.showShort(getThis(), "请输入金额");
                }
                break;

        }
    }

    private void sumbitExtractCash(String password) {
        Map<String, Object> map = new HashMap<>();
        // The amount is read from the field when the request is built and again in the success
        // callback for the detail screen.
        map.put("amount", etExtractCashNum.getText().toString());
        map.put("bankCardId", mCardBeanId);
        map.put("payPassWord", password);
        // The reply body is not read; reaching onSuccess alone leads to the submitted screen.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/withdrawcashapi/withdrawApply", map).build().execute(new BeanCallback<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean response) {
                Bundle bundle = new Bundle();
                // recharge false selects the withdrawal branch of the detail screen, and
                // cash_result 0 means the request was accepted.
                bundle.putBoolean("recharge", false);
                bundle.putInt("cash_result", 0);
                bundle.putString("cash_money", etExtractCashNum.getText().toString());
                bundle.putString("card_name", mBankName);
                gotoActivity(ExtractCashDetailActivity.class, bundle);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The base error handling runs first. The detail screen then gets cash_result 1
                // and no amount or card name.
                super.onError(call, e, id);
                Bundle bundle = new Bundle();
                bundle.putBoolean("recharge", false);
                bundle.putInt("cash_result", 1);
                gotoActivity(ExtractCashDetailActivity.class, bundle);
            }
        });


    }

    private void submitError() {
        Log.e("jh", "------密码输入有误----");
        dialog.dismiss();
        final ConfirmTipsDialog errDialog = new ConfirmTipsDialog(getThis());
        errDialog.setTipsInfo("支付密码错误，请重试");
        errDialog.setLeftText(R.string.forget_password2);
        errDialog.setRightText(R.string.again);
        errDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                dialog.clearPWD();
                dialog.show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), "忘记密码", Toast.LENGTH_SHORT).show();
                errDialog.dismiss();
            }
        });
        errDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, such as a back press, leaves the current card
        // in place.
        if (requestCode == REQUEST_CARD && resultCode == RESULT_CARD) {

            if(data != null && data.getExtras() != null){
                // The key matches BANK_CARD.
                BankCardBean bean = (BankCardBean) data.getExtras().getSerializable("bank_card");
                if(bean != null){
                    // Kept for the reload in onResume, which would show the bound card again.
                    mPickedCard = bean;
                    // Before the first reply the bean is null, so only mPickedCard is stored, and
                    // the getData that follows in onResume applies it.
                    if (getmExtractCashBean() != null) {
                        useCard(getmExtractCashBean(), bean);
                        showView(getmExtractCashBean());
                    }
                    L.e("OkHttpUtil","mCardBeanId - ExtractCash == "+mCardBeanId);
                }
            }


        }

    }

    @Override
    public void onClickRight() {

    }
}
