/*
 * Shows consumption records in two paged pull-to-refresh lists, one for type 0 and one for type 1,
 * with only one list visible at a time. The two radio buttons switch lists through checkMonth and
 * checkYear, which fetch the first page only while that list's adapter is empty. getData posts the
 * page size, the visible list's page number and the type. On success it fills or extends the
 * matching adapter and marks the list fully loaded once the server's total equals the rows held.
 * Pulling up asks for the next page, and pulling down only ends the refresh animation.
 */
package com.braderex.app.mine.act;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.ExpensesRecordAdapter;
import com.braderex.app.mine.bean.ExpensesRecordRootBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.HashMap;

public class ExpensesRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.lv_expenses_record_month)
    PullToRefreshListView lvRecordMonth;
    @BindView(R.id.lv_expenses_record_year)
    PullToRefreshListView lvRecordYear;

    private ExpensesRecordAdapter recordMonthAdapter;
    private ExpensesRecordAdapter recordYearAdapter;
    /**
     * Page size sent as pageSize; onPullUpToRefresh also divides by it to work out the next page
     * number.
     */
    private final int pageCount = 10;
    private final int monthType = 0;
    private final int yearType = 1;
    /**
     * Tells which list is visible. getData reads it to choose pageMonthNum or pageYearNum, so
     * checkMonth and checkYear set it before they call getData.
     */
    private boolean isMonth = true;

    /**
     * Page numbers start at 1 and are recomputed from the adapter counts before each further page
     * is loaded.
     */
    private int pageYearNum = 1;
    private int pageMonthNum = 1;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.expenses_record);

        recordMonthAdapter = new ExpensesRecordAdapter(this);
        recordYearAdapter = new ExpensesRecordAdapter(this);

        lvRecordMonth.setAdapter(recordMonthAdapter);
        lvRecordYear.setAdapter(recordYearAdapter);

        lvRecordMonth.setOnRefreshListener(this);
        lvRecordYear.setOnRefreshListener(this);

        checkMonth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expenses_record;
    }

    @OnClick({R.id.rb_expenses_record_one, R.id.rb_expenses_record_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_expenses_record_one:
                checkMonth();
                break;
            case R.id.rb_expenses_record_two:
                checkYear();
                break;
            default:
                break;
        }
    }

    private void checkMonth() {
        isMonth = true;
        lvRecordMonth.setVisibility(View.VISIBLE);
        lvRecordYear.setVisibility(View.GONE);
        // Loads only while the list is empty, so switching back to a list already filled keeps its
        // rows and sends no request.
        if (recordMonthAdapter.getCount() == 0){
            LoadingDialog.getInstance(this).showDialog();
            getData(monthType);
        }
    }

    private void checkYear() {
        isMonth = false;
        lvRecordMonth.setVisibility(View.GONE);
        lvRecordYear.setVisibility(View.VISIBLE);
        if (recordYearAdapter.getCount() == 0){
            LoadingDialog.getInstance(this).showDialog();
            getData(yearType);
        }
    }

    private void getData(final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageCount);
        if (isMonth) {
            map.put("pageNo", pageMonthNum);
        } else {
            map.put("pageNo", pageYearNum);
        }
        map.put("type", type);

        OkHttpUtil.postByToken(this, "openapi/V1/memberaccountapi/consumeRecord", map).build().execute(new BeanCallback<ExpensesRecordRootBean>(getThis()) {
            @Override
            public void onSuccess(ExpensesRecordRootBean response) {
                // The callback captures type, so a reply always goes to the list it was asked for,
                // even if the user has switched lists meanwhile.
                if (type == monthType) {
                    // An empty adapter takes the reply as its whole list; after that, each further
                    // page is appended.
                    if (recordMonthAdapter.getCount() == 0){
                        recordMonthAdapter.setList(response.getData().getItem());
                    } else {
                        recordMonthAdapter.addAll(response.getData().getItem());
                    }
                    // Example: with a server total of 23, the counts after three pages are 10, 20
                    // and 23, so only the third reply calls onFullLoad.
                    if (response.getData().getAmount() == recordMonthAdapter.getCount()) {
                        lvRecordMonth.onFullLoad();
                    } else {
                        lvRecordMonth.onLoadComplete();
                    }
                } else {
                    if (recordYearAdapter.getCount() == 0){
                        recordYearAdapter.setList(response.getData().getItem());
                    } else {
                        recordYearAdapter.addAll(response.getData().getItem());
                    }
                    if (response.getData().getAmount() == recordYearAdapter.getCount()) {
                        lvRecordYear.onFullLoad();
                    } else {
                        lvRecordYear.onLoadComplete();
                    }
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Nothing is reloaded here; both lists just leave the refreshing state.
        lvRecordYear.onRefreshComplete();
        lvRecordMonth.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is worked out from the rows already held, so the next page is asked for.
        if (isMonth) {
            // Example: with 20 rows held, 20 / 10 + 1 gives page 3.
            pageMonthNum = recordMonthAdapter.getCount() / pageCount + 1;
            getData(monthType);
        } else {
            pageYearNum = recordYearAdapter.getCount() / pageCount + 1;
            getData(yearType);
        }
    }
}
