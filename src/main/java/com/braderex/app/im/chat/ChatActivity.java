/*
 * Shows a customer service chat screen backed by the IMChatManager SDK. onCreate titles the screen
 * from the PeerId extra and seeds the list with a greeting that uses the SDK user name. It then
 * appends the SDK's stored messages and wires the back and send buttons. Sending wraps non-empty
 * trimmed input in a text FromToMessage; on success, showConversation appends whatever the SDK now
 * holds beyond what is already shown.
 */
package com.braderex.app.im.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.utils.ToastUtil;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.List;

/**
 * 在线客服会话(七陌)：extra "PeerId" 为技能组 id，空串表示不选技能组直接进入；消息经 SDK 发送，列表为 SDK 保存的会话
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
        showConversation();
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
                // Whitespace-only input trims to empty and sends nothing; otherwise the field is
                // cleared right after the send is issued, before its result arrives.
                if (!text.isEmpty()) {
                    FromToMessage message = new FromToMessage();
                    message.msgType = "text";
                    message.message = text;
                    IMChatManager.getInstance().sendMessage(message, new ChatListener() {
                        @Override
                        public void onSuccess() {
                            showConversation();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.showToast("发送失败");
                        }
                    });
                    input.setText("");
                }
            }
        });
    }

    /**
     * 在问候语之后补上 SDK 会话中尚未显示的消息
     */
    private void showConversation() {
        List<FromToMessage> conversation = IMChatManager.getInstance().getMessages();
        // Row 0 of the adapter is the greeting, so getCount() - 1 is the number of SDK messages
        // already shown and the loop starts there. For example, the greeting plus 3 messages gives
        // 4 rows, so with 5 SDK messages indexes 3 and 4 are added; a list that is not longer adds
        // nothing.
        for (int i = messages.getCount() - 1; i < conversation.size(); i++) {
            messages.add(conversation.get(i).message);
        }
    }
}
