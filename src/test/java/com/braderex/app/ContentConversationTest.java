package com.braderex.app;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.message.R;
import com.braderex.app.message.messagedetail.mvp.ui.activity.NewMessageDetailActivity;
import com.braderex.app.message.tab.mvp.ui.activity.MessageHomeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message home page (its own page, as the personal centre opens it), a letter and the conversation with reply. */
@RunWith(RobolectricTestRunner.class)
public class ContentConversationTest extends AppTestSupport {

    static void logIn(String userId) {
        String token = backend.logIn(userId);
        UserInfoManager.getInstance().setUserInfo(new Gson().fromJson("{\"token\":\"" + token + "\"}", UserInfo.class));
    }

    /** Opens the message home the way the personal centre does, then the conversation of its first letter. */
    private static NewMessageDetailActivity openFirstLetter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MsgModuleManager.openMessageHome();
        MessageHomeActivity home = ContentWebTest.follow(app, MessageHomeActivity.class);
        assertTrue(waitFor(() -> letters(home) != null && letters(home).getChildCount() == 2));
        ViewGroup letters = letters(home);
        assertTrue(textOf(letters).contains("知识产权顾问"));
        letters.getChildAt(0).performClick();
        return ContentWebTest.follow(app, NewMessageDetailActivity.class);
    }

    private static ViewGroup letters(MessageHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                return f.getView().findViewById(R.id.ll_message_letters);
            }
        }
        return null;
    }

    @Test
    public void letterOpensTheConversationAndAReplyJoinsIt() throws Exception {
        logIn("1001");
        NewMessageDetailActivity chat = openFirstLetter();
        View screen = chat.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("您好，请问有什么可以帮您？")));
        assertTrue(textOf(screen).contains("知识产权顾问"));
        ((EditText) chat.findViewById(R.id.et_content)).setText("想咨询专利申请");
        chat.findViewById(R.id.tv_send).performClick();
        View messages = chat.findViewById(R.id.rv_chat_item);
        assertTrue(waitFor(() -> textOf(messages).contains("想咨询专利申请")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/notifyReply"));
        // the input is emptied after the reply went out
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void emptyReplyIsNotSent() throws Exception {
        logIn("1001");
        NewMessageDetailActivity chat = openFirstLetter();
        assertTrue(waitFor(() -> textOf(chat.getWindow().getDecorView()).contains("您好，请问有什么可以帮您？")));
        int before = backend.getRequests().size();
        chat.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(() -> "请输入内容".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(!backend.getRequests().subList(before, backend.getRequests().size())
                .contains("POST /openapi/V1/memberapi/notifyReply"));
    }
}
