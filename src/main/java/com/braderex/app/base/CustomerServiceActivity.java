/*
 * Online customer service screen that hosts a web page inside the activity layout. init sets the
 * title, builds the web view in code, adds it to ll_container, applies settings and loads a fixed
 * URL. A custom client shows the loading dialog while a page loads and hides it when loading ends.
 * It refuses pages whose certificate is invalid. onDestroy pauses and destroys the view.
 */
package com.braderex.app.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.delegate.CWWebView;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.LoadingDialog;

/**
 * 类名：CustomerServiceActivity.java
 * 功能：在线客服
 */
public class CustomerServiceActivity extends BaseActivity{
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

     /**
      * Not bound by ButterKnife; it is created in init, so it is null before init runs.
      */
     WebView wvCustomerService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.customer_service);
        isShowTitleLine(true);
        //加载H5
        LinearLayout.LayoutParams layoutParam_wv=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, then added to the container
        // with full width and height.
        wvCustomerService=new CWWebView(getApplicationContext());
        ll_container.addView(wvCustomerService,layoutParam_wv);
        WebSettings set = wvCustomerService.getSettings();
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        // Form data is not saved, and LOAD_NO_CACHE makes every load come from the network.
        set.setSaveFormData(false);
        set.setSupportZoom(true);
        set.setUseWideViewPort(true);// 自适应屏幕
        set.setLoadWithOverviewMode(true);
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCustomerService.loadUrl("https://m.shop.example/publicity/online");//正式地址
        wvCustomerService.setWebViewClient(new CWWebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不加载页面
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog is tied to this activity, so it is shown or hidden only while the
                // activity is not finishing.
                if(!getThis().isFinishing()){
                    LoadingDialog.getInstance(getThis()).showDialog();
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!getThis().isFinishing()){
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is paused and destroyed after super so it stops work and frees its resources
        // with the screen.
        wvCustomerService.onPause();
        wvCustomerService.destroy();
    }
}
