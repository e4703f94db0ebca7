package com.braderex.app.im.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.R;
import com.moor.imkf.IMChatManager;

/**
 * 在线客服会话(七陌)：extra "PeerId" 为技能组 id，空串表示不选技能组直接进入
 */
public class ChatActivity extends MyBaseActivity {

    private ArrayAdapter<String> messages;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat);
        String peerId = getIntent().getStringExtra("PeerId");
        ((TextView) findViewById(R.id.im_chat_title)).setText(TextUtils.isEmpty(peerId) ? "在线客服" : "在线客服-" + peerId);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        messages.add("您好，" + IMChatManager.getInstance().getUserName() + "，请问有什么可以帮您？");
        ((ListView) findViewById(R.id.im_chat_list)).setAdapter(messages);
        input = (EditText) findViewById(R.id.im_chat_input);
        findViewById(R.id.im_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.im_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    messages.add(text);
                    input.setText("");
                }
            }
        });
    }
}
