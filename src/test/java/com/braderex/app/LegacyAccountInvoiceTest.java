/*
 * Drives the legacy invoice-title screens end to end against the stubbed backend: the title list,
 * the add form and the edit form. Each test logs in as a numbered account, builds the list
 * activity and follows the Intent it starts into the next activity, which Robolectric builds by
 * hand. The assertions read what shows on screen, the toast text and the requests the backend has
 * recorded. Two helpers find a row by its text and open the add form, and two more make a JPEG and
 * feed it through the photo picker result. Every test logs out afterwards, so the next one starts
 * with no stored user.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.mine.act.InvoiceAddActivity;
import com.braderex.app.mine.act.InvoiceChangeActivity;
import com.braderex.app.mine.act.InvoiceManageActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.Manifest;
import android.app.Activity;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy invoice titles (mine/act/InvoiceManageActivity, InvoiceAddActivity, InvoiceChangeActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountInvoiceTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the stored user after every test, so one account's login never carries into the
        // next test.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /**
     * Checks only the rows the ListView has laid out as children, returns the first whose text
     * contains the given string, and returns null when none match. Callers dereference the result
     * directly, so the row must already be on screen.
     */
    private static View rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The title page of InvoiceAddActivity, once the pager has made it. */
    private static InvoiceAddActivity openAdd(InvoiceManageActivity titles) throws Exception {
        // Tapping the add row only starts InvoiceAddActivity through an Intent, so the started
        // Intent is read back and the activity is built from it.
        titles.findViewById(R.id.rl_receive_address_add).performClick();
        Intent next = shadowOf(LegacyAccountNoticeTest.app()).getNextStartedActivity();
        assertEquals(InvoiceAddActivity.class.getName(), next.getComponent().getClassName());
        InvoiceAddActivity add = Robolectric.buildActivity(InvoiceAddActivity.class, next).setup().get();
        // The title field may appear only once the pager has made its page, so the helper waits
        // for the field before it returns.
        assertTrue(waitFor(() -> add.findViewById(R.id.et_edit_invoice_com_title) != null));
        return add;
    }

    @Test
    public void aCommonTitleIsAddedAndThenDeleted() throws Exception {
        LoginTest.logIn("1003");
        InvoiceManageActivity titles = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        // Waits for the list request to reach the backend, so the list has started loading before
        // the add form is opened.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/invoiceHeadList")));

        InvoiceAddActivity add = openAdd(titles);
        ((EditText) add.findViewById(R.id.et_edit_invoice_com_title)).setText("深圳创新科技有限公司");
        add.findViewById(R.id.tv_edit_invoice_com_save).performClick();
        // A successful save finishes the add form, so isFinishing is the sign that the title was
        // stored.
        assertTrue(waitFor(add::isFinishing));

        // A new list activity fetches the titles again and should now show the one just added,
        // marked as a common invoice.
        InvoiceManageActivity again = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        ListView rows = again.findViewById(R.id.lv_receive_address);
        assertTrue(waitFor(() -> textOf(rows).contains("深圳创新科技有限公司")));
        assertTrue(textOf(rows).contains("普通发票"));

        rowWith(rows, "深圳创新科技有限公司").findViewById(R.id.tv_receive_address_delete).performClick();
        // Deleting asks for confirmation first, and only the right-hand button of that dialog goes
        // ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> !textOf(rows).contains("深圳创新科技有限公司")));
    }

    @Test
    public void anEmptyTitleIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1003");
        InvoiceManageActivity titles = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        InvoiceAddActivity add = openAdd(titles);
        // Records how many requests came before the save, so the later check looks only at
        // requests the empty save could have made.
        int before = backend.getRequests().size();
        add.findViewById(R.id.tv_edit_invoice_com_save).performClick();
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen, so the save button is never disabled and stays ready
        // for another try.
        assertTrue(add.findViewById(R.id.tv_edit_invoice_com_save).isEnabled());
        // Lets queued work finish before the check, so a request sent late would still be seen.
        settle();
        assertTrue(backend.getRequests().subList(before, backend.getRequests().size())
                .stream().noneMatch(r -> r.endsWith("addPTInvoiceHead")));
    }

    @Test
    public void aTitleTheUserHasAlreadyIsRefusedByTheServer() throws Exception {
        // Account 1001 already has this title in its list, and the wait on the next lines confirms
        // it before the same name is typed in again.
        LoginTest.logIn("1001");
        InvoiceManageActivity titles = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        ListView rows = titles.findViewById(R.id.lv_receive_address);
        assertTrue(waitFor(() -> textOf(rows).contains("北京知产科技有限公司")));
        InvoiceAddActivity add = openAdd(titles);
        ((EditText) add.findViewById(R.id.et_edit_invoice_com_title)).setText("北京知产科技有限公司");
        View save = add.findViewById(R.id.tv_edit_invoice_com_save);
        save.performClick();
        // The button is disabled while the request is in flight, which blocks a second tap from
        // sending a duplicate.
        assertFalse(save.isEnabled());
        // the request fails: the button is enabled again for another try, the screen stays
        assertTrue(waitFor(save::isEnabled));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/addPTInvoiceHead"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aVatTitleOpensForEditingAndAsksForTheScansAgain() throws Exception {
        LoginTest.logIn("1001");
        InvoiceManageActivity titles = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        ListView rows = titles.findViewById(R.id.lv_receive_address);
        assertTrue(waitFor(() -> textOf(rows).contains("上海商标服务有限公司")));
        // The row for this title shows it as a VAT invoice, which is the kind the edit form below
        // opens for.
        assertTrue(textOf(rows).contains("增值税专用发票"));

        rowWith(rows, "上海商标服务有限公司").findViewById(R.id.tv_receive_address_edit).performClick();
        Intent next = shadowOf(LegacyAccountNoticeTest.app()).getNextStartedActivity();
        assertEquals(InvoiceChangeActivity.class.getName(), next.getComponent().getClassName());
        // The edit form is built from the Intent the edit tap started, so it receives the row's
        // data that way.
        InvoiceChangeActivity change = Robolectric.buildActivity(InvoiceChangeActivity.class, next).setup().get();
        assertTrue(waitFor(() -> change.findViewById(R.id.et_invoice_vat_company_name) != null));
        // The stored company name and bank fill the form in advance.
        assertEquals("上海商标服务有限公司",
                ((EditText) change.findViewById(R.id.et_invoice_vat_company_name)).getText().toString());
        assertEquals("中国工商银行", ((EditText) change.findViewById(R.id.et_invoice_vat_open_bank)).getText().toString());

        // Scans are not filled in again, so saving without new ones is refused with the
        // licence-scan toast and the form stays open.
        change.findViewById(R.id.tv_edit_invoice_vat_save).performClick();
        assertEquals("请上传营业执照扫件", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    /** A picture in the phone's storage, as the photo picker returns it. */
    private static String picture(String name) throws Exception {
        // Writes a black 64×48 JPEG under the app's external files directory and returns its
        // absolute path, which is the form in which the picker hands back a photo.
        File file = new File(LegacyAccountNoticeTest.app().getExternalFilesDir(null), name);
        // Creates the directory first, since ImageIO cannot write into a folder that does not
        // exist.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** Taps a scan slot of the VAT form and answers the photo picker it opens with the picture. */
    private static void pickScan(InvoiceAddActivity add, int slot, String path) throws Exception {
        GridView scans = add.findViewById(R.id.gv_edit_invoice_info);
        // Position and id are both the slot index. Slot 0 takes the licence scan and slot 1 takes
        // the taxpayer scan, in the order the test uses them.
        scans.performItemClick(scans.getChildAt(slot), slot, slot);
        // The slot tap must start the picker for a result, and the assert fails the test at once
        // if it does not.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        // Answers the picker as if the user chose this one photo, passing the path list under the
        // SELECTED_PHOTOS extra.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // the picture is compressed off the main thread, then kept for the upload
        int[] turns = {0};
        // The condition turns true once waitFor has checked it 21 times, so the call only gives
        // the background compression a fixed number of turns, and its result is ignored.
        waitFor(() -> ++turns[0] > 20);
    }

    @Test
    public void aVatTitleIsAddedWithItsTwoScans() throws Exception {
        LoginTest.logIn("1003");
        // Grants the camera permission in advance, so tapping a scan slot opens the picker and no
        // permission prompt appears.
        shadowOf(LegacyAccountNoticeTest.app()).grantPermissions(Manifest.permission.CAMERA);
        InvoiceManageActivity titles = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        InvoiceAddActivity add = openAdd(titles);
        // Switches the add form to the VAT kind. The wait on the next line then needs both the
        // company field and the two scan slots to exist before anything is typed.
        add.findViewById(R.id.rl_vat_invoice).performClick();
        assertTrue(waitFor(() -> add.findViewById(R.id.et_invoice_vat_company_name) != null
                && ((GridView) add.findViewById(R.id.gv_edit_invoice_info)).getChildCount() == 2));
        ((EditText) add.findViewById(R.id.et_invoice_vat_company_name)).setText("杭州专利事务所");
        ((EditText) add.findViewById(R.id.et_invoice_vat_license)).setText("91330100MA2B0001X");
        ((EditText) add.findViewById(R.id.et_invoice_vat_taxregister_num)).setText("91330100MA2B0001X");
        ((EditText) add.findViewById(R.id.et_invoice_vat_register_address)).setText("杭州市西湖区文三路1号");
        ((EditText) add.findViewById(R.id.et_invoice_vat_contact_mobile)).setText("13800000003");
        ((EditText) add.findViewById(R.id.et_invoice_vat_open_bank)).setText("中国银行");
        ((EditText) add.findViewById(R.id.et_invoice_vat_open_account)).setText("6216610000000000003");

        View save = add.findViewById(R.id.tv_edit_invoice_vat_save);
        save.performClick();
        // A first save with every text field filled but no scans shows that the licence scan is
        // checked on its own.
        assertEquals("请上传营业执照扫件", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);

        // Fills the licence slot first and then the taxpayer slot. With both scans kept, the next
        // save is sent and the form finishes.
        pickScan(add, 0, picture("licence.jpg"));
        pickScan(add, 1, picture("taxpayer.jpg"));
        save.performClick();
        assertTrue(waitFor(add::isFinishing));

        // A new list shows the added title marked as a VAT invoice.
        InvoiceManageActivity again = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        ListView rows = again.findViewById(R.id.lv_receive_address);
        assertTrue(waitFor(() -> textOf(rows).contains("杭州专利事务所")));
        assertTrue(textOf(rows).contains("增值税专用发票"));
    }
}
