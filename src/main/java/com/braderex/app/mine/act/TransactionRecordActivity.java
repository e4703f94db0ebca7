/*
 * Shows the user's transaction records page by page, loading more when the list is pulled up. init
 * sets up the title, the adapter and the refresh listener, shows a loading dialog and requests the
 * current page. Each getData response either shows the empty view, fills an empty adapter, or
 * appends items and ends the load-more footer. Once the adapter holds as many rows as the server's
 * itemAmount, the list is marked fully loaded. Pull-up increments pageNum before requesting, and
 * pull-down does nothing.
 */
package com.braderex.app.mine.act;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.TransactionRecordAdapter;
import com.braderex.app.mine.bean.TransactionRecordRootBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.HashMap;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.lv_transaction_record)
    PullToRefreshListView lvRecord;

    private TransactionRecordAdapter recordAdapter;
    /**
     * Sent as pageSize on every request.
     */
    private final int pageCount = 10;//分页，每页显示的数量
    /**
     * Sent as pageNo. It only ever increases and is never reset.
     */
    private int pageNum = 1;//页码，默认从第一页查起

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.transaction_record);
        setRightIcon(R.mipmap.search_news);

        setDefaultView();
        recordAdapter = new TransactionRecordAdapter(this);
        lvRecord.setAdapter(recordAdapter);
        lvRecord.setOnRefreshListener(this);

        LoadingDialog.getInstance(this).showDialog();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageCount);
        params.put("pageNo", pageNum);

        OkHttpUtil.postByToken(this, "openapi/V1/memberaccountapi/transactionRecord", params).build().execute(new BeanCallback<TransactionRecordRootBean>(getThis()) {
            @Override
            public void onSuccess(TransactionRecordRootBean response) {
                // A null data body or a total of zero shows the no-data view on any page, and the
                // adapter is left untouched.
                if (response.getData() == null || response.getData().getItemAmount() == 0) {
                    showEmpty(LoadingHelp.EmptyType.noData);
                } else {
                    // Whether to replace or append is decided by the adapter's row count, not by
                    // pageNum. Appending also ends the load-more footer.
                    if (recordAdapter.getCount() == 0) {
                        recordAdapter.setList(response.getData().getItem());
                    } else {
                        recordAdapter.addAll(response.getData().getItem());
                        lvRecord.onLoadComplete();
                    }
                    // Example: itemAmount 23 with pageSize 10 gives counts of 10, 20 and then 23.
                    // Only after the third page does the count equal the total and onFullLoad run.
                    if (recordAdapter.getCount() == response.getData().getItemAmount())
                        lvRecord.onFullLoad();
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Loading more needs at least two rows already shown. pageNum is raised before the
        // request, so the next call asks for the following page.
        if (recordAdapter.getCount() > 1) {
            pageNum++;
            getData();
        }
    }
}
