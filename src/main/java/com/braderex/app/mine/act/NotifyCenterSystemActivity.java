/*
 * Lists system notifications, marks one as read when its row is tapped, and deletes one after the
 * user confirms a dialog raised through the adapter's delete callback. Every action ends in
 * postViewData, which reloads the whole list from the server and switches between the list and the
 * empty-state layout. mData is replaced on every reload and is also what onItemClick indexes into,
 * so it has to stay in step with the rows the adapter shows.
 */
package com.braderex.app.mine.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterSystemAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyCenterSystemActivity extends BaseActivity implements NotifyCenterSystemAdapter.DeleCallBack, AdapterView.OnItemClickListener {
    @BindView(R.id.lv_notify_system)
    ListView lvNotify;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Rows shown by the adapter; reassigned on every reload and never left null after a response
     * arrives.
     */
    private List<NotifyListBean.NotifyBean> mData;
    private NotifyCenterSystemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_system;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.system_notify);
        isShowTitleLine(true);
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (adapter == null) {
            // The activity passes itself as the DeleCallBack, so a delete tap inside a row comes
            // back to deleteCallBack with that row's bean.
            adapter = new NotifyCenterSystemAdapter(getThis(), mData, this);
        }
        lvNotify.setAdapter(adapter);
        lvNotify.setOnItemClickListener(this);
        postViewData();
    }

    //刷新
    private void postViewData() {
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/newNotify")
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // mData is replaced. When it is null or empty, llNoData is shown and the
                        // adapter is given an empty list.
                        mData = response.getData();
                        // A null or empty response is swapped for a fresh empty list before it
                        // reaches the adapter, so both mData and the adapter's data are non-null
                        // afterwards, and llNoData is shown instead of rows.
                        if (mData != null && mData.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            adapter.setData(mData);
                        } else {
                            mData = new ArrayList<>();
                            adapter.setData(mData);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Shows a confirm dialog for one notification: confirming sends its id for deletion, while
     * cancelling deletes nothing and just reloads the list.
     */
    private void showIsDelDailog(final NotifyListBean.NotifyBean bean) {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo("确定删除吗?");
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                sendDeleteData(bean.getId());
            }

            @Override
            public void onCancel() {
                postViewData();
            }
        });
        confirmTipsDialog.show();

    }

    /**
     * Posts the message id to the delete endpoint and reloads the list on success so the removed
     * row disappears; if the request fails, the list is not reloaded.
     */
    private void sendDeleteData(String id) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id", id);//消息id
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/delMessage", mParams)
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        postViewData();
                    }
                });
    }

    @Override
    public void deleteCallBack(NotifyListBean.NotifyBean bean) {
        showIsDelDailog(bean);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/NotifyCenterSystemActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The tapped position is used directly as the index into mData, which relies on mData
        // holding the same rows, in the same order, as the adapter.
        read(mData.get(i).getId());
    }

    /**
     * 修改消息状态
     */
    private void read(String id){
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id", id);//消息id
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/notifyStatus", mParams)
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        postViewData();
                    }
                });
    }
}
