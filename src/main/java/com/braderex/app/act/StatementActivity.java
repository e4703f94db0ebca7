package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律声明页面
 */
public class StatementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key that callers pair with one of the codes below.
     */
    public static String activity_type = "type";
    public static int activity_code_about_us = 1;
    public static int activity_code_report = 2;
    public static int activity_code_statement = 3;

    private LinearLayout include;//头部
    private TextView tvTitle;//标题
    private ImageButton ibReturn;//返回按钮

    private TextView textView;
    private WebView stateWebview;
    private RelativeLayout relativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        // initviews must run before initdata, which writes into the views it finds.
        initviews();
        initdata();
        initevent();
    }

    private void initevent() {
        ibReturn.setOnClickListener(this);
    }

    private void initdata() {
        // A missing extra yields 0, which matches neither branch, so the page keeps its layout
        // defaults.
        int code = getIntent().getIntExtra(activity_type, 0);
        if (code == activity_code_about_us) {
            tvTitle.setText("关于我们");
            relativeLayout.setVisibility(View.VISIBLE);
            stateWebview.setVisibility(View.GONE);
            // Appends a newline and a fixed version line to the app_about string resource.
            textView.setText(getResources().getText(R.string.app_about)+"\n当前版本：3.0.5");
        } else if (code == activity_code_statement) {
            tvTitle.setText("法律声明");
            textView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            stateWebview.setVisibility(View.VISIBLE);
            // Loaded from the app's assets folder rather than over the network.
            stateWebview.loadUrl("file:///android_asset/state.html");
        }
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.statement_headrow);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        textView = (TextView) findViewById(R.id.statement_textview);
        stateWebview = (WebView) findViewById(R.id.statement_webview);
        // Passes the WebView and this class path to CWWebViewUtil.addJavascriptInterface before
        // any page is loaded into it.
        CWWebViewUtil.addJavascriptInterface(stateWebview, "com/braderex/app/act/StatementActivity");

        relativeLayout = (RelativeLayout) findViewById(R.id.statement_copyright);

    }


    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/StatementActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the header back button is registered with this listener; its id finishes the
        // activity.
        switch (v.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;
        }
    }


}
