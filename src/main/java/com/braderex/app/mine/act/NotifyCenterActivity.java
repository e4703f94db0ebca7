/*
 * Shows a list of notification categories fetched from the server and opens a different screen for
 * each tapped row. init sets the title, creates an empty backing list and the adapter around it,
 * wires the click listener, and only then requests data. The response replaces the list and is
 * handed to the adapter. The row position, not the row's content, decides which screen opens.
 */
package com.braderex.app.mine.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class NotifyCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_notify_center)
    ListView lvNotifyCenter;
    private NotifyCenterAdapter adapter;
    /**
     * The backing list for the adapter; it starts as the empty list created in init and is
     * replaced by the server's list on each successful load.
     */
    private List<NotifyListBean.NotifyBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_center;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.notify_center);
        isShowTitleLine(true);
        // A new activity instance starts with mDatas null, so the list is always created here and
        // the adapter is built around that same list object.
        if (mDatas == null || mDatas.size() == 0) {
            mDatas = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new NotifyCenterAdapter(getThis(), mDatas);
        }
        lvNotifyCenter.setAdapter(adapter);
        lvNotifyCenter.setOnItemClickListener(this);
        getViewData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The four listener arguments are packed in declaration order and passed, with the class
        // path and method signature, to MobileDispatcher.monitorListener before the click is
        // handled.
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/NotifyCenterActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Only positions 0 and 1 navigate; a tap on any later row falls through and does nothing.
        switch (i) {
            case 0: //系统通知
                gotoActivity(NotifyCenterSystemActivity.class);
                break;
            case 1: //发私信
                gotoActivity(NotifyCenterMyPriLetterActivity.class);
                break;
        }
    }

    private void getViewData() {
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/notify")
                .build()
                .execute(new BeanCallback<NotifyListBean>(this) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // The response list replaces mDatas and is passed to the adapter as the
                        // rows to show.
                        mDatas = response.getData();
                        adapter.setList(mDatas);
                    }
                });
    }
}
