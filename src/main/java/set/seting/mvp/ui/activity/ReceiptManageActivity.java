/*
 * Shows the user's receipt records in a paged pull-to-refresh list, with a search by order number.
 * initData installs the refresh delegate, the adapter and a text watcher, and then starts a
 * refresh that asks the presenter for page 1. pageNum, searchKeyword and receiptBean are shared
 * between the request side and the view callbacks. Each request sets pageNum first, and
 * showReceipts and showMoreReceipts read it to choose between replacing and appending to
 * receiptList. Dagger supplies the presenter in setupActivityComponent, and ButterKnife fills the
 * view fields in onCreate.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;

import set.adapter.ReceiptManageAdapter;
import set.seting.di.component.DaggerReceiptManageComponent;
import set.seting.di.module.ReceiptManageModule;
import set.seting.mvp.contract.ReceiptManageContract;
import set.seting.mvp.presenter.ReceiptManagePresenter;
import set.view.ContainNoEmojiEditText;

/**
 * Registers the activity with ARouter under this path, so other modules can open it by path
 * instead of by class.
 */
@Route(path = "/mine/ReceiptManageActivity")
public class ReceiptManageActivity extends BaseMvpActivity<ReceiptManagePresenter> implements ReceiptManageContract.View {

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.v_sp_top)
    View vSpTop;
    @BindView(R2.id.et_search_content)
    ContainNoEmojiEditText etSearchContent;
    @BindView(R2.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R2.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R2.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R2.id.tv_no_data)
    TextView tvNoData;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R2.id.lv_contract_manage)
    RecyclerView lvContractManage;
    @BindView(R2.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * The adapter is given receiptList itself, so the list changes below show up once
     * notifyDataSetChanged is called.
     */
    private ReceiptManageAdapter adapter;
    /**
     * This list is cleared only when page 1 arrives with results; later pages are appended to it.
     */
    private ArrayList<ReceiptManagerBean.ResultBean> receiptList = new ArrayList<>();
    /**
     * A 1-based page index: requestFirstPage resets it to 1 and loadNextPage advances it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the last response; its getPages() limits loading more. It stays null until the first
     * response, and while it is null load-more is refused.
     */
    private ReceiptManagerBean receiptBean;
    private CustomPopupWindow popupWindow;
    /**
     * Starts as null, so the first automatic refresh sends a null keyword. After the search box is
     * cleared it becomes "".
     */
    private String searchKeyword;


    /**
     * Builds the Dagger component with this activity as the contract's view and injects it, which
     * sets mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReceiptManageComponent
                .builder()
                .appComponent(appComponent)
                .receiptManageModule(new ReceiptManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_receipt_manage;
    }

    /**
     * The refresh delegate is installed before setupRecyclerView, because that method calls
     * beginRefreshing and the delegate has to be in place to request the first page.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupRefresh();
        setupRecyclerView();
        setupSearchWatcher();
    }

    private void setupRecyclerView() {
        adapter = new ReceiptManageAdapter(this,receiptList);
        lvContractManage.setLayoutManager(new LinearLayoutManager(this));
        lvContractManage.setAdapter(adapter);
        // Starts the pull-down animation in code; the delegate then asks for page 1 with the
        // current keyword.
        refreshLayout.beginRefreshing();

        adapter.setJumpDetailListener(bean -> jumpToOrderDetail(bean));

        adapter.setShowDetailListener(bean -> openInvoiceDetail(bean));

    }

    /**
     * Static because it uses nothing from the activity; it passes 1, the sub-order id turned into
     * a string, and null to the order-detail route.
     */
    private static void jumpToOrderDetail(ReceiptManagerBean.ResultBean bean) {
        MineModuleManager.openNewOrderDetail(1, bean.getSubOrderId()+"",null);
    }

    private void openInvoiceDetail(ReceiptManagerBean.ResultBean bean) {
        // Adds the record's sub-order number as a query parameter to a fixed web address and opens
        // it in the content module's web view with a detail title.
        String addres = "https://m.shop.example/invoicemanage/detail?subOrderNo=" + bean.getSubOrderNo();
        ContentModuleManager.openWebView(this, addres, "发票详情");
    }

    private void setupSearchWatcher() {
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box goes back to the full list
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Turns pull-down refresh back on, since showReceipts turns it off after a
                    // search with results. This runs on every change that leaves the box empty or
                    // only whitespace, for example when the last character is deleted or only
                    // spaces are typed.
                    refreshLayout.setPullDownRefreshEnable(true);
                    searchKeyword = "";
                    SoftKeyBoardUtils.closeKeyBord(ReceiptManageActivity.this);
                    requestFirstPage(searchKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

                // A pull-down always reloads page 1 and keeps the current keyword, so a refreshed
                // search stays filtered.
                requestFirstPage(searchKeyword);

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Returning false tells the layout that no load started, so it does not show the
                // load-more footer.
                return loadNextPage();
            }
        });

        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
    }

    /**
     * pageNum must be reset before the request, because the responses check pageNum == 1 to decide
     * whether to replace the list.
     */
    private void requestFirstPage(String keyword) {
        pageNum = 1;
        mPresenter.loadReceipts(pageNum, pageSize, keyword);
    }

    /**
     * For example, with getPages() = 3: at pageNum 2 it moves to 3 and requests that page; at
     * pageNum 3 it returns false. The end-of-list toast is shown only when no keyword is active.
     */
    private boolean loadNextPage() {
        if (receiptBean != null) {
            if (receiptBean.getPages() > pageNum) {
                pageNum++;
                mPresenter.loadReceipts(pageNum, pageSize, searchKeyword);
                return true;
            } else {
                if (TextUtils.isEmpty(searchKeyword)) {
                    SimpleToast.showToast("没有更多了");
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A search runs only when this text view is tapped. Blank input shows a toast and sends no
     * request, but searchKeyword has already become "", and later refreshes use that value.
     */
    @OnClick(R2.id.tv_search_content)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_search_content) {
            searchKeyword = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                SimpleToast.showToast("查找订单号不能为空");
                return;
            } else {
                requestFirstPage(searchKeyword);
            }
        }
    }

    @Override
    public void showMoreReceipts(ReceiptManagerBean receiptBean) {
        if (receiptBean != null) {
            this.receiptBean = receiptBean;
            if (receiptBean.getResult() != null && receiptBean.getResult().size() > 0) {
                llNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                llSearchContent.setVisibility(View.VISIBLE);
                if (pageNum == 1) {
                    refreshLayout.endRefreshing();
                    receiptList.clear();
                    receiptList.addAll(receiptBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.endLoadingMore();
                    receiptList.addAll(receiptBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (pageNum == 1) {
                    refreshLayout.endRefreshing();
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    llSearchContent.setVisibility(View.GONE);
                    ivNoData.setImageResource(R.mipmap.mine_managelist_nodata);
                    tvNoData.setText("您还未申请开票哦～");
                }
            }
        }
    }

    /**
     * A count above 1 ends the load-more footer; 0 or 1 ends the pull-down header. For example, 2
     * calls endLoadingMore.
     */
    @Override
    public void showReceiptCount(int count) {
        if(count > 1){
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public void showReceipts(ReceiptManagerBean receiptBean) {
        if (receiptBean != null) {
            this.receiptBean = receiptBean;
            if (receiptBean.getResult() != null && receiptBean.getResult().size() > 0) {
                if (pageNum == 1) {
                    llNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout.endRefreshing();
                    receiptList.clear();
                    receiptList.addAll(receiptBean.getResult());
                    adapter.notifyDataSetChanged();
                    refreshLayout.setPullDownRefreshEnable(false);
                } else {
                    refreshLayout.endLoadingMore();
                    receiptList.addAll(receiptBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (pageNum == 1) {
                    refreshLayout.endRefreshing();
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("没有找到您搜索的内容哦～");
                    ivNoData.setImageResource(R.mipmap.mine_query_managelist_nodata);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
