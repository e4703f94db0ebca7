/*
 * Home screen of the patent module. During setup it calls ThemeUtil for the status bar and records
 * a tracking event. Its click handler sends both query entries to the patent search screen and
 * closes the screen on the back button. Each query entry records its own event id before
 * navigating, so the two entries can be told apart in tracking.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;
import com.braderex.app.patent.R;
import com.braderex.app.patent.R2;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.ui.util.ThemeUtil;

@Route(path = "/patent/PatentHomeActivity")
public class PatentHomeActivity extends BaseMvpActivity<IPresenter> {

    @Override
    public int getContentView() {
        return R.layout.patent_activity_patent_home;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ThemeUtil.setImmersiveStausBar(this, false, false);
        MTAUtil.trackEvent(this, "000000", null);
    }

    /**
     * The annotation lists R2 ids, which are constants that annotations accept, while the body
     * compares against R ids. A click whose id matches none of the three branches does nothing.
     */
    @OnClick({R2.id.top_query, R2.id.bottom_query, R2.id.iv_title_bar_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_query) {
            MTAUtil.trackEvent(PatentHomeActivity.this, "000001", null);
            PatentModuleManager.navigatePatentSearch(this);
        } else if (id == R.id.bottom_query) {
            MTAUtil.trackEvent(PatentHomeActivity.this, "000002", null);
            PatentModuleManager.navigatePatentSearch(this);
        } else if (id == R.id.iv_title_bar_back) {
            finish();
        }
    }
}
