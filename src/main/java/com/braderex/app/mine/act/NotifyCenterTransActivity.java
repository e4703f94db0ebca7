/*
 * Shows the trade notification list, loads it from the server after setup, and lets the user
 * delete an entry. The adapter calls deleteCallBack, which opens a confirmation dialog. Confirming
 * posts a delete by id and then reloads the list; cancelling also reloads it. mData and adapter
 * are shared by init and the network callbacks, and each successful fetch replaces mData as a
 * whole.
 */
package com.braderex.app.mine.act;

import android.widget.ListView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterTransAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's delete callback so a row can hand its tapped bean back to this
 * activity.
 */
public class NotifyCenterTransActivity extends BaseActivity implements NotifyCenterTransAdapter.DelCallBack {

    @BindView(R.id.lv_notify_system)
    ListView lvNotify;
    private List<NotifyListBean.NotifyBean> mData;
    private NotifyCenterTransAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_system;
    }

    @Override
    protected void init() {
        this.setNavTitle(R.string.trans_notify);
        this.isShowTitleLine(true);
        // The list and the adapter are created only if absent, so a later call to init reuses the
        // existing instances.
        if (mData == null) {
            mData=new ArrayList<>();
        }
        // One blank bean gives the list a row before the server responds; onSuccess later swaps in
        // the fetched list.
        mData.add(new NotifyListBean.NotifyBean());
        if (adapter == null) {
            adapter = new NotifyCenterTransAdapter(getThis(), mData, this);
        }
        lvNotify.setAdapter(adapter);
        // The fetch runs after setAdapter so that onSuccess can call adapter.setData.
        postViewData();
    }

    private void postViewData() {
        String url = "openapi/V1/memberapi/newTradeNotify";
        OkHttpUtil.postByToken(getThis(), url)
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {

                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // Replaces the list reference instead of appending to it, so the
                        // placeholder row is dropped.
                        mData = response.getData();
                        adapter.setData(mData);
                    }
                });
    }

    @Override
    public void deleteCallBack(NotifyListBean.NotifyBean bean) {
        showIsDelDailog(bean);
    }


    private void showIsDelDailog(final NotifyListBean.NotifyBean bean) {
        ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo("确定删除吗");
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                // The delete request carries only the bean's id.
                sendDeleteData(bean.getId());
            }

            @Override
            public void onCancel() {
                // Cancelling also reloads the list from the server.
                postViewData();
            }
        });
        confirmTipsDialog.show();
    }

    private void sendDeleteData(String id) {
        String url = "openapi/V1/memberapi/delMessage";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), url, map)
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // After a delete succeeds, the whole list is fetched again instead of the
                        // row being removed locally.
                        postViewData();
                    }
                });
    }
}
