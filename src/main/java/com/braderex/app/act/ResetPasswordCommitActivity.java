/*
 * Handles the second step of changing the password. It asks UserAPI to send a verification code to
 * the phone passed in the intent and runs a 120-second countdown on the send button. A background
 * thread posts one message per second to InnerHandler, which updates the button on the main thread
 * and re-enables it at zero. A failed send, or onDestroy, interrupts the thread and drops any
 * queued ticks. Commit sends the cached profile's phone, the new password and the code; only a
 * "200" response stores the returned token in CacheManager and ApplicationContext and finishes
 * with RESULT_OK.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.UserResetPasswordResp;
import com.braderex.android.core.net.api.resp.VerifyCodeResp;
import com.braderex.app.R;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordCommitActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private TextView tvTitle;
	private ImageButton ibReturn;
	private LinearLayout include;
	private EditText etCode;
	private EditText etPassword;
	private Button btnCommit;
	private Button btnSendState;
	private CheckBox checkBox;
	String code;
	private Thread timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password_commit);
		initviews();
		inidata();
		initevents();
		
	}
	/**
	 * The count runs from 120 down to 0 and sleeps before each send, so 121 ticks arrive over
	 * about 121 seconds: the first shows 120 after one second, and the last shows 0. An interrupt
	 * during sleep ends the thread.
	 */
	private void initime() {
		timer = new Thread() {
			public void run() {
				for (int i = 120; i >= 0; i--) {
					try {
						sleep(1000);
						Message.obtain(handler, 1, i).sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
				}

			};
		};
		timer.start();
	}
	@Override
	protected void onDestroy() {
		// Stops the countdown and clears queued ticks, so InnerHandler does not update the button
		// after the activity is destroyed.
		if (timer != null) {
			timer.interrupt();
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	private void initviews() {
		include = (LinearLayout) findViewById(R.id.reset_pwd_inclue);
		tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
		ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
		etCode = (EditText) findViewById(R.id.reset_pwd_code);
		btnSendState = (Button) findViewById(R.id.reset_pwd_send_state);
		etPassword = (EditText) findViewById(R.id.reset_pwd_new_pwd);
		btnCommit = (Button) findViewById(R.id.reset_pwd_commit);
		checkBox = (CheckBox) findViewById(R.id.reset_pwd_checkbox);
	}
	private void inidata() {
		tvTitle.setText("修改密码");
		String phone = getIntent().getStringExtra("phone");
		// Without a phone extra, no code is requested and no countdown starts. The button is
		// disabled first so it cannot be pressed again until the countdown ends or the send fails.
		if (!StringUtil.isEmptyOrNull(phone)) {
			btnSendState.setEnabled(false);
			initime();
			UserAPI.getInstance(context).verifyCode(phone, new APIListener<VerifyCodeResp>(){

				@Override
				public void onStart() {
                }

				@Override
				public void onFail(ApiException e) {
					// Stops the countdown and removes ticks already queued (what 1), so a late
					// tick cannot overwrite the resend label or disable state set below.
					if (timer != null) {
						timer.interrupt();
					}
					handler.removeMessages(1);
					btnSendState.setEnabled(true);
					btnSendState.setText("重新发送");
					ToastHelper.alert(context, "验证码发送失败");
                }

				@Override
				public void onComplete(VerifyCodeResp data) {
					
				}});
		}
	}
	private void initevents() {
		ibReturn.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		checkBox.setOnCheckedChangeListener(this);
		btnSendState.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		List<Object> args = new ArrayList<Object>();
		args.add(v);
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/ResetPasswordCommitActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		final Intent modify = new Intent(this,PersonalInformationEditNameActivity.class);
		switch (v.getId()) {
		case R.id.head_title_row_iamgeview:
			finish();
			break;
		case R.id.reset_pwd_commit:
			commit();
			break;
			
		case R.id.reset_pwd_send_state:
			// Reuses inidata, which re-reads the same phone extra, starts a fresh countdown thread
			// and sends a new request.
			inidata();
			break;
		default:
			break;
		}
		
	}

	String userName;
	String userPwd;
	private void commit() {
		Profile profile2 = CacheManager.Profile.get();
		userName = profile2.phone;
		userPwd = etPassword.getText().toString();
		code = etCode.getText().toString();
		// The password must be 6 to 20 characters inclusive; for example, a 5-character password
		// triggers the pattern toast and nothing is sent.
		if (userPwd.length()<6||userPwd.length()>20) {
			ToastHelper.alert(context,getString(R.string.password_partern));
			return;
		}
		// The code must be exactly 6 characters long; its content is not checked here.
		if (code.length() != 6) {
			ToastHelper.alert(context,getString(R.string.verifycode_partern_wrong));
			return;
		}
		if (!StringUtil.isEmptyOrNull(userName) && !StringUtil.isEmptyOrNull(userPwd) && !StringUtil.isEmptyOrNull(code)) {
		UserAPI.getInstance(this).resetPassword(userName, userPwd, code, new APIListener<UserResetPasswordResp>() {
            @Override
            public void onStart() {

            }

            @Override
			public void onFail(ApiException e) {
            }

            @Override
			public void onComplete(
					UserResetPasswordResp userResetPasswordResp) {
            	// Only response code "200" counts as success; the response data becomes the new
            	// access token in both the cache and the application context.
            	if(userResetPasswordResp.getCode().equals("200")){
					ToastHelper.alert(ResetPasswordCommitActivity.this, "密码修改成功");
					CacheManager.AccessToken.set(userResetPasswordResp.getData());
					ApplicationContext
							.setAccessToken(userResetPasswordResp.getData());
					ResetPasswordCommitActivity.this.setResult(Activity.RESULT_OK);
					finish();
            	}
            }
        });
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		List<Object> args = new ArrayList<Object>();
		args.add(buttonView);
		args.add(Boolean.valueOf(isChecked));
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/ResetPasswordCommitActivity", "onCheckedChanged",
				"onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
		if (isChecked) {
			// Shows or masks the new password, then puts the cursor back at the end of the text
			// after the input type changes.
			etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
			etPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			CharSequence text = etPassword.getText();
			if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
	
	/**
	 * msg.obj carries the seconds left as an Integer and is shown with a seconds suffix; at 0 the
	 * label becomes resend and the button is enabled again.
	 */
	class InnerHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			int time = (Integer) msg.obj;
			btnSendState.setText(time+"秒");
			if (time==0) {
				btnSendState.setEnabled(true);
				btnSendState.setText("重新发送");
			}
		}
	}
	/**
	 * Created during construction on the main thread, so it uses the main looper and handleMessage
	 * may safely update views.
	 */
	Handler handler = new InnerHandler();
}
