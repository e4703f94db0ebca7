/*
 * Drives legacy product details for kinds 1, 2 and 12 against the stub backend. The openDetail
 * helper runs ProductDetailsActivityEntry on a bare host, checks which detail class the started
 * intent names, and builds that screen from the intent. Tests read the whole window's text through
 * screen() and tap buttons to cover add to cart (confirmed against the backend cart over HTTP),
 * favourites, the logged-out redirect to log-in, zero-price consulting, the phone-call permission
 * flow and an unknown product. Tests that need a user log in through LoginTest.logIn, and the
 * @After hook clears it again.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.act.Type12ProductDetailActivity;
import com.braderex.app.act.Type1ProductDetailActivity;
import com.braderex.app.act.Type2ProductDetailActivity;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Legacy product detail (act/Type<typeId>ProductDetailActivity, chosen by ProductDetailsActivityEntry by
 * name) on the old API facade (core.net.api.BaseAPI + res/raw/server.xml), and add to cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ActProductTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens a product the way the program does: the entry picks Type<typeId>ProductDetailActivity by name. */
    private static Activity openDetail(int productId, int typeId, Class<? extends Activity> expected) {
        // A bare Activity host gives the entry a context whose started intent can be inspected.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailsActivityEntry.toActivity(host, productId, typeId);
        // getNextStartedActivity removes the intent from the queue, so every openDetail call
        // inspects only its own start.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        // Comparing class names catches a typeId that maps to the wrong detail screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String screen(Activity activity) {
        // Concatenates the text of the whole decor view, so a check can match any label on the
        // screen.
        return textOf(activity.getWindow().getDecorView());
    }

    /** The user's cart as the backend keeps it (its cart endpoint with no operations). */
    private static JsonArray cartItems(String token) throws Exception {
        // The cart is read over raw HTTP so the check sees the backend's state rather than
        // anything the app cached.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/v1/cart").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream os = c.getOutputStream()) {
            // The empty operations array (%5B%5D) makes the request a read with no changes.
            os.write(("syntype=1&operations=%5B%5D&token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject body = new JsonParser().parse(s.next()).getAsJsonObject();
            // Only the first shop's items are returned, so the test assumes the added goods sit in
            // that shop.
            return body.getAsJsonObject("data").getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("items");
        }
    }

    @Test
    public void detailOfTwoKindsAndAddToCart() throws Exception {
        // Add to cart needs a logged-in user, and the token is kept to read the cart afterwards.
        LoginTest.logIn("1001");
        String token = ApplicationContext.getAccessToken();

        Activity patent = openDetail(7101, 1, Type1ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(patent).contains("一种折叠式储物架专利")));
        assertTrue(screen(patent).contains("专利(申请号)：ZL201720001234.5"));
        assertTrue(screen(patent).contains("专利类型：实用新型"));
        assertTrue(screen(patent).contains("￥5800.00"));

        // The brand detail is opened while the patent screen still exists. Each screen is checked
        // only through its own view tree.
        Activity brand = openDetail(7201, 2, Type2ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(brand).contains("青岚织造商标")));
        assertTrue(screen(brand).contains("注册号：21876543"));
        assertTrue(screen(brand).contains("类别：第25类 服装鞋帽"));
        assertTrue(screen(brand).contains("￥12800.00"));

        brand.findViewById(R.id.goodsService_addCart).performClick();
        assertTrue(waitFor(() -> "添加到购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful add both shows the toast and finishes the detail screen.
        assertTrue(brand.isFinishing());
        JsonArray items = cartItems(token);
        assertEquals(1, items.size());
        JsonObject item = items.get(0).getAsJsonObject();
        assertEquals(7201, item.get("productId").getAsInt());
        assertEquals(2, item.get("typeId").getAsInt());
        // The backend must hold exactly one line for 7201, kind 2, quantity 1.
        assertEquals(1, item.get("qty").getAsInt());
    }

    @Test
    public void aFavouriteOfOneKindLeavesAGoodsOfAnotherKindWithTheSameDigitsUnfavoured() throws Exception {
        LoginTest.logIn("1001");
        // the copyright service 71201 (kind 12) is favoured on its detail
        Activity service = openDetail(71201, 12, Type12ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(service).contains("软件著作权登记")));
        // This kind's layout exposes the favourite control by the tag "selection" rather than by
        // an id.
        service.getWindow().getDecorView().findViewWithTag("selection").performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        // the patent 271201 (kind 1) is not favoured: a tap on its detail favours it too
        Activity patent = openDetail(271201, 1, Type1ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(patent).contains("一种伸缩式晾衣杆专利")));
        // The latest toast already reads the favourite success text from the first screen.
        // Counting toasts before the tap proves a new one is shown, even though its text is the
        // same.
        int shown = ShadowToast.shownToastCount();
        // The kind-1 layout names its favourite control checkSelection.
        patent.findViewById(R.id.checkSelection).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > shown));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartWhenLoggedOutOpensLogIn() throws Exception {
        // No log-in happens here, so the @After hook of any earlier test is what leaves the user
        // logged out.
        Activity brand = openDetail(7201, 2, Type2ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(brand).contains("青岚织造商标")));

        brand.findViewById(R.id.goodsService_addCart).performClick();

        // The intent is read right after the click, so the redirect to log-in must be started
        // synchronously from the tap.
        Intent next = shadowOf(brand).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void priceZeroTurnsBuyIntoOnlineConsulting() throws Exception {
        // Product 7202 is priced zero on the backend, which switches the page into its
        // negotiable-price state.
        Activity brand = openDetail(7202, 2, Type2ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(brand).contains("墨川茶语商标")));

        assertTrue(screen(brand).contains("价格面议"));
        // With a zero price, add to cart is hidden completely (GONE) and the consult text appears
        // in its place.
        assertEquals(View.GONE, brand.findViewById(R.id.goodsService_addCart).getVisibility());
        assertTrue(screen(brand).contains("在线咨询"));
    }

    @Test
    public void phoneConsultAsksForTheCallPermissionAndDialsOnceGranted() throws Exception {
        Activity brand = openDetail(7201, 2, Type2ProductDetailActivity.class);
        assertTrue(waitFor(() -> screen(brand).contains("青岚织造商标")));

        brand.findViewById(R.id.iv_consult_detail).performClick();
        // The consult popup is found as the latest popup the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_phone).performClick();
        // Tapping the phone entry doesn't dial yet; it only records a runtime permission request.
        ShadowActivity.PermissionsRequest asked = shadowOf(brand).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);

        // the user allows it in the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric never answers the request itself. The test grants the permission, then calls
        // onRequestPermissionsResult with the same request code and a granted result.
        brand.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(brand).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Once granted, the screen starts an ACTION_CALL intent with a tel: URI.
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void unknownProductShowsNoProductAndCloses() throws Exception {
        // The entry still opens the kind-2 screen for an id the backend doesn't have. That screen
        // then reports the missing product and closes itself.
        Activity missing = openDetail(7999, 2, Type2ProductDetailActivity.class);

        assertTrue(waitFor(() -> "该商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(missing.isFinishing());
    }
}
