/*
 * Form for binding a bank card. The user types the holder name, branch, sub-branch, card number
 * twice and a pay password, and picks the bank on GoodsCombinationActivity, which is opened for
 * result with request code 1. The returned bank name and id are kept in fields, and the password
 * box gates the next button. isTrue checks the fields in a fixed order, then addBankCard posts
 * them and closes the screen a second after success.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity {
	@BindView(R.id.et_add_bank_card_user_name)
	EditText etUserName;
	@BindView(R.id.tv_add_bank_card_name)
	TextView tvBankName;
	@BindView(R.id.et_add_bank_card_branches)
	EditText etBankBranches;
	@BindView(R.id.et_add_bank_card_subbranch)
	EditText etBankSubbranch;
	@BindView(R.id.et_add_bank_card_number)
	EditText etBankNumber;
	@BindView(R.id.et_add_bank_card_number_again)
	EditText etBankNumberAgain;
	@BindView(R.id.et_add_bank_card_psw)
	EditText etAddBankCardPsw;
	@BindView(R.id.tv_add_bank_card_next)
	TextView tvNext;
	/**
	 * Bank id returned by the picker and sent as bankId; it stays null until a choice comes back.
	 */
	private String bankID = null;

	/**
	 * Display name of the chosen bank; isTrue uses this field, not bankID, to decide whether a
	 * bank was picked.
	 */
	private String resultContent = null;

	@Override
	protected void init() {
		setNavTitle(R.string.add_bank_card);
		// Clears the placeholder while the name field has focus and restores the holder-name hint
		// when focus leaves.
		etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					etUserName.setHint("");
				} else {
					etUserName.setHint("开户人姓名");
				}
			}
		});
		etAddBankCardPsw.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// The next button is enabled and styled orange only while the password box holds at
			// least one character; clearing the box greys and disables it again. No other field is
			// checked here, which is why onClick still runs isTrue.
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					tvNext.setTextColor(ContextCompat.getColor(getThis(), R.color.orange_3));
					tvNext.setBackgroundResource(R.drawable.white_shape_10px);
					tvNext.setEnabled(true);
				} else {
					tvNext.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
					tvNext.setBackgroundResource(R.drawable.graydd_bg_shape);
					tvNext.setEnabled(false);
				}
			}
		});
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_bank_card;
	}

	@OnClick({R.id.tv_add_bank_card_name, R.id.tv_add_bank_card_next})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_add_bank_card_name:
				//跳转
				Intent mIntent = new Intent(this, GoodsCombinationActivity.class);
				mIntent.putExtra("extra_type", GoodsCombinationActivity.EXTRA_BANK_NAME);
				// Request code 1 is the only code onActivityResult acts on to display the bank
				// name.
				startActivityForResult(mIntent, 1);
				break;
			case R.id.tv_add_bank_card_next:
				if(isTrue()){
					addBankCard();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code COMBINATION carries a bank choice; any other code, including a cancel,
		// keeps the earlier choice.
		if (resultCode == GoodsCombinationActivity.COMBINATION) {
			 // Both fields are overwritten for any request code, because the switch below only
			 // controls what is displayed.
			 resultContent = data.getStringExtra("COMBINATION_BACK");
			 bankID = data.getStringExtra("bankID");
			Log.e("jh","bankID----->"+bankID);
			switch (requestCode) {
				case 1:
					tvBankName.setText(resultContent);
					tvBankName.setTextColor(ContextCompat.getColor(this, R.color.gray_3));
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void addBankCard(){
	 // Keys are the server's parameter names. Only the first card-number entry is sent, since
	 // isTrue has already required both entries to match.
	 Map<String,Object> params =  new HashMap<>();
		params.put("bankId",bankID);
		params.put("branchName",etBankBranches.getText().toString());
		params.put("cardNo",etBankNumber.getText().toString());
		params.put("loclityName",etBankSubbranch.getText().toString());
		params.put("name",etUserName.getText().toString());
		params.put("payPassword",etAddBankCardPsw.getText().toString());
		OkHttpUtil.postByToken(this,"/openapi/V1/memberaccountapi/addBankCard",params).build().execute(new BeanCallback<BaseBean>(this) {

			@Override
			public void onSuccess(BaseBean response) {
				com.braderex.kdlibrary.utils.T.showShort(getThis() , "绑定成功");
				// The activity finishes 1000 ms after the success toast. On error, the server's
				// message is shown and the form stays open for another try.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				},1000);
			}

			@Override
			public void onError(int code, String message) {
				com.braderex.kdlibrary.utils.T.showShort(getThis(),message);
			}
		});
	}

	/**
	 * Returns true only when every check passes; otherwise the first failing check shows its own
	 * toast and the method returns false. Checks run in this order: holder name, bank chosen,
	 * branch, sub-branch, card number, password, then equality of the two card numbers. For
	 * example, an empty name with no bank chosen shows only the name message. The repeat field has
	 * no emptiness check of its own, so leaving it empty fails the equality test instead.
	 */
	private boolean isTrue(){
		if(EmptyUtils.isEmpty(etUserName.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"请输入持卡人姓名");
		}else if(EmptyUtils.isEmpty(resultContent)){
			com.braderex.kdlibrary.utils.T.showShort(this,"请选择所属银行");
		}else if(EmptyUtils.isEmpty(etBankBranches.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"请输入所属分行");
		}else if(EmptyUtils.isEmpty(etBankSubbranch.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"请输入所属支行");
		}else if(EmptyUtils.isEmpty(etBankNumber.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"请输入银行卡号");
		}else if(EmptyUtils.isEmpty(etAddBankCardPsw.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"请输入支付密码");
		}else if(!etBankNumber.getText().toString().equals(etBankNumberAgain.getText().toString())){
			com.braderex.kdlibrary.utils.T.showShort(this,"两次输入的银行卡号不一致");
		}else {
			return true;
		}

		return false;
	}
}
