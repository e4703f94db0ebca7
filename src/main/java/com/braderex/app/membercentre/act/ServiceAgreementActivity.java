/*
 * Shows the service agreement page: getLayoutId supplies its layout to BaseActivity, and init sets
 * the page title.
 */
package com.braderex.app.membercentre.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_agreement_auth;
    }

    @Override
    protected void init() {
        getTvTitle().setText("服务协议");
    }
}
