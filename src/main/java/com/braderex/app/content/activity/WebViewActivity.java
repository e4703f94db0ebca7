/*
 * Hosts a web page given by the url and title extras, adding the current token and an app=android
 * flag to its URL. Same-host links are reloaded through CustomWebViewClient with the token in both
 * the query and a token header; other hosts load unchanged. A JSInterface object is exposed to
 * page scripts, and a result for request 300 pushes the current token into the page through
 * setToken. Long-pressing an image whose source is not a URL offers to save its base64 data as a
 * PNG under DCIM/Camera.
 */
package com.braderex.app.content.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.R;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.webview.BaseWebViewActivity;
import com.braderex.app.lib.common.webview.JSInterface;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

@Route(path = "/content/WebViewActivity")
public class WebViewActivity extends BaseWebViewActivity implements View.OnLongClickListener {
    private LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_web);

        // url is the inherited field that CustomWebViewClient reads for its host comparison, so it
        // ends up holding the token-appended start address.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!EmptyUtils.isEmpty(title)) {
            setTitleText(title);
        }
        // appendToken calls contains on its argument, so the url extra must be present here.
        url = appendToken(url);

        // The container is bound before initWebView because getWebParent returns it.
        bindContainer();
        initWebView(); //千万不要忘记
        //注册方法
        hjWeb.getJsInterfaceHolder().addJavaObject("JSInterface", new JSInterface(this));

        webView.setOnLongClickListener(this);
    }

    private void bindContainer() {
        container = (LinearLayout) findViewById(R.id.container);
    }

    @Override
    protected ViewGroup getWebParent() {
        return container;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomWebViewClient();
    }

    private String appendToken(String url) {

        // Without a token only the app flag is added, e.g. "a.html" becomes "a.html?app=android".
        // With token T, "a.html?x=1" becomes "a.html?x=1&token=T&app=android".
        if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            if (url.contains("?")) {
                url += "&app=android";
            } else {
                url += "?app=android";
            }
        } else {
            if (url.contains("?")) {
                url += "&token=" + UserInfoManager.getInstance().getToken() + "&app=android";
            } else {
                url += "?token=" + UserInfoManager.getInstance().getToken() + "&app=android";
            }
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            // Request code 300 re-sends the current token to the page's setToken function, so a
            // page can pick up a login made in another screen.
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", UserInfoManager.getInstance().getToken());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        WebView.HitTestResult result = webView.getHitTestResult();
        // No hit result: the long press is not consumed.
        if (null == result)
            return false;
        int type = result.getType();
        switch (type) {
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                String url = result.getExtra();
                AppContext.logger().e("保存图片url" + url);
                // Only a non-URL image source, such as a data: string, gets the save prompt.
                // Returning true consumes the long press; regular image URLs fall through to
                // false.
                if (!URLUtil.isValidUrl(url)) { //非网址时按base64图片保存
                    CustomPopupWindow.builder(this)
                            .gravity(CustomPopupWindow.POSITION_CENTER)
                            .layout(R.layout.content_dialog_module_mine_confirm_tips)
                            .createListener((dialog, view) -> setupSaveDialog(url, dialog, view))
                            .height(-2)
                            .width(-2)
                            .build()
                            .show();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void setupSaveDialog(String url, CustomPopupWindow dialog, View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_confirm_tips_info);
        TextView leftTv = (TextView) view.findViewById(R.id.tv_dialog_confirm_tips_left);
        TextView rightTv = (TextView) view.findViewById(R.id.tv_dialog_confirm_tips_right);

        title.setText("是否保存");
        leftTv.setOnClickListener(view1 -> dismissDialog(dialog, view1));
        // The right option saves and closes; the left option only closes the popup.
        rightTv.setOnClickListener(view1 -> saveImageAndDismiss(url, dialog, view1));
    }

    private static void dismissDialog(CustomPopupWindow dialog, View view) {
        dialog.dismiss();
    }

    private void saveImageAndDismiss(String url, CustomPopupWindow dialog, View view) {

        // The save is posted to the UI thread, and the popup is dismissed right after posting.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveBase64Image(url);
            }
        });
        dialog.dismiss();
    }

    public boolean saveBase64Image(String rst) {

        // Keeps the text after the first comma, e.g. "data:image/png;base64,..." keeps only the
        // part after the comma. With no comma, indexOf gives -1 and the whole string is used.
        String imageDataBytes = rst.substring(rst.indexOf(",") + 1, rst.length());
        String basePath = Environment.getExternalStorageDirectory()
                + File.separator + android.os.Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // Naming the file after the current milliseconds keeps separate saves from overwriting
        // each other.
        File file = new File(basePath, System.currentTimeMillis() + ".png");
        String fileName = file.toString();

        // Flag 0 is Base64.DEFAULT.
        byte[] result = Base64.decode(imageDataBytes, 0);
        for (int i = 0; i < result.length; ++i) {
            if (result[i] == 0) {
                result[i] += 256;
            }
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            out.write(result);
            out.flush();
            out.close();
            // The media-scanner broadcast makes the new file show up in gallery apps.
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(file));
            sendBroadcast(scannerIntent);

            runOnUiThread(() -> showSaveSuccess());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write or scan returns false with no toast; true is returned only after the
            // success toast has been posted.
            return false;
        }
        return true;
    }

    private static void showSaveSuccess() {
        SimpleToast.showToast("保存成功");

    }
    /**
     * webviewClient
     */
    public class CustomWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // The page's own title replaces the one from the intent whenever the page provides
            // one.
            if (!EmptyUtils.isEmpty(title)) {
                setTitleText(title);
            }
            AppContext.logger().e("onPageFinished", url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // 邮件或电话链接
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                if (url.contains("https://m.shop.example/search?classify")) {
                    return false;
                }
                // Returning true keeps the WebView from trying to load mailto: and tel: links
                // itself.
                return true;
            }

            // Navigation leaves the WebView's default handling whenever the start page has no host
            // or the link's host differs, so the token is sent only to the start page's host.
            String pageHost = Uri.parse(WebViewActivity.this.url).getHost();
            if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            }
            // Same-host links are loaded here with a token header and the token in the query, and
            // true tells the WebView the load is already handled.
            HashMap<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("token", UserInfoManager.getInstance().getToken());
            view.loadUrl(appendToken(url), extraHeaders);
            AppContext.logger().e("OverrideUrl", url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // The default implementation forwards the request's URL to the String overload above,
            // so both callback forms follow the same host rule.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
