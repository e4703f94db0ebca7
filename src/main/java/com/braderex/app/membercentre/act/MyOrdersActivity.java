/*
 * Shows the orders layout; init does no setup, so the screen is exactly what the layout defines.
 */
package com.braderex.app.membercentre.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class MyOrdersActivity extends BaseActivity {


    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorders;
    }
}
