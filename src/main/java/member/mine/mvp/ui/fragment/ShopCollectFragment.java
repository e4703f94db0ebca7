/*
 * Shows the user's collected shops, loaded six at a time, in one of two swipe-menu lists. The
 * refresh list is used in normal mode, and the list without scrolling is used in edit mode. An
 * event from the EventBus switches editMode. Each switch rebuilds the adapter over the same
 * recordList. Selection is kept as a comma-ended id string for the cancel request, together with
 * index positions. When the cancel succeeds, those positions are removed from recordList. After
 * that, edit mode rebuilds the adapter and normal mode reloads page one. Loading, cancelling and
 * mode switches all read and write recordList, selectedIds and selectedPositions.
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
import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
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
import member.adapter.ShopCollectAdapter;
import member.event.CollectEvent;
import member.mine.di.component.DaggerShopCollectComponent;
import member.mine.di.module.ShopCollectModule;
import member.mine.mvp.contract.ShopCollectContract;
import member.mine.mvp.presenter.ShopCollectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Takes four roles at once: row click handler, refresh/load-more listener, listener for the
 * adapter's checkbox callback, and the presenter's view.
 */
public class ShopCollectFragment extends BaseMvpFragment<ShopCollectPresenter> implements AdapterView.OnItemClickListener, RefreshSwipeMenuListView.OnRefreshListener, ShopCollectAdapter.CancelOnAllStoreClick, ShopCollectContract.View {

    @BindView(R2.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R2.id.ll_no_data)
    RelativeLayout llNoData;

    @BindView(R2.id.swipe)
    RefreshSwipeMenuListView rsmLv;

    @BindView(R2.id.lv)
    RefreshSwipeMenuListView noSrcollLv;

    @BindView(R2.id.tv_cannel)
    TextView tvCannel;

    @BindView(R2.id.ll_parent_edit)
    RelativeLayout llParentEdit;

    @BindView(R2.id.ll_data)
    RelativeLayout llData;

    @BindView(R2.id.tv_num)
    TextView tvNum;

    private ShopCollectAdapter adapter;

    /**
     * Ids in the form "id,", chained with a comma after each one, for example "12,15,". An empty
     * string means nothing is selected.
     */
    private String selectedIds = "";

    /**
     * Null until the first successful load. A first page replaces the reference with the list from
     * the response, and later pages are appended to it.
     */
    private List<StoreCollectBean.RecordListBean> recordList;

    private StoreCollectBean storeCollectBean;

    /**
     * Set false by onLoadMore and true by initData. showCollectedShops uses it to decide whether
     * to replace the list or append to it.
     */
    private boolean firstPage = true;

    private boolean editMode = false;


    private int pageNum = 1;
    private int pageSize = 6;
    /**
     * Total number of pages from the last response, or 0 when the response had no data. onLoadMore
     * compares pageNum against it.
     */
    private int pageCount = 0;

    /**
     * recordList indices marked for removal. They must be in ascending order for showCancelSuccess
     * to remove the right rows.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShopCollectComponent
                .builder()
                .appComponent(appComponent)
                .shopCollectModule(new ShopCollectModule(this))
                .build()
                .injectShopCollectFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_mine_collect_item;
    }

    @Override
    public void initWidget(View layout) {
        super.initWidget(layout);
        // Registers for CollectEvent. The matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        rsmLv.setOnRefreshListener(this);
        layout.findViewById(R.id.tv_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
    }

    /**
     * Starts again from page one with page size 6. onRefresh, onResume and a cancel in normal mode
     * all go through here.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        firstPage = true;
        pageNum = 1;
        pageSize = 6;
        mPresenter.loadCollects(getActivity(), pageNum, pageSize);
    }

    private void deleteSelected() {
        // Asks the user to choose first, and sends no request, when nothing is selected.
        if (TextUtils.isEmpty(selectedIds)) {
            SimpleToast.showToast("请选择");
            return;
        }
        mPresenter.cancelCollect(selectedIds);
    }

    @Override
    public void showCollectedShops(HttpRespResult<StoreCollectBean> bean) {
        // Stops both refresh and load-more indicators before the result is checked, so a failed
        // response also ends them.
        rsmLv.stopRefreshAndLoad();
        if (bean.isSuccess()) {
            storeCollectBean = bean.getData();
            if (bean.getData() != null) {
                pageCount = bean.getData().getPageCount();
                llData.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // A first page takes the response's list object itself as recordList, so the
                // appends that follow change that list.
                if (firstPage) {
                    recordList = storeCollectBean.getRecordList();
                } else {
                    recordList.addAll(storeCollectBean.getRecordList());
                }
                setupMenu();
            } else {
                pageCount = 0;
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        SimpleToast.showToast(bean.getMessage());
    }

    /**
     * Rebuilds the adapter and sets the same delete menu and listeners on both lists each time
     * data arrives.
     */
    private void setupMenu() {
        setupAdapter();

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void buildMenu(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.del)));
                // set item width
                deleteItem.setWidth(dpToPx(80, getActivity()));
                deleteItem.setTitle("取消\n收藏");

                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        rsmLv.setMenuCreator(creator);
        noSrcollLv.setMenuCreator(creator);

        rsmLv.setOnItemClickListener(this);
        noSrcollLv.setOnItemClickListener(this);
        // step 2. listener item click event
        rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                selectedPositions.clear();
                selectedPositions.add(position);
                // A swipe delete selects just this one row: selectedIds becomes that row's id plus
                // a trailing comma.
                selectedIds = recordList.get(position).getId() + ",";
                deleteSelected();
            }
        });

        noSrcollLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                selectedPositions.clear();
                selectedPositions.add(position);
                selectedIds = recordList.get(position).getId() + ",";
                deleteSelected();
            }
        });
    }

    /**
     * Always creates a new adapter, so the current editMode and recordList are applied. Only the
     * list for the current mode is shown and given the adapter.
     */
    private void setupAdapter() {
        adapter = new ShopCollectAdapter(getActivity(), recordList, editMode, this);
        if (editMode) {
            noSrcollLv.setVisibility(View.VISIBLE);
            rsmLv.setVisibility(View.GONE);
            noSrcollLv.setListViewMode(RefreshSwipeMenuListView.MODE_NO_SCROLL);
            noSrcollLv.setAdapter(adapter);
        } else {
            noSrcollLv.setVisibility(View.GONE);
            rsmLv.setListViewMode(RefreshSwipeMenuListView.MODE_REFRESH);
            rsmLv.setVisibility(View.VISIBLE);
            rsmLv.setAdapter(adapter);
        }
    }

    @Override
    public void showCancelSuccess() {
        // delPos is an int, so remove(int) deletes by index. Subtracting i makes up for the rows
        // already removed: positions [1,3,4] remove index 1, then 3−1=2, then 4−2=2.
        int delPos;
        for (int i = 0; i < selectedPositions.size(); i++) {
            delPos = selectedPositions.get(i);
            recordList.remove(delPos - i);
        }

        selectedPositions.clear();

        tvNum.setText("0");
        selectedIds = "";

        // In edit mode the adapter is rebuilt from the shortened list. In normal mode page one is
        // requested again, and that load replaces recordList.
        adapter.notifyDataSetChanged();

        if (editMode) {
            setupAdapter();
        } else {
            initData(null);
        }
    }

    /**
     * Ignores isShow and only stops the refresh list's indicators.
     */
    @Override
    public void showLoadingState(boolean isShow) {
        rsmLv.stopRefreshAndLoad();
    }

    @Override
    public void showError(String message) {
        // Any error hides the data area, even when earlier pages had loaded.
        llData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        rsmLv.stopRefreshAndLoad();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list used in edit mode is recognised by its tag. There a click toggles the row's
        // checked flag, and in the other list it opens the goods detail. Both paths map the
        // position to position - 1 in recordList.
        if ("noscroll".equalsIgnoreCase((String) parent.getTag())) {
            recordList.get(position - 1).setMyChecked(!recordList.get(position - 1).isMyChecked());
            adapter.notifyDataSetChanged();
        } else {
            MallModuleManager.openGoodsDetail(getActivity(), recordList.get(position - 1).getId() + "");
        }
    }

    @Override
    public void onRefresh() {
        initData(null);
    }

    /**
     * Example with pageCount 3: at pageNum 2 it requests page 3. At page 3 it only stops loading
     * and shows the load-complete toast. With pageCount 0 it stops without a toast.
     */
    @Override
    public void onLoadMore() {
        firstPage = false;
        if (pageNum < pageCount) {
            pageNum++;
            mPresenter.loadCollects(getActivity(), pageNum, pageSize);
        } else {
            if (pageCount == 0) {
                rsmLv.stopRefreshAndLoad();
            } else {
                rsmLv.stopRefreshAndLoad();
                SimpleToast.showToast(getString(R.string.load_complete));
            }
        }
    }

    /**
     * Rebuilds the selection from scratch. states is read as parallel to recordList, so the ids,
     * the ascending positions and the count shown all come from the same pass.
     */
    @Override
    public void onCheckedStatesChanged(LinkedList<Boolean> states) {
        selectedPositions.clear();
        selectedIds = "";
        int count = 0;
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i)) {
                selectedIds += "" + recordList.get(i).getId() + ",";
                selectedPositions.add(i);
                count++;
            }
        }
        tvNum.setText("" + count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaving edit mode clears the selection text and every checked flag before the adapter is
     * rebuilt in normal mode.
     */
    @Subscribe
    public void onCollectEvent(CollectEvent collectEvent) {
        editMode = collectEvent.isEditing();
        if (editMode) {
            llParentEdit.setVisibility(View.VISIBLE);
        } else {
            llParentEdit.setVisibility(View.GONE);
            selectedIds="";
            tvNum.setText("0");
            // The null check in the loop condition skips clearing when no data has loaded yet.
            for (int i=0;recordList != null && i<recordList.size();i++){
                recordList.get(i).setMyChecked(false);
            }
        }
        // Before the first load there is nothing to show, so only the bar visibility changes.
        if (recordList != null) {
            setupAdapter();
        }
    }

    public int dpToPx(int dp, Context context) {
        // The cast truncates, so a fractional pixel count is rounded down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Every resume reloads page one, so pages added by load-more are replaced after returning to
     * the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData(null);
    }

}
