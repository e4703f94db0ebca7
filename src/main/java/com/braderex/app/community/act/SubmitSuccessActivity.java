/*
 * Shows the layout_submit_recommend_item layout and sets the navigation title to the
 * submit_success string, with no other behavior.
 */
package com.braderex.app.community.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class SubmitSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_submit_recommend_item;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.submit_success);
    }

}
