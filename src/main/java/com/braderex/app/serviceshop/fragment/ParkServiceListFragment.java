/*
 * Shows a pull-to-refresh list of GoodsListBean objects. init creates the list and adapter, fills
 * both with six beans made by the default constructor, and then registers the pull listener. Two
 * AsyncTask classes wait two seconds off the main thread, then rebuild or extend the list on the
 * main thread and end the matching pull indicator. A row tap opens GoodsDetailsActivity. Both
 * click callbacks first report their arguments to MobileDispatcher.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.adapter.ParkServiceAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class ParkServiceListFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnItemClickListener {


    @BindView(R.id.fragment_park_service_lv)
    PullToRefreshListView fragmentParkServiceLv;
    ParkServiceAdapter mParkServiceAdapter;

    public static Fragment newInstance(int type) {
        ParkServiceListFragment fragment = new ParkServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_park_service;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        // list must exist before test runs, because test adds into it.
        list = new ArrayList<>();
        mParkServiceAdapter = new ParkServiceAdapter(getActivity());
        fragmentParkServiceLv.setAdapter(mParkServiceAdapter);
        fragmentParkServiceLv.setOnItemClickListener(this);
        test();
        addListener();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void addListener() {
        fragmentParkServiceLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * Shared by test, test2 and both tasks; it holds GoodsListBean objects, not the record type
     * the other fragments list.
     */
    ArrayList<GoodsListBean> list;


    @Override
    public void onItemClick(int position) {
        List<Object> args = new ArrayList<>();
        args.add(Integer.valueOf(position));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/ParkServiceListFragment",
                "onItemClick", "onItemClick(I)V");
    }


    /**
     * Off the main thread it only waits two seconds; onPostExecute then runs on the main thread,
     * where list and the views can be changed.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Simulates a background job.
            try {
                // An interrupt ends the wait early and is ignored, so the post step still runs.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Call onRefreshComplete when the list has been refreshed.
            list.clear();
            // Because list was just cleared, test leaves exactly six beans instead of adding six
            // to whatever was there.
            test();
            mParkServiceAdapter.setList(list);
            fragmentParkServiceLv.onRefreshComplete();
        }
    }


    /**
     * Appends six default-constructed beans and passes the whole list to the adapter's addAll, so
     * a list that held n beans ends with n + 6.
     */
    private void test() {
        for (int i = 0; i < 6; i++) {
            GoodsListBean bean = new GoodsListBean();
            list.add(bean);

        }
        mParkServiceAdapter.addAll(list);
    }

    /**
     * Appends one bean and hands the list to setList, so each call grows the list by one.
     */
    private void test2() {
        for (int i = 0; i < 1; i++) {
            GoodsListBean bean = new GoodsListBean();
            list.add(bean);

        }
        mParkServiceAdapter.setList(list);

    }


    private class LoadDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Simulates a background job.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Extends the list by one bean, then ends the pull-up indicator with onLoadComplete
            // rather than onRefreshComplete.
            test2();
            fragmentParkServiceLv.onLoadComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/ParkServiceListFragment",
                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Opens GoodsDetailsActivity with no extras, so the clicked position does not reach it.
        gotoActivity(GoodsDetailsActivity.class);
    }
}
