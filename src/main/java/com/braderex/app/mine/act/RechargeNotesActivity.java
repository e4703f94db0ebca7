/*
 * Shows a paged list of either recharge records or cash-withdrawal records, chosen by the
 * EXTRA_NOTES_TYPE intent extra. Both fetch methods post the current pageNum with a page size of
 * 10 and feed the same adapter. A fill into an empty adapter replaces the list, and later pages
 * are appended. Pulling up advances pageNum and fetches again. The total count from the response
 * tells the list when everything is loaded.
 */
package com.braderex.app.mine.act;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.RechargeNotesAdapter;
import com.braderex.app.mine.bean.ExtractCashNotesRootBean;
import com.braderex.app.mine.bean.RechargeNotesRootBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.HashMap;

/**
 * 账户余额充值记录
 * 如果是从提现记录页面跳转过来的加载提现记录的收益列表
 */
public class RechargeNotesActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.lv_recharge_notes)
    PullToRefreshListView lvNotes;

    public static final int EXTRA_RECHARGE = 0;
    public static final int EXTRA_EXTRACT_CASH = 1;
    public static final String EXTRA_NOTES_TYPE = "notes_type";
    private RechargeNotesAdapter rechargeAdapter;
    private int type;
    private final int pageCount = 10;
    /**
     * One-based page number sent as pageNo. It is raised before each pull-up load.
     */
    private int pageNum = 1;
    /**
     * Total record count reported by the server, compared with the adapter size after each load.
     */
    private int allCount = 0;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setRightIcon(R.mipmap.search_news);

        // Defaults to -1 when the extra is missing. Then neither request is made and no title is
        // set, though the adapter is still created.
        type = getIntent().getIntExtra(EXTRA_NOTES_TYPE, -1);
        LoadingDialog.getInstance(this).showDialog();
        if (type == EXTRA_RECHARGE) {
            setNavTitle(R.string.recharge_notes);
            getRechargeData();
        } else if (type == EXTRA_EXTRACT_CASH) {
            setNavTitle(R.string.extract_cash_notes);
            getExtractCashData();
        }

        rechargeAdapter = new RechargeNotesAdapter(this, type);
        lvNotes.setAdapter(rechargeAdapter);
        lvNotes.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_notes;
    }

    /**
     * 获取充值列表
     */
    private void getRechargeData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNo", pageNum);
        OkHttpUtil.postByToken(this, "openapi/V1/memberapi/rechargLog", params)
                .build()
                .execute(new BeanCallback<RechargeNotesRootBean>(getThis()) {
                    @Override
                    public void onSuccess(RechargeNotesRootBean response) {
                        // Example: with a total of 23, pages of 10, 10 and 3 bring the adapter to
                        // 23 after the third load, which calls onFullLoad. A total of 0 with an
                        // empty first page calls it at once.
                        allCount = response.getData().getAmount();
                        // An empty adapter means a first load, so the list is replaced. Otherwise
                        // the page is appended and lvNotes is told the load finished.
                        if (rechargeAdapter.getCount() == 0) {
                            rechargeAdapter.setList(response.getData().getItem());
                        } else{
                            rechargeAdapter.addList(response.getData().getItem());
                            lvNotes.onLoadComplete();
                        }
                        if (rechargeAdapter.getCount() == allCount){
                            lvNotes.onFullLoad();
                        }
                    }
                });
    }

    /**
     * 获取提现列表
     */
    private void getExtractCashData() {
        // Same paging logic as getRechargeData, applied to withdrawal records.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNo", pageNum);
        OkHttpUtil.postByToken(this, "openapi/V1/withdrawcashapi/withdrawCashLogs", params)
                .build()
                .execute(new BeanCallback<ExtractCashNotesRootBean>(getThis()) {
                    @Override
                    public void onSuccess(ExtractCashNotesRootBean response) {
                        allCount = response.getData().getAmount();
                        if (rechargeAdapter.getCount() == 0) {
                            rechargeAdapter.setList(response.getData().getItem());
                        } else{
                            rechargeAdapter.addList(response.getData().getItem());
                            lvNotes.onLoadComplete();
                        }
                        if (rechargeAdapter.getCount() == allCount){
                            lvNotes.onFullLoad();
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down only ends the refresh state. It neither resets pageNum nor reloads data.
        lvNotes.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // pageNum is raised before the request, so the next page is the one asked for.
            pageNum++;
            if (type == EXTRA_RECHARGE) {
                getRechargeData();
            } else if (EXTRA_EXTRACT_CASH == type) {
                getExtractCashData();
            }
    }
}
