/*
 * Shows the reward success screen with a titled bar and a message icon. Its single button posts a
 * ReturanIndexEvent on the default EventBus and then closes the screen.
 */
package com.braderex.app.member.act;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.member.event.ReturanIndexEvent;

import org.greenrobot.eventbus.EventBus;

public class RewardSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_reward_success_return_index)
    TextView tvRewardSuccessReturnIndex;

    @Override
    protected void init() {
        setNavTitle(R.string.member_or_success_title).setRightIcon(R.mipmap.info_message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_success;
    }

    /**
     * The event is posted before finish(), so any subscriber that is already registered receives
     * it while this activity still exists.
     */
    @OnClick(R.id.tv_reward_success_return_index)
    public void onClick() {
        EventBus.getDefault().post(new ReturanIndexEvent());
        finish();
    }

}
