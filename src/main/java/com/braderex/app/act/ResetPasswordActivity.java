/*
 * Handles the first step of changing the password. It shows the phone bound to the cached profile
 * and an image code drawn by the shared Code instance, which the user must type. The refresh
 * button and the image itself each draw a new image. On commit, a case-insensitive match opens
 * ResetPasswordCommitActivity with the profile's phone and closes this screen. A mismatch shows an
 * error toast and keeps the current image.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.app.R;
import com.braderex.app.act.entry.ResetPasswordCommitActivityEntry;
import com.braderex.app.membercentre.view.Code;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private TextView tvTitle;
	private ImageButton ibReturn;
	private LinearLayout include;
	private EditText etCode;
	private Button btnCodeChange;
	private ImageView ivCodeChange;
	private Button btnCommit;
	private TextView tvPhone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password_huiju);
		initviews();
		inidata();
		initevents();
		
	}
	private void initviews() {
		include = (LinearLayout) findViewById(R.id.reset_pwd_inclue);
		tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
		ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
		tvPhone = (TextView) findViewById(R.id.reset_pwd_phone);
		etCode = (EditText) findViewById(R.id.reset_pwd_auth_code_change_edittext);
		btnCodeChange = (Button) findViewById(R.id.reset_pwd_auth_code_change_button);
		ivCodeChange = (ImageView) findViewById(R.id.reset_pwd_auth_code_change_imageview);
		btnCommit = (Button) findViewById(R.id.reset_pwd_reset);
	}
	private void inidata() {
		tvTitle.setText("修改密码");
		// The phone row is for display only and cannot be edited.
		tvPhone.setEnabled(false);
		Profile localProfile = CacheManager.Profile.get();
		// With no cached profile, the phone row keeps its text from the layout.
		if (localProfile!=null) {
			tvPhone.setText("已绑定号码："+localProfile.phone);
		}
		// commit compares the typed text with getCode() on the same shared instance that draws
		// this image.
		ivCodeChange.setImageBitmap(Code.getInstance().createBitmap());
	}
	private void initevents() {
		ibReturn.setOnClickListener(this);
		btnCodeChange.setOnClickListener(this);
		ivCodeChange.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}
	String code;
	@Override
	public void onClick(View v) {
		// The view is handed to MobileDispatcher.monitorListener before the switch runs; clicks
		// from unlisted views do nothing.
		List<Object> args = new ArrayList<Object>();
		args.add(v);
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/ResetPasswordActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		final Intent modify = new Intent(this,PersonalInformationEditNameActivity.class);
		switch (v.getId()) {
		case R.id.head_title_row_iamgeview:
			finish();
			break;
		case R.id.reset_pwd_auth_code_change_button:
			ivCodeChange.setImageBitmap(Code.getInstance().createBitmap());
			break;
		case R.id.reset_pwd_auth_code_change_imageview:
			ivCodeChange.setImageBitmap(Code.getInstance().createBitmap());
			break;
		case R.id.reset_pwd_reset: {
			commit();
		}break;
		default:
			break;
		}
		
	}
	/**
	 * The match ignores case, so "aB3d" matches "AB3D". If the code matches but no profile is
	 * cached, nothing happens and the screen stays open.
	 */
	private void commit() {
		String code = etCode.getText().toString();
		if (Code.getInstance().getCode().equalsIgnoreCase(code)) {
			Profile profile = CacheManager.Profile.get();
			if (profile!=null) {
				ResetPasswordCommitActivityEntry.toResetPasswordCommitActivity(this, profile.phone);
				finish();
			}
		}else {
			ToastHelper.alert(context, "验证码错误");
		} 
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		List<Object> args = new ArrayList<Object>();
		args.add(buttonView);
		args.add(Boolean.valueOf(isChecked));
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/ResetPasswordActivity", "onCheckedChanged",
				"onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
		if (isChecked) {
			etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			etCode.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		CharSequence text = etCode.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
		
	}
}
