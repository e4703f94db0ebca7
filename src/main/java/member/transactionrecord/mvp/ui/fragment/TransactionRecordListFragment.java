/*
 * Shows a paged list of transaction records whose query parameters arrive by EventBus. The
 * fragment is created with a title argument, injects its presenter through a Dagger component, and
 * builds a TransactionRecordAdapter tagged with that title. Each TransactionRecordListEvent
 * overwrites the stored filter fields, retags the adapter and loads again, and the contract
 * getters hand those fields back out. Refreshed rows replace the adapter's data, and clicking a
 * row opens the detail screen with the current title and that row.
 */
package member.transactionrecord.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import member.transactionrecord.di.component.DaggerTransactionRecordListComponent;
import member.transactionrecord.di.module.TransactionRecordListModule;
import member.transactionrecord.event.TransactionRecordListEvent;
import member.transactionrecord.mvp.contract.TransactionRecordListContract;
import member.transactionrecord.mvp.presenter.TransactionRecordListPresenter;
import member.transactionrecord.mvp.ui.adapter.TransactionRecordAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionRecordListFragment extends BaseRecyclerViewFragment<TransactionRecordListPresenter, TransactionRecordBean.RowsBean> implements TransactionRecordListContract.View<TransactionRecordBean.RowsBean> {
    /**
     * Starts as the newInstance title and is replaced by each event's title; it is also the
     * adapter's record type.
     */
    private String name;
    private long startTime;
    private long endTime;
    private String typeName;
    private int pageSize;
    private int limit;
    private int offset;
    private int startPage;

    private TransactionRecordAdapter adapter2;

    /**
     * The title is stored under the key "name", the same key onBindViewBefore reads back.
     */
    public static TransactionRecordListFragment newInstance(String title) {
        TransactionRecordListFragment fragment = new TransactionRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerTransactionRecordListComponent
                .builder()
                .appComponent(appComponent)
                .transactionRecordListModule(new TransactionRecordListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onBindViewBefore(View view) {
        // Without arguments, name stays null, so the adapter and getTitle see null until an event
        // arrives.
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Kept as the concrete type so getRefreshParams can retag it later, which needs this
        // method to have run first.
        adapter2 = new TransactionRecordAdapter(new ArrayList<>());
        adapter2.setRecordType(name);
        return adapter2;
    }

    @Override
    protected void onItemClicked(TransactionRecordBean.RowsBean item, int position) {
        MineModuleManager.openTransactionRecordDetailWithBean(getActivity(), name, item);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getRemark() {
        return typeName;
    }

    @Override
    public int getPageIndex() {
        return startPage;
    }

    @Override
    public int getType() {
        return pageSize;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getPageSize() {
        return limit;
    }

    @Override
    public int getState() {
        return offset;
    }

    @Override
    public long getBalance() {
        return startTime;
    }

    @Override
    public long getAmount() {
        return endTime;
    }

    /**
     * Copies the event into fields that the getters return under other names: getPageIndex yields
     * the event's type, getType its state, getPageSize its page index, getState its page size,
     * getBalance its amount and getAmount its balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshParams(TransactionRecordListEvent event) {
        startPage = event.getType();
        name = event.getTitle();
        startTime = event.getAmount();
        endTime = event.getBalance();
        typeName = event.getRemark();
        pageSize = event.getState();
        limit = event.getPageIndex();
        offset = event.getPageSize();
        adapter2.setRecordType(name);
        // Runs only after every field is set, so a load started here reads the new values through
        // the getters.
        initData(null);
    }

    @Override
    public void onRefreshSuccess(List<TransactionRecordBean.RowsBean> data) {
        // The rows go into the base adapter before the base callback runs.
        adapter.setNewData(data);
        super.onRefreshSuccess(data);
    }

}
