/*
 * Shows a recycler list of asset rows, queried by an account category from the fragment arguments
 * plus a start and end time that arrive with RefreshAssetDataEvent. Dagger injects the presenter
 * during setup, and the presenter reads the query through the three getters. Loaded rows reach the
 * adapter through onRefreshSuccess. An incoming event overwrites all three query fields on the
 * main thread before reloading, so later queries use the new values.
 */
package member.minewallet.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import member.minewallet.di.component.DaggerAssetListComponent;
import member.minewallet.di.module.AssetListModule;
import member.minewallet.event.RefreshAssetDataEvent;
import member.minewallet.mvp.contract.AssetListContract;
import member.minewallet.mvp.presenter.AssetListPresenter;
import member.minewallet.mvp.ui.adapter.AssetListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssetListFragment extends BaseRecyclerViewFragment<AssetListPresenter, AssetListBean.RowsBean> implements AssetListContract.View<AssetListBean.RowsBean> {
    private int acctItemId;//查询参数:账户类目
    private long assetId;//查询参数:开始时间
    private long accountId;//查询参数:结束时间

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The key written here must match the one initBundle reads; otherwise acctItemId stays 0.
     */
    public static AssetListFragment newInstance(int acctItemId) {
        AssetListFragment fragment = new AssetListFragment();
        Bundle args = new Bundle();
        args.putInt("acctItemId", acctItemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAssetListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .assetListModule(new AssetListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // With no arguments acctItemId keeps its default of 0, and getInt also yields 0 when the
        // key is absent.
        if (bundle != null) {
            acctItemId = bundle.getInt("acctItemId");
        }
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_f5));
    }

    @Override
    protected BaseQuickAdapter createAdapter() {//创建适配器
        return new AssetListAdapter(new ArrayList<>(), getActivity());
    }

    @Override
    protected void onItemClicked(AssetListBean.RowsBean item, int position) {//条目点击
    }

    @Override
    public int getAssetType() {
        return acctItemId;

    }

    /**
     * Until the first event arrives, both times are 0, while the type already comes from the
     * arguments.
     */
    @Override
    public long getStartTime() {
        return assetId;
    }

    @Override
    public long getEndTime() {
        return accountId;
    }

    /**
     * Delivered on the main thread, so the field writes and the reload do not race with UI-thread
     * reads of the getters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAssetDataEvent(RefreshAssetDataEvent event) {
        acctItemId = event.getType();
        assetId = event.getStartTime();
        accountId = event.getEndTime();
        // initData runs only after all three fields are set, so a reload sees the event's type and
        // time range together.
        initData(null);
    }

    @Override
    public void onRefreshSuccess(List<AssetListBean.RowsBean> data) {
        // The adapter takes the new rows before the base class handles the success.
        adapter.setNewData(data);
        super.onRefreshSuccess(data);
    }
}
