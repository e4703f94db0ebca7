/*
 * Nickname editor. init loads the current name from the nick_name extra into the field and places
 * the cursor at its end. The right title button validates the new name and posts it to the
 * changeNickname endpoint; on success, the name goes back to the caller as nick_name_result with
 * RESULT_OK. The delete icon clears the field, and back closes the screen without a result.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeUserNameActivity extends BaseActivity {
	@BindView(R.id.et_change_user_name)
	EditText etChangeUserName;
	@BindView(R.id.iv_change_user_del)
	ImageView ivChangeUserDel;
	private String text;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_user_name;
	}

	@Override
	protected void init() {
		setNavTitle("");
		setRightText(getThis().getResources().getString(R.string.sure));
		text = getIntent().getExtras().getString("nick_name");
		etChangeUserName.setText(text);
		//获取EditText的文字
		Editable etext = etChangeUserName.getText();
		// Placing the selection at the end lets the user keep typing after the existing name.
		Selection.setSelection(etext,etext.length());
	}

	@Override
	public void onClickRight() {
		String name = etChangeUserName.getText().toString();
		// The length measured by StringUtils.getAbStrLength must fall within 4 to 30 before the
		// pattern is tried. The pattern then also requires 4 to 30 plain characters.
		int strLength = StringUtils.getAbStrLength(name);
		if (strLength < 4) {
			com.braderex.kdlibrary.utils.T.showShort(getThis(), "昵称不能小于4个字符");
		} else if (strLength > 30) {
			com.braderex.kdlibrary.utils.T.showShort(getThis(), "昵称不能超过30个字符");
		} else if (isNicknameOk(name)) {
			sendNickName(name);
		} else {
			com.braderex.kdlibrary.utils.T.showShort(getThis(), "昵称不符合规范");
		}
	}

	/**
	 * Accepts only digits, ASCII letters, underscore, hyphen and characters in the CJK range
	 * U+4E00 to U+9FA5, from 4 to 30 of them. For example, "ab_1" matches, while "ab c1" fails on
	 * the space.
	 */
	private boolean isNicknameOk(String nickname) {
		String mPattern = "^[0-9a-zA-Z_\\u4e00-\\u9fa5\\-]{4,30}$";
		Pattern p = Pattern.compile(mPattern);
		Matcher m = p.matcher(nickname);
		return m.matches();
	}

	@OnClick(R.id.iv_change_user_del)
	public void onClick() {
		etChangeUserName.setText("");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing without setResult hands RESULT_CANCELED back to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void sendNickName(String nickName) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("nickname", nickName);
		OkHttpUtil
				.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/changeNickname", params)
				.build().execute(new BeanCallback<BaseBean>(getThis()) {
			@Override
			public void onSuccess(BaseBean response) {
				sendSuccess();
			}

			@Override
			public void onError(int code, String message) {
				// Every error, whatever its code, shows the nickname-taken message, and the screen
				// stays open.
				com.braderex.kdlibrary.utils.T.showShort(getThis(), "昵称已存在，请重新输入");
			}
		});
	}

	private void sendSuccess(){
		Intent intent=new Intent();
		// Reads the field again instead of reusing the sent name; the two match unless the text
		// changed while the request was running.
		intent.putExtra("nick_name_result",etChangeUserName.getText().toString());
		this.setResult(RESULT_OK,intent);
		finish();
	}
}
