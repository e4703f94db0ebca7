/*
 * Hosts one WebView that shows either a fixed legal or agreement page or a content detail (info
 * article, community post or encyclopedia entry), chosen by an int extra, and links the page's
 * script to native actions. init reads the mode, builds the WebView, loads a URL carrying the user
 * token, and sets up the title bar and the bottom comment/like bar. The page calls the
 * @JavascriptInterface methods exposed as "JsInterface" to like, reply, follow, toggle loading or
 * push bottom-bar counts. Native code then posts to the backend through OkHttpUtil and answers the
 * page with javascript: URLs. Fields such as artId, resType, the like and collection flags, the
 * counts, mCommentBean and isReply are shared between these paths. The EventBus registration made
 * in init is released in onDestroy.
 */
package com.braderex.app.mine.act;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.community.act.CommentListActivity;
import com.braderex.app.community.act.ErrorCorrectionActivity;
import com.braderex.app.community.act.MoodTransmitActivity;
import com.braderex.app.community.act.TzCommentListActivity;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.CollectionEvent;
import com.braderex.app.community.model.CommentEvent;
import com.braderex.app.community.model.UserOperationRootBean;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.community.model.req.ReportBean;
import com.braderex.app.community.model.resp.AgainstListBean;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.bean.CheckPhoneBean;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.view.CheckDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.MorePopu;
import com.braderex.app.view.MyPopupWindow;
import member.view.MyWebView;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the web content; most state lives in fields written by intent extras, page callbacks
 * and network responses, and read by the menu, bottom bar and back handling.
 */
public class WebViewContentActivity extends BaseActivity {

    /**
     * Built in code inside initWebView rather than bound by ButterKnife; every later method
     * assumes init has already created it.
     */
    MyWebView wvFeedback;
    @BindView(R.id.iv_web_comment_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_web_content_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_web_content_title_right)
    TextView tvRight;    //编辑
    @BindView(R.id.tv_web_comment_title_info)
    TextView tvTitleInfo;    //标题
    @BindView(R.id.tv_web_title_comment_count)
    TextView tvCommentCount;   //标题评论
    @BindView(R.id.ll_web_title_comment)
    PercentLinearLayout llComment;
    @BindView(R.id.rl_web_container)
    RelativeLayout rl_web_container;
    @BindView(R.id.loading_error)
    View loading_error;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.once_again)
    TextView once_again;
    @BindView(R.id.find_view)
    TextView find_view;
    @BindView(R.id.all_content)
    RelativeLayout all_content;
    @BindView(R.id.tv_info_comment_block)
    TextView tvInfoCommentBlock;// 发表评论
    @BindView(R.id.view_title_line)
    View viewLine;
    @BindView(R.id.include_comment_block)
    View llInfoCommentBlock;// 底部发表评论view
    @BindView(R.id.ll_info_comment_bottom)
    LinearLayout llBottom;// 整个底部view（含评论和点赞）
    @BindView(R.id.iv_info_comment_message)
    ImageView ivBottomMessage;// 底部评论icon
    @BindView(R.id.tv_info_comment_times)
    TextView tvInfoCommentTimes;// 底部评论数
    @BindView(R.id.ll_info_comment_like)
    LinearLayout llLike;// 点赞layout
    @BindView(R.id.iv_info_comment_like)
    ImageView ivBottomLike;// 底部点赞icon
    @BindView(R.id.tv_info_comment_like)
    TextView tvInfoCommentLikes;// 点赞总数
    @BindView(R.id.view_comment_bottom_line)
    View viewBottomLine;
    @BindView(R.id.rl_web_content_title)
    PercentRelativeLayout rlTitle;// title layout
    /**
     * Flipped by each tap on the right title text; the label always shows the action the next tap
     * will take.
     */
    private boolean isEdit;
    /**
     * Read from the WEB_KEY extra with a default of 1000, which matches none of the WEB_
     * constants, so in that case initNavTitle loads nothing and initComment shows nothing.
     */
    private int mType;// view的跳转类型
    /**
     * Seeded from the entity (encyclopedia), then overwritten by initBotton, getUserOperationData
     * or doCollect; read by showMorePopup to pick the collect label and by processBack to report
     * the final state.
     */
    private boolean haveCollection = false;// 是有收藏状态
    private boolean haveLike = false;// 是否点赞状态
    /**
     * Set only in the WEB_INFO branch of initNavTitle; when true, processTitleStyle and toLike
     * switch the bars to the black theme with white icons.
     */
    private boolean isMorePic = false;// 是否多图
    private ClipboardManager myClipboard;
    /**
     * Created lazily and reused for both top-level comments and replies; doComment reads
     * preCommentId for a reply and type for a new comment, so whichever path opens the popup must
     * fill those first.
     */
    private CommentCreateBean mCommentBean;
    /**
     * Holds the last URL passed to loadWebView after the app parameter is added; it is forwarded
     * to the community comment list.
     */
    private String tempUrl;// webview缓存地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_content;
    }

    @Override
    protected void init() {
        // The dialog is shown before any load starts and is hidden from onPageFinished or an error
        // callback.
        LoadingDialog.getInstance(getThis()).showDialog();
        hideTitleBar();
        isShowTitleLine(false);
        // mType must be set before initNavTitle and initComment, which both branch on it.
        mType = getIntent().getIntExtra(WEB_KEY, 1000);
        // initWebView has to run before initNavTitle, because loadWebView calls into wvFeedback.
        initWebView();
        initNavTitle(mType);
        initError();
        initComment();
        // Paired with the unregister in onDestroy; without it onLoginEvent, onRefreshEvent and
        // onComment would never fire.
        EventBus.getDefault().register(getThis());
    }

    /**
     * Shows the comment input for info and community pages and sets the "more" icon for those and
     * for the encyclopedia. It is also called from webViewVisible, because loadErrorVisible hides
     * the comment block and a later successful load must bring it back.
     */
    private void initComment() {
        if (mType == WEB_INFO || mType == WEB_COMMUNITY) {
            showComment();
            setRightIcon(R.mipmap.mood_thumbs_up_more);
        }
        if (mType == WEB_BAIKE) {
            setRightIcon(R.mipmap.mood_thumbs_up_more);
        }
    }

    private void showComment() {
        llInfoCommentBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Each time the activity leaves the foreground, the page is requested again. With
     * LOAD_NO_CACHE this is a fresh network load, so coming back shows current server content.
     */
    @Override
    protected void onPause() {
        wvFeedback.reload();
        super.onPause();
    }

    /**
     * Remains null for the legal and agreement pages; toLike and the type 2 branch of
     * toLikeOrComment check for null before choosing an id.
     */
    private String artId;//动态Id/资讯/百科ID
    private String resType;//操作类型 TZ动态 ZX资讯 BK百科


    /**
     * Wires the error layout's two buttons: one closes the screen and the other retries the
     * current page.
     */
    private void initError() {
        // Each listener here and in the popups first hands its arguments and a class/method
        // descriptor string to MobileDispatcher.monitorListener, then does its own work.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                finish();
            }
        });
        once_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The retry runs only when CommonUtil.isFastClick() returns true; otherwise the
                // tap does nothing. Reload goes back through onPageStarted and onPageFinished,
                // which decide between content and error layout again.
                if (CommonUtil.isFastClick()) {
                    find_view.setText(getResources().getString(R.string.loading));
                    wvFeedback.reload();
                }
            }
        });
    }

    private void setTitleInfo(int titleId) {
        tvTitleInfo.setText(titleId);
    }

    /**
     * Creates the WebView from the application context rather than from the activity, places it in
     * the container above the comment block so the bottom bar never covers page content, then
     * configures settings and attaches both clients.
     */
    private void initWebView() {
        wvFeedback = new MyWebView(this.getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ABOVE, R.id.include_comment_block);
        rl_web_container.addView(wvFeedback, lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wvFeedback.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings set = wvFeedback.getSettings();
        // Below KitKat, image loading starts off and onPageFinished turns it on after the first
        // page finishes, so text can render before images; from KitKat on, images load from the
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            set.setLoadsImagesAutomatically(true);
        } else {
            set.setLoadsImagesAutomatically(false);
        }
        set.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the WebView blocks mixed content by default; compatibility mode
            // lets an https page still load some http resources.
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setSaveFormData(false);
        set.setSupportZoom(true); //支持放大缩小
        // Every load goes to the network, so reloads from onPause, onComment and doComment always
        // show fresh comment and like data.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        // Exposes this activity to page script under the name JsInterface; on the API levels where
        // the annotation is enforced, only methods marked @JavascriptInterface can be called, and
        // they run on a WebView thread, not the UI thread.
        wvFeedback.addJavascriptInterface(this, "JsInterface");
        wvFeedback.setWebViewClient(wvClient);
        wvFeedback.setWebChromeClient(wcClient);
        wvFeedback.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Picks the title, the URL and the share data for the given mode. The legal and agreement
     * cases load a fixed page and fall through to processTitleStyle. The encyclopedia case also
     * breaks and styles the title at once. The info and community cases return early, so their
     * title styling waits for the page to call initBotton, which reaches processTitleStyle through
     * myHandler.
     */
    private void initNavTitle(int type) {
        shareBean = new ShareBean();//无论是否试官网页面都要分享
        switch (type) {
            case WEB_LEGAL_STATEMENT://法律声明
                setTitleInfo(R.string.legal_notice);
                loadWebView("https://wap.portal.example/page/settings/law/law.html");
                break;
            case WEB_BAIKE:
                intoBaike();
                break;
            case WEB_INFO:
                setTitleInfo(R.string.info_detail);
                resType = "ZX";
                ivTitleRight.setVisibility(View.VISIBLE);
                ArtListEntity info = (ArtListEntity) getIntent().getSerializableExtra(WEB_DATA);
                if (info != null) {
                    artId = info.getArtId();
                    // An absolute https URL goes through getTokenUrlNoHost; otherwise the relative
                    // url goes through getTokenUrl. The share URL is set without the token in both
                    // cases, so sharing never carries the user's session value.
                    if (!StringUtil.isEmptyOrNull(info.getAction().getHttpsurl())) {
                        loadWebView(getTokenUrlNoHost(info.getAction().getHttpsurl()));
                        shareBean.setShareUrl(info.getAction().getHttpsurl());
                    } else {
                        loadWebView(getTokenUrl(info.getAction().getUrl()));
                        shareBean.setShareUrl("https://openapi.portal.example/" + info.getAction().getUrl());
                    }
                    shareBean.setShareCotent(info.getSummary());
                    shareBean.setShareTitle(info.getTitle());
                    if (!EmptyUtils.isEmpty(info.getImageUrl())) {
                        shareBean.setShareImage(new UMImage(getThis(), info.getImageUrl()));
                    }
                    // Counts comma-separated images. For example "a.jpg,b.jpg,c.jpg" splits into 3
                    // parts and sets isMorePic, while "a.jpg,b.jpg" gives 2 and a single name with
                    // no comma fails the contains check, both leaving it false.
                    if (!EmptyUtils.isEmpty(info.getImages())
                            && info.getImages().contains(",")
                            && info.getImages().split(",").length >= 3) {
                        isMorePic = true;
                    } else {
                        isMorePic = false;
                    }
                }
                return;
            case WEB_COMMUNITY:
                setTitleInfo(R.string.info_community_detail);
                ivTitleRight.setVisibility(View.VISIBLE);
                resType = "TZ";
                ArtListEntity community = (ArtListEntity) getIntent().getSerializableExtra(WEB_DATA);
                if (community != null) {
                    artId = community.getArtId();
                    if (!StringUtil.isEmptyOrNull(community.getAction().getHttpsurl())) {
                        loadWebView(getTokenUrlNoHost(community.getAction().getHttpsurl()));
                        shareBean.setShareUrl(community.getAction().getHttpsurl());
                    } else {
                        loadWebView(getTokenUrl(community.getAction().getUrl()));
                        shareBean.setShareUrl("https://openapi.portal.example/" + community.getAction().getUrl());
                    }
                    // Community posts have no summary here, so the title is used for both the
                    // share text and the share title.
                    shareBean.setShareCotent(community.getTitle());
                    shareBean.setShareTitle(community.getTitle());
                    if (!EmptyUtils.isEmpty(community.getImageUrl())) {
                        shareBean.setShareImage(new UMImage(getThis(), community.getImageUrl()));
                    }
                }
                return;
            case WEB_SERVICER_AGREEMENT://服务协议
                setTitleInfo(R.string.service_agreement);
                loadWebView("https://wap.portal.example/page/approve/qualifications/agreement/agreement.html");
                break;
        }
        processTitleStyle();
    }

    /**
     * Sets up the encyclopedia mode. Horizontal scrolling is locked before the page loads. The
     * collection and like flags are seeded from the entity and then replaced when
     * getUserOperationData returns, which can happen after the page is already shown.
     */
    private void intoBaike() {
        setTitleInfo(R.string.info_bk_detail);
        ivTitleRight.setVisibility(View.VISIBLE);
        resType = "BK";
        processWebScroll();
        EncyclopediasListEntity baike = (EncyclopediasListEntity) getIntent().getSerializableExtra(WEB_DATA);
        if (baike != null) {
            artId = baike.getBaikeId();
            if (!StringUtil.isEmptyOrNull(baike.getAction().getHttpsurl())) {
                loadWebView(getTokenUrlNoHost(baike.getAction().getHttpsurl()));
                shareBean.setShareUrl(baike.getAction().getHttpsurl());
            } else {
                loadWebView(getTokenUrl(baike.getAction().getUrl()));
                shareBean.setShareUrl("https://openapi.portal.example/" + baike.getAction().getUrl());
            }
            haveCollection = baike.getCollect();
            haveLike = baike.getLike();
            shareBean.setShareCotent(baike.getBrief());
            shareBean.setShareTitle(baike.getTitle());
            if (!EmptyUtils.isEmpty(baike.getImageUrl())) {
                shareBean.setShareImage(new UMImage(getThis(), baike.getImageUrl()));
            }
        }
        getUserOperationData("BK");
    }

    /**
     * Decides where every link from the page goes, plus load, SSL and error callbacks that switch
     * between the content and error layouts.
     */
    WebViewClient wvClient = new CWWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            } else if (isPortalUrl(url)) {
                view.loadUrl(url);
            } else {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the link, the error message is logged and the tap
                        // does nothing.
                        L.e(e.getMessage());
                    }
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        // Counts each distinct URL once: loadPage grows only for URLs not yet in loadUrls. For
        // example, the opening article gives 1 and one portal link gives 2, while reloading or
        // revisiting either URL leaves it at 2. processBack uses this count to choose between
        // goBack and finish. loadError is cleared here so a retry starts clean.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!loadUrls.contains(url)) {
                loadUrls.add(url);
                loadPage++;
                if (!getThis().isFinishing()) {
                }
            }
            loadError = false;
            super.onPageStarted(view, url, favicon);
        }

        // Shows the error layout if an error callback set loadError during this load, otherwise
        // the content layout. The dialog is hidden only while the activity is not finishing, which
        // avoids touching a dialog tied to a closing window.
        @Override
        public void onPageFinished(WebView view, String str) {
            super.onPageFinished(view, str);
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            if (!getThis().isFinishing()) {
                LoadingDialog.getInstance(getThis()).hideDialog();
            }
            if (loadError) {
                find_view.setText(getResources().getString(R.string.find_view));
                loadErrorVisible();
            } else {
                webViewVisible();
            }
        }

        //在6.0以下执行
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // The SDK check keeps this overload inert from Marshmallow on, where the request-based
            // overload below handles errors. Before that, any reported error sets loadError so the
            // coming onPageFinished keeps the error layout.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (!getThis().isFinishing()) {
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
                loadError = true;
                find_view.setText(getResources().getString(R.string.find_view));
                loadErrorVisible();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            if (!getThis().isFinishing()) {
                LoadingDialog.getInstance(getThis()).hideDialog();
            }
            if (request.isForMainFrame()) {
                loadError = true;
                find_view.setText(getResources().getString(R.string.find_view));
                loadErrorVisible();
            }
        }
    };

    /**
     * Most overrides simply defer to the default behaviour; only the alert handling is changed.
     */
    WebChromeClient wcClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            ToastUtil.showToast(message);
            result.cancel();
            return true;
        }
    };

    /**
     * True only for an https URL whose host is exactly the portal domain or a subdomain of it,
     * compared case-insensitively. The dot check rejects a host that merely ends with the same
     * letters. A URL with no host, such as mailto:, yields null and returns false, and an http URL
     * to the portal also returns false.
     */
    private boolean isPortalUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return host != null && "https".equalsIgnoreCase(uri.getScheme())
                && ("portal.example".equalsIgnoreCase(host) || host.toLowerCase().endsWith(".portal.example"));
    }

    /**
     * A URL that contains the wap host is assumed to already have a query string, so the token and
     * device go after "&". Anything else is treated as a path under the open API base and gets
     * "?token=". For example a path "info/1.html" becomes base +
     * "info/1.html?token=<token>&device=android", and loadWebView then adds "&app=android" because
     * the result already contains "?".
     */
    private String getTokenUrlNoHost(String normalUrl) {
        String returnUrl;
        if (normalUrl.contains("wap.portal.example")) {
            returnUrl = normalUrl + "&token="
                    + UserInfo.getUserInfo(getThis()).getToken()+"&device=android";
        } else {
            returnUrl = "https://openapi.portal.example/" + normalUrl + "?token="
                    + UserInfo.getUserInfo(getThis()).getToken()+"&device=android";
        }
        return returnUrl;
    }

    /**
     * Builds the same two URL forms as getTokenUrlNoHost with a StringBuilder; initNavTitle uses
     * it for the relative url field and getTokenUrlNoHost for the https one.
     */
    private String getTokenUrl(String normalUrl) {
        StringBuilder sb = new StringBuilder();
        if (normalUrl.contains("wap.portal.example")) {
            sb.append(normalUrl).append("&token=")
                    .append(UserInfo.getUserInfo(getThis()).getToken()).append("&device=android");
        } else {
            sb.append("https://openapi.portal.example/" + normalUrl).append("?token=")
                    .append(UserInfo.getUserInfo(getThis()).getToken()).append("&device=android");
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void toLikeOrComment(int type, final String index, final String commentId, final String commentTopId) {
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            if (type == 0) { // 评论点赞
                toLike(commentId, index, true);
            } else if (type == 1) { //评论回复
                if (mCommentBean == null) {
                    mCommentBean = new CommentCreateBean();
                }
                mCommentBean.setPreCommentId(commentId);
                mCommentBean.setTopCommentId(commentTopId);
                mCommentBean.setReply(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isReply = true;
                        showCommentPopup();
                    }
                });
            } else if (type == 2) {// 点赞=更多多图
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When artId is known, an empty id is passed, because toLike then sends
                        // artId; the commentId from the page is used only when artId is null. The
                        // index "-1" is not used on this non-comment path.
                        String cID = commentId;
                        if (artId != null) {
                            cID = "";
                        }
                        toLike(cID, "-1", false);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void toShowNativeLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
    }

    @JavascriptInterface
    public void toHideNativeLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!getThis().isFinishing()) {
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
            }
        });
    }

    @JavascriptInterface
    public void toErrorCorrection(String dictId) {
        Bundle bundle = new Bundle();
        bundle.putString("encyclopedia_id", artId);
        bundle.putString("dict_id", dictId);
        gotoActivity(ErrorCorrectionActivity.class, bundle);
    }


    @JavascriptInterface
    public void initBotton(int isLike, int isCollection, int likeTimes, int commentTimes) {
        haveCollection = isCollection == 0 ? false : true;
        haveLike = isLike == 0 ? false : true;
        commentCount = commentTimes;
        likeCount = likeTimes;
        myHandler.sendEmptyMessage(10);
    }

    @JavascriptInterface
    public void toMemberDetail(String memberId) {
    }

    @JavascriptInterface
    public void toShopDetail(String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        gotoActivity(GoodsHomeActivity.class, bundle);
    }

    @JavascriptInterface
    public void toGoodsDetail(String goodsId, String type) {
        TypeHelper.getInstance(this).gotoNewGoodsDetail(goodsId);
    }

    @JavascriptInterface
    public void back() {
        finish();
    }

    @JavascriptInterface
    public void toMemberRight() {
    }

    @JavascriptInterface
    public void toCustomerService() {
        gotoActivity(CustomerServiceActivity.class);
    }

    @JavascriptInterface
    public void toMemberList() {
    }

    @JavascriptInterface
    public void toAttention(final String authorId, final int type) {
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendToAttention(authorId, type);
                }
            });
        }
    }

    private String reportCommentId;
    private String reportCommentContent;
    private String reportCommentUserName;

    @JavascriptInterface
    public void toShowCommentMoreView(String commentId, String commentUserName, String commentContent) {
        reportCommentId = commentId;
        reportCommentContent = commentContent;
        reportCommentUserName = commentUserName;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCommentMorePopu();
            }
        });
    }

    private TextView tvReportPopuUser, tvReportPopuTitle;
    private EditText etReportContent;
    private PopupWindow reportPopu;
    /**
     * Chooses what the report popup targets: true (set by showCommentMorePopu) reports the saved
     * comment, false (set by the title menu's report item) reports the article itself.
     */
    private boolean isReportComment = false;
    /**
     * 关注用户
     */
    private void sendToAttention(String authorId, final int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("beconcernId", authorId);
        String url;
        if (type == 0) {
            url = "openapi/V1/infoapi/addFans";
        } else {
            url = "openapi/V1/infoapi/cancelFans";
        }
        LoadingDialog.getInstance(getThis()).showDialog();
        OkHttpUtil.postByToken(getThis(), url, params).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    wvFeedback.loadUrl("javascript:concernSuccess(" + type + ")");
                    if (type == 0) {
                        ToastUtil.showToast(R.string.attention_success);
                    } else {
                        ToastUtil.showToast(R.string.attention_cancel_success);
                    }
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param commentId //评论点赞ID
     */
    private void toLike(String commentId, final String index, final boolean isComment) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("operType", "DZ");
        if (isComment) {//if true operate comment
            params.put("resType", "PL");
            params.put("id", commentId);
        } else {
            params.put("id", artId != null ? artId : commentId);
            if (mType == WEB_INFO) {
                params.put("resType", "ZX");
            } else if (mType == WEB_COMMUNITY) {
                params.put("resType", "TZ");
            } else if (mType == WEB_BAIKE) {
                params.put("resType", "BK");
            }
        }
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/likeoperation", params)
                .build().execute(new BeanCallback<CollectionBean>(getThis()) {

            @Override
            public void onError(int code, String message) {
                Thread thread = Thread.currentThread();
                String name = thread.getName();
                T.showShort(getThis(), R.string.process_fail);
            }

            @Override
            public void onSuccess(CollectionBean response) {
                Thread thread = Thread.currentThread();
                String name = thread.getName();
                // For a comment, only the page is told, through topSuccess with the index quoted
                // as a string. For the article, the server's like value decides the new state:
                // with likeCount 5, like=true gives 6 and the selected icon, and like=false gives
                // 4 and the plain or white icon depending on isMorePic. The encyclopedia page is
                // also given the server's like total.
                if (response.isSuccess()) {
                    if (isComment) {
                        wvFeedback.loadUrl("javascript:topSuccess(\'" + index + "\')");
                    } else {
                        if (response.getData().getLike()) {
                            haveLike = true;
                            likeCount++;
                            ivBottomLike.setImageResource(R.mipmap.minemood_thumbs_up_s);
                        } else {
                            haveLike = false;
                            likeCount--;
                            if (isMorePic) {
                                ivBottomLike.setImageResource(R.mipmap.mood_thumbs_up_n_white);
                            } else {
                                ivBottomLike.setImageResource(R.mipmap.mood_thumbs_up_n);
                            }
                        }
                        tvInfoCommentLikes.setText("" + likeCount);
                        if (mType == WEB_BAIKE) {
                            wvFeedback.loadUrl("javascript:topSuccess(" + response.getData().getLikeNum() + ")");
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds the app marker as a new query or an extra parameter depending on whether "?" is already
     * present, and remembers the result in tempUrl. It then loads the URL only if
     * CommonUtil.juderUrl accepts it; otherwise the error layout is shown without any request.
     */
    private void loadWebView(String url) {
        if (url.contains("?")) {
            url = url + "&app=android";
        } else {
            url = url + "?app=android";
        }
        tempUrl = url;
        // 日志中不输出token
        L.e(url.replaceAll("token=[^&]*", "token=***"));
        if (TextUtils.isEmpty(url)) {
            loadErrorVisible();
        } else {
            if (!CommonUtil.juderUrl(url)) {
                loadErrorVisible();
            } else {
                wvFeedback.loadUrl(url);
                // Asks parents not to intercept touches, so the page itself receives its scroll
                // gestures.
                wvFeedback.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Restores the content layout after a successful load and runs initComment again to show the
     * comment block that loadErrorVisible hid.
     */
    private void webViewVisible() {
        loading_error.setVisibility(View.GONE);
        wvFeedback.setVisibility(View.VISIBLE);
        all_content.setVisibility(View.VISIBLE);
        initComment();
    }

    /**
     * Hides the WebView, the content area and the comment block together, leaving only the error
     * layout with its retry and close buttons.
     */
    private void loadErrorVisible() {
        llInfoCommentBlock.setVisibility(View.GONE);
        loading_error.setVisibility(View.VISIBLE);
        wvFeedback.setVisibility(View.GONE);
        all_content.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_web_comment_title_back, R.id.iv_web_content_title_right, R.id.tv_web_content_title_right,
            R.id.tv_info_comment_block, R.id.ll_info_comment_message, R.id.ll_info_comment_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_web_comment_title_back:
                processBack();
                break;
            case R.id.iv_web_content_title_right:
                showMorePopup();
                break;
            case R.id.tv_web_content_title_right://编辑
                if (isEdit) {
                    tvRight.setText(R.string.edit);
                } else {
                    tvRight.setText(R.string.channel_finish);
                }
                isEdit = !isEdit;
                wvFeedback.loadUrl("javascript:edit()");
                break;
            case R.id.tv_info_comment_block:
                if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    if (mCommentBean == null) {
                        mCommentBean = new CommentCreateBean();
                    }
                    if (mType == WEB_COMMUNITY) {
                        mCommentBean.setType("TZ");
                    } else if (mType == WEB_INFO) {
                        mCommentBean.setType("ZX");
                    }
                    // Clearing isReply here makes doComment post a top-level comment, even if a
                    // reply was started earlier through toLikeOrComment.
                    isReply = false;
                    showCommentPopup();
                }
                break;
            case R.id.ll_info_comment_like://点赞
                if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    toLike("", "0", false);
                }
                break;
            case R.id.ll_info_comment_message:
                Intent intent = new Intent();
                intent.putExtra("artId", artId);
                if (mType == WEB_INFO) {
                    intent.setClass(getThis(), CommentListActivity.class);
                    intent.putExtra("resType", "ZX");
                } else if (mType == WEB_COMMUNITY) {
                    intent.setClass(getThis(), TzCommentListActivity.class);
                    intent.putExtra("resType", "TZ");
                    intent.putExtra("url", tempUrl);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Result of the phone check, refreshed on every showCommentPopup; while it is still null,
     * submit does nothing, and when its flag is false, submit shows CheckDialog instead of
     * posting.
     */
    private CheckPhoneBean.DataBean data;
    private ContainNoEmojiEditText etCommentMsg;
    private PopupWindow popupWindow;

    /**
     * The popup is built once and reused, so its text and emoji state carry over between openings.
     * Each call also starts a new phone check, whose answer may arrive after the popup is already
     * on screen. On submit, empty content gives a toast worded for a reply or a comment based on
     * isReply; otherwise the content is stored in mCommentBean and doComment posts it.
     */
    private void showCommentPopup() {
        getCheckPhoneData();
        if (popupWindow == null) {
            View view = getInflater().inflate(R.layout.popup_info_comment, null);
            final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_popup_info_comment_submit);
            etCommentMsg = (ContainNoEmojiEditText) view.findViewById(R.id.tv_popup_info_comment_content);
            etCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The submit label is grey while the field is empty and orange once it has
                    // text; the submit handler still checks for empty text on its own.
                    if (EmptyUtils.isEmpty(s.toString())) {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    } else {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // 表情面板
            final EmojiGridView gvFace = (EmojiGridView) view.findViewById(R.id.gv_info_comment_face);
            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(position);
                    list.add(id);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$7",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    EmojiUtil.ET_addEmoji(etCommentMsg, getThis(), position);
                }
            });
            view.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$8", "onClick",
                            "onClick(Landroid/view/View;)V");

                    // Opening the emoji grid hides the keyboard first so the two do not stack; a
                    // tap on the input field hides the grid again.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏输入法
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    if (gvFace.getVisibility() == View.GONE) {
                        gvFace.setVisibility(View.VISIBLE);
                    } else {
                        gvFace.setVisibility(View.GONE);
                    }
                }
            });
            etCommentMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$9", "onClick",
                            "onClick(Landroid/view/View;)V");
                    gvFace.setVisibility(View.GONE);
                }
            });
            view.findViewById(R.id.tv_popup_info_comment_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$10",
                            "onClick", "onClick(Landroid/view/View;)V");
                    etCommentMsg.setText("");
                    gvFace.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            });
            // The popup fills the screen, so a tap on its root outside the inner views acts like
            // cancel: the keyboard is hidden, the text is cleared and the popup is dismissed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$11",
                            "onClick", "onClick(Landroid/view/View;)V");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏输入法
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    if (popupWindow.isShowing()) {
                        etCommentMsg.setText("");
                        gvFace.setVisibility(View.GONE);
                        popupWindow.dismiss();
                    }
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$12",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (data != null) {
                        if (data.isFlag()) {
                            String content = etCommentMsg.getText().toString().trim();
                            if (EmptyUtils.isEmpty(content)) {
                                if (isReply) {
                                    ToastUtil.showToast(R.string.info_reply_content_empty);
                                } else {
                                    ToastUtil.showToast(R.string.info_comment_content_empty);
                                }
                            } else {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // 隐藏输入法
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                                mCommentBean.setContent(content);
                                doComment();
                            }
                        } else {
                            CheckDialog checkDialog = new CheckDialog(getThis());
                            checkDialog.show();
                        }
                    }
                }
            });
            popupWindow = new PopupWindow(view,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Focus and the keyboard toggle are delayed by 100 ms, which gives the popup, shown
            // just below, time to be on screen first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etCommentMsg.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Runs asynchronously; the result only replaces data, which the submit button in the comment
     * popup reads.
     */
    private void getCheckPhoneData() {
        AuthInforHelper.getAuthCheckPhone(this, new BeanCallback<CheckPhoneBean>(getThis()) {
            @Override
            public void onSuccess(CheckPhoneBean response) {
                data = response.getData();
            }
        });
    }

    @Subscribe
    public void onRefreshEvent(OnRefreshEvent event) {
        if (event.isOnSuesscc()) {
            getCheckPhoneData();
        }
    }


    private MorePopu mMorePopu;

    /**
     * Builds the title menu from the current mode and collection state: info and encyclopedia show
     * collect and share, and community adds report. The listener is created once and keeps the
     * item array from that first call. Later calls only replace what the menu displays, but the
     * positions stay the same for a given mType and both collect labels take the same branch.
     */
    private void showMorePopup() {

        int[] icons = null;
        String[] popupItems = null;
        String collection;
        int collectionIcon;
        if (haveCollection) {
            collection = "取消收藏";
            collectionIcon = R.mipmap.collection_orange;
        } else {
            collection = "收藏";
            collectionIcon = R.mipmap.map_collect_dialog;
        }
        if (mType == WEB_INFO) {
            icons = new int[]{collectionIcon,
                    R.mipmap.map_dialog_share};
            popupItems = new String[]{collection,
                    "分享"};
        } else if (mType == WEB_BAIKE) {
            icons = new int[]{collectionIcon,
                    R.mipmap.map_dialog_share};
            popupItems = new String[]{collection,
                    "分享"};
        } else if (mType == WEB_COMMUNITY) {
            icons = new int[]{collectionIcon,
                    R.mipmap.map_dialog_share, R.mipmap.nav_icon_report_white};
            popupItems = new String[]{collection,
                    "分享", "举报"};
        }
        if (mMorePopu == null) {
            mMorePopu = new MorePopu(getThis(), false);
            final String[] finalPopupItems = popupItems;
            mMorePopu.setOnPopuItemClickListener(new MorePopu.OnPopuItemClickListener() {
                @Override
                public void onPopuItemClickListener(int position) {
                    String name = finalPopupItems[position];
                    if ("收藏".equals(name) || "取消收藏".equals(name)) {
                        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            doCollect(resType);
                        }
                    } else if ("分享".equals(name)) {
                        doShare();
                    } else if ("举报".equals(name)) {
                        // Reporting from the title menu targets the article, so the comment flag
                        // is cleared before the report types are fetched.
                        isReportComment = false;
                        queryReportData();
                    } else if ("转发".equals(name)) {
                        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            ArtListEntity community = (ArtListEntity) getIntent().getSerializableExtra(WEB_DATA);
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_type", 1);
                            bundle.putSerializable("extra_data", community);
                            gotoActivity(MoodTransmitActivity.class, bundle);
                        }
                    }
                }
            });
        }
        mMorePopu.setPopupData(icons, popupItems);
        mMorePopu.showPopu(rlTitle);
    }

    private ShareDialog shareDialog;
    private ShareBean shareBean;

    /**
     * Reuses one dialog and hands it the shareBean filled in by initNavTitle or intoBaike.
     */
    private void doShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareInfo(shareBean);
        shareDialog.showDialog();
    }


    /**
     * Does nothing when dataBean is null. The popup and its type grid are built once from the
     * first dataBean and reused after that. The header texts are set again on every call, from the
     * saved comment or from the article data depending on isReportComment.
     */
    private void showReportPopup(AgainstListBean.DataBean dataBean) {
        if (dataBean != null) {
            if (reportPopu == null) {
                View reportView = getInflater().inflate(R.layout.popup_report, null);
                tvReportPopuUser = (TextView) reportView.findViewById(R.id.tv_report_username);
                tvReportPopuTitle = (TextView) reportView.findViewById(R.id.tv_report_title);
                etReportContent = (EditText) reportView.findViewById(R.id.et_report_content);
                GridView gvItem = (GridView) reportView.findViewById(R.id.gv_report_item);
                final ReportAdapter reportAdapter = new ReportAdapter(getThis());
                reportAdapter.setList(dataBean.getType());
                gvItem.setAdapter(reportAdapter);
                LinearLayout llCancel = (LinearLayout) reportView.findViewById(R.id.ll_popup_cancel);
                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$16",
                                "onClick", "onClick(Landroid/view/View;)V");
                        if (reportPopu.isShowing()) {
                            etReportContent.setText("");
                            reportPopu.dismiss();
                        }
                    }
                });
                reportView.findViewById(R.id.tv_report_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/WebViewContentActivity$17",
                                "onClick", "onClick(Landroid/view/View;)V");
                        String content = etReportContent.getText().toString().trim();
                        // Submit requires a reason text first and then at least one checked type.
                        // For a comment report, the saved comment id and text are sent with
                        // infoType "6". Otherwise artId and the fetched title are sent, with
                        // infoType "0" for info and "2" for community.
                        if (EmptyUtils.isEmpty(content)) {
                            T.showShort(getThis(), R.string.report_content_empty);
                        } else if (EmptyUtils.isEmpty(reportAdapter.getCheckedItems())) {
                            T.showShort(getThis(), R.string.report_type_content_empty);
                        } else {
                            ReportBean bean = new ReportBean();
                            bean.setNickname(UserInfo.getUserInfo(getThis()).getNickName());
                            bean.setReason(content);
                            bean.setType(reportAdapter.getCheckedItems());
                            if (isReportComment) {
                                bean.setArtiId(reportCommentId);
                                bean.setTitle(reportCommentContent);
                                bean.setInfoType("6");
                            } else {
                                bean.setArtiId(artId);
                                bean.setTitle(reportData.getData().getTitle());
                                if (mType == WEB_INFO) {
                                    bean.setInfoType("0");
                                } else if (mType == WEB_COMMUNITY) {
                                    bean.setInfoType("2");
                                }
                            }
                            doReport(bean);
                        }
                    }
                });
                reportPopu = new PopupWindow(reportView,
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                reportPopu.setFocusable(true);
            }
            if (isReportComment) {
                // Falls back to "匿名" when the author name is empty, so the username format string
                // always gets a non-empty argument.
                tvReportPopuUser.setText(getThis().getString(R.string.report_username_comment, EmptyUtils.isEmpty(reportCommentUserName)?"匿名":reportCommentUserName));
                tvReportPopuTitle.setText(reportCommentContent);
                tvReportPopuTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_66));
                tvReportPopuTitle.setMaxLines(2);
                tvReportPopuTitle.setTextSize(14f);
            } else {
                tvReportPopuUser.setText(getThis().getString(R.string.report_username, EmptyUtils.isEmpty(dataBean.getCreateName())?"匿名":dataBean.getCreateName()));
                tvReportPopuTitle.setText(getThis().getString(R.string.report_title, dataBean.getTitle()));
                tvReportPopuTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_33));
                tvReportPopuTitle.setMaxLines(1);
                tvReportPopuTitle.setTextSize(16f);
            }
            if (!reportPopu.isShowing()) {
                reportPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                reportPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                reportPopu.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    private MyPopupWindow.Builder commentMorePopu;

    /**
     * Marks the next report as a comment report, then shows a menu with report and copy below the
     * title bar. Report fetches the report types, and copy puts the saved comment text on the
     * clipboard under the label "text".
     */
    private void showCommentMorePopu() {
        isReportComment = true;
        if (commentMorePopu == null) {
            commentMorePopu = new MyPopupWindow.Builder(this);
        }
        commentMorePopu.setCommonBtn("举报", R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                queryReportData();
            }
        })
                .setCommonBtn("复制", R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        if (myClipboard == null) {
                            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        }
                        ClipData clipData = ClipData.newPlainText("text", reportCommentContent);
                        myClipboard.setPrimaryClip(clipData);
                    }
                })
                .createPopupwindow().showAsDropDown(getTitleBar());
    }

    /**
     * A reply uses a separate endpoint for community posts and sends the parent comment id as
     * resId. A new comment sends artId with the type set by onClick. The popup closes whether or
     * not the request succeeded. On success the page is reloaded to show the new entry, the field
     * is cleared, and the bottom count rises only for a top-level comment; the result dialog
     * closes itself after 2000 ms. On failure the text stays in the reused popup.
     */
    private void doComment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        String url;
        Map<String, Object> params = new HashMap<>();
        if (isReply) {
            if (mType == WEB_COMMUNITY) {
                url = "openapi/V1/infoapi/tzReply";
            } else {
                url = "openapi/V1/infoapi/reply";
            }
            params.put("resId", "" + mCommentBean.getPreCommentId());
            params.put("content", mCommentBean.getContent());
        } else {
            url = "openapi/V1/infoapi/commentcreate";
            params.put("resId", artId);
            params.put("content", mCommentBean.getContent());
            params.put("resType", mCommentBean.getType());
        }
        OkHttpUtil.postByToken(getThis(), url, params)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {

            @Override
            public void onSuccess(BaseBean response) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                if (response.isSuccess()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏输入法
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    wvFeedback.reload();
                    etCommentMsg.setText("");
                    if (!isReply) {
                        commentCount++;
                        tvInfoCommentTimes.setText(commentCount + "");
                    }
                    resultDialog.setTvHint(R.string.comment_success);
                    resultDialog.show();
                } else {
                    T.showShort(getThis(), R.string.comment_fail);
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultDialog.dismiss();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Toggles the collection with operation code SC. The server's like value in the response gives
     * the new state: true means now collected, false means the collection was removed. The flag
     * set here is what showMorePopup and processBack read afterwards.
     */
    private void doCollect(String resType) {
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            LoadingDialog.getInstance(getThis()).showDialog();
            CommonBiz.getInstance().praiseOrCollect(getThis(), artId, "SC", resType, new BeanCallback<CollectionBean>(getThis()) {

                @Override
                public void onSuccess(CollectionBean response) {
                    if (response.isSuccess()) {
                        if (response.getData().getLike()) {
                            haveCollection = true;
                            T.showShort(getThis(), R.string.collection_success);
                        } else {
                            haveCollection = false;
                            T.showShort(getThis(), R.string.collection_cancel_success);
                        }
                    }
                }
            });
        }
    }

    /**
     * Grid adapter for report reasons that tracks the checked state per position in checkMap.
     */
    class ReportAdapter extends CommonAdapter<AgainstListBean.DataBean.TypeBean> {

        private Map<Integer, Boolean> checkMap = new HashMap<>();

        public ReportAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_popup_report;
        }

        /**
         * 判断是否选中
         *
         * @param position
         * @return
         */
        public boolean isCheck(int position) {
            // A position that was never touched has no map entry and counts as unchecked.
            if (checkMap != null && checkMap.get(position) != null) {
                return checkMap.get(position);
            }
            return false;
        }

        /**
         * 设置选中状态
         *
         * @param position
         */
        public void setChecked(int position, boolean ischecked) {
            if (checkMap == null) {
                checkMap = new HashMap<>();
            }
            checkMap.put(position, ischecked);
        }

        /**
         * 获取选中项
         *
         * @return key1,key2,key3
         */
        public String getCheckedItems() {
            // Joins the labels of the checked positions with commas and drops the trailing comma.
            // With no checked position the buffer stays empty and "" is returned, which the submit
            // check treats as nothing selected. The order of labels follows the map's iteration
            // order.
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
                if (entry.getValue()) {
                    sb.append(getItem(entry.getKey()).getStr()).append(",");
                }
            }
            return EmptyUtils.isEmpty(sb.toString().trim()) ? sb.toString() : sb.deleteCharAt(sb.length() - 1).toString();
        }

        @Override
        public void convert(ViewHolder holder, AgainstListBean.DataBean.TypeBean model, final int position) {
            holder.setText(R.id.tv_popup_against_Name, model.getStr());
            final ImageView ivIcon = (ImageView) holder.getView(R.id.iv_popup_item_icon);
            View rootView = holder.getConvertView();
            // Each tap flips both the stored state and the icon, so the icon matches the map only
            // through these taps.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list,
                            "com/braderex/app/mine/act/WebViewContentActivity$ReportAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (isCheck(position)) {
                        ivIcon.setImageResource(R.mipmap.popup_report_unselect);
                        setChecked(position, false);
                    } else {
                        ivIcon.setImageResource(R.mipmap.popup_report_select);
                        setChecked(position, true);
                    }
                }
            });
        }
    }

    /**
     * Sends the report built in showReportPopup. On success the reason field is cleared, the popup
     * closes and a confirmation dialog closes itself after 2000 ms; on error the popup stays open
     * for another try.
     */
    private void doReport(final ReportBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("artiId", bean.getArtiId());
        params.put("type", bean.getType());
        params.put("reason", bean.getReason());
        params.put("infoType", bean.getInfoType());
        params.put("title", bean.getTitle());
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/against", params)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {

            @Override
            public void onError(int code, String message) {
                T.showShort(getThis(), R.string.process_fail);
            }

            @Override
            public void onSuccess(BaseBean t) {
                etReportContent.setText("");
                reportPopu.dismiss();
                final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                resultDialog.setTvHint(R.string.report_success);
                resultDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultDialog.dismiss();
                    }
                }, 2000);
            }
        });
    }

    private AgainstListBean reportData;

    /**
     * Requires a login. The report types are fetched once for artId and kept in reportData, so
     * later reports, for the article or for a comment, reuse the same data and the same popup.
     */
    private void queryReportData() {
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            if (reportData == null) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", artId);
                LoadingDialog.getInstance(getThis()).showDialog();
                OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/againstType", params)
                        .build().execute(new BeanCallback<AgainstListBean>(getThis()) {

                    @Override
                    public void onSuccess(AgainstListBean response) {
                        reportData = response;
                        showReportPopup(reportData.getData());
                    }
                });
            } else {
                showReportPopup(reportData.getData());
            }
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so messages sent from
     * initBotton on a WebView thread are handled on the main thread. Message 10 writes the comment
     * count and like icon, then processTitleStyle writes the like count and sets the final icon
     * for the theme.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    tvInfoCommentTimes.setText(commentCount + "");
                    if (haveLike) {
                        ivBottomLike.setImageResource(R.mipmap.minemood_thumbs_up_s);
                    } else {
                        ivBottomLike.setImageResource(R.mipmap.mood_thumbs_up_n_white);
                    }
                    processTitleStyle();
                    break;
            }
        }
    };

    private int commentCount = 0;
    private int likeCount = 0;
    /**
     * Number of distinct URLs started in the WebView; processBack walks back while it is above 1,
     * and onLoginEvent resets it to 0 with loadUrls.
     */
    private int loadPage = 0;
    private boolean isReply = false;
    private ArrayList<String> loadUrls = new ArrayList<>();
    private Boolean loadError = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            processBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * With more than one distinct page loaded, it steps back in the WebView and lowers the count.
     * Otherwise it posts a CollectionEvent with the final collection flag and counts, then
     * finishes. For example, after the article and one link (loadPage 2), the first back calls
     * goBack and the second posts the event and closes.
     */
    private void processBack() {
        if (loadPage > 1) {
            loadPage--;
            wvFeedback.goBack();
        } else {
            CollectionEvent collectionEvent = new CollectionEvent();
            collectionEvent.setHaveCollection(haveCollection);
            collectionEvent.setLikeTimes(likeCount);
            collectionEvent.setCommentTimes(commentCount);
            EventBus.getDefault().post(collectionEvent);
            finish();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event.isSuccess() && UserInfo.getUserInfo(getThis()).getLogin()) {
            if (!EmptyUtils.isEmpty(loadUrls)) {
                loadUrls.clear();
                loadPage = 0;
            }
            Object data = getIntent().getSerializableExtra(WEB_DATA);
            if (data instanceof ArtListEntity) {
                ArtListEntity entity = (ArtListEntity) data;
                if (!StringUtil.isEmptyOrNull(entity.getAction().getHttpsurl())) {
                    wvFeedback.loadUrl(getTokenUrlNoHost(entity.getAction().getHttpsurl()));
                } else {
                    wvFeedback.loadUrl(getTokenUrl(entity.getAction().getUrl()));
                }
            } else if (data instanceof EncyclopediasListEntity) {
                EncyclopediasListEntity baike = (EncyclopediasListEntity) data;
                if (!StringUtil.isEmptyOrNull(baike.getAction().getHttpsurl())) {
                    wvFeedback.loadUrl(getTokenUrlNoHost(baike.getAction().getHttpsurl()));
                } else {
                    wvFeedback.loadUrl(getTokenUrl(baike.getAction().getUrl()));
                }
            }
        }
    }

    /**
     * Applies the black theme when isMorePic is set and the white theme otherwise, and always
     * hides the title comment counter. It also writes likeCount and chooses the like icon:
     * selected when liked, otherwise the white or plain outline to match the theme.
     */
    private void processTitleStyle() {
        llComment.setVisibility(View.GONE);
        if (isMorePic) {
            rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            ivTitleBack.setImageResource(R.mipmap.raw_left_white);
            ivTitleRight.setImageResource(R.mipmap.mood_thumbs_up_more_white);
            llBottom.setBackgroundColor(ContextCompat.getColor(getThis(), R.color.black));
            ivBottomMessage.setImageResource(R.mipmap.community_message_white);
            tvInfoCommentBlock.setBackgroundResource(R.drawable.comment_bg_gray);
            tvTitleInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
        } else {
            rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            ivTitleBack.setImageResource(R.mipmap.raw_left);
            ivTitleRight.setImageResource(R.mipmap.mood_thumbs_up_more);
            llBottom.setBackgroundColor(ContextCompat.getColor(getThis(), R.color.white));
            ivBottomMessage.setImageResource(R.mipmap.community_message);
            tvInfoCommentBlock.setBackgroundResource(R.drawable.comment_bg);
            tvTitleInfo.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.VISIBLE);
        }
        tvInfoCommentLikes.setText(likeCount + "");
        if (haveLike) {
            ivBottomLike.setImageResource(R.mipmap.minemood_thumbs_up_s);
        } else {
            if (isMorePic) {
                ivBottomLike.setImageResource(R.mipmap.mood_thumbs_up_n_white);
            } else {
                ivBottomLike.setImageResource(R.mipmap.mood_thumbs_up_n);
            }
        }
    }

    private void processWebScroll() {
        wvFeedback.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Any horizontal offset is undone while the vertical one is kept: a scroll to (30,
                // 400) becomes scrollTo(0, 400). That triggers the callback again with l = 0,
                // which stops the loop.
                if (l != 0
                        ) {
                    wvFeedback.scrollTo(0, t);
                }
            }
        });
    }

    /**
     * Fetches the user's current collection and like state for artId. A null or failed response
     * leaves the values seeded from the entity.
     */
    private void getUserOperationData(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resId", artId);
        params.put("type", type);
        OkHttpUtil.postByToken(this, "openapi/V1/infoapi/info", params).build()
                .execute(new BeanCallback<UserOperationRootBean>(this) {
                    @Override
                    public void onSuccess(UserOperationRootBean response) {
                        if (response == null || !response.isSuccess()) {
                        } else {
                            haveCollection = response.getData().getCollect();
                            haveLike = response.getData().getLike();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is paused and destroyed here because it was created and added in code, and
        // EventBus is unregistered to match the register in init.
        super.onDestroy();
        wvFeedback.onPause();
        wvFeedback.destroy();
        EventBus.getDefault().unregister(getThis());
    }

    public static final String WEB_KEY = "web_view_content_key";
    /**
     * The extra read as a Serializable entity: ArtListEntity for info and community,
     * EncyclopediasListEntity for the encyclopedia.
     */
    public static final String WEB_DATA = "web_view_content_data";
    public static final int WEB_LEGAL_STATEMENT = 2;
    public static final int WEB_BAIKE = 11;
    public static final int WEB_INFO = 12;
    public static final int WEB_COMMUNITY = 13;
    public static final int WEB_SERVICER_AGREEMENT = 14;
    public static final int CODE_INTT = 10;

    /**
     * Runs on the main thread, as required for touching the WebView, and reloads the page so
     * comments posted elsewhere show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEvent commentEvent) {
        wvFeedback.reload();
    }
}
