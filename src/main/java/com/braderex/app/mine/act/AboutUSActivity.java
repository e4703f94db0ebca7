/*
 * Shows the About Us screen. init sets the title and title line, looks up the text view, and then
 * writes the about_us_tv string followed by the app's version name from UserInfo.
 */
package com.braderex.app.mine.act;

import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.utils.UserInfo;

public class AboutUSActivity extends BaseActivity {


    private TextView versionName;

    @Override
    protected void init() {
        setNavTitle(R.string.about_us);
        isShowTitleLine(true);
        initView();
        versionName.setText(getResources().getString(R.string.about_us_tv) + UserInfo.getVersionName(getThis()));
    }

    private void initView() {
        versionName = (TextView) findViewById(R.id.tv_versionname);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
