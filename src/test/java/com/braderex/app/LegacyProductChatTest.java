/*
 * Drives the main screen's customer-service entry under Robolectric and checks four things: the
 * backend request for the user's client id, the peer id handed to the chat screen, what that
 * screen shows, and when the chat is withheld. Each test logs in and calls tapOnlineService, then
 * drains the main screen's started intents through waitForChat to find the chat start. The chat
 * screen is then built from that intent rather than launched by the framework. The skill groups
 * offered come from the imkf.peers system property. The property and the stored client id are
 * process-wide, so newProcess and logOut reset them around every test.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.braderex.app.application.MyApplication;
import com.braderex.app.im.chat.ChatActivity;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service chat: the online service button of the main screen runs the 7moor client (im/utils/IMUtil). */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductChatTest extends AppTestSupport {

    /**
     * Runs before each test, so each test starts with microphone and camera granted; the
     * permission test has to deny the microphone itself after this.
     */
    @Before
    public void newProcess() {
        // isKFSDK is a static field, so without this reset a value left by an earlier test in the
        // same JVM would carry over.
        MyApplication.isKFSDK = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    @After
    public void logOut() {
        // Without these two clears, one test's skill groups and stored client id would leak into
        // the next test.
        System.clearProperty("imkf.peers");
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens the main screen and asks the program's customer service (the provider behind its online service button) for a chat. */
    private static MainActivity tapOnlineService() throws Exception {
        // setup() takes the activity through create, start and resume; the chat is then asked for
        // through the provider directly instead of by clicking a view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The provider may ask for a permission, show a group choice or start the chat, depending
        // on the state set up by the test.
        com.braderex.app.lib.common.module.im.provider.ImProviderManager.getImDataProvider().startChat(main);
        return main;
    }

    /** What the screen shows after a layout pass (the message list creates its rows on layout). */
    private static String shown(Activity activity) {
        // An exact 1080x1920 measure followed by layout makes the list create its rows, so textOf
        // can read the message texts.
        android.view.View screen = activity.getWindow().getDecorView();
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return textOf(screen);
    }

    /**
     * Returns the last ChatActivity intent the host started, or null if none came before waitFor
     * gave up; callers assert it is not null.
     */
    private static Intent waitForChat(Activity host) throws Exception {
        AtomicReference<Intent> chat = new AtomicReference<>();
        waitFor(() -> {
            Intent next;
            // getNextStartedActivity removes each intent from the queue, so this loop empties it
            // and drops every non-chat start on the way.
            while ((next = shadowOf(host).getNextStartedActivity()) != null) {
                // An implicit intent has no component, hence the null check before comparing class
                // names.
                if (next.getComponent() != null && ChatActivity.class.getName().equals(next.getComponent().getClassName())) {
                    chat.set(next);
                }
            }
            return chat.get() != null;
        });
        return chat.get();
    }

    @Test
    public void onlineServiceGetsTheUsersClientIdAndOpensTheChat() throws Exception {
        LoginTest.logIn("1001");
        MainActivity main = tapOnlineService();
        Intent chat = waitForChat(main);
        assertNotNull("the chat opens", chat);
        // The id endpoint must appear here; in the stored-id test its count must not change.
        assertTrue(backend.getRequests().contains("POST /api/m/qimo/id"));
        // no skill groups: straight into the chat
        assertEquals("", chat.getStringExtra("PeerId"));
        String clientId = UserInfo.getUserInfo(main).getClientId();
        // The id kept in UserInfo after the request is expected to carry the "kf" prefix.
        assertTrue(clientId, clientId.startsWith("kf"));
        Activity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        String text = shown(screen);
        // The chat title and the greeting with the logged-in user's name must both be on screen.
        assertTrue(text, text.contains("在线客服") && text.contains("您好，zhang_san"));
        ((EditText) screen.findViewById(R.id.im_chat_input)).setText("商标注册要多久？");
        screen.findViewById(R.id.im_chat_send).performClick();
        ((EditText) screen.findViewById(R.id.im_chat_input)).setText("需要准备哪些材料？");
        screen.findViewById(R.id.im_chat_send).performClick();
        // Each poll calls shown again, so rows added after the send get laid out and the second
        // message can appear.
        assertTrue(waitFor(() -> shown(screen).contains("需要准备哪些材料？")));
        // the IM service keeps the conversation: the chat opened again shows both messages
        screen.finish();
        // A fresh ChatActivity from the same intent must show the first message before the second,
        // which proves the order is kept.
        Activity again = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        String conversation = shown(again);
        assertTrue(conversation, conversation.indexOf("商标注册要多久？") >= 0
                && conversation.indexOf("商标注册要多久？") < conversation.indexOf("需要准备哪些材料？"));
    }

    @Test
    public void aStoredClientIdIsUsedAgainAndSkillGroupsAreOffered() throws Exception {
        LoginTest.logIn("1003");
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).setClientId("kf-saved");
        System.setProperty("imkf.peers", "商标咨询,专利咨询");
        // Id requests made so far; compared at the end to prove the stored id was reused without a
        // new request.
        int before = (int) backend.getRequests().stream().filter(r -> r.equals("POST /api/m/qimo/id")).count();
        MainActivity main = tapOnlineService();
        // A fragment added under the empty tag is taken as the sign that the group choice is up.
        assertTrue(waitFor(() -> main.getFragmentManager().findFragmentByTag("") != null));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        // the user picks the second group
        shadowOf(choose).clickOnItem(1);
        Intent chat = waitForChat(main);
        assertNotNull(chat);
        assertEquals("专利咨询", chat.getStringExtra("PeerId"));
        assertEquals("kf-saved", UserInfo.getUserInfo(main).getClientId());
        assertEquals(before, backend.getRequests().stream().filter(r -> r.equals("POST /api/m/qimo/id")).count());
    }

    @Test
    public void theSkillGroupChoiceNamesTheGroupsAndOpensTheChosenOne() throws Exception {
        LoginTest.logIn("1003");
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).setClientId("kf-saved");
        // Entries in "id:name" form: the list shows the names, and the chosen entry's id becomes
        // the PeerId (10002 for the second).
        System.setProperty("imkf.peers", "10001:商标咨询,10002:专利咨询");
        MainActivity main = tapOnlineService();
        assertTrue(waitFor(() -> main.getFragmentManager().findFragmentByTag("") != null));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("商标咨询", choose.getListView().getAdapter().getItem(0).toString());
        assertEquals("专利咨询", choose.getListView().getAdapter().getItem(1).toString());
        shadowOf(choose).clickOnItem(1);
        Intent chat = waitForChat(main);
        assertNotNull(chat);
        assertEquals("10002", chat.getStringExtra("PeerId"));
    }

    @Test
    public void withoutTheMicrophoneTheAppAsksForItInsteadOfOpeningTheChat() throws Exception {
        // The grant made in newProcess is overridden here for the microphone only; the camera
        // stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LoginTest.logIn("1001");
        MainActivity main = tapOnlineService();
        // Only RECORD_AUDIO is expected in the last permission request, because the camera is
        // still granted.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(java.util.Arrays.asList(Manifest.permission.RECORD_AUDIO), java.util.Arrays.asList(asked));
        // Ten rounds of 100 ms looper time plus short real sleeps give any pending work time to
        // start a chat before the queue is checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent next;
        // Every queued start is drained, and none may be ChatActivity.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent() != null && ChatActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
