/*
 * Shows the new member detail layout; init only sets a fixed Chinese navigation title.
 */
package com.braderex.app.membercentre.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class NewMemberDetailActivity extends BaseActivity {

    @Override
    protected void init() {
        setNavTitle("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_member_detail;
    }


}
