/*
 * Shows the launch splash and then hands off to MainActivity: either a bundled video or a splash
 * image or GIF downloaded on an earlier launch, chosen from values kept in SPUtils. While the
 * splash plays, three WebViews load fixed pages with cache-first settings. Every launch also
 * requests v1/splash, stores its time window and image URL, and downloads a changed image in the
 * background, so new content is shown only on a later launch. The image and GIF paths time
 * themselves through delayed messages on the shared handler, and goMainActivity clears that
 * handler before it navigates.
 */
package com.braderex.app.home.act;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.equipment.SDCardUtil;
import com.braderex.android.core.net.api.bean.RedirectActionType;
import com.braderex.app.R;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.utils.LoadImageUtils;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.home.adapter.BootPageAdapter;
import com.braderex.app.home.bean.SplashBean;
import com.braderex.app.home.bean.SplashDataBean;
import com.braderex.app.home.view.BootPageVideoView;
import com.braderex.app.service.MemberService;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.kdlibrary.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class WelcomeActivity extends FragmentActivity {
    private static final String TAG = "WelcomeActivity";
    /**
     * Directory under the SD root that holds the downloaded splash image; it is emptied before
     * each new download.
     */
    public static String fileUrl = SDCardUtil.getSDRootPath() + "huiju";
    private ImageView ivStartPage;
    private BootPageVideoView boot_page_videoView;
    private ViewPager boot_page_viewPager;
    /**
     * Launch time in milliseconds, used both for the display-window check and as the name argument
     * for a new download.
     */
    private long startTime;
    private File fileName;
    Bitmap imageBitmap;

    private String appCacheDir;
    /**
     * Read once when the activity is built, so a window stored by this launch's splash response
     * only takes effect on the next launch.
     */
    private long welcomeStartTime = (long) SPUtils.get("welcomeStartTime", 0L);
    private long welcomeEndTime = (long) SPUtils.get("welcomeEndTime", 0L);
    private int isWebLoaded = -1;//1.判断网页是否加载成功,0表示不成功,1表示加载成功
    private LoadImageUtils loadImageUtils;
    /**
     * Filled in by the splash response callback; until it arrives, the click and touch handlers
     * fall back to MainActivity.
     */
    private SplashDataBean data;
    /**
     * Any message ends the splash, so sending one with a delay acts as the display timer for the
     * image and GIF paths.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goMainActivity();
        }
    };
    /**
     * ENTER_TYPE makes the video lead into the guide pager; OTHER_TYPE makes the video lead into
     * MainActivity and accept a tap-through.
     */
    private int ENTER_TYPE = 1;
    private int OTHER_TYPE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);
        // 启动 MemberService
        startService(new Intent(this, MemberService.class));
        // Must be set before initWebView runs, because each WebView uses it as its app cache path.
        appCacheDir = this.getCacheDir().getAbsolutePath() + "/webViewCache";
        // Must be recorded before initData, which compares it against the stored window.
        startTime = System.currentTimeMillis();
        boot_page_videoView = (BootPageVideoView) findViewById(R.id.boot_page_videoView);
        ivStartPage = (ImageView) findViewById(R.id.welcome_img);
        boot_page_viewPager = (ViewPager) findViewById(R.id.boot_page_viewPager);

        WebView bbs = (WebView) findViewById(R.id.wv_bbs);
        // Only this WebView gets the interface registration; goMainActivity and log are the
        // methods here annotated for JavaScript access.
        CWWebViewUtil.addJavascriptInterface(bbs, "com/braderex/app/home/act/WelcomeActivity");
        WebView sc = (WebView) findViewById(R.id.wv_sc);
        WebView zsy = (WebView) findViewById(R.id.wv_zsy);
        loadImageUtils = new LoadImageUtils();
        // Each view is configured before its URL is loaded, so the cache mode and client are
        // already in place for the first request.
        initWebView(bbs);
        bbs.loadUrl("https://bbs.company.example/wap?app=android");
        initWebView(sc);
        sc.loadUrl("https://wap.company.example/page/KnowCircle/KnowCircle.html?OpSelect=1");
        initWebView(zsy);
        zsy.loadUrl("https://wap.company.example/page/App/LedgeCloud/LedgeCloud.html");
        initData();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }

    private void initWebView(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//使WebView支持canvas
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        // Prepends the app marker to the default agent string instead of replacing it.
        webSettings.setUserAgentString("company-app android " + webSettings.getUserAgentString());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setAppCachePath(appCacheDir);
        // 20 * 1024 * 1024 = 20,971,520 bytes.
        webSettings.setAppCacheMaxSize(20 * 1024 * 1024);//缓存最多20M
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Density buckets: 240 and DENSITY_XHIGH (320) and DENSITY_TV (213) get FAR, 120 gets
        // CLOSE, 160 gets MEDIUM, and anything else, for example 480, also falls through to
        // MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This later call replaces the SINGLE_COLUMN algorithm set above, so NARROW_COLUMNS is
        // what takes effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Every preloaded view gets the client below, which swallows link navigation.
        webView.setWebViewClient(new CustomWebViewClient());
    }

    private void initData() {
        // When the flag is false, the bundled video plays and then opens the guide pager.
        if (!SPUtils.getBoolean("FIRST_ENTER")) {
            VideoViewStart("android.resource://" + getPackageName() + "/2131165185", ENTER_TYPE);
        } else {
            // Clearing the stored URL makes the next response's URL count as new at the equality
            // check in onSuccess, so a lost or failed download is retried.
            if (!(boolean) SPUtils.get("SAVE_SUCCESS", false) || TextUtils.isEmpty((String) SPUtils.get("ICON_NAME", "")))//如果数据丢失
                SPUtils.put("new_image_url", "");
            // The window is strict on both ends: with start 1000 and due 5000, a startTime of 3000
            // shows the image, while 1000 or 5000 falls back to the video.
            if (!(boolean) SPUtils.get("SAVE_SUCCESS", false)//第一次轮询没有数据时
                    || welcomeStartTime >= startTime || startTime >= welcomeEndTime//时间段不对时
                    || TextUtils.isEmpty((String) SPUtils.get("ICON_NAME", ""))) {//第一次轮询没有数据时
                VideoViewStart("android.resource://" + getPackageName() + "/2131165185", OTHER_TYPE);
            } else {
                final String new_image_url = (String) SPUtils.get("new_image_url", "");
                // The extension decides which file name is looked up: "a.b.gif" gives "gif" and a
                // .gif file, while "png" or "jpg" both map to a .jpg file.
                final String name = getIconName(new_image_url);
                File file = new File(SDCardUtil.getSDRootPath() + "huiju");
                String pictureName = (String) SPUtils.get("ICON_NAME", "");
                if ("gif".equals(name)) {
                    fileName = new File(file, pictureName + ".gif");
                } else {
                    fileName = new File(file, pictureName + ".jpg");
                }
                // If the expected file is missing, the URL is cleared so the next response
                // downloads it again, and this launch plays the video.
                if (fileName.exists()) {
                    showIcon(fileName, ivStartPage, name);
                } else {
                    SPUtils.put("new_image_url", "");
                    VideoViewStart("android.resource://" + getPackageName() + "/2131165185", OTHER_TYPE);
                }
            }
        }
        // Sent on every launch whatever was shown; the response only updates stored values, the
        // data field and the cached image.
        OkHttpUtil.getNoTokenEncy(this, "v1/splash", null).build().execute(new MBaseCallback<SplashBean>(this) {
            @Override
            public void onSuccess(SplashBean response) {
                data = response.getData();
                if (null != data) {
                    SPUtils.put("req", response.getCode() + "");
                    SPUtils.put("welcomeStartTime", data.getStart());
                    SPUtils.put("welcomeEndTime", data.getDue());
                    if (null != data.getUrl()) {
                        final String imageUrl = data.getUrl();
                        final String new_image_url = (String) SPUtils.get("new_image_url", "");
                        // An unchanged URL or an all-whitespace URL skips the download; the URL is
                        // stored untrimmed.
                        if (imageUrl.equals(new_image_url) || TextUtils.isEmpty(imageUrl.trim())) {
                            return;
                        } else {
                            SPUtils.put("new_image_url", imageUrl);
                        }
                        // Downloading runs off the main thread; it empties the image directory
                        // first, so an old image is never left beside the new one.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String name = getIconName((String) SPUtils.get("new_image_url", ""));
                                FileSizeUtil.delAllFile(fileUrl);
                                if ("gif".equals(name)) {
                                    // startTime is passed as a string name argument for the
                                    // downloaded file.
                                    loadImageUtils.DownLoadGif((String) SPUtils.get("new_image_url", ""), startTime + "");
                                } else {
                                    loadImageUtils.DownloadImage((String) SPUtils.get("new_image_url", ""), startTime + "");
                                }
                            }
                        }).start();
                    }
                }
            }
        });

    }

    /**
     * Sets a tap-through on the image and arms the timer that ends the splash when display
     * finishes.
     */
    private void showIcon(File fileName, ImageView ivStartPage, String name) {
        ivStartPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/act/WelcomeActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // A tap follows the server-provided redirect action when one is present; otherwise
                // it goes straight to MainActivity.
                if (data != null && data.getAction() != null) {
                    RedirectActionType type = RedirectActionType.valueOf(data.getAction().type);
                    if (type != null) {
                        RedirectActivityEntry.toActivity(WelcomeActivity.this, data.getAction());
                    } else {
                        goMainActivity();
                    }
                } else {
                    goMainActivity();
                }
            }
        });
        if ("gif".equals(name)) {
            // Loads the GIF from the local file and schedules the exit after exactly one pass
            // through its frames.
            Glide.with(this)
                    .load(fileName)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new RequestListener<File, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // A failed load ends the splash at once rather than leaving a blank
                            // screen.
                            handler.sendEmptyMessage(0);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, File model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            // The total play time is the sum of the per-frame delays: for example,
                            // three frames of 100 ms give a 300 ms delay.
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            GifDecoder decoder = gifDrawable.getDecoder();
                            int frameCount = gifDrawable.getFrameCount();
                            int duration = 0;
                            for (int i = 0; i < frameCount; i++) {
                                duration += decoder.getDelay(i);
                            }
                            handler.sendEmptyMessageDelayed(0, duration);
                            return false;
                        }
                    })
                    .into(new GlideDrawableImageViewTarget(ivStartPage, 1));
        } else {
            Glide.with(this)
                    .load(fileName)
                    .centerCrop()
                    .into(ivStartPage);
            // Static images stay up for a fixed 3000 ms unless tapped first.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public class CustomWebViewClient extends CWWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true with no further handling means link navigation inside the preloaded
            // pages is never loaded.
            return true;
        }
    }

    /**
     * 视频初始化开始
     */
    private void VideoViewStart(String uri, final int type) {
        // Plays a packaged resource URI; the type argument decides both what happens on completion
        // and whether touches redirect.
        boot_page_videoView.setVideoURI(Uri.parse(uri));
        boot_page_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        boot_page_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With ENTER_TYPE, finishing only installs the guide pager and the activity stays
                // open; with OTHER_TYPE it leaves for MainActivity.
                mp.stop();
                if (type == ENTER_TYPE) {//第一次轮询没有数据时
                    BootPageAdapter adapter = new BootPageAdapter(getSupportFragmentManager(), WelcomeActivity.this);
                    boot_page_viewPager.setAdapter(adapter);
                } else
                    goMainActivity();
            }
        });
        boot_page_videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/act/WelcomeActivity$7", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                // Only the OTHER_TYPE video reacts, and only on ACTION_DOWN, so a single touch
                // triggers at most one redirect decision.
                if (type == OTHER_TYPE && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (data != null && data.getAction() != null) {
                        RedirectActionType action = RedirectActionType.valueOf(data.getAction().type);
                        if (action != null) {
                            RedirectActivityEntry.toActivity(WelcomeActivity.this, data.getAction());
                        } else {
                            goMainActivity();
                        }
                    } else {
                        goMainActivity();
                    }
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        boot_page_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, which keeps MediaPlayer from also
                // calling the completion listener.
                goMainActivity();
                return true;
            }
        });
    }

    /**
     * 获取图片后缀名
     *
     * @param url
     * @return
     */
    public static String getIconName(String url) {
        // Splits on a literal dot and returns the last piece, so "img.v2.gif" gives "gif", and a
        // URL without a dot comes back whole.
        String[] strs = url.split("\\.");
        return strs[strs.length - 1];
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void goMainActivity() {

        // Drops any pending timer message so a tap, the video end or the handler itself cannot
        // navigate a second time through a delayed message.
        handler.removeCallbacksAndMessages(null);
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        finish();
    }

    /**
     * 打印方法
     *
     * @param msg
     */
    @JavascriptInterface
    public void log(String msg) {
        // Lets page script write to the error log under this tag.
        L.e("WelcomeActivity", msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Prevents a delayed message from starting MainActivity after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (imageBitmap != null && imageBitmap.isRecycled()) {
            imageBitmap.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning without calling super keeps the back key from closing the splash.
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // The dispatcher's enter and insert calls bracket the superclass call in each lifecycle
        // method.
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }


}
