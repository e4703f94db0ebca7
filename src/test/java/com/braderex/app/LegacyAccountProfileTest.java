/*
 * Checks the legacy nickname editor, which opens with the current nickname from its intent. A
 * valid change finishes the screen with RESULT_OK and the new name as its result. A nickname the
 * backend says another user holds is refused by toast, and one breaking the screen's own rules is
 * refused before any request. Each test logs user 1001 in and the tear-down clears the stored
 * user.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.braderex.app.mine.act.ChangeUserNameActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy profile editing (mine/act/ChangeUserNameActivity): nickname rules and a taken nickname. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountProfileTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clearing the stored user makes the next test start logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    private static ChangeUserNameActivity open(String current) {
        // The editor reads the current nickname from the nick_name extra; the first test asserts
        // that its field is filled from it.
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), ChangeUserNameActivity.class).putExtra("nick_name", current);
        return Robolectric.buildActivity(ChangeUserNameActivity.class, intent).setup().get();
    }

    @Test
    public void aNewNicknameIsSavedAndReturned() throws Exception {
        LoginTest.logIn("1001");
        ChangeUserNameActivity screen = open("知产小王");
        EditText name = screen.findViewById(R.id.et_change_user_name);
        assertEquals("知产小王", name.getText().toString());

        name.setText("知产小王_2026");
        screen.findViewById(R.id.tv_title_right).performClick();
        // The screen finishes only after the save is answered, so the result is read once it is
        // finishing.
        assertTrue(waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The caller gets the new name back under nick_name_result, not under the extra the screen
        // was opened with.
        assertEquals("知产小王_2026", shadowOf(screen).getResultIntent().getStringExtra("nick_name_result"));
    }

    @Test
    public void aNicknameOfAnotherUserIsRefused() throws Exception {
        LoginTest.logIn("1001");
        ChangeUserNameActivity screen = open("知产小王");
        ((EditText) screen.findViewById(R.id.et_change_user_name)).setText("商标达人");
        screen.findViewById(R.id.tv_title_right).performClick();
        // This refusal comes from the backend's answer, so it is waited for; the screen stays
        // open.
        assertTrue(waitFor(() -> "昵称已存在，请重新输入".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNicknameWithASpaceIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1001");
        ChangeUserNameActivity screen = open("知产小王");
        ((EditText) screen.findViewById(R.id.et_change_user_name)).setText("ab cd");
        screen.findViewById(R.id.tv_title_right).performClick();
        // The toast is read straight after the tap with no wait, so this check runs on the screen
        // itself before any request could be answered.
        assertEquals("昵称不符合规范", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
