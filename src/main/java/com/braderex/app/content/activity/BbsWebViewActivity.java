/*
 * Shows forum pages in a WebView that the base web activity hosts, adding app and device query
 * parameters to each URL and, for the app's own forum pages, the login token. onCreate reads the
 * start URL, captures device info, tags the URL and builds views before the web view, then exposes
 * a JSInterface to page scripts. CustomWebViewClient reloads each navigation through appendParams
 * and shows the hidden title bar on errors. CustomWebChromeClient opens a gallery-or-camera
 * chooser for file inputs, and onActivityResult answers whichever upload callback is pending,
 * using mCameraPhotoPath for camera shots.
 */
package com.braderex.app.content.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.lib.ThirdShareHelper;
import com.braderex.app.content.R;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.webview.BaseWebViewActivity;
import com.braderex.app.lib.common.webview.JSInterface;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.HashMap;

/**
 * bbs web页
 */
@Route(path = "/content/BbsWebViewActivity")
public class BbsWebViewActivity extends BaseWebViewActivity {

    //Tag
    private static final String TAG = "WebActivity";
    //Integer
    private static final int REQUEST_FILE_CHOOSER = 1;
    //other
    // 上传文件使用
    ValueCallback<Uri> mUploadMessage;
    /**
     * Returned by getWebParent as the parent that receives the web view.
     */
    private LinearLayout mContainer;
    /**
     * Hidden while pages load normally, shown when a page fails to load, and hidden again when
     * back is tapped.
     */
    private RelativeLayout mTitleBar;
    /**
     * Upload callback stored by onShowFileChooser. When both callbacks are set, onActivityResult
     * uses this one, and it is set to null once answered.
     */
    private ValueCallback<Uri[]> mUploadMessageLollipop;
    /**
     * Target file of the most recent camera intent, written by createCameraIntent and read in
     * onActivityResult when no data intent comes back.
     */
    private String mCameraPhotoPath = null;
    private String mAcceptType = "image/*";

    /**
     * Device info captured once in onCreate and appended to URLs by appendParams, so it must be
     * set before the first appendParams call.
     */
    private int mSysVersionCode;
    private String mSysVersionName;
    private String mSysModel;

    public class CustomWebViewClient extends WebViewClient {
        private long pageStartTime;
        private long pageFinishTime;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // mailto: and tel: links load nothing, because true is still returned. Every other URL
            // is reloaded in this same view with the parameters appended, and own pages also get
            // the token as a request header.
            if (!url.startsWith("mailto:") && !url.startsWith("tel:")) {
                HashMap<String, String> map = new HashMap<>();
                if (isOwnPage(url)) {
                    map.put("token", UserInfoManager.getInstance().getToken());
                }
                view.loadUrl(appendParams(url), map);
            }

            // Returning true tells WebView that the app handled the navigation, so WebView never
            // loads the original URL itself.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The framework's default for this overload passes the request's URL to the string
            // overload above, so both kinds of navigation get the same handling.
            return super.shouldOverrideUrlLoading(view, request);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops loading any page whose certificate check fails.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The start time is kept so that onPageFinished can log the load time in milliseconds.
            pageStartTime = System.currentTimeMillis();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageFinishTime = System.currentTimeMillis();
            long time = pageFinishTime - pageStartTime;
            AppContext.logger().e("webview", "time:" + time);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 this older overload leaves the title bar alone, and the request-based
            // overload below decides, showing the bar only for main-frame failures.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            } else {
                mTitleBar.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // 主框架加载出错时显示标题栏
            if (request.isForMainFrame()) {
                mTitleBar.setVisibility(View.VISIBLE);
            }

        }
    }

    public class CustomWebChromeClient extends WebChromeClient {

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These openFileChooser methods carry no @Override. Each stores the single-Uri
            // callback and opens the same image-or-camera chooser; acceptType and capture are not
            // used.
            mUploadMessage = uploadMsg;
            startActivityForResult(
                    Intent.createChooser(createFileChooserIntent(), "File Chooser"),
                    REQUEST_FILE_CHOOSER);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            startActivityForResult(
                    Intent.createChooser(createFileChooserIntent(), "File Browser"),
                    REQUEST_FILE_CHOOSER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            startActivityForResult(
                    Intent.createChooser(createFileChooserIntent(), "File Browser"),
                    REQUEST_FILE_CHOOSER);
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Stores the array callback for handleFileResultLollipop. Returning true tells WebView
            // that this callback will be answered.
            mUploadMessageLollipop = filePathCallback;
            startActivityForResult(
                    Intent.createChooser(createFileChooserIntent(), "File Browser"),
                    REQUEST_FILE_CHOOSER);
            return true;
        }

        /**
         * 监听js的alert，直接确认，不弹框
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_web);

        // url is a field of the base class, and a few lines down it is replaced by its tagged
        // form.
        url = getIntent().getStringExtra("url");
        mSysVersionCode = DeviceUtil.getSysVersionCode();
        mSysVersionName = DeviceUtil.getSysVersionName();
        mSysModel = Build.MODEL;

        // Runs after the three device fields are read, because appendParams puts them into the
        // URL.
        url = appendParams(url);

        // initViews assigns mContainer, which getWebParent returns, so it runs before initWebView.
        initViews();

        initWebView();
        // Registers the bridge object under the name JSInterface, after initWebView has run.
        hjWeb.getJsInterfaceHolder().addJavaObject("JSInterface", new JSInterface(this));
    }

    private String appendParams(String tempUrl) {

        String result = "";
        // The token is added only when one exists and the URL is an own page; otherwise only the
        // app and device fields are added. The separator depends on whether the URL already has a
        // query: "page?id=2" becomes "page?id=2&app=android&versionname=..." and "page" becomes
        // "page?app=android&...".
        if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getToken()) || !isOwnPage(tempUrl)) {
            if (tempUrl.contains("?")) {
                result = tempUrl + "&app=android" + "&versionname=" + mSysVersionName + "&versioncode=" + mSysVersionCode + "&systemversin=" + mSysModel;
            } else {
                result = tempUrl + "?app=android" + "&versionname=" + mSysVersionName + "&versioncode=" + mSysVersionCode + "&systemversin=" + mSysModel;

            }
        } else {
            if (tempUrl.contains("?")) {
                result = tempUrl + "&token=" + UserInfoManager.getInstance().getToken() + "&app=android" + "&versionname=" + mSysVersionName + "&versioncode=" + mSysVersionCode + "&systemversin=" + mSysModel;
            } else {
                result = tempUrl + "?token=" + UserInfoManager.getInstance().getToken() + "&app=android" + "&versionname=" + mSysVersionName + "&versioncode=" + mSysVersionCode + "&systemversin=" + mSysModel;
            }
        }

        return result;
    }

    /**
     * 是否本应用自己的论坛页（应用打开本页所用的论坛域名，或设置 api.domain 指向的后台）：只有它们带上用户的 token
     */
    private static boolean isOwnPage(String tempUrl) {
        String domain = System.getProperty("api.domain");
        // True when the URL is one of the listed bbs hosts, optionally followed by a path, query
        // or fragment, or when it starts with the api.domain system property plus "/". If the
        // property is null, only the host test applies.
        return tempUrl.matches("https://bbs\\.(ipmarket|vendor|portal|ipmall|forum-host)\\.example([/?#].*)?")
                || (domain != null && tempUrl.startsWith(domain + "/"));
    }

    private void initViews() {
        mContainer = (LinearLayout) findViewById(R.id.container);
        mTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page and hides the title bar that a load error may have shown.
                callGoBack();
                mTitleBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean isTitleBarEnabled() {
        // Returns false to the base class's title-bar switch; this screen uses the layout's own
        // rl_title_bar instead.
        return false;
    }

    @Override
    protected ViewGroup getWebParent() {
        return mContainer;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomWebViewClient();
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        return new CustomWebChromeClient();
    }

    private Intent createFileChooserIntent() {
        // The main intent picks an openable image, and the camera capture intent is offered next
        // to it as an initial choice in the chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent intent = createChooserIntent(createCameraIntent());
        intent.putExtra(Intent.EXTRA_INTENT, i);
        return intent;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        return chooser;
    }

    private Intent createCameraIntent() {
        // Asks for the camera permission group, but the intent below is built straight away
        // whatever the answer.
        AndPermission.with(this).permission(Permission.Group.CAMERA).start();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator +
                "browser-photos");
        cameraDataDir.mkdirs();
        // Each call builds a new file name from the current time in milliseconds under
        // DCIM/browser-photos and overwrites mCameraPhotoPath, so only the latest camera target is
        // remembered.
        mCameraPhotoPath = cameraDataDir.getAbsolutePath() + File.separator + System
                .currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                mCameraPhotoPath)));
        return cameraIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //友盟分享结果返回
        ThirdShareHelper.onActivityResult(getApplication(), requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // With no upload callback waiting, a chooser result does nothing more.
            if (mUploadMessage == null &&
                    mUploadMessageLollipop == null) {
                return;
            }
            // A Uri from the picker is used only when the result is OK and a data intent came
            // back; otherwise it is null.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // OK with no data intent means the camera wrote to mCameraPhotoPath; that file is used
            // and sent to the media scanner if it exists.
            if (result == null && intent == null
                    && resultCode == RESULT_OK) {
                File cameraFile = new File(mCameraPhotoPath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // When both callbacks are set, the array callback takes this branch and its result is
            // built separately.
            if (mUploadMessageLollipop != null) {
                handleFileResultLollipop(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // With no data intent, the single-Uri callback receives the camera path as a file
                // URI.
                if (intent == null) {
                    mUploadMessage.onReceiveValue(Uri.parse("file://" + mCameraPhotoPath));//intent是null的话，就是拍照
                    mCameraPhotoPath = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == 300) {
            // 返回后将token传给页面
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", UserInfoManager.getInstance().getToken());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResultLollipop(int requestCode,
                                          int resultCode,
                                          Intent intent) {
        // Returns early for any other request code or when no array callback is pending.
        if (requestCode != REQUEST_FILE_CHOOSER
                || mUploadMessageLollipop == null) {
            return;
        }
        // Stays null on cancel or failure, which WebView reads as no file chosen.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null && intent.getDataString() != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                Log.e("dataString", dataString);
                Log.e("clipData", clipData + "");
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();

                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            } else {
                // No data string: the camera path is used if one was recorded, and the field is
                // then cleared.
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse("file://" + mCameraPhotoPath)};
                }
                mCameraPhotoPath = null;
            }
        }

        // The callback is answered once and then cleared, so the next file input can open a new
        // chooser.
        mUploadMessageLollipop.onReceiveValue(results);
        mUploadMessageLollipop = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the share helper release what it holds for this activity.
        ThirdShareHelper.destroy(this);
    }
}
