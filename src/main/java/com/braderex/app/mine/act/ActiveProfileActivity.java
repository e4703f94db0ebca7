/*
 * Shows the member's activity profile. On start it sets the title, shows the title line and posts
 * one token-authenticated request to the activeInfo endpoint. On success, the response's data
 * object fills four text views with the login, registration, last-activity and last-publish dates.
 */
package com.braderex.app.mine.act;

import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.bean.ActiveRootInfo;
import com.braderex.app.utils.OkHttpUtil;

public class ActiveProfileActivity extends BaseActivity {

    @BindView(R.id.last_time)
    TextView tvLastTime;

    @BindView(R.id.regist_time)
    TextView tvRegistTime;

    @BindView(R.id.active_time)
    TextView tvActiveTime;

    @BindView(R.id.publish_time)
    TextView tvPublishTime;

    @Override
    protected void init() {
        setNavTitle(R.string.active_profiles);
        isShowTitleLine(true);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_profile;
    }

    /**
     * The request is sent once per creation, so the dates do not refresh when the screen comes
     * back to the foreground. Only onSuccess is overridden, so errors go to BeanCallback's own
     * handling.
     */
    private void getData() {
        OkHttpUtil
                .postByToken(this, "openapi/V1/memberapi/activeInfo")
                .build().execute(new BeanCallback<ActiveRootInfo>(this) {
            @Override
            public void onSuccess(ActiveRootInfo response) {
                processUi(response.getData());
            }
        });
    }

    /**
     * Each date string is shown exactly as the server delivers it, with no formatting.
     */
    private void processUi(ActiveRootInfo.ActiveInfo activeInfo) {
        tvLastTime.setText(activeInfo.getLoginDate());
        tvRegistTime.setText(activeInfo.getRegisterDate());
        tvActiveTime.setText(activeInfo.getLastActivityDate());
        tvPublishTime.setText(activeInfo.getLastPublishDate());
    }
}
