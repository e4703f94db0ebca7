/*
 * Shows the user's receiving addresses in a paged list with pull-to-refresh and load-more. From
 * the list the user can add, edit, delete or set a default address, and can pick an address to
 * return to the screen that opened this one. The injected presenter loads pages and reports back
 * through showAddresses or showLoadError. Both read the shared pageNo to decide between replacing
 * and appending the list. Every reload sets pageNo to 1 before calling loadAddressList, and every
 * load-more increments it first, so the error paths step it back down. The "come" intent extra
 * decides what tapping an item returns.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.adapter.ReceiveAddressAdapter;
import set.event.AddAddressEvent;
import set.seting.di.component.DaggerReceiveAddressComponent;
import set.seting.di.module.ReceiveAddressModule;
import set.seting.mvp.contract.ReceiveAddressContract;
import set.seting.mvp.presenter.ReceiveAddressPresenter;
import set.view.ConfirmTipsDialog;

/**
 * 收件地址界面
 */
@Route(path = "/mine/ReceiveAddressActivity")
public class ReceiveAddressActivity extends BaseMvpActivity<ReceiveAddressPresenter> implements ReceiveAddressAdapter.ClickAddressItemBtnCallBack, ReceiveAddressContract.View {
    /**
     * ButterKnife fills these views from the layout; the ids come from R2 because annotation
     * values must be constants.
     */
    @BindView(R2.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R2.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R2.id.lv_receive_address)
    ListView lvReceiveAddress;
    @BindView(R2.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R2.id.rl_receive_address_add)
    RelativeLayout rlReceiveAddressAdd;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Handed to the adapter at construction and never reassigned. It is changed only in place,
     * each time followed by notifyDataSetChanged.
     */
    private ArrayList<AddressBean> addresses = new ArrayList<>();
    private ReceiveAddressAdapter addressAdapter;
    /**
     * comeFrom comes from the "come" extra and selects the item-tap result in initItemClick.
     */
    private String comeFrom, addressType;
    /**
     * pageNo is the 1-based page most recently requested. pageSize (10) is also used to guess
     * whether more pages exist.
     */
    private int pageNo = 1, pageSize = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter through the Dagger component, passing this view to the module; it must
        // run before any mPresenter call.
        DaggerReceiveAddressComponent.builder()
                .appComponent(appComponent)
                .receiveAddressModule(new ReceiveAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_receive_address;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Opens the editor in add mode; the list reloads when an AddAddressEvent arrives (see
        // onEventMainThread).
        findViewById(R.id.rl_receive_address_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });
        // Any click on the title bar, whatever its what value, closes the screen.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View view, int what, String text) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        useEventBus();
        comeFrom = getIntent().getStringExtra("come");
        addressType = getIntent().getStringExtra("addressType");
        // This activity is passed as the callback for the per-row set-default, edit and delete
        // buttons.
        addressAdapter = new ReceiveAddressAdapter(this, addresses, this);
        lvReceiveAddress.setAdapter(addressAdapter);
        initRefresh();
        initItemClick();
        // Fires the delegate's refresh callback, which calls refreshData for page 1, so
        // initRefresh must run first.
        refreshLayout.beginRefreshing(); // 开始刷新，加载第一页
    }

    private void initRefresh() {
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            // 下拉刷新
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refreshData();
            }

            // 上拉加载更多
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The boolean from loadMore tells the layout whether a load-more is now running.
                return loadMore();
            }
        });
        // The true argument turns on the load-more footer.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initItemClick() {
        lvReceiveAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Each branch returns the tapped address as the Serializable "data" extra and then
                // finishes. The result code is 200 for confirmOrder, 1001 for either invoice type
                // and 123 for agreement_contract. Any other comeFrom, including null, makes the
                // tap do nothing.
                if ("confirmOrder".equals(comeFrom)) {
                    intent = new Intent();
                    intent.putExtra("data", (Serializable) addresses.get(position));
                    setResult(200, intent);
                    finish();
                } else if ("invoice_common".equals(comeFrom)) {
                    intent = new Intent();
                    intent.putExtra("data", (Serializable) addresses.get(position));
                    setResult(1001, intent);
                    finish();
                } else if ("invoice_special".equals(comeFrom)) {
                    intent = new Intent();
                    intent.putExtra("data", (Serializable) addresses.get(position));
                    setResult(1001, intent);
                    finish();
                } else if ("agreement_contract".equals(comeFrom)) {
                    intent = new Intent();
                    intent.putExtra("data", (Serializable) addresses.get(position));
                    setResult(123, intent);
                    finish();
                }
            }
        });
    }

    private boolean loadMore() {
        // A list that is not a multiple of pageSize means the last page came back short. For
        // example, 15 items gives 15 % 10 = 5, so a toast is shown and false is returned. With 20
        // items the remainder is 0, so page 3 is requested. An empty list also gives 0 and
        // requests page 2.
        if (addresses.size() % pageSize != 0) {
            SimpleToast.showToast("没有更多了");
            return false;
        } else {
            // The increment happens before the request, so showAddresses sees pageNo > 1 and
            // appends; showLoadError decrements it again on failure.
            pageNo++;
            mPresenter.loadAddressList(this, pageNo, pageSize);
            return true;
        }
    }

    private void refreshData() {
        pageNo = 1;
        mPresenter.loadAddressList(this, pageNo, pageSize);
    }

    @Override
    public void showAddresses(List<AddressBean> beans) {
        // Page 1 replaces the whole list; any later page is appended.
        if (pageNo == 1) {
            refreshLayout.endRefreshing();
            addresses.clear();
            addresses.addAll(beans);
            // 更新列表，回到第一行
            addressAdapter.notifyDataSetChanged();
            lvReceiveAddress.setSelection(0);
        } else {
            refreshLayout.endLoadingMore();
            addresses.addAll(beans);
            addressAdapter.notifyDataSetChanged();
        }

        // A successful load always shows the list and hides the empty-state text, undoing the 249
        // empty case in showLoadError.
        refreshLayout.setVisibility(View.VISIBLE);
        tvNoAddress.setVisibility(View.GONE);
        rlReceiveAddressAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 加载地址列表失败，code 为 249 时表示没有数据
     * 其他失败时结束刷新状态并恢复页码
     */
    @Override
    public void showLoadError(HttpRespException httpRespException) {
        if (httpRespException.getCode() == 249) {
            // On an empty list, 249 switches to the empty state. Otherwise it marks the end of a
            // load-more, and the page is rolled back. For example, pageNo 3 with 20 items already
            // shown returns to 2.
            if (addresses.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                tvNoAddress.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.endLoadingMore();
                pageNo --;
                SimpleToast.showToast("没有更多了");
            }
        } else if (pageNo == 1) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
            pageNo --;
        }
    }

    @Override
    public void onDefaultAddressSet(AddressBean bean) {
        // remove(Object) matches by AddressBean.equals. After removal, pageNo drops when the count
        // lands on a multiple of pageSize. For example, 11 items on page 2 becomes 10 items, and
        // pageNo becomes 1.
        addresses.remove(bean);
        addressAdapter.notifyDataSetChanged();
        if ( addresses.size() % pageSize == 0) {
            pageNo -- ;
        }
    }

    @Override
    public void onAddressDeleted() {
        // 重新加载列表内容
        pageNo = 1;
        // Clearing first matters when the last address is deleted: a 249 reply then sees an empty
        // list and shows the empty state.
        addresses.clear();
        addressAdapter.notifyDataSetChanged();
        mPresenter.loadAddressList(this, pageNo, pageSize);
    }

    // 新增收件地址
    private void openAddAddress() {
        MineModuleManager.openEditAddress(EditAddressActivity.MODE_ADD);
    }

    // 编辑收件地址
    private void openEditAddress(AddressBean bean) {
        MineModuleManager.openEditAddressWithBean(EditAddressActivity.MODE_EDIT, bean);
    }

    // 确认是否删除
    private void confirmDelete(final AddressBean address) {
        final ConfirmTipsDialog dialog = new ConfirmTipsDialog(this);
        dialog.setInfo(getResources().getString(R.string.is_sure_delete));
        dialog.setConfirmCallback(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onConfirm() {
                // Passes both the id and the bean to the presenter; the dialog is closed only on
                // cancel.
                mPresenter.deleteAddress(address.getId(), address);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 收到新增地址事件时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAddressEvent event) {
        // Reloads from page 1, so showAddresses replaces the list.
        pageNo = 1;
        mPresenter.loadAddressList(this, pageNo, pageSize);
    }

    /**
     * These three adapter button callbacks go to the presenter, to the editor in edit mode, or to
     * a delete confirmation.
     */
    @Override
    public void onSetDefault(AddressBean bean) {
        mPresenter.setDefaultAddress(bean.getId());
    }

    @Override
    public void onUpdate(AddressBean bean) {
        openEditAddress(bean);
    }

    @Override
    public void onDelete(AddressBean bean) {
        confirmDelete(bean);
    }
}
