/*
 * Hosts a web page inside an activity and bridges it to native login, like, collect, share and
 * comment features. An integer content type read from the intent picks the URL and title, and any
 * value outside 1 to 7 (including the default 1000) shows an error toast and finishes. Before
 * loading, buildUrlWithToken appends client parameters, plus the login token for pages that
 * isOwnPage accepts. The page calls back through the methods exposed under "JsInterface". Those
 * calls, the click handlers and the network callbacks share resId, resType, the liked and
 * collected flags and the like and comment counters. onCreate must bind views before choosing
 * content, and must settle the URL before initWebView.
 */
package com.braderex.app.content.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.umeng.lib.ThirdShareHelper;
import com.braderex.app.content.R;
import com.braderex.app.content.event.CollectEvent;
import com.braderex.app.content.event.OnRefreshEvent;
import com.braderex.app.content.share.ShareBean;
import com.braderex.app.content.share.ShareDialog;
import com.braderex.app.content.view.CheckDialog;
import com.braderex.app.content.view.ContainNoEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.content.view.Emoji.EmojiUtil;
import com.braderex.app.content.view.EvaluateDialog;
import com.braderex.app.content.view.MorePopu;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.CheckPhoneBean;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.bean.LikeOrCollectBean;
import com.braderex.app.lib.common.module.content.bean.UserOperationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.webview.BaseWebViewActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router under this path. Callers pass the content type and, for types 2 and
 * 3, a serialized list item under "web_view_content_data".
 */
@Route(path = "/content/CustomWebActivity")
public class CustomWebActivity extends BaseWebViewActivity implements View.OnClickListener {
    /**
     * Request code for the login started from toLikeOrComment; onActivityResult reloads the
     * content and page only when this code returns with the user logged in.
     */
    private static final int LOGIN_REQUEST_CODE2 = 0xc8;
    /**
     * Unlike the code above, this one makes onActivityResult push the token to the page whatever
     * the login outcome was.
     */
    private static final int JS_LOGIN_REQUEST_CODE = 0x12c;       //从web页面(JS)发起登录请求的请求码
    private RelativeLayout rootView, titleBar2;
    private ImageView backButton, moreButton, likeIcon;
    private TextView titleText, commentBlockButton, likeCountText, commentCountText;
    private LinearLayout webContainer, commentBottomBar, likeLayout, messageLayout;
    private PopupWindow commentPopup;
    private ContainNoEmojiEditText commentEditText;
    private MorePopu morePopup;
    /**
     * Server id of the article or encyclopedia entry, set only by loadArticle or loadBaike; it
     * stays null for the other content types and feeds the like, collect, comment and state
     * requests.
     */
    private String resId;
    private String resType;
    //页面类型 默认1000
    private int contentType;
    /**
     * Mirror the user's server-side state: loadUserOperationState seeds them, collectResource and
     * submitLikeOrComment update them from results, and collected picks the menu icon.
     */
    private boolean collected, liked;
    /**
     * Stays null until loadCheckPhone returns; while it is null, the comment submit button does
     * nothing.
     */
    private CheckPhoneBean checkPhoneBean;
    /**
     * Created lazily on the first comment-button click; it carries the text and resource type that
     * submitComment sends.
     */
    private CommentCreateBean commentCreateBean;
    private ShareBean shareBean;
    private ShareDialog shareDialog2;
    /**
     * Seeded by the page through initBotton and then moved by one locally after each like toggle
     * or successful comment, without re-reading the server.
     */
    private int commentCount, likeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_webview_activity);
        // Registration is required for onRefreshEvent to fire and is undone in onDestroy.
        EventBus.getDefault().register(this);
        // A missing extra yields 1000, which no case handles, so loadContentByType shows the error
        // toast and finishes.
        contentType = getIntent().getIntExtra("web_view_content_key", 1000);
        // Must run before loadContentByType, which writes to titleText and moreButton.
        initViews();
        bindClickListeners();
        // Sets url, and for types 2 and 3 also resId, the share data and the state request, so it
        // must precede the URL decoration below.
        loadContentByType(contentType);
        // Logs the URL before the token and client parameters are appended.
        AppContext.logger().e(url);
        url = buildUrlWithToken(url);
        initWebView();
        updateCommentBarVisibility();
        // Exposes every @JavascriptInterface method of this activity to page script under the name
        // "JsInterface".
        hjWeb.getJsInterfaceHolder().addJavaObject("JsInterface", this);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        commentBlockButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
    }

    /**
     * Only type 3 (articles) shows the like and comment bar, so initBotton and the bar's clicks
     * matter only there.
     */
    private void updateCommentBarVisibility() {
        if (contentType == 3)  //资讯
        {
            commentBottomBar.setVisibility(View.VISIBLE);
        } else {
            commentBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Types 2 and 3 take their URL from the serialized item; types 5, 6 and 7 read it from the
     * "url" extra; type 6 also sets a fixed user-agreement title.
     */
    private void loadContentByType(int contentType) {
        switch (contentType) {
            case 1:
                titleText.setText("");
                url = "";
                break;
            case 2:  //百科词条
                loadBaike();
                break;
            case 3:  //资讯
                loadArticle();
                break;
            case 4:
                titleText.setText("");
                url = "https://wap.portal.example/page/approve/qualifications/agreement/agreement.html";
                break;
            case 5:
                titleText.setText("");
                url = getIntent().getStringExtra("url");
                break;
            case 6:  //用户协议
                titleText.setText("示例网用户协议");
                url = getIntent().getStringExtra("url");
                break;
            case 7:
                titleText.setText("");
                url = getIntent().getStringExtra("url");
                break;
            default:
                SimpleToast.showToast("页面类型错误");
                finish();
                break;
        }
    }

    /**
     * The share bean receives url before onCreate decorates it, so a shared link carries neither
     * the token nor the client parameters.
     */
    private void loadArticle() {
        shareBean = new ShareBean();
        titleText.setText("");
        moreButton.setVisibility(View.VISIBLE);
        // The cast assumes callers of type 3 put an article list item under this key.
        InformationBean.ArtListBean informationItem = (InformationBean.ArtListBean) getIntent().getSerializableExtra("web_view_content_data");
        url = informationItem.getAction().getHttpsurl();
        resType = "";
        resId = informationItem.getArtId();
        shareBean.setUrl(url);
        shareBean.setContent(informationItem.getSummary());
        shareBean.setTitle(informationItem.getTitle());
        shareBean.setImageUrl(informationItem.getImageUrl());
        // Fetches whether the user has liked or collected this article, asynchronously, once resId
        // and resType are set.
        loadUserOperationState();
    }

    /**
     * Mirrors loadArticle for encyclopedia entries: the id comes from getBaikeId and the share
     * text from the brief.
     */
    private void loadBaike() {
        shareBean = new ShareBean();
        titleText.setText("");
        moreButton.setVisibility(View.VISIBLE);
        EncyclopediaBean.BaikeListBean encyclopediaItem = (EncyclopediaBean.BaikeListBean) getIntent().getSerializableExtra("web_view_content_data");
        url = encyclopediaItem.getAction().getHttpsurl();
        resType = "";
        resId = encyclopediaItem.getBaikeId();
        shareBean.setUrl(url);
        shareBean.setContent(encyclopediaItem.getBrief());
        shareBean.setTitle(encyclopediaItem.getTitle());
        shareBean.setImageUrl(encyclopediaItem.getImageUrl());
        loadUserOperationState();
    }

    /**
     * Binds every view field; each later method assumes these are non-null.
     */
    private void initViews() {
        rootView = (RelativeLayout) this.findViewById(R.id.rl_root_view);
        backButton = (ImageView) this.findViewById(R.id.iv_web_title_back);
        titleBar2 = (RelativeLayout) this.findViewById(R.id.rl_web_title);
        titleText = (TextView) this.findViewById(R.id.tv_web_title_title);
        moreButton = (ImageView) this.findViewById(R.id.iv_web_title_more);
        webContainer = (LinearLayout) this.findViewById(R.id.ll_web_container);
        commentBottomBar = (LinearLayout) this.findViewById(R.id.ll_info_comment_bottom);
        commentBlockButton = (TextView) this.findViewById(R.id.tv_info_comment_block);
        likeLayout = (LinearLayout) this.findViewById(R.id.ll_info_comment_like);
        likeIcon = (ImageView) this.findViewById(R.id.iv_info_comment_like);
        likeCountText = (TextView) this.findViewById(R.id.tv_info_comment_like);
        messageLayout = (LinearLayout) this.findViewById(R.id.ll_info_comment_message);
        commentCountText = (TextView) this.findViewById(R.id.tv_info_comment_times);
    }

    /**
     * Supplies the layout container in which the web content is placed.
     */
    @Override
    protected ViewGroup getWebParent() {
        return webContainer;
    }

    //拼接 token 与客户端标识参数
    private String buildUrlWithToken(String url) {
        String token = UserInfoManager.getInstance().getToken2();
        if (EmptyUtils.isEmpty(token) || !isOwnPage(url)) {
            if (url.contains("?")) {
                url += "&app=android&device=android";
            } else {
                url += "?app=android&device=android";
            }
        } else {
            if (url.contains("?")) {
                url += "&token=" + token + "&app=android&device=android";
            } else {
                url += "?token=" + token + "&app=android&device=android";
            }
        }
        return url;
    }

    //是否本应用自己的页面（应用打开本页所用的域名，或设置 api.domain 指向的后台）：只有它们带上 token
    private static boolean isOwnPage(String url) {
        String domain = System.getProperty("api.domain");
        return url.matches("https://wap\\.(portal|company)\\.example([/?#].*)?")
                || (domain != null && url.startsWith(domain + "/"));
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomWebViewClient();
    }

    /**
     * Routes in-page navigation back through buildUrlWithToken and refuses pages whose certificate
     * check fails.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("mailto:")
                    && !url.startsWith("")) {
                // When this branch runs, the target is reloaded with the token both as a header
                // and, for own pages, as a query parameter.
                Map<String, String> extraHeaders = new HashMap<>();
                String token = UserInfoManager.getInstance().getToken2();
                extraHeaders.put("token", token);
                view.loadUrl(buildUrlWithToken(url), extraHeaders);
                AppContext.logger().e("OverrideUrl", url);
            }
            // Returning true tells the WebView this client handled the navigation, so it does not
            // load the original URL itself.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView abort the load on any certificate error rather than
            // proceed.
            handler.cancel();
        }
    }

    /**
     * Called by page script on a WebView background thread, so the counts are stored first and the
     * text views are changed only inside the runnable posted to the UI thread.
     */
    @JavascriptInterface
    public void initBotton(int flag, int isLike, int likeNum, int replyNumber) {
        commentCount = replyNumber;
        likeCount = likeNum;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentCountText.setText(String.valueOf(commentCount));
                likeCountText.setText(String.valueOf(likeCount));
            }
        });
    }

    /**
     * Page-triggered like: a logged-out user is sent to login with LOGIN_REQUEST_CODE2. Type 0
     * likes the item the page names and reports back through its callback id; type 2 goes through
     * the native like path with "-1" as the key; any other type is ignored.
     */
    @JavascriptInterface
    public void toLikeOrComment(final int type, final String callbackId, final String infoId, final String ts) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            LoginModuleManager.openLoginForResult(this, LOGIN_REQUEST_CODE2);
        } else {
            if (type == 0) {
                // submitLikeOrComment touches views and builds dialogs, so it is moved off the
                // JavaScript bridge thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitLikeOrComment(infoId, callbackId, true);
                    }
                });
            } else if (type == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitLikeOrComment(resId != null ? "" : infoId, "-1", false);
                    }
                });
            }
        }
    }

    @Override
    @JavascriptInterface
    public void pushToMall(String mallId) {  //跳转到某个商城Id
        MallModuleManager.openMall((Context) this, mallId);
    }

    @JavascriptInterface
    public void pushToGoodsDetail(String goodsId, String topRowid) {
        MallModuleManager.openGoodsDetail(this, goodsId);
    }

    /**
     * When logged in, the token goes to the page's setToken function at once; otherwise login
     * starts with JS_LOGIN_REQUEST_CODE, and onActivityResult makes the same setToken call
     * afterwards.
     */
    @Override
    @JavascriptInterface
    public void jsCheckLogin() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            LoginModuleManager.openLoginForResult(CustomWebActivity.this, JS_LOGIN_REQUEST_CODE);
        } else {
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", UserInfoManager.getInstance().getToken2());
        }
    }

    @JavascriptInterface
    public void toAppCustomService() {
        ImProviderManager.getImDataProvider().startChat(CustomWebActivity.this);
    }

    @JavascriptInterface
    public void jsCallGoHomePage() {
        MainModuleManager.openMainActivity(this);
    }

    @JavascriptInterface
    public void toErrorCorrection(String trademarkName) {
        ContentModuleManager.openErrorCorrection(this, trademarkName);
    }

    /**
     * The page passes a JSON redirect description, which Gson maps onto RedirectAction before the
     * shared redirect entry opens the matching screen.
     */
    @Override
    @JavascriptInterface
    public void jsCallSearch(String jsonStr) {
        RedirectAction redirectAction = new Gson().fromJson(jsonStr, RedirectAction.class);
        RedirectActivityEntry.redirect(this, redirectAction);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_web_title_back) {
            // Switching to LOAD_CACHE_ELSE_NETWORK lets the previous page come from cache where
            // possible; the setting stays on the WebView for later loads too.
            if (webView.canGoBack()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_web_title_more) {
            showMoreMenu();
        } else if (id == R.id.ll_info_comment_like) {
            // Here login opens without a request code, so nothing is reloaded when the user
            // returns.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                LoginModuleManager.openLogin(this);
            } else {
                submitLikeOrComment("", "0", false);
            }
        } else if (id == R.id.tv_info_comment_block) {
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                LoginModuleManager.openLogin(this);
                return;
            }
            // The bean survives across popup openings, so the type set here stays on it for later
            // submissions.
            if (commentCreateBean == null) {
                commentCreateBean = new CommentCreateBean();
            }
            if (contentType == 3) {
                commentCreateBean.setType("");
            }
            showCommentPopup();
        }
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu() {
        int[] icons = null;
        String[] itemTitles = null;
        int collectionIcon;
        String cancelCollection = "";
        // The collection icon is recomputed on every opening, so it follows the latest collected
        // value.
        if (collected) {
            collectionIcon = R.mipmap.collection_orange;
        } else {
            collectionIcon = R.mipmap.map_collect_dialog;
        }
        if (contentType == 3) {
            icons = new int[]{collectionIcon, R.mipmap.map_dialog_share};
            itemTitles = new String[]{cancelCollection, ""};
        } else if (contentType == 2) {
            icons = new int[]{collectionIcon, R.mipmap.map_dialog_share};
            itemTitles = new String[]{cancelCollection, ""};
        }
        final String[] labels = itemTitles;
        if (morePopup == null) {
            morePopup = new MorePopu(this, false);
            morePopup.setOnPopuItemClickListener(new MorePopu.OnPopuItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String clickLabel = labels[position];
                    if ("".equals(clickLabel) || "".equals(clickLabel)) {
                        if (!UserInfoManager.getInstance().isLoggedIn()) {
                            LoginModuleManager.openLogin(CustomWebActivity.this);
                        } else {
                            collectResource(resType);
                        }
                    } else if ("".equals(clickLabel)) {
                        showShareDialog();
                    }
                }
            });
        }
        morePopup.setItemsWithText(icons, itemTitles);
        morePopup.show(titleBar2);
    }

    /**
     * One share dialog is kept, but it receives the current share bean on every opening.
     */
    private void showShareDialog() {
        if (shareDialog2 == null)
            shareDialog2 = new ShareDialog(CustomWebActivity.this);
        shareDialog2.setShareBean(shareBean);
        shareDialog2.show();
    }

    /**
     * 获取用户喜欢或收藏状态
     */
    private void loadUserOperationState() {
        Map<String, Object> params = new ParamsBuilder()
                .add("resId", resId)
                .add("type", resType)
                .toSignedMap();
        ServiceManager.getContentModule()
                .getUserOperationInfo(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<UserOperationBean>unwrapResult())//返回数据
                .subscribe(new CommonObserver<UserOperationBean>() {
                    @Override
                    public void onSuccess(UserOperationBean userOperationBean) {
                        collected = userOperationBean.getCollect();
                        liked = userOperationBean.getLike();
                        if ("".equals(resType)) {
                            if (liked)
                                likeIcon.setImageResource(R.mipmap.minemood_thumbs_up_s);
                            else
                                likeIcon.setImageResource(R.mipmap.mood_thumbs_up_n);
                        }
                    }
                });
    }

    /**
     * 收藏和取消收藏
     */
    private void collectResource(final String type) {
        Map<String, Object> params = new ParamsBuilder()
                .add("", resId)
                .add("operType", "")
                .add("resType", type)
                .toSignedMap();
        ServiceManager.getContentModule()
                .likeOperation(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<LikeOrCollectBean>unwrapResult())//返回数据
                .compose(new DialogTransformer(this).<LikeOrCollectBean>withLoadingDialog())//loadingDialog
                .subscribe(new CommonObserver<LikeOrCollectBean>() {
                    @Override
                    public void onSuccess(LikeOrCollectBean data) {
                        if (data.getLike()) {
                            collected = true;
                            SimpleToast.showToast("");
                        } else {
                            collected = false;
                            SimpleToast.showToast("取消收藏成功");
                        }
                        EventBus.getDefault().post(new CollectEvent());
                    }
                });
    }


    /**
     * 设置点赞或评论操作
     */
    private void submitLikeOrComment(final String infoId, final String callBackKey, final boolean isJS) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("operType", "");
        if (isJS) {
            builder.add("resType", "");
            builder.add("", infoId);
        } else {
            // For types 2 and 3 resId is set, so infoId is used only when the page triggers a
            // native like on other content types.
            builder.add("", resId != null ? resId : infoId);
            if (contentType == 3) {
                builder.add("resType", "");
            } else if (contentType == 2) {
                builder.add("resType", "");
            }
        }
        Map<String, Object> params = builder.toSignedMap();

        ServiceManager.getContentModule()
                .likeOperation(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<LikeOrCollectBean>unwrapResult())//返回数据
                .compose(new DialogTransformer(this).<LikeOrCollectBean>withLoadingDialog())//loadingDialog
                .subscribe(new CommonObserver<LikeOrCollectBean>() {
                    @Override
                    public void onSuccess(LikeOrCollectBean data) {
                        if (isJS) {
                            hjWeb.getJsEntraceAccess().quickCallJs("topSuccess", callBackKey);
                        } else {
                            // The server reports the new state, and the counter moves by one in
                            // that direction: a count of 5 becomes 6 when liked and 4 when
                            // unliked.
                            if (data.getLike()) {
                                SimpleToast.showToast("");
                                liked = true;
                                likeCount = likeCount + 1;
                                likeIcon.setImageResource(R.mipmap.minemood_thumbs_up_s);
                            } else {
                                SimpleToast.showToast("取消点赞成功");
                                liked = false;
                                likeCount = likeCount - 1;
                                likeIcon.setImageResource(R.mipmap.mood_thumbs_up_n);
                            }
                            likeCountText.setText(String.valueOf(likeCount));
                            // Encyclopedia pages also get the server's like total through
                            // topSuccess, since they have no native like bar.
                            if (contentType == 2) {
                                hjWeb.getJsEntraceAccess().quickCallJs("topSuccess", String.valueOf(data.getLikeNum()));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper so third-party share callbacks can complete.
        ThirdShareHelper.onActivityResult(getApplication(), requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE2 && UserInfoManager.getInstance().isLoggedIn()) {
            // Rebuilding the content re-reads the intent and repeats the state request, and the
            // URL is then decorated again now that a token exists.
            loadContentByType(contentType);
            url = buildUrlWithToken(url);
            webView.loadUrl(url);
        } else if (requestCode == JS_LOGIN_REQUEST_CODE) {
            // The token is pushed whatever resultCode is, so the page receives whatever
            // UserInfoManager now holds.
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", UserInfoManager.getInstance().getToken2());
        }
    }

    /**
     * Starts a fresh phone-verification check on each opening; it completes asynchronously, so a
     * quick submit may still see the earlier value or null. The popup and its listeners are built
     * once and reused.
     */
    private void showCommentPopup() {
        loadCheckPhone();
        if (commentPopup == null) {
            //布局
            View contentView = LayoutInflater.from(CustomWebActivity.this).inflate(R.layout.popup_info_comment, null);
            final TextView submitView = (TextView) contentView.findViewById(R.id.tv_popup_info_comment_submit);
            commentEditText = (ContainNoEmojiEditText) contentView.findViewById(R.id.tv_popup_info_comment_content);
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The submit button turns gray when the text is empty and orange otherwise; it
                    // is still clickable in both states.
                    if (EmptyUtils.isEmpty(s.toString())) {
                        submitView.setTextColor(ContextCompat.getColor(CustomWebActivity.this, R.color.gray_99));
                    } else {
                        submitView.setTextColor(ContextCompat.getColor(CustomWebActivity.this, R.color.orange_default));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            final EmojiGridView gridView = (EmojiGridView) contentView.findViewById(R.id.gv_info_comment_face);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EmojiUtil.insertEmoji(commentEditText, CustomWebActivity.this, position);
                }
            });

            //设置点击表情按钮，隐藏键盘，展开表情框
            contentView.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the emoji grid is shown, so the two do not
                    // both take screen space.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (gridView.getVisibility() == View.GONE) {
                        gridView.setVisibility(View.VISIBLE);
                    } else {
                        gridView.setVisibility(View.GONE);
                    }
                }
            });
            //设置点击输入框，收起表情框
            commentEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridView.setVisibility(View.GONE);
                }
            });
            //点击取消
            contentView.findViewById(R.id.tv_popup_info_comment_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentEditText.setText("");
                    gridView.setVisibility(View.GONE);
                    commentPopup.dismiss();
                }
            });
            //特定区域点击取消
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (commentPopup.isShowing()) {
                        commentEditText.setText("");
                        gridView.setVisibility(View.GONE);
                        commentPopup.dismiss();
                    }
                }
            });
            //点击提交
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While checkPhoneBean is null, the tap is silently ignored.
                    if (checkPhoneBean != null) {
                        //isFlag true：已验证  false：未验证
                        if (checkPhoneBean.isFlag()) {
                            //提交
                            String commentContent = commentEditText.getText().toString().trim();
                            // Whitespace-only input is trimmed to empty, shows a toast and keeps
                            // the popup open.
                            if (EmptyUtils.isEmpty(commentContent)) {
                                SimpleToast.showToast("");
                                return;
                            } else {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                commentCreateBean.setContent(commentContent);
                                submitComment();
                            }

                        } else {
                            // Unverified users see the verification dialog instead of submitting.
                            CheckDialog checkDialog = new CheckDialog(CustomWebActivity.this);
                            checkDialog.show();
                        }
                    }
                }
            });
            // The popup fills the screen and is focusable, so the edit text can receive keyboard
            // input.
            commentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            commentPopup.setFocusable(true);
        }
        if (!commentPopup.isShowing()) {
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // The posted runnable runs after showAtLocation below, so the edit text is attached
            // and can take focus 100 ms later before the keyboard is toggled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commentEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);

            commentPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        Map<String, Object> params = new ParamsBuilder()
                .add("resId", resId)
                .add("content", commentCreateBean.getContent())
                .add("resType", commentCreateBean.getType())
                .toSignedMap();
        ServiceManager.getContentModule()
                .createComment(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(this).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // On the observer's empty-result callback, the popup is dismissed, the
                        // page is reloaded to show the new comment, the draft is cleared, and the
                        // counter goes up by one (12 becomes 13). A confirmation dialog then
                        // closes itself after 2000 ms.
                        if (commentPopup != null) {
                            if (commentPopup.isShowing()) {
                                commentPopup.dismiss();
                            }
                        }
                        final EvaluateDialog dialog = new EvaluateDialog(CustomWebActivity.this);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        webView.reload();
                        commentEditText.setText("");
                        commentCount = commentCount + 1;
                        commentCountText.setText(String.valueOf(commentCount));
                        dialog.setHintText("");
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                });
    }

    /**
     * 加载校验手机号
     */
    private void loadCheckPhone() {
        ServiceManager.getContentModule()
                .checkUserContactAppeal()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<CheckPhoneBean>unwrapResult())
                .subscribe(new CommonObserver<CheckPhoneBean>() {
                    @Override
                    public void onSuccess(CheckPhoneBean data) {
                        checkPhoneBean = data;
                    }
                });
    }

    /**
     * Delivered on the main thread; a true refresh flag re-queries verification, for example after
     * the user verifies elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(OnRefreshEvent onRefreshEvent) {
        if (onRefreshEvent.getRefresh()) {
            loadCheckPhone();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdShareHelper.destroy(this);
        // Matches the registration made in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }
}
