package com.braderex.app.message.tab.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.message.R;

/**
 * 消息首页 as a page of its own (MsgModuleManager.openMessageHome: the personal centre's message
 * icon, the web pages' goNotify): the message page of the main screen.
 */
@Route(path = "/message/MessageHomeActivity")
public class MessageHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        setTitle("消息");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_message_list, MsgModuleManager.getMessageHomeFragment())
                    .commit();
        }
    }
}
