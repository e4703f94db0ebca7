/*
 * Runs the login screen. Two text watchers copy the phone-number and password fields into userName
 * and userPwd, and the login button is enabled only while both are non-empty. On a tap, login()
 * checks the number format and calls UserAPI.login. On success it stores the returned token in
 * CacheManager, ApplicationContext and UserInfo, sets RESULT_OK, broadcasts cart and member-icon
 * refreshes, and finishes. onCreate must call initViews() first, because every later init step
 * uses the view fields it fills.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.UserLoginResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.entry.RegisterActivityEntry;
import com.braderex.app.act.utils.StringUtils;
import com.braderex.app.io.CacheManager;
import com.braderex.app.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText editText_Name, editText_Pwd;
    private Button button_Logon;             //登录
    private TextView textView_FogetPwd;                  // 忘记密码
    private Button btnRegister;                // 立即注册
    private CheckBox checkBox;              // 显示密码
    private RelativeLayout relativeLayout;
    private ImageView iv_back;
    /**
     * Mirrors of the two fields, kept current by the watchers and read by login(); they start as
     * "" rather than null because each watcher calls length() on the other field's mirror before
     * the user has typed there.
     */
    private String userName = "";
    private String userPwd = "";
    private boolean fromWeb = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_huiju);
        // Read from the starting intent; false when the extra is absent.
        fromWeb = getIntent().getBooleanExtra("fromWeb",false);
        initViews();
        initCheckBox();
        initTextView();
        initTextChange();
    }



    private void initTextChange() {
        // Both fields start empty, so the button starts disabled; only the watchers below turn it
        // on.
        button_Logon.setEnabled(false);
        editText_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher stores its own text and then tests it together with the other
                // field's stored value. For example, with a name entered and no password the
                // button stays gray and disabled, and typing one password character switches it to
                // the active background and enables it.
                userName = s.toString();
                if (s.length()>0&&userPwd.length()>0){
                    button_Logon.setBackgroundResource(R.drawable.login_button_selecter);
                    // The text colour is the same white in both branches; only the background and
                    // the enabled state change.
                    button_Logon.setTextColor(Color.parseColor("#FFFFFF"));
                    button_Logon.setEnabled(true);
                }else{
                    button_Logon.setBackgroundResource(R.drawable.logoin_btn_gray_normal);
                    button_Logon.setTextColor(Color.parseColor("#FFFFFF"));
                    button_Logon.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        editText_Pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the name watcher, with the roles of the two fields swapped.
                userPwd = s.toString();

                if (s.length()>0&&userName.length()>0){
                    button_Logon.setBackgroundResource(R.drawable.login_button_selecter);
                    button_Logon.setTextColor(Color.parseColor("#FFFFFF"));
                    button_Logon.setEnabled(true);
                }else{
                    button_Logon.setBackgroundResource(R.drawable.logoin_btn_gray_normal);
                    button_Logon.setTextColor(Color.parseColor("#FFFFFF"));
                    button_Logon.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTextView() {
        textView_FogetPwd.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        button_Logon.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // A touch on the surrounding layout takes focus from the text fields and hides the soft
        // keyboard.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/LoginActivity$3", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                // The layout must be focusable in touch mode for requestFocus to move focus away
                // from the EditTexts.
                relativeLayout.setFocusable(true);
                relativeLayout.setFocusableInTouchMode(true);
                relativeLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏软键盘
                // Both window tokens are passed because the keyboard may belong to either field.
                imm.hideSoftInputFromWindow(editText_Name.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText_Pwd.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so normal touch handling continues.
                return false;
            }
        });
    }

    private void initCheckBox() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener's arguments are passed to MobileDispatcher.monitorListener, with a
                // class, method and signature descriptor, before the checkbox logic runs; the
                // other listeners in this file follow the same pattern.
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/LoginActivity$4", "onCheckedChanged",
                        "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                if (isChecked) {       //显示密码
                    editText_Pwd.setInputType(0x91);
                } else {                  //隐藏密码
                    editText_Pwd.setInputType(0x81);
                }

                // Changing the input type can move the cursor, so it is put back at the end of the
                // password to keep typing appending.
                Editable text = editText_Pwd.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });


    }



    private void initViews() {
        editText_Name = (EditText) findViewById(R.id.editText_name);
        editText_Pwd = (EditText) findViewById(R.id.editText_pwd);
        button_Logon = (Button) findViewById(R.id.button_logon);
        textView_FogetPwd = (TextView) findViewById(R.id.textview_fogetpwd);
        btnRegister = (Button) findViewById(R.id.textview_loginnow);
        checkBox = (CheckBox) findViewById(R.id.checkbox_showpwd);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl1);
        iv_back = (ImageView) findViewById(R.id.iv_back);

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/LoginActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // One handler serves all four views registered in initTextView, chosen by view id.
        switch (v.getId()) {
            case R.id.button_logon:   //登录
                login();

                break;
            case R.id.textview_fogetpwd:  //忘记密码
                // Forgot-password shows only a toast and opens no screen.
                ToastHelper.alert(context, "系统升级,请前往PC端修改");

                break;
            case R.id.textview_loginnow:  //立即注册
                RegisterActivityEntry.toActivity(this);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    //登录
    private void login() {
        // No request is sent unless userName passes StringUtils.isMobileNO; the button's enabled
        // state checks only that the fields are non-empty, so this is where the format is
        // enforced.
        if (!StringUtils.isMobileNO(userName)) {
            ToastHelper.alert(context, getString(R.string.right_mobile_number));
        } else {
            // Disabled while the request runs so repeated taps cannot start a second login. onFail
            // enables it again; on success the activity finishes instead.
            button_Logon.setEnabled(false);
            UserAPI.getInstance(this).login(userName, userPwd,
                    new APIListener<UserLoginResp>() {
                        @Override
                        public void onStart() {
                            LoginActivity.this.loading(true);
                        }

                        @Override
                        public void onComplete(UserLoginResp resp) {
                            LoginActivity.this.loading(false);
                            //设置AccessToken
                            CacheManager.AccessToken.set(resp.getData());
                            ApplicationContext.setAccessToken(resp.getData());
                            // one session for both generations: checkLogin reads utils/UserInfo
                            UserInfo.getUserInfo(context).setToken(resp.getData());
                            // A caller that started this screen for a result receives RESULT_OK,
                            // which lets it continue the action that needed a login.
                            LoginActivity.this.setResult(Activity.RESULT_OK);
                            // MainActivity's refreshCartReceiver listens for ACTION_REFRESH_CART
                            // and reloads ShoppingCartFragment with the new session.
                            BroadcastReceiverManager.sendBroadcast(LoginActivity.this.context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                            BroadcastReceiverManager.sendBroadcast(LoginActivity.this.context, BroadcastReceiverManager.Action.ACTION_REFRESH_MERCHANT_MEMBER_ICON);

                            LoginActivity.this.finish();
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // On failure nothing is shown here; the code only removes the loading
                            // state and lets the user try again.
                            LoginActivity.this.loading(false);
                            button_Logon.setEnabled(true);
                        }
                    });

        }
    }

    @Override
    public void onBackPressed() {
        // Clears the loading indicator and the in-progress flag before leaving, so neither
        // outlives the screen.
        loading(false);
        loginInProgress = false;
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        // Same reset when the screen stops, for example when another activity covers it during the
        // request.
        loading(false);
        loginInProgress = false;
        super.onStop();
    }
}
