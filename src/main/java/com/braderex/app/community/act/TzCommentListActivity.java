/*
 * Shows a comment list page inside a WebView and lets a logged-in user like comments from the page
 * or post a new comment through a popup. init reads the page URL and the resource id and type from
 * the launching Intent, configures the WebView and registers with EventBus, and onDestroy
 * unregisters. The page calls toLikeOrComment through the bridge named "JsInterface", and a like
 * success is reported back by running the page's topSuccess function. The bottom bar opens a
 * reusable popup whose submit button calls doComment; a successful post broadcasts a CommentEvent,
 * which onComment receives to reload the page.
 */
package com.braderex.app.community.act;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.model.CommentEvent;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TzCommentListActivity extends BaseActivity
{
    /**
     * Page-type codes compared with mType; in onClick WEB_COMMUNITY and WEB_POST give comment type
     * "TZ", and WEB_INFO and WEB_INFOEMATION give "ZX".
     */
    public static final int WEB_BAIKE = 11;

    public static final int WEB_COMMUNITY = 13;

    protected static final int WEB_ENCYCL_ENTRY = 7;

    public static final int WEB_INFO = 12;

    protected static final int WEB_INFOEMATION = 6;

    protected static final int WEB_PICTURE = 8;

    protected static final int WEB_POST = 9;

    public static final int WEB_VIDEO = 10;

    @BindView(R.id.iv_info_comment_like)
    ImageView ivInfoCommentLike;

    @BindView(R.id.iv_info_comment_message)
    ImageView ivInfoCommentMessage;

    @BindView(R.id.ll_info_comment_bottom)
    PercentLinearLayout llInfoCommentBottom;

    @BindView(R.id.ll_info_comment_like)
    PercentLinearLayout llInfoCommentLike;

    @BindView(R.id.ll_info_comment_message)
    PercentLinearLayout llInfoCommentMessage;

    @BindView(R.id.tv_info_comment_block)
    TextView tvInfoCommentBlock;

    @BindView(R.id.tv_info_comment_like)
    TextView tvInfoCommentLike;

    @BindView(R.id.tv_info_comment_times)
    TextView tvInfoCommentTimes;

    @BindView(R.id.view_comment_bottom_line)
    View viewCommentBottomLine;

    @BindView(R.id.wb_tz)
    WebView webView;

    /**
     * Resource id from the launching Intent's "artId" extra, sent as resId when posting a new
     * top-level comment.
     */
    private String artId;

    private ContainNoEmojiEditText etCommentMsg;

    /**
     * Chooses the reply endpoints over commentcreate in doComment and picks which empty-content
     * toast is shown; onClick sets it to false before opening the popup.
     */
    private boolean isReply;

    /**
     * Created lazily on the first onClick and reused, so the type and content set on it carry over
     * between popup openings.
     */
    private CommentCreateBean mCommentBean;

    private int mType;

    /**
     * Built once by showCommentPopup and then only shown and dismissed, so its listeners and the
     * etCommentMsg reference stay the same for the activity's life.
     */
    private PopupWindow popupWindow;

    private String resType;

    WebViewClient wvClient;

    WebChromeClient wcClient;

    public TzCommentListActivity() {
        // Both clients are built in the constructor so that initWebView can attach them before the
        // first loadUrl.
        wvClient = new CWWebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("temp", url);
                Uri target = Uri.parse(url);
                String current = view.getUrl();
                if (current != null && target.getHost() != null && target.getHost().equalsIgnoreCase(Uri.parse(current).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        TzCommentListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // With no app able to open the link it is dropped after the L.e call,
                        // leaving the current page as it is.
                        L.e("temp", "no activity for " + url);
                    }
                }
                // Returning true in every branch means the WebView never follows a link on its
                // own; each navigation goes through one of the paths above.
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the loading dialog at each page start; onPageFinished and onReceivedError
                // hide it again.
                LoadingDialog.getInstance(TzCommentListActivity.this.getThis()).showDialog();
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Pre-KitKat, initWebView turns automatic image loading off, so images are only
                // fetched once the page text has finished.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                // Skips hiding the dialog while the activity is finishing.
                if (!TzCommentListActivity.this.getThis().isFinishing()) {
                    LoadingDialog.getInstance(TzCommentListActivity.this.getThis()).hideDialog();
                }
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                T.showShort(TzCommentListActivity.this.getThis(), "系统异常请重试");
                if (!TzCommentListActivity.this.getThis().isFinishing()) {
                    LoadingDialog.getInstance(TzCommentListActivity.this.getThis()).hideDialog();
                }
            }
        };
        wcClient = new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            public void onHideCustomView() {
                super.onHideCustomView();
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtil.showToast(message);
                L.e(TzCommentListActivity.this.TAG, "alert:   " + message);
                // Cancelling the JsResult stops the script waiting on the alert, because the
                // message is shown as a toast instead of a dialog.
                result.cancel();
                return true;
            }
        };
    }

    protected void init() {
        Intent intent = this.getIntent();
        String url = intent.getStringExtra("url");
        this.artId = intent.getStringExtra("artId");
        this.resType = intent.getStringExtra("resType");
        this.setNavTitle(R.string.comment);
        this.llInfoCommentLike.setVisibility(View.GONE);
        this.initWebView();
        // The "&" assumes the URL already carries a query string; the added parameter is sent to
        // the page on each load.
        this.webView.loadUrl(url + "&Comment=no");
        // Must be paired with the unregister in onDestroy so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this.getThis());
    }

    @SuppressLint(value = {"JavascriptInterface"})
    private void initWebView() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)) {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings set = this.webView.getSettings();
        if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            // Pairs with onPageFinished, which sets this back to true on older versions after the
            // page text loads.
            set.setLoadsImagesAutomatically(true);
        } else {
            set.setLoadsImagesAutomatically(false);
        }
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setSaveFormData(false);
        set.setSupportZoom(true);
        // With no cache, each load and each reload from onComment fetches the comment list from
        // the server again.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        // Exposes this activity to page scripts as "JsInterface"; on API 17 and above only methods
        // marked @JavascriptInterface, here toLikeOrComment, can be called.
        this.webView.addJavascriptInterface(this, "JsInterface");
        this.webView.setWebViewClient(this.wvClient);
        this.webView.setWebChromeClient(this.wcClient);
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    protected int getLayoutId() {
        return R.layout.activity_tz_comment_list;
    }

    @JavascriptInterface
    public void toLikeOrComment(int type, final String index, final String commentId, String commentTopId) {
        if(UserInfo.getUserInfo(getThis()).getLogin()) {
            if (type == 0) {//点赞
                toLike(commentId, index);
            }
        }else{
            gotoActivity(LoginActivity.class);
        }
    }

    private void toLike(final String commentId, final String index) {
        // The bridge call arrives on a non-UI thread, so the dialog must be shown through the main
        // thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                LoadingDialog.getInstance(TzCommentListActivity.this.getThis()).showDialog();
            }
        });
        HashMap params = new HashMap();
        params.put("operType", "DZ");
        params.put("resType", "PL");
        params.put("id", commentId);
        // Sends operType "DZ" and resType "PL" with the comment id; on error the dialog is hidden
        // and a failure toast shown.
        OkHttpUtil.postByToken(this.getThis(), "openapi/V1/infoapi/likeoperation", params).build().execute(new BeanCallback<CollectionBean>(this.getThis()) {
            public void onError(int code, String message) {
                LoadingDialog.getInstance(TzCommentListActivity.this.getThis()).hideDialog();
                T.showShort(TzCommentListActivity.this.getThis(), R.string.process_fail);
            }

            public void onSuccess(CollectionBean response) {
                // Hands the index back to the page's topSuccess function, quoted by
                // toJsStringLiteral so it cannot end the JavaScript string early.
                TzCommentListActivity.this.webView.loadUrl("javascript:topSuccess(" + toJsStringLiteral(index) + ")");
            }
        });
    }

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        // Capacity covers the worst case of six output chars per input char plus the two quotes.
        StringBuilder sb = new StringBuilder(text.length() * 6 + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // OR-ing with 0x10000 forces a five-digit hex string whose first digit is dropped,
                // which zero-pads each code unit to exactly four digits.
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.append('\'').toString();
    }

    @OnClick(value = {R.id.tv_info_comment_block})
    public void onClick() {
        if(UserInfo.getUserInfo(getThis()).getLogin()) {
            if (mCommentBean == null) {
                mCommentBean = new CommentCreateBean();
            }
            // Leaves the bean's type unchanged when mType matches none of these codes.
            if (mType == WEB_COMMUNITY || mType == WEB_POST) {
                mCommentBean.setType("TZ");
            } else if (mType == WEB_INFO || mType == WEB_INFOEMATION) {
                mCommentBean.setType("ZX");
            }
            isReply = false;
            showCommentPopup();
        }else{
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * The first call inflates the layout and wires all listeners; later calls only show the
     * existing window if it is not already showing.
     */
    private void showCommentPopup() {
        if(popupWindow == null) {
            View view = getInflater().inflate(R.layout.popup_info_comment, null);
            TextView tvSubmit = (TextView) view.findViewById(R.id.tv_popup_info_comment_submit);
            etCommentMsg = (ContainNoEmojiEditText) view.findViewById(R.id.tv_popup_info_comment_content);
            etCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The submit label is gray while the text is empty and orange once it has
                    // content, e.g. typing one char turns it orange.
                    if (EmptyUtils.isEmpty(s.toString()))
                    {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    }
                    else
                    {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            //初始化表情界面
            final EmojiGridView gvFace = (EmojiGridView) view.findViewById(R.id.gv_info_comment_face);
            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$6", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // Inserts the emoji at the grid position into the input field.
                    EmojiUtil.ET_addEmoji(etCommentMsg, getThis(), position);
                }
            });

            //收起输入法并切换表情面板
            View ivFace = view.findViewById(R.id.iv_popup_info_comment_face);
            ivFace.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$7", "onClick", "onClick(Landroid/view/View;)V");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard first so the emoji grid, made visible below, takes its
                    // place.
                    imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), 0);
                    if (gvFace.getVisibility() == View.GONE)
                    {
                        gvFace.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        gvFace.setVisibility(View.GONE);
                    }
                }
            });

            etCommentMsg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$8", "onClick", "onClick(Landroid/view/View;)V");
                    // Tapping back into the text field hides the emoji grid so the keyboard can
                    // take its space.
                    gvFace.setVisibility(View.GONE);
                }
            });

            view.findViewById(R.id.tv_popup_info_comment_cancel).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$9", "onClick", "onClick(Landroid/view/View;)V");
                    // Cancel clears the draft, so reopening the popup starts empty.
                    etCommentMsg.setText("");
                    gvFace.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            });
            // A tap on the popup's root view outside its child controls acts like cancel: hides
            // the keyboard, clears the text and dismisses.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$10", "onClick", "onClick(Landroid/view/View;)V");

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (popupWindow.isShowing())
                    {
                        etCommentMsg.setText("");
                        gvFace.setVisibility(View.GONE);
                        popupWindow.dismiss();
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/TzCommentListActivity$11", "onClick", "onClick(Landroid/view/View;)V");
                    String content = etCommentMsg.getText().toString().trim();
                    // Content is trimmed, so whitespace-only input counts as empty and shows the
                    // reply or comment hint instead of posting.
                    if (EmptyUtils.isEmpty(content))
                    {
                        if (isReply)
                            ToastUtil.showToast(R.string.info_reply_content_empty);
                        else
                            ToastUtil.showToast(R.string.info_comment_content_empty);
                    }
                    else
                    {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // mCommentBean is set by onClick before the popup can open, so it is
                        // non-null here.
                        mCommentBean.setContent(content);
                        doComment();
                    }
                }
            });

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable so the EditText inside the popup can receive the keyboard.
            popupWindow.setFocusable(true);
        }
        if(!popupWindow.isShowing()) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // Each call replaces the mode, so the popup ends with ADJUST_RESIZE, resizing its
            // content above the keyboard.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    etCommentMsg.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Posts the popup text either as a reply to the bean's pre-comment id or as a new comment on
     * artId with resType. Any callback result closes the popup, and only a successful response
     * clears the draft and triggers a page reload.
     */
    private void doComment()
    {
        this.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        String url;
        Map<String, Object> params = new HashMap<>();
        if (isReply)
        {
            // WEB_COMMUNITY replies use tzReply; every other page type uses the general reply
            // endpoint.
            if (mType == WEB_COMMUNITY)
            {
                url = "openapi/V1/infoapi/tzReply";
            }
            else
            {
                url = "openapi/V1/infoapi/reply";
            }

            // The empty-string join turns the id into a String, so a null id is sent as "null".
            params.put("resId", "" + mCommentBean.getPreCommentId());
            params.put("content", mCommentBean.getContent());
        }
        else
        {
            url = "openapi/V1/infoapi/commentcreate";
            params.put("resId", artId);
            params.put("content", mCommentBean.getContent());
            params.put("resType", resType);
        }
        OkHttpUtil.postByToken(this.getThis(), url, params).build().execute(new BeanCallback<BaseBean>(this.getThis())
        {

            @Override
            public void onSuccess(BaseBean response)
            {
                // The popup closes on any callback result, before the success flag is checked.
                if (popupWindow != null)
                {
                    if (popupWindow.isShowing())
                    {
                        popupWindow.dismiss();
                    }
                }

                final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                if (response.isSuccess())
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Posted to EventBus; this activity's own onComment receives it and reloads
                    // the page so the new comment shows.
                    EventBus.getDefault().post(new CommentEvent());
                    etCommentMsg.setText("");
                    resultDialog.setTvHint(R.string.comment_success);
                    resultDialog.show();

                    // The result dialog closes itself after 2000 ms.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            resultDialog.dismiss();
                        }
                    }, 2000);
                }
            }
        });
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the register in init.
        EventBus.getDefault().unregister(this.getThis());
    }

    /**
     * Runs on the main thread, as required for calling reload on the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEvent commentEvent)
    {
        webView.reload();
    }
}
