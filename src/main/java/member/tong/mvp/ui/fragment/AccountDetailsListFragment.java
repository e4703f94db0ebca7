/*
 * Shows a refreshable list of account-change entries narrowed by four string filters: book types,
 * related contract, related consumption contract and change type. The filters first come from the
 * arguments written by newInstance and read in initBundle. Later they come from
 * AccountDetailsSearchEvent messages on the main thread, which overwrite them and call initData
 * again. A Dagger component supplies the presenter, the contract getters expose the filters, and
 * AccountDetailsAdapter draws the rows.
 */
package member.tong.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import member.tong.di.component.DaggerAccountDetailsListComponent;
import member.tong.di.module.AccountDetailsListModule;
import member.tong.event.AccountDetailsSearchEvent;
import member.tong.mvp.contract.AccountDetailsListContract;
import member.tong.mvp.presenter.AccountDetailsListPresenter;
import member.tong.mvp.ui.adapter.AccountDetailsAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountDetailsListFragment extends BaseRecyclerViewFragment<AccountDetailsListPresenter,UserPaymentDetailsBean.UserPaymentDetailsList> implements AccountDetailsListContract.View<UserPaymentDetailsBean.UserPaymentDetailsList>{

    //账本类型
    private String bookTypes;
    //关联合同
    private String relatedNumber;
    //关联消费合同
    private String relatedBizNumber;
    //变动形式
    private String changeType;

    /**
     * Stores the four filters under the same keys that initBundle reads. A filter missing from the
     * arguments is read back as an empty string.
     */
    public static AccountDetailsListFragment newInstance(String bookTypes,String relatedNumber,String relatedBizNumber,String changeType){
        AccountDetailsListFragment fragment = new AccountDetailsListFragment();
        Bundle args = new Bundle();
        args.putString("bookTypes", bookTypes);
        args.putString("relatedNumber", relatedNumber);
        args.putString("relatedBizNumber", relatedBizNumber);
        args.putString("changeType", changeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAccountDetailsListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accountDetailsListModule(new AccountDetailsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The "" default means a missing filter is exposed through the getters as empty rather
        // than null.
        bookTypes = bundle.getString("bookTypes", "");
        relatedNumber = bundle.getString("relatedNumber", "");
        relatedBizNumber = bundle.getString("relatedBizNumber", "");
        changeType = bundle.getString("changeType", "");
    }

    /**
     * Left empty: a row of the account details opens nothing.
     */
    @Override
    protected void onItemClicked(UserPaymentDetailsBean.UserPaymentDetailsList item, int postion) {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new AccountDetailsAdapter(new ArrayList<UserPaymentDetailsBean.UserPaymentDetailsList>());
    }

    /**
     * Each of the four contract getters returns a filter field under an unrelated name:
     * getStartDate gives bookTypes, getEmptyHint gives relatedNumber, getErrorHint gives
     * relatedBizNumber and getEndDate gives changeType.
     */
    @Override
    public String getStartDate() {
        return bookTypes;
    }

    @Override
    public String getEmptyHint() {
        return relatedNumber;
    }

    @Override
    public String getErrorHint() {
        return relatedBizNumber;
    }

    @Override
    public String getEndDate() {
        return changeType;
    }

    /**
     * Returning true opts this fragment into the EventBus, which search needs in order to receive
     * AccountDetailsSearchEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View createEmptyView() {
        return View.inflate(getActivity(), R.layout.mine_empty_tong_list, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(AccountDetailsSearchEvent event){
        // The event's fields land crosswise: keyword becomes bookTypes, type becomes changeType,
        // start date becomes relatedNumber and end date becomes relatedBizNumber. All four are set
        // before initData runs, so the reload reads the new values.
        bookTypes = event.getKeyword();
        changeType = event.getType();
        relatedNumber = event.getStartDate();
        relatedBizNumber = event.getEndDate();
        initData(null);
    }

    @Override
    public void onRefreshSuccess(List<UserPaymentDetailsBean.UserPaymentDetailsList> data) {
        // Replaces the adapter's rows with the fresh data instead of appending to them, and only
        // then lets the base class finish the refresh.
        adapter.setNewData(data);
        super.onRefreshSuccess(data);
    }
}
