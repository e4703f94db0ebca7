/*
 * Shows the user's collected goods as a paged list that supports pull-to-refresh, pull-up loading
 * and removing entries from the collection. The presenter delivers each page to
 * showCollectedGoods, which replaces or extends recordList depending on isRefresh and then
 * rebuilds the adapter. Two list views share that list: rsmLv for browsing and noSrcollLv while
 * editing, switched by CollectEvent through refreshAdapter. Selections are kept both as positions
 * and as a comma-joined id string; cancelCollect sends the ids to the presenter, and
 * showCancelSuccess then drops the matching rows.
 */
package member.mine.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import member.SwipeMenuView.RefreshSwipeMenuListView;
import member.SwipeMenuView.SwipeMenu;
import member.SwipeMenuView.SwipeMenuCreator;
import member.SwipeMenuView.SwipeMenuItem;
import member.adapter.GoodsCollectAdapter;
import member.event.CollectEvent;
import member.mine.di.component.DaggerGoodsCollectComponent;
import member.mine.di.module.GoodsCollectModule;
import member.mine.mvp.contract.GoodsCollectContract;
import member.mine.mvp.presenter.GoodsCollectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsCollectFragment extends BaseMvpFragment<GoodsCollectPresenter> implements AdapterView.OnItemClickListener, RefreshSwipeMenuListView.OnRefreshListener,
        GoodsCollectAdapter.CancelOnAllClick, GoodsCollectContract.View {

    @BindView(R2.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R2.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R2.id.swipe)
    RefreshSwipeMenuListView rsmLv;
    @BindView(R2.id.lv)
    RefreshSwipeMenuListView noSrcollLv;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_cannel)
    TextView tvCannel;
    @BindView(R2.id.ll_parent_edit)
    RelativeLayout llParentEdit;
    @BindView(R2.id.ll_data)
    RelativeLayout llData;
    /**
     * One-based number of the last page requested; onLoadMore advances it and a failed later page
     * rolls it back.
     */
    private int currentPage = 1;
    private int pageSize = 6;
    /**
     * Page count reported by the server; 0 means no data or nothing loaded yet, which makes
     * onLoadMore stop quietly.
     */
    private int totalPages = 0;
    /**
     * Stays null until a page with data arrives, which is why onCollectEvent skips rebuilding the
     * adapter before then.
     */
    private List<ShopCollectBean.RecordListBean> recordList;
    private ShopCollectBean shopCollectBean;
    private GoodsCollectAdapter adapter;
    /**
     * Ids of the selected rows, each followed by a comma, e.g. ids 12 and 15 give "12,15,"; empty
     * means nothing is selected.
     */
    private String checkedIds = "";
    /**
     * Indices into recordList of the selected rows in ascending order, which showCancelSuccess
     * relies on when removing them.
     */
    private List<Integer> checkedPositions = new ArrayList<>();
    /**
     * True when the next page result should replace recordList, false when it should be appended
     * to it.
     */
    private boolean isRefresh = true;
    private boolean isEditMode = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCollectComponent.builder()
                .appComponent(appComponent)
                .goodsCollectModule(new GoodsCollectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_mine_collect_item;
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        // Paired with unregister in onDestroy; without this registration onCollectEvent never
        // receives edit-mode changes.
        EventBus.getDefault().register(this);
        rsmLv.setOnRefreshListener(this);
        rootView.findViewById(R.id.tv_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cancelCollect();
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resets to the first page so the result replaces the list; onRefresh, onResume and a
        // cancel outside edit mode all reload this way.
        isRefresh = true;
        currentPage = 1;
        pageSize = 6;
        mPresenter.loadGoods(getActivity(), currentPage, pageSize);
    }


    private void cancelCollect() {
        // Without a selection the presenter is not called and the user only sees a prompt.
        if (TextUtils.isEmpty(checkedIds)) {
            SimpleToast.showToast("请选择");
            return;
        }
        mPresenter.deleteGoods(checkedIds);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        initData(null);
    }

    @Override
    public void onLoadMore() {
        // 上拉加载更多
        isRefresh = false;
        // With totalPages 3, pages 2 and 3 are requested in turn; once currentPage is 3 the list
        // stops loading and shows the load-complete toast.
        if (currentPage < totalPages) {
            currentPage++;
            mPresenter.loadGoods(getActivity(), currentPage, pageSize);
        } else if (totalPages == 0) {
            rsmLv.stopLoading();
        } else {
            rsmLv.stopLoading();
            SimpleToast.showToast(getString(R.string.load_complete));
        }
    }

    @Override
    public void onSelectionChanged(LinkedList<Boolean> checkedStates) {
        // Rebuilt from scratch on every change, so positions come out ascending and the ids match
        // recordList as it is now.
        checkedPositions.clear();
        checkedIds = "";
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                checkedPositions.add(i);
                checkedIds += recordList.get(i).getId() + ",";
                count++;
            }
        }
        // States [true, false, true] give positions [0, 2] and a counter of 2.
        tvNum.setText(count + "");
    }

    @Override
    public void showLoadingState(boolean isStart) {
        // Called with either value, it only stops the list's loading indicator.
        rsmLv.stopLoading();
    }

    @Override
    public void showError(String error) {
        // Any error swaps the data area for the empty placeholder.
        llData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        rsmLv.stopLoading();
    }


    @Override
    public void showCollectedGoods(HttpRespResult<ShopCollectBean> baseData) {
        rsmLv.stopLoading();
        if (baseData.isSuccess()) {
            shopCollectBean = baseData.getData();
            if (shopCollectBean != null) {
                // This page count sets the bounds onLoadMore checks.
                totalPages = shopCollectBean.getPageCount();
                llData.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // isRefresh was set by initData or onLoadMore before the request was made.
                if (isRefresh) {
                    recordList = shopCollectBean.getRecordList();
                } else {
                    recordList.addAll(shopCollectBean.getRecordList());
                }
                // Rebuilds the adapter and reattaches the menus and listeners on both list views
                // for every page received.
                setupSwipeMenu();
            } else {
                totalPages = 0;
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // On a failed response the current list stays as it is, and a failed later page is
            // asked for again on the next pull-up.
            SimpleToast.showToast(baseData.getMessage());
            if (!isRefresh) {
                currentPage--;
            }
        }
    }


    @Override
    public void showCancelSuccess() {
        // Each earlier removal shifts later rows down by one, so the i-th stored position is
        // reduced by i: positions [1, 3] remove index 1, then index 2.
        for (int i = 0; i < checkedPositions.size(); i++) {
            int pos = checkedPositions.get(i);
            recordList.remove(pos - i);
        }
        checkedPositions.clear();
        tvNum.setText("0");
        checkedIds = "";
        // Tells the current adapter about the removals before it may be replaced below.
        adapter.notifyDataSetChanged();
        // In edit mode the trimmed list is kept and only the adapter is rebuilt; otherwise the
        // list is reloaded from page 1.
        if (isEditMode) {
            refreshAdapter();
        } else {
            initData(null);
        }
    }

    private void setupSwipeMenu() {
        refreshAdapter();

        // Both list views get this same single-item swipe menu, 80 dp wide.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void buildMenu(SwipeMenu menu) {

                // create the cancel item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.del)));
                // set item width
                openItem.setWidth((dp2px(80,
                        getActivity())));
                // set item title
                openItem.setTitle("取消\n收藏");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

            }


        };
        rsmLv.setMenuCreator(creator);
        noSrcollLv.setMenuCreator(creator);
        rsmLv.setOnItemClickListener(this);
        noSrcollLv.setOnItemClickListener(this);
        // A swipe-menu tap replaces any multi-selection with just that row, so cancelCollect
        // removes only it and showCancelSuccess drops the right index.
        rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                checkedPositions.clear();
                checkedPositions.add(position);
                checkedIds = recordList.get(position).getId() + ",";
                cancelCollect();
            }
        });
        noSrcollLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                checkedPositions.clear();
                checkedPositions.add(position);
                checkedIds = recordList.get(position).getId() + ",";
                cancelCollect();
            }
        });
    }


    private void refreshAdapter() {
        // A new adapter is built on every call with the current edit flag, so switching modes
        // takes effect only through this method.
        adapter = new GoodsCollectAdapter(getActivity(),
                recordList, isEditMode, this);
        // Only one of the two list views is visible: editing uses noSrcollLv in no-scroll mode,
        // browsing uses rsmLv in refresh mode.
        if (isEditMode) {
            noSrcollLv.setVisibility(View.VISIBLE);
            rsmLv.setVisibility(View.GONE);
            // non-scrolling list mode while editing
            noSrcollLv.setListViewMode(RefreshSwipeMenuListView.MODE_NO_SCROLL);
            noSrcollLv.setAdapter(adapter);
        } else {
            rsmLv.setVisibility(View.VISIBLE);
            noSrcollLv.setVisibility(View.GONE);
            rsmLv.setListViewMode(RefreshSwipeMenuListView.MODE_REFRESH);
            rsmLv.setAdapter(adapter);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The parent's tag tells which list view was clicked: a parent tagged noscroll toggles the
        // row's check state, and any other opens the goods detail.
        String tag = (String) parent.getTag();
        if ("noscroll".equalsIgnoreCase(tag)) {
            // The clicked position minus one is used as the recordList index, so list position 1
            // maps to the first record.
            recordList.get(position - 1).setMyChecked(!recordList.get(position - 1).isMyChecked());
            adapter.notifyDataSetChanged();
        } else {
            MallModuleManager.openGoodsDetail(getActivity(), recordList.get(position - 1).getId()+"");
        }
    }


    /**
     * Converts dp to whole pixels using the display density, truncating the result; 80 dp at
     * density 2.0 gives 160.
     */
    public int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Subscribe
    public void onCollectEvent(CollectEvent event) {
        // Entering edit mode shows the edit bar; leaving it clears the selected ids and resets the
        // counter.
        isEditMode = event.isEditing();
        if (isEditMode) {
            llParentEdit.setVisibility(View.VISIBLE);
        } else {
            checkedIds = "";
            tvNum.setText("0");
            llParentEdit.setVisibility(View.GONE);
        }
        // Before the first page arrives there is no list to build an adapter on.
        if (recordList != null) {
            refreshAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning to the fragment always shows a fresh
        // first page.
        initData(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
