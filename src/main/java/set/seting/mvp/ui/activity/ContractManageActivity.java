/*
 * Paged list of contracts with a search by order number. Pull-down refresh and search both ask for
 * page 1 through loadFirstPage. Load-more raises pageNo only while the last response reports more
 * pages than pageNo. The presenter answers through showContracts for the plain listing and through
 * showMoreContracts for search results. Both write into resultList, the list the adapter holds:
 * page 1 replaces its contents and later pages are appended. Row taps open the agreement, open the
 * order detail, or show a popup with recipient and delivery details.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;

import set.adapter.ContractManageAdapter;
import set.seting.di.component.DaggerContractManageComponent;
import set.seting.di.module.ContractManageModule;
import set.seting.mvp.contract.ContractManageContract;
import set.seting.mvp.presenter.ContractManagePresenter;
import set.view.ContainNoEmojiEditText;

@Route(path = "/mine/ContractManageActivity")
public class ContractManageActivity extends BaseMvpActivity<ContractManagePresenter> implements ContractManageContract.View {
    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R.id.lv_contract_manage)
    RecyclerView lvContractManage;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.et_search_content)
    ContainNoEmojiEditText etSearchContent;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.v_sp_top)
    View vSpTop;
    /**
     * The same instance is given to the adapter, so it is changed in place and then announced with
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<ContractManagerBean.ResultBean> resultList = new ArrayList<>();
    /**
     * The last page requested, counting from 1. The response handlers read it to choose between
     * replacing the list and appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ContractManageAdapter adapter;
    /**
     * Starts null, so a refresh before any search passes null as the keyword. Clearing the box
     * sets it to "".
     */
    private String searchKeyword;
    /**
     * The latest response; loadNextPage reads its page count and refuses to load more until one
     * has arrived.
     */
    private ContractManagerBean managerBean;
    /**
     * Kept in a field so the popup's close button can dismiss it; each showDetailPopup call
     * overwrites it.
     */
    private CustomPopupWindow popupWindow;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContractManageComponent
                .builder()
                .appComponent(appComponent)
                .contractManageModule(new ContractManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_contract_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRefresh has to come before initAdapter: initAdapter starts a refresh, and the
        // delegate installed by initRefresh is what sends the page-1 request.
        initRefresh();
        initAdapter();
        initSearch();
    }

    private void initAdapter() {
        adapter = new ContractManageAdapter(ContractManageActivity.this, resultList);
        lvContractManage.setLayoutManager(new LinearLayoutManager(this));
        lvContractManage.setAdapter(adapter);
        refreshLayout.beginRefreshing();
        adapter.setShowContractListener((ContractManageAdapter.ShowContractOnClickListener) ContractManageActivity::openContractInfo);
        adapter.setShowDetailListener((ContractManageAdapter.ShowDetailOnClickListener) this::showDetail);
        adapter.setJumpOrderDetailListener(ContractManageActivity::jumpOrderDetail);
    }

    private static void openContractInfo(ContractManagerBean.ResultBean bean) {
        // subOrderId is turned into a string by concatenation before being passed on.
        MineModuleManager.openAgreement(bean.getSubOrderId() + "");
    }

    private void showDetail(ContractManagerBean.ResultBean bean) {
        showDetailPopup(bean);
    }

    private static void jumpOrderDetail(ContractManagerBean.ResultBean bean) {
        MineModuleManager.openNewOrderDetail(1, bean.getSubOrderId() + "", null);
    }

    // 显示详情PopupWindow
    private void showDetailPopup(final ContractManagerBean.ResultBean bean) {
        popupWindow = CustomPopupWindow.builder(this)
                .layout(R.layout.dialog_module_mine_contract_detail)
                .width(LinearLayout.LayoutParams.MATCH_PARENT)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override
                    public void initView(CustomPopupWindow customPopupWindow, View view) {
                        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                        TextView tvReciveName = (TextView) view.findViewById(R.id.tv_recive_name);
                        TextView tvRecivePhone = (TextView) view.findViewById(R.id.tv_recive_phone);
                        TextView tvReciveAddress = (TextView) view.findViewById(R.id.tv_recive_address);
                        TextView tvExpressName = (TextView) view.findViewById(R.id.tv_express_name);
                        TextView tvExpressNumber = (TextView) view.findViewById(R.id.tv_express_number);
                        TextView tvExpressTime = (TextView) view.findViewById(R.id.tv_express_time);
                        TextView tvExpressDesc = (TextView) view.findViewById(R.id.tv_express_desc);
                        tvReciveName.setText(String.format("收件人：%s", bean.getRecipient()));
                        tvRecivePhone.setText(String.format("联系电话：%s", bean.getRecipientPhone()));
                        tvReciveAddress.setText(String.format("收件地址：%s", bean.getRecipientAddr()));
                        // When expressStatus is 1, the four delivery fields are filled, and an
                        // empty remark is replaced by fallback text. When it is 0, one centered
                        // message is shown and the other three fields are hidden. Any other value
                        // leaves the delivery fields as the layout defines them.
                        if (bean.getExpressStatus() == 1) { // 纸质合同有快递信息
                            tvExpressName.setText(String.format("快递方式：%s", bean.getExpressComany()));
                            tvExpressNumber.setText(String.format("快递单号：%s", bean.getExpressNo()));
                            tvExpressTime.setText(String.format("寄送时间：%s", bean.getExpressTime()));
                            tvExpressDesc.setText(String.format("备注：%s", TextUtils.isEmpty(bean.getExpressRemark()) ? "无" : bean.getExpressRemark()));
                        } else if (bean.getExpressStatus() == 0) { // 暂无信息
                            tvExpressName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            tvExpressName.setText("暂无寄送信息～");
                            // dip2px turns 42dp into pixels for the bottom padding under the
                            // single message.
                            tvExpressName.setPadding(0, 0, 0, DensityUtils.dip2px(42.0F));
                            tvExpressNumber.setVisibility(View.GONE);
                            tvExpressTime.setVisibility(View.GONE);
                            tvExpressDesc.setVisibility(View.GONE);
                        }
                        ivClose.setOnClickListener(closeView -> dismissPopup(closeView));
                    }

                    private void dismissPopup(View view) {
                        // Dismisses the popup stored in the field, which is the one showing unless
                        // another showDetailPopup call has replaced it.
                        popupWindow.dismiss();
                    }
                })
                .build();
        popupWindow.show();
    }

    private void initSearch() {
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit that leaves the box empty or only spaces. It turns pull-down
                // refresh back on (a search result turns it off), clears the keyword, hides the
                // keyboard and reloads the unfiltered list.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    refreshLayout.setPullDownRefreshEnable(true);
                    searchKeyword = "";
                    SoftKeyBoardUtils.closeKeyBord(ContractManageActivity.this);
                    // Requests page 1 and resets the pageNo field.
                    loadFirstPage(searchKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) { // 下拉刷新
                loadFirstPage(searchKeyword);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) { // 加载更多
                return loadNextPage();
            }
        });
        // The true argument turns on the load-more footer that calls
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * The parameter hides the field of the same name. pageNo is reset before the request so the
     * response handler replaces the list instead of appending.
     */
    private void loadFirstPage(String searchKeyword) {
        pageNo = 1;
        mPresenter.loadContracts(pageNo, pageSize, searchKeyword);
    }

    /**
     * Returns whether a load-more request was sent, and BGARefreshLayout reads that value. With
     * pages = 3 and pageNo = 3 it returns false and shows the "no more" toast, but only when no
     * search keyword is set. With pageNo = 2 it moves to page 3 and sends the request. Before any
     * response has arrived it returns false.
     */
    private boolean loadNextPage() {
        if (managerBean != null) {
            if (managerBean.getPages() <= pageNo) {
                if (TextUtils.isEmpty(searchKeyword))
                    SimpleToast.showToast("没有更多了");
                return false;
            } else {
                // Raised before the request, so the handler sees pageNo > 1 and appends.
                pageNo++;
                mPresenter.loadContracts(pageNo, pageSize, searchKeyword);
                return true;
            }
        } else {
            return false;
        }
    }

    @OnClick({R.id.tv_search_content})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search_content) {
            // The trimmed text is stored as the keyword even when it is empty. An empty keyword
            // shows a toast and sends no request.
            searchKeyword = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                SimpleToast.showToast("查找订单号不能为空");
            } else {
                loadFirstPage(searchKeyword);
            }
        }
    }

    @Override
    public void showContracts(ContractManagerBean models) {
        // A null response is ignored and managerBean keeps its previous value. Any non-null
        // response is stored, even an empty one, so its page count drives load-more.
        if (models != null) {
            managerBean = models;
            if (models.getResult() != null && models.getResult().size() > 0) {
                llNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                llSearchContent.setVisibility(View.VISIBLE);
                // Page 1 ends the pull-down spinner and replaces the rows; a later page ends the
                // load-more spinner and appends.
                if (pageNo == 1) {
                    refreshLayout.endRefreshing();
                    resultList.clear();
                    resultList.addAll(models.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.endLoadingMore();
                    resultList.addAll(models.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty first page hides the search bar and the list and shows the empty-state
                // image and text. An empty later page changes nothing on screen.
                if (pageNo == 1) {
                    llSearchContent.setVisibility(View.GONE);
                    refreshLayout.endRefreshing();
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    ivNoData.setImageResource(R.mipmap.mine_managelist_nodata);
                    tvNoData.setText("您还未申领过纸质合同哦～");
                }
            }
        }
    }

    /**
     * Search results: the first page replaces the list, a later page is appended. A non-empty
     * result turns off pull-down refresh until the search box is cleared.
     */
    @Override
    public void showMoreContracts(ContractManagerBean models) {
        if (models != null) {
            managerBean = models;
            if (models.getResult() != null && models.getResult().size() > 0) {
                if (pageNo == 1) {
                    llNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout.endRefreshing();
                    resultList.clear();
                    resultList.addAll(models.getResult());
                    adapter.notifyDataSetChanged();
                    refreshLayout.setPullDownRefreshEnable(false);
                } else {
                    refreshLayout.endLoadingMore();
                    resultList.addAll(models.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (pageNo == 1) {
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
    public void showPageCount(int pages) {
        if (pages > 1) {
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_search_content @OnClick handler to this activity's
        // views.
        ButterKnife.bind(ContractManageActivity.this);
    }
}
