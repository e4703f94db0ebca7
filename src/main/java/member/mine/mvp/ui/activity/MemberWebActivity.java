/*
 * Hosts a member web page in a web view: onCreate reads the "url" extra, appendToken adds an
 * app=android marker and, for pages isOwnPage accepts, the user's token, then the views are bound
 * and the base class's web view is set up inside containerView. A JSInterface object is exposed to
 * page scripts. When a login request returns, the current token is pushed into the page through
 * its setToken function. The layout's own title bar stays hidden until a main-frame load error
 * shows it, which gives the user a back button on a failed page.
 */
package member.mine.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.webview.BaseWebViewActivity;
import com.braderex.app.lib.common.webview.JSInterface;
import com.braderex.common.basic.AppContext;

@Route(path = "/mine/MemberWebActivity")
public class MemberWebActivity extends BaseWebViewActivity {

    private LinearLayout containerView;
    private RelativeLayout titleBar3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_member_web);
        url = getIntent().getStringExtra("url");
        url = appendToken(url);//拼接token
        // This logs the raw extra, so the logged value has neither the token nor the app marker.
        AppContext.logger().e("url",getIntent().getStringExtra("url"));
        // initViews binds containerView, which getWebParent returns, so it runs before the web
        // view is set up.
        initViews();
        initWebView();
        hjWeb.getJsInterfaceHolder().addJavaObject("JSInterface", new JSInterface(this));//js调用Android方法
    }
    //初始化视图
    private void initViews() {
        containerView = (LinearLayout)findViewById( R.id.container);
        titleBar3 = (RelativeLayout) findViewById(R.id.rl_title_bar);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the bar again after going back restores the page-only view until the next
                // main-frame error.
                callGoBack();
                titleBar3.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected ViewGroup getWebParent() {
        return containerView;
    }

    //拼接token
    private String appendToken(String url){
        // Example: a foreign URL ".../a?x=1" becomes ".../a?x=1&app=android", and an own URL
        // ".../a" becomes ".../a?token=<token>&app=android". The separator depends only on whether
        // a "?" appears anywhere in the string.
        if (!isOwnPage(url)){
            url = url+(url.contains("?") ? "&" : "?")+"app=android";
        }else if (url.contains("?")){
            url = url+"&"+"token="+ UserInfoManager.getInstance().getToken2()+"&app=android";
        }else {
            url = url+"?"+"token="+UserInfoManager.getInstance().getToken2()+"&app=android";
        }
        return url;
    }

    //是否本应用自己的会员页（应用打开本页所用的域名，或设置 api.domain 指向的后台）：只有它们带上token
    private static boolean isOwnPage(String url){
        // Accepts an https wap host from the fixed subdomain list, optionally followed by a path,
        // query or fragment. It also accepts any URL that starts with the api.domain system
        // property plus "/"; when the property is unset, only the pattern applies. Because matches
        // must cover the whole string, a host followed by anything else, such as a port, is
        // rejected.
        String domain = System.getProperty("api.domain");
        return url.matches("https://wap\\.(ipmarket|ipmall|shop|vendor|market|mall|portal|member)\\.example([/?#].*)?")
                || (domain != null && url.startsWith(domain + "/"));
    }
    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomWebViewClient();
    }

    // WebView视图 处理错误界面
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and later the request-based overload below handles errors, and its super
            // call can route main-frame errors here, so this version acts only on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            titleBar3.setVisibility(View.VISIBLE);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed subresources such as images or scripts are ignored; only a failure of the
            // page itself brings the bar back.
            if (request.isForMainFrame()) {
                titleBar3.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any result code of the login request and pushes whatever token is current
        // into the page.
        if (requestCode==LOGIN_REQUEST_CODE){
            //再次回调token
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", UserInfoManager.getInstance().getToken2());
        }
    }
}
