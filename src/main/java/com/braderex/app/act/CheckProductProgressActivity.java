/*
 * Shows the production progress of one order: it reads the "orderId" extra, asks OrderAPI for the
 * product progress and lists its schedule entries through CheckProductProgressAdapter. The loading
 * indicator runs from onStart until either callback returns. tvNoRecord appears when the request
 * fails or returns no progress data. onCreate calls initviews first, because setting the title,
 * wiring the return button and the request callbacks all use the view fields.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.android.core.net.api.bean.ProductProgress;
import com.braderex.android.core.net.api.bean.Schedule;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ProductProgressResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.CheckProductProgressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看产品进度信息
 *
 */
public class CheckProductProgressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header row. The title text and the return button are looked up inside it rather than in the
     * whole layout.
     */
    private LinearLayout include;
    private ImageButton ibReturn;
    private TextView tvTitle;
    private ListView listView;
    private TextView tvNoRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_product_progress);
        initviews();
        tvTitle.setText("产品进度");
        initevents();
        initData();
    }

    /**
     * When the extra is missing or empty no request is made, so the list stays empty and
     * tvNoRecord keeps the visibility set by the layout.
     */
    private void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            OrderAPI.getInstance(this).checkProductProgress(orderId, new APIListener<ProductProgressResp>() {

                @Override
                public void onStart() {
                    loading(true);
                }

                @Override
                public void onComplete(ProductProgressResp t) {
                    loading(false);
                    ProductProgress productProgress = t.getData();
                    // A success with null data is treated like a failure: the placeholder shows
                    // and no adapter is set.
                    if (productProgress == null) {
                        tvNoRecord.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<Schedule> list = productProgress.getSchedule();
                    CheckProductProgressAdapter adapter = new CheckProductProgressAdapter(context);
                    adapter.setDatas(list);
                    listView.setAdapter(adapter);
                    // The no-record text is hidden on any success that carries progress data, even
                    // when the schedule list is empty.
                    tvNoRecord.setVisibility(View.GONE);
                }

                @Override
                public void onFail(ApiException e) {
                    loading(false);
                    tvNoRecord.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.check_product_progress_include);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        listView = (ListView) findViewById(R.id.check_product_progress_listview);
        tvNoRecord = (TextView) findViewById(R.id.product_progress_no_record);
    }

    private void initevents() {
        ibReturn.setOnClickListener(this);
    }

    /**
     * Passes the view to MobileDispatcher.monitorListener before dispatching on its id.
     */
    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CheckProductProgressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the header's return button is registered with this listener, so that is the only id
        // handled. Other ids do nothing.
        switch (view.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;
        }
    }
}
