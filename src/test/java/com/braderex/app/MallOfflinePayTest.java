/*
 * Pays an order by bank transfer through the cashier's offline channel under Robolectric.
 * openTransfer logs in, opens the cashier for an order number, takes its default channel and
 * builds the started OfflinePayActivity by hand from the intent. fillTheForm then enters the
 * payer, the serial number and a date from the picker dialog. The first test also returns a
 * picture from the image selector and expects the order to move to awaiting confirmation, while
 * the second leaves the receipt out and expects the order to stay unpaid. Camera permission is
 * granted before every test.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.pay.mvp.ui.activity.OfflinePayActivity;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order by bank transfer: the cashier's offline channel (/pay/OfflinePayActivity) with the bank receipt. */
@RunWith(RobolectricTestRunner.class)
public class MallOfflinePayTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
        // Granting the camera permission up front keeps permission prompts out of the receipt flow
        // in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * A tap as a user makes it, some time after the last one: ButterKnife's click debounce is a
     * static flag set again by a post to the tapped view, which a paused frame clock may hold back.
     */
    static void tap(Activity screen, int id) throws Exception {
        // The static flag is reached by reflection; setting it true lets this click through even
        // if an earlier click left it false and its reset post was never run.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target object.
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so its effects are visible to the
        // next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cashier of an unpaid order, its default channel (offline transfer) chosen: the transfer form. */
    private static OfflinePayActivity openTransfer(String orderNo) throws Exception {
        MallCartTest.logIn("1001");
        // The order is opened with an amount of 1200, which the cashier renders as its pay button
        // text.
        PayModuleManager.openPayOrder(RuntimeEnvironment.getApplication(), orderNo, 1200, 0, false);
        PayOrderActivity cashier = MallCartTest.followTo(PayOrderActivity.class);
        assertTrue(waitFor(() -> textOf(cashier.getWindow().getDecorView()).contains("支付¥1200.00元")));
        // The default channel is the offline transfer, so pressing pay with nothing chosen starts
        // the transfer form.
        tap(cashier, R.id.tv_to_pay);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflinePayActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the transfer screen is
        // built here from the recorded intent.
        OfflinePayActivity transfer = Robolectric.buildActivity(OfflinePayActivity.class, next).setup().get();
        // the platform's account to transfer to
        assertTrue(waitFor(() -> textOf(transfer.getWindow().getDecorView()).contains("1100 2200 3300 4400")));
        return transfer;
    }

    private static void fillTheForm(OfflinePayActivity transfer) throws Exception {
        ((EditText) transfer.findViewById(R.id.et_offline_remittance_name)).setText("张三");
        ((EditText) transfer.findViewById(R.id.et_offline_bank_serial_number)).setText("SN20261216001");
        // the date picker: its "确定"
        tap(transfer, R.id.tv_offline_remittance_time);
        // The picker is the latest dialog shown, and its confirm button is looked up by its text
        // because no id is used for it.
        Dialog picker = ShadowDialog.getLatestDialog();
        View ok = findText(picker.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        // A non-empty time field proves that the confirm press wrote the picked date back into the
        // form.
        assertFalse(((TextView) transfer.findViewById(R.id.tv_offline_remittance_time)).getText().toString().isEmpty());
    }

    /**
     * Searches depth-first in child order and returns the first TextView, buttons included, whose
     * text equals the given text exactly; it returns null when no view matches, and the view
     * itself when it matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theReceiptIsSentAndTheOrderAwaitsConfirmation() throws Exception {
        OfflinePayActivity transfer = openTransfer("P2026000001");
        fillTheForm(transfer);
        // the receipt: a picture picked in the image selector, then compressed
        tap(transfer, R.id.iv_offline_proof);
        // The receipt press starts the image selector for a result; the test plays the selector by
        // answering that request itself.
        ShadowActivity.IntentForResult selector = shadowOf(transfer).getNextStartedActivityForResult();
        assertNotNull(selector);
        File picture = new File(transfer.getExternalFilesDir(null), "receipt.jpg");
        // The external files directory may not exist yet, so it is created before the file is
        // written.
        picture.getParentFile().mkdirs();
        // A blank 64 by 48 RGB JPEG is enough for the app to load and compress as the receipt.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The selector's answer is a list of picked paths under extra_result_selection_path,
        // delivered as a successful result for the recorded request.
        shadowOf(transfer).receiveResult(selector.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // The placeholder icon is hidden once a receipt picture is set, which shows the result was
        // taken in.
        assertTrue(waitFor(() -> transfer.findViewById(R.id.iv_offline_icon).getVisibility() == View.GONE));

        tap(transfer, R.id.tv_offline_pay);
        // On failure, the latest toast and the backend requests are printed to show where the
        // submission stopped.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + backend.getRequests(), waitFor(transfer::isFinishing));
        assertEquals("awaitingConfirmation", MallRoutes.orderStatus("P2026000001"));
        assertTrue(MallRoutes.order("P2026000001").contains("\"bankSerialNo\":\"SN20261216001\""));
    }

    @Test
    public void withoutAReceiptNothingIsSent() throws Exception {
        OfflinePayActivity transfer = openTransfer("P2026000002");
        fillTheForm(transfer);
        tap(transfer, R.id.tv_offline_pay);
        // The missing receipt is caught on the device: a toast is shown and the order status stays
        // unpaid.
        assertEquals("请上传银行回执", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", MallRoutes.orderStatus("P2026000002"));
    }
}
