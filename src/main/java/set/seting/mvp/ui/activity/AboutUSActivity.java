/*
 * Shows the about page: a title and one line that appends AppInfo.getVersionName() directly to the
 * about_us_tv string, with no separator added.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.common.basic.util.AppInfo;

/**
 * 功能：设置 - 关于我们页面
 */
@Route(path = "/mine/AboutUSActivity")
public class AboutUSActivity extends BaseTitleActivity {

    private TextView tvVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_about_us);
        setTitleText(R.string.about_us);
        // bindViews has to run after setContentView and before the next line, or tvVersionName is
        // still null.
        bindViews();
        tvVersionName.setText(getResources().getString(R.string.about_us_tv) + AppInfo.getVersionName());
    }

    private void bindViews() {
        tvVersionName = (TextView) findViewById(R.id.tv_versionname);
    }
}
