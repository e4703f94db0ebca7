/*
 * Shows one contract as HTML in a web view. On init it posts the contract id, the template number
 * and the sub-order id to contractDetails, then renders the returned content. The response data is
 * kept in the data field. An instance made with the empty constructor has no contract type and
 * sends no request.
 */
package com.braderex.app.servicemall.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.bean.HeTongBean;
import com.braderex.app.utils.OkHttpUtil;
import member.view.MyWebView;

import java.util.HashMap;
import java.util.Map;

public class AgreementFragment extends BaseFragment {
    private HeTongBean.DataBean.ContraceTypeBean contraceType;
    private String subOrderId;
    private HeTongBean.DataBean data;

    /**
     * Holds the inputs in fields rather than in arguments, so a recreated instance has none of
     * them and loads nothing.
     */
    public AgreementFragment(HeTongBean.DataBean.ContraceTypeBean contraceType, String subOrderId) {
        this.contraceType = contraceType;
        this.subOrderId = subOrderId;
    }

    /**
     * Used by the system when it recreates the fragment; no contract is loaded in that case.
     */
    public AgreementFragment() {
    }

    @BindView(R.id.orderlist_webview)
    MyWebView orderlistWebview;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_agreement;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initData();
    }

    private void initData() {
        // The guard returns before building the request map, so a missing contract type sends
        // nothing.
        if (contraceType == null) {
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("compactId",contraceType.getCompactId());
        map.put("compactTpNo",contraceType.getCompactTpNo());
        map.put("subOrderId",subOrderId);
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/orderapi/contractDetails", map)
                .build().execute(new BeanCallback<HeTongBean>(getActivity()) {
            @Override
            public void onSuccess(HeTongBean response) {
                // A null data leaves the web view blank, and nothing is shown to the user here.
                if(response.getData()!=null){
                    data=response.getData();
                    initWebView(data.getCompactContent());
                }
            }

        });
    }

    /**
     * Before loading, it sets a transparent background, enables JavaScript, uses a wide viewport
     * with overview mode, allows zoom and disables the cache. The content is then loaded as UTF-8
     * HTML with a null base URL.
     */
    private void initWebView(String htmlContent) {
        orderlistWebview.setBackgroundColor(0);
        orderlistWebview.getSettings().setJavaScriptEnabled(true);
        orderlistWebview.getSettings().setUseWideViewPort(true);
        orderlistWebview.getSettings().setSupportZoom(true);
        orderlistWebview.getSettings().setDefaultTextEncodingName("utf-8");
        orderlistWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存无效
        orderlistWebview.getSettings().setLoadWithOverviewMode(true);
        orderlistWebview.getSettings().setNeedInitialFocus(false);//不调用 requestFocus
        orderlistWebview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        // A clicked link is loaded into this same web view, and returning true stops any further
        // handling of that URL.
        orderlistWebview.setWebViewClient(new CWWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl (url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both page callbacks only forward to the CWWebViewClient base.
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    }
