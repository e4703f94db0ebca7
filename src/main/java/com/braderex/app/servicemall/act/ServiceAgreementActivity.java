/*
 * Static agreement screen: it inflates activity_service_agreement and sets the navigation title
 * from the R.string.title resource.
 */
package com.braderex.app.servicemall.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {

    @Override
    protected void init() {
        setNavTitle(R.string.title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_agreement;
    }
}
