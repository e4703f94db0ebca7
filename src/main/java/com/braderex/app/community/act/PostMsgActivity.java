/*
 * Shows the activity_post_msg layout, also used by PostActivity, and only sets its navigation
 * title to post_msg.
 */
package com.braderex.app.community.act;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class PostMsgActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_msg;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.post_msg);
    }
}
