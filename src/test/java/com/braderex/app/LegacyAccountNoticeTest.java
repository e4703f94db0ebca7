/*
 * Drives the notification centre screens: the centre list, system and trade notices with read
 * state and delete, the private letter inbox and chat, and a session the backend no longer knows.
 * Most tests log in, build a screen, wait for backend-fed rows, act, then check rows, dialogs,
 * toasts or the backend's request log. app() is shared, and the other account tests clear UserInfo
 * through it after each run.
 */
package com.braderex.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.mine.act.NotifyCenterMyPriLetterActivity;
import com.braderex.app.mine.act.NotifyCenterSystemActivity;
import com.braderex.app.mine.act.NotifyCenterTransActivity;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy notification centre (mine/act/NotifyCenter*): notice list, read state, delete, expired session. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountNoticeTest extends AppTestSupport {

    /**
     * The Robolectric application, used for UserInfo and for reading which activities were
     * started.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void logOut() {
        UserInfo.getUserInfo(app()).clear();
    }

    @Test
    public void noticeListOpensFromTheCentreAndMarksANoticeRead() throws Exception {
        LoginTest.logIn("1001");
        NotifyCenterActivity centre = Robolectric.buildActivity(NotifyCenterActivity.class).setup().get();
        ListView rows = centre.findViewById(R.id.lv_notify_center);
        // The centre's first row, the system notices entry, shows its latest notice.
        assertTrue(waitFor(() -> textOf(rows).contains("实名认证通过")));
        assertTrue(textOf(rows).contains("系统通知"));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The start is read from the application's shadow rather than the activity's, and that
        // intent then builds the system screen with its extras.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotifyCenterSystemActivity.class.getName(), next.getComponent().getClassName());
        NotifyCenterSystemActivity system = Robolectric.buildActivity(NotifyCenterSystemActivity.class, next).setup().get();
        ListView notices = system.findViewById(R.id.lv_notify_system);
        assertTrue(waitFor(() -> textOf(notices).contains("平台将于周六凌晨进行系统维护")));
        // A fresh notice carries the unread marker until it is opened.
        assertTrue(textOf(notices).contains("未读"));

        // Clicking the notice must send notifyStatus and remove the marker. Both are awaited in
        // one condition.
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/notifyStatus")
                && !textOf(notices).contains("未读")));
    }

    @Test
    public void deletingANoticeAsksFirstAndRemovesIt() throws Exception {
        // Uses a second account with different notices, and the system screen is built with no
        // intent extras.
        LoginTest.logIn("1003");
        NotifyCenterSystemActivity system = Robolectric.buildActivity(NotifyCenterSystemActivity.class).setup().get();
        ListView notices = system.findViewById(R.id.lv_notify_system);
        assertTrue(waitFor(() -> textOf(notices).contains("您的账户在新设备上登录")));
        // Uses the adapter count, so the check below sees exactly one item gone.
        int before = notices.getAdapter().getCount();

        // The row's delete control opens a confirm dialog with the question text instead of
        // deleting at once.
        notices.getChildAt(0).findViewById(R.id.tv_nsystem_item_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("确定删除吗?"));
        // The right button confirms, and the count drops by one once the list updates.
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> notices.getAdapter().getCount() == before - 1));
    }

    @Test
    public void tradeNoticesAreListedAndOneIsDeleted() throws Exception {
        LoginTest.logIn("1001");
        NotifyCenterTransActivity trade = Robolectric.buildActivity(NotifyCenterTransActivity.class).setup().get();
        // The trade screen reuses lv_notify_system and the same row delete control and confirm
        // dialog as the system screen.
        ListView notices = trade.findViewById(R.id.lv_notify_system);
        assertTrue(waitFor(() -> textOf(notices).contains("订单 201612120001 已付款")));
        assertTrue(textOf(notices).contains("订单已付款"));

        notices.getChildAt(0).findViewById(R.id.tv_nsystem_item_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        // The delete goes through delMessage, and the row text must disappear with it.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/delMessage")
                && !textOf(notices).contains("订单已付款")));
    }

    @Test
    public void aPrivateLetterOpensFromTheInboxAndTakesAReply() throws Exception {
        LoginTest.logIn("1001");
        NotifyCenterMyPriLetterActivity inbox = Robolectric.buildActivity(NotifyCenterMyPriLetterActivity.class).setup().get();
        ListView letters = inbox.findViewById(R.id.lv_notify_my_priletter);
        assertTrue(waitFor(() -> textOf(letters).contains("知识产权顾问")));

        letters.performItemClick(letters.getChildAt(0), 0, 0);
        // The inbox's first row starts the chat, and the started intent builds it with the
        // contact's extras.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotifyPriLetterContactsActivity.class.getName(), next.getComponent().getClassName());
        NotifyPriLetterContactsActivity chat = Robolectric.buildActivity(NotifyPriLetterContactsActivity.class, next).setup().get();
        PullToRefreshListView messages = chat.findViewById(R.id.lv_notify_contacts_list);
        assertTrue(waitFor(() -> textOf(messages).contains("您好，请问有什么可以帮您？")));

        EditText input = chat.findViewById(R.id.et_notify_contacts_content);
        input.setText("想咨询商标注册");
        // Send posts the letter. The text then appears in the message list and the input is
        // emptied.
        chat.findViewById(R.id.tv_notify_contacts_send).performClick();
        assertTrue(waitFor(() -> textOf(messages).contains("想咨询商标注册")));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void anEmptyLetterIsNotSent() throws Exception {
        LoginTest.logIn("1001");
        // A hand-made contact with a send id and a title, put under SEND_ID as a Serializable
        // extra, so the chat opens without going through the inbox.
        NotifyListBean.NotifyBean contact = new NotifyListBean.NotifyBean();
        contact.setSendId("2001");
        contact.setTitle("知识产权顾问");
        Bundle extras = new Bundle();
        extras.putSerializable(NotifyCenterMyPriLetterActivity.SEND_ID, contact);
        NotifyPriLetterContactsActivity chat = Robolectric.buildActivity(NotifyPriLetterContactsActivity.class,
                new Intent(app(), NotifyPriLetterContactsActivity.class).putExtras(extras)).setup().get();
        // Remembers the requests made before the click, so only the ones after it are searched.
        int before = backend.getRequests().size();
        chat.findViewById(R.id.tv_notify_contacts_send).performClick();
        // An empty input stops at a toast, and no request ending in notifyReply follows the click.
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(backend.getRequests().subList(before, backend.getRequests().size())
                .stream().noneMatch(r -> r.endsWith("notifyReply")));
    }

    @Test
    public void anUnknownSessionLogsTheUserOut() throws Exception {
        LoginTest.logIn("1001");
        LoginTest.endSessionAtTheBackend();
        // The session was ended at the backend first, so the request made while building the
        // centre meets an unknown session. The local login flag is then awaited until it turns
        // false.
        Robolectric.buildActivity(NotifyCenterActivity.class).setup();
        // code 201: BeanCallback clears the stored session
        assertTrue(waitFor(() -> !UserInfo.getUserInfo(app()).getLogin()));
    }
}
