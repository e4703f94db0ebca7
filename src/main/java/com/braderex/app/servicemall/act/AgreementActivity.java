/*
 * Shows the service agreement of a sub-order as HTML in a web view and lets the user switch
 * between agreement types. init reads the sub-order id and calls initData, which fetches the
 * contract details. The first request sends only the sub-order id; later requests also send the
 * ids of the type at position. The reply's content goes into the web view and its type name into
 * the hetongType label. Tapping the label opens a bottom dialog that lists the types with single
 * selection. Confirming stores the chosen index in position and fetches again.
 */
package com.braderex.app.servicemall.act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.AgreementItemAdapter;
import com.braderex.app.servicemall.bean.HeTongBean;
import com.braderex.app.utils.OkHttpUtil;
import member.utils.StringUtils;
import member.view.MyWebView;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.hetong_type)
    TextView hetongType;
    @BindView(R.id.orderlist_webview)
    MyWebView orderlistWebview;
    @BindView(R.id.ll_no_data)
    RelativeLayout llnoData;//没有合同为空图片
    @BindView(R.id.ll_data)
    RelativeLayout llData;

    /**
     * Taken from the "heTongId" extra and sent with every request.
     */
    private String subOrderId;
    /**
     * Data of the last reply that had any. showPup and later requests read its type list.
     */
    private HeTongBean.DataBean data;
    /**
     * True until the first successful reply; while true, initData leaves out the contract ids.
     */
    private boolean isFrist = true;
    /**
     * Index into data's type list. It starts at 0 and changes only when the dialog is confirmed.
     */
    private int position=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist_hetong;
    }

    @Override
    protected void init() {
        setNavTitle("服务协议书");
        isShowTitleLine(true);
        subOrderId = getIntent().getStringExtra("heTongId");
        initData();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        if(!isFrist){
            // With position 1, the compactId and compactTpNo of the second type in the previous
            // reply are sent.
            map.put("compactId", data.getContraceType().get(position).getCompactId());
            map.put("compactTpNo", data.getContraceType().get(position).getCompactTpNo());
        }
        map.put("subOrderId", subOrderId);

        OkHttpUtil.postByTokenAndShowLoading(this,"openapi/V1/orderapi/contractDetails", map)
                .build().execute(new BeanCallback<HeTongBean>(this) {
            @Override
            public void onSuccess(HeTongBean response) {
                // Set on any success, including a reply with null data.
                isFrist = false;
                if (response.getData()!=null){
                    data = response.getData();
                    // The content is HTML markup, which initWebView loads directly.
                    initWebView(data.getCompactContent());
                    // The label shows the name of the entry at position, passed through
                    // StringUtils.getAfterDash.
                    hetongType.setText(StringUtils.getAfterDash(data.getContraceType().get(position).getCompactTpName()));
                    llData.setVisibility(View.VISIBLE);
                    // The data view and the empty-state view are shown one at a time.
                    llnoData.setVisibility(View.GONE);
                }else {
                    llData.setVisibility(View.GONE);
                    llnoData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(int error, String errMsg) {
                super.onError(error, errMsg);
                // Only error 213 switches to the empty state; other errors keep whatever was shown
                // before.
                if(error == 213){
                    llData.setVisibility(View.GONE);
                    llnoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    @OnClick({R.id.hetong_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hetong_type:
                showPup();
                break;

        }
    }
    private void showPup(){
        // There is nothing to list before the first reply that has data.
        if (data == null) {
            return;
        }
        final Dialog dialog = new Dialog(getThis(), R.style.newset_dialog);
        View view = View.inflate(getThis(), R.layout.latout_agreement_item, null);

        // The dialog sits at the bottom at full width, with no decor padding and the dialogStyle
        // animation. Touches outside it do not cancel it.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle); // 添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final NoScrollListView mListView = (NoScrollListView) view
                .findViewById(R.id.listview);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // This list holds the same objects as data, so the check flags set here stay on them after
        // the dialog closes.
        final ArrayList<HeTongBean.DataBean.ContraceTypeBean> contraceType = (ArrayList<HeTongBean.DataBean.ContraceTypeBean>) data.getContraceType();
        String string = hetongType.getText().toString();
        for (int i = 0; i < contraceType.size(); i++) {
            // Pre-checks the entry whose name, passed through StringUtils.getAfterDash, equals the label text.
            if (string.equals(StringUtils.getAfterDash(contraceType.get(i).getCompactTpName()))){
                contraceType.get(i).setIscheck(true);
            }
        }
        final AgreementItemAdapter itemAdapter = new AgreementItemAdapter(getThis(),contraceType);
        mListView.setAdapter(itemAdapter);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/AgreementActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Keeps the last checked index; the item listener leaves at most one item checked.
                // If no item is checked, position keeps its old value.
                for (int i = 0; i < contraceType.size(); i++) {
                    if (contraceType.get(i).ischeck()){
                        position = i;
                    }
                }
                // Fetches again with the new position before closing. The label and the web view
                // change only when the reply arrives.
                initData();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/AgreementActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });


        dialog.show();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/AgreementActivity$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Single selection: checks the tapped item, clears every other item, then redraws
                // the list.
                contraceType.get(i).setIscheck(true);
                for (int j = 0; j < contraceType.size(); j++) {
                    if (j != i){
                        contraceType.get(j).setIscheck(false);
                    }
                }
                itemAdapter.notifyDataSetChanged();

            }
        });

    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        // Colour 0 is fully transparent.
        orderlistWebview.setBackgroundColor(0);
        orderlistWebview.getSettings().setJavaScriptEnabled(true);
        orderlistWebview.getSettings().setUseWideViewPort(true);
        orderlistWebview.getSettings().setSupportZoom(true);
        orderlistWebview.getSettings().setDefaultTextEncodingName("utf-8");
        orderlistWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        orderlistWebview.getSettings().setLoadWithOverviewMode(true);
        orderlistWebview.getSettings().setNeedInitialFocus(false);
        // Loads the string as UTF-8 HTML with no base URL. The argument is page content, loaded as
        // data rather than as a URL.
        orderlistWebview.loadDataWithBaseURL(null,url,"text/html", "utf-8", null);
        orderlistWebview.setWebViewClient(new CWWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this web view; returning true stops the system from handling
                // them elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes hetong_type clicks to onClick. The fields stay
        // null until this call.
        ButterKnife.bind(this);
    }
}
