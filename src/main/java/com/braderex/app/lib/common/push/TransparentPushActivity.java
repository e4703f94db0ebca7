/*
 * Invisible screen that puts the user through login before following a push action. onCreate makes
 * the window transparent, reads the PushBean and opens login for a result. onActivityResult then
 * redirects to the push action only after a successful login, and finishes the screen in both
 * cases.
 */
package com.braderex.app.lib.common.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.push.PushBean;
import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;

@Route(path = "/push/TransparentPushActivity")
public class TransparentPushActivity extends BaseTitleActivity {
    /**
     * Request code checked in onActivityResult. A result with any other code is treated like a
     * failed login.
     */
    private int LOGIN_REQUEST_CODE = 666;
    private PushBean pushBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent);
        //设置透明Style
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // This is an assignment, not an OR, so keep-screen-on becomes the only flag in the window
        // attributes.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Alpha 0 makes the whole window invisible, so only the login screen shows.
        params.alpha = 0.0f;
        window.setAttributes(params);
        // The intent must carry a PushBean under the key "PushData".
        pushBean = (PushBean) getIntent().getSerializableExtra("PushData");
        LoginModuleManager.openLoginForResult(this, LOGIN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login closes this screen without redirecting.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            RedirectActivityEntry.redirect(this, pushBean.getAction());
            finish();
        } else {
            finish();
        }
    }

}
