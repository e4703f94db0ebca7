/*
 * Displays a trademark's base information for the registration number passed in the "regNo" extra.
 * onCreate binds the views, sets the title, wires the back button and then asks
 * SearchAPI.getBaseinfo for the record. On completion the returned Product is stored, and
 * showDatas loads its first image URL into the logo view and copies entries from its addMap into
 * the labelled text views. No loading indicator is shown, and the failure callback changes
 * nothing.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.TrademarkBaseinfoResp;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商标基本信息
 */
public class TrademarkBaseInfoActivity extends BaseActivity {
    private LinearLayout include;//头部
    private TextView tvTitle;//标题
    private ImageButton ibReturn;//返回按钮

    private ImageView imageView;//商标logo
    private TextView tvType;//商品/服务类型
    private TextView tvFirstAddress;
    private TextView tvApplyforDate;//申请日期
    private TextView tvRegisterDate;//注册公告日期
    private TextView tvUsedTime;//使用期限
    private TextView tvProposerInfo;//申请人信息
    private TextView tvChineseName;//中文名称
    private TextView tvEnglishName;//英文名称
    private TextView tvChineseAddress;//中文地址
    private TextView tvEnglishAddress;//英文地址
    private TextView tvProServiceList;//商品服务列表

    /**
     * Record from the last completed request; showDatas reads it, so it must be assigned first.
     */
    private Product product;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_baseinfo);
        // Views must be looked up before the title is set and the back listener attached.
        initviews();
        tvTitle.setText("商标基本信息");
        initEvents();
        refreshData();
    }

    private void refreshData() {
        // getStringExtra returns null when the extra is absent, and that value is passed on to
        // getBaseinfo unchanged.
        String regNo = getIntent().getStringExtra("regNo");
        SearchAPI.getInstance(context).getBaseinfo(regNo, new APIListener<TrademarkBaseinfoResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(TrademarkBaseinfoResp result) {
                // Stored before showDatas runs; a null payload makes showDatas a no-op.
                product = result.getData();
                showDatas();
            }

            @Override
            public void onFail(ApiException ex) {

            }
        });
    }

    private void showDatas() {
        if (product != null) {
            // Only the first URL is used; a null or empty list leaves the image view as laid out.
            if (product.getImageUrls() != null && !product.getImageUrls().isEmpty()) {
                LoadImageUtils.loadImageByReassembly(product.getImageUrls().get(0), imageView);
            }
            // Each value is cast to CharSequence, so an entry of another type under these keys
            // throws ClassCastException. A missing key gives null, which TextView.setText shows as
            // empty text.
            HashMap<String, Object> map = product.getAddMap();
            tvType.setText((CharSequence) map.get("fTYPEName"));
            tvApplyforDate.setText((CharSequence) map.get("fSQDATEValue"));
            tvRegisterDate.setText((CharSequence) map.get("fZCDATEValue"));
            // The same fAddr entry fills both the first-address view here and the Chinese-address
            // view below.
            tvFirstAddress.setText((CharSequence) map.get("fAddr"));
            tvUsedTime.setText((CharSequence) map.get("validDate"));
            tvProposerInfo.setText((CharSequence) map.get("fSQR1"));
            tvChineseName.setText((CharSequence) map.get("fTMENG"));
            tvChineseAddress.setText((CharSequence) map.get("fAddr"));
            tvEnglishName.setText((CharSequence) map.get("tmEnName"));
            tvEnglishAddress.setText((CharSequence) map.get("addressEn"));
            tvProServiceList.setText((CharSequence) map.get("fSYSP"));
        }
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.trademark_baseinfo_head_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);

        tvType = (TextView) findViewById(R.id.trademark_baseinfo_type);
        tvApplyforDate = (TextView) findViewById(R.id.trademark_baseinfo_apply_for_time);
        tvRegisterDate = (TextView) findViewById(R.id.trademark_baseinfo_register_time);
        tvFirstAddress = (TextView) findViewById(R.id.trademark_baseinfo_first_address);
        tvUsedTime = (TextView) findViewById(R.id.trademark_baseinfo_used_time);
        tvProposerInfo = (TextView) findViewById(R.id.trademark_baseinfo_who_applyfor_baseinfo);
        tvChineseName = (TextView) findViewById(R.id.trademark_baseinfo_chinese_name);
        tvChineseAddress = (TextView) findViewById(R.id.trademark_baseinfo_chinese_address);
        tvEnglishName = (TextView) findViewById(R.id.trademark_baseinfo_english_name);
        tvEnglishAddress = (TextView) findViewById(R.id.trademark_baseinfo_english_address);
        tvProServiceList = (TextView) findViewById(R.id.trademark_baseinfo_spyflb);
        imageView = (ImageView) findViewById(R.id.trademark_baseinfo_imageview);
    }

    private void initEvents() {

        // Anonymous listener: it reports the click to MobileDispatcher under its nested class path
        // and then finishes the activity.
        ibReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkBaseInfoActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                finish();
            }
        });
    }
}
