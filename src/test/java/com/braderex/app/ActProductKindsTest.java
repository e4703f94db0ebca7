/*
 * Checks the legacy product detail for kind 4 end to end. After logging in as a seeded user, the
 * test calls ProductDetailsActivityEntry on a bare host activity and checks that the intent it
 * starts names Type4ProductDetailActivity, then builds that screen from the intent. It waits for
 * the price and reads the domain fields. It then taps add to cart and reads the backend's cart
 * back over HTTP with the same token, expecting exactly one item: product 7401, kind 4, quantity
 * 1. The @After hook clears the stored user.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.act.Type4ProductDetailActivity;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.utils.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * The other kinds of the legacy product detail: a domain (typeId 4) opens the technology-layout
 * screen (AbstractTechnolegyDetailActivity), whose tag-driven add to cart is its own code path.
 */
@RunWith(RobolectricTestRunner.class)
public class ActProductKindsTest extends AppTestSupport {

    /**
     * Clears the stored user so the log-in of this test doesn't carry over into other tests.
     */
    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /** The user's cart as the backend keeps it (its cart endpoint with no operations). */
    private static JsonArray cartItems(String token) throws Exception {
        // A plain HttpURLConnection reads the backend's state directly, outside the app's own
        // network code.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/v1/cart").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream os = c.getOutputStream()) {
            // operations=%5B%5D is the URL-encoded empty JSON array, so the call changes nothing
            // and only returns the cart. The token is URL-encoded as well.
            os.write(("syntype=1&operations=%5B%5D&token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8"));
        }
        // A Scanner with the \A delimiter reads the whole response as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject body = new JsonParser().parse(s.next()).getAsJsonObject();
            // Only the first shop's items are returned. An empty shops array makes get(0) throw,
            // which fails the test.
            return body.getAsJsonObject("data").getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("items");
        }
    }

    @Test
    public void domainKindShowsItsFieldsAndAddsToCart() throws Exception {
        LoginTest.logIn("1001");
        // The token is captured right after log-in so the cart can later be read for the same
        // user.
        String token = ApplicationContext.getAccessToken();

        // The plain Activity serves only as the context whose started intent is captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailsActivityEntry.toActivity(host, 7401, 4);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Type4ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity domain = Robolectric.buildActivity(Type4ProductDetailActivity.class, next).setup().get();

        TextView price = domain.findViewById(R.id.price_yuan);
        // The price is awaited in its formatted form: currency sign plus two decimals.
        assertTrue(waitFor(() -> "￥3600.00".equals(price.getText().toString())));
        String screen = textOf(domain.getWindow().getDecorView());
        assertTrue(screen.contains("lanxiyun.net"));
        assertTrue(screen.contains("相关释义: 蓝溪云计算"));
        assertTrue(screen.contains("注册商: 万域示例注册商"));

        domain.findViewById(R.id.goodsService_addCart).performClick();
        assertTrue(waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful add both shows the toast and closes the detail screen.
        assertTrue(domain.isFinishing());
        JsonArray items = cartItems(token);
        assertEquals(1, items.size());
        JsonObject item = items.get(0).getAsJsonObject();
        assertEquals(7401, item.get("productId").getAsInt());
        assertEquals(4, item.get("typeId").getAsInt());
        assertEquals(1, item.get("qty").getAsInt());
    }
}
