package com.braderex.app.message.messagelist.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.message.R;
import com.braderex.app.message.messagelist.mvp.ui.fragment.SecondMessageFragment;

/**
 * The notifications of one type, opened from a row of the message page
 * (MsgModuleManager.openMessageList): "choose_type" is the row, 0 system, 1 trade, 2 shop and
 * 3 activity, asked for as systemType choose_type + 1. Activity messages show the details link.
 */
@Route(path = "/message/MessageListActivity")
public class MessageListActivity extends AppCompatActivity {
    private static final String[] TITLES = {"系统消息", "交易消息", "店铺消息", "活动消息"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        int type = getIntent().getIntExtra("choose_type", 0);
        setTitle(TITLES[type]);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_message_list, SecondMessageFragment.newInstance(type + 1, "暂无" + TITLES[type],
                            type == 3 ? "message_activity" : null))
                    .commit();
        }
    }
}
