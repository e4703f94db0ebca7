/*
 * Shows the trade-evaluation screen as a pull-to-refresh list with an empty-state view. init sets
 * the hint text and title, builds the adapter, hands it an empty list and sets it on the list
 * view. Item clicks are only reported to MobileDispatcher.monitorListener.
 */
package com.braderex.app.servicemall.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.adapter.TransEvaluateAdapter;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransEvaluateActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These four fields are filled by TransEvaluateActivity_ViewBinding, so they are null until
     * binding has run.
     */
    @BindView(R.id.tv_goevaluate)
    TextView mGoValuate;
    @BindView(R.id.listview)
    MyListViewDomain mListview;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.ll_no_data)
    PercentRelativeLayout llNoData;
    private TransEvaluateAdapter adapter;
    private List<Map<String, Object>> datas;
    private String url = "";


    /**
     * 界面初始化
     */
    @Override
    protected void init() {
        mGoValuate.setText("> < 快去评价你的商品吧");
        setNavTitle("交易评价");
        initAdapter();
        // initData has an empty body, so no rows are loaded and the list stays empty.
        initData();


        // This line has to follow initAdapter. The adapter is null until initAdapter creates it,
        // and addDatas below would then throw.
        datas = new ArrayList<>();
        mListview.setOnItemClickListener(this);

        adapter.addDatas(datas);// 数据集合
        mListview.setAdapter(adapter);


    }

    private void initData() {


    }

    private void initAdapter() {
        // The adapter is created lazily, so repeated calls keep the same instance and the data it
        // already holds.
        if (adapter == null) {
            adapter = new TransEvaluateAdapter(getThis());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_evaluate;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The four arguments are boxed into a list in parameter order. That list is passed with
        // the class path, method name and signature as the only handling of the click.
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/TransEvaluateActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }
}
