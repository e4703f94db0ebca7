/*
 * Shows a paged list of evaluations for either the buyer or the seller role, loaded through the
 * presenter. initData turns two boolean arguments into roleType and evaluateType and loads page 1.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page unless the adapter already
 * holds total rows. showEvaluateList closes the matching indicator, then either shows the empty
 * view or replaces or extends comments. Clicking a row opens that evaluation's details. pageNo,
 * total and canLoadMore are shared by these callbacks.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.braderex.com.module_mine.R;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;
import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean.CommentListBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import member.adapter.EvaluateListAdapter;
import member.mine.di.component.DaggerEvaluateListComponent;
import member.mine.di.module.EvaluateListModule;
import member.mine.mvp.contract.EvaluateListContract;
import member.mine.mvp.presenter.EvaluateListPresenter;

public class EvaluateListFragment extends BaseMvpFragment<EvaluateListPresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, EvaluateListContract.View {


    /**
     * Besides choosing the type codes, this is also passed to the adapter and to the details
     * screen.
     */
    private boolean isSeller;

    private BGARefreshLayout refreshLayout;
    private ListView listView;
    private View emptyView;

    private EvaluateListAdapter adapter;

    private List<CommentListBean> comments = new ArrayList<>();
    private int roleType;//	int	评论是买家还是卖家：1买家 2卖家
    private int evaluateType; //int	评论类型
    private int pageNo = 1;
    /**
     * Total taken from the latest response and compared with the adapter's row count to stop
     * load-more.
     */
    private int total;//int 总数

    /**
     * Cleared only by an error on a later page, so the next load-more repeats that page instead of
     * skipping it.
     */
    private boolean canLoadMore = true;

    /**
     * The wait-evaluate flag is stored under the key "isSendEvaluate", which initData reads back.
     */
    public static EvaluateListFragment newInstance(boolean isSeller, boolean isWaitEvaluate) {
        Bundle args = new Bundle();
        args.putBoolean("isSeller", isSeller);
        args.putBoolean("isSendEvaluate", isWaitEvaluate);

        EvaluateListFragment fragment = new EvaluateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerEvaluateListComponent
                .builder()
                .appComponent(appComponent)
                .evaluateListModule(new EvaluateListModule(this, getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.rl_refresh);
        listView = (ListView) rootView.findViewById(R.id.listview);
        emptyView = rootView.findViewById(R.id.view_nodata);
        this.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        this.refreshLayout.setDelegate(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = getArguments();
        isSeller = args.getBoolean("isSeller");
        boolean isSendEvaluate = args.getBoolean("isSendEvaluate");
        roleType = (isSeller ? 2 : 1);
        // Example: a seller with the flag true gets 4 and with it false gets 3, while a buyer gets
        // 1 or 2. A seller with the flag false therefore loads roleType 2 and evaluateType 3.
        evaluateType = (isSeller ? (isSendEvaluate ? 4 : 3) : (isSendEvaluate ? 1 : 2));
        mPresenter.loadEvaluateList(pageNo ,roleType, evaluateType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_mine_evaluate_list;
    }

    @Override
    public void showEvaluateList(EvaluateListBean info) {
        List<CommentListBean> commentList = info.getCommentList();
        total = info.getTotal();
        // Emptiness is decided by total rather than by the size of commentList. An empty later
        // page shows a toast and leaves canLoadMore unchanged.
        if (total == 0){
            if (pageNo == 1) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                refreshLayout.endRefreshing();
            }else {
                refreshLayout.endLoadingMore();
                SimpleToast.showToast(R.string.no_more_data);
            }
        }else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (pageNo == 1) {
                refreshLayout.endRefreshing();
            }else {
                refreshLayout.endLoadingMore();
            }
            canLoadMore = true;
            updateList(commentList);
        }
    }

    /**
     * The adapter is created once with comments, and later calls change comments and then notify
     * it.
     */
    private void updateList(List<CommentListBean> newData ){
        if (pageNo == 1) {
            comments.clear();
        }
        comments.addAll(newData);
        if (adapter == null){
            adapter = new EvaluateListAdapter(comments, getActivity(),isSeller);
            listView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        //设置item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The details screen receives the goods, order and buyer ids as strings built by
                // concatenation.
                CommentListBean bean = comments.get(position);
                MineModuleManager.openEvaluateDetails(isSeller, bean.getGoodsInstId()+"", bean.getOrderId()+"", bean.getBuyerId()+"");
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.loadEvaluateList(pageNo ,roleType,evaluateType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with total 25 and 25 rows loaded, load-more stops here with a toast and returns
        // false, so no footer shows; with 20 rows it requests the next page.
        if (adapter != null && total == adapter.getCount()){ //没有更多内容了
            SimpleToast.showToast(R.string.no_more_data);
            return false;
        }
        // pageNo advances only if the previous load succeeded; otherwise the same page is
        // requested again.
        if (canLoadMore)
            pageNo++;
        mPresenter.loadEvaluateList(pageNo,roleType,evaluateType);
        return true;
    }

    @Override
    public void showLoadingState(boolean isLoading) {
        // Any loading-state change ends the pull-to-refresh header only.
        refreshLayout.endRefreshing();
    }

    @Override
    public void showError(String errorMsg) {
        // A page-1 error only ends the refresh, while a later-page error also keeps the next
        // load-more on the same page.
        if (pageNo == 1) {
            refreshLayout.endRefreshing();
        }else {
            refreshLayout.endLoadingMore();
            canLoadMore = false;
        }
    }
}
