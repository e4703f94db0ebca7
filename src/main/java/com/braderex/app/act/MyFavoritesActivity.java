/*
 * Shows the signed-in user's favorites as a paged list, with pull-down refresh, pull-up paging and
 * an edit mode for deleting checked items. Every load from FavoriteAPI.getFavorites puts its
 * result in list, and iniListview binds list to a single MyFavoritesAdapter while it resets edit
 * mode and the selection. The adapter reports checkbox changes back through CheckListener, and the
 * handler recounts the checked items. The delete button sends the checked items to removeFavorite,
 * removes their tags from CacheManager.ProductCollect and reloads from page 1. The fields list,
 * page, adapter and isEdit are shared state across all of these callbacks.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.FavoriteAPI;
import com.braderex.android.core.net.api.bean.Favorites;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.FavoriteResp;
import com.braderex.android.core.net.api.resp.RemoveFavoriteResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.MyFavoritesAdapter;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesActivity extends BaseActivity implements View.OnClickListener ,MyFavoritesAdapter.CheckListener,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener,PullToRefreshLayout.OnRefreshListener{

    private Button btnEdit;
    private Button btnDelete;
    private ImageButton ivReturn;
    int index;
    private MyListViewDomain myListView;
    MyFavoritesAdapter adapter;
    /**
     * Number of checked favorites, as shown in tvSelectNum.
     */
    private int num;
    private RelativeLayout relativeLayout;
    private PullToRefreshLayout pullToRefreshLayout;
    private TextView tvNothing;
    /**
     * Favorites loaded so far across all pages. The adapter is handed this list on every rebind.
     */
    private List<Favorites> list=new ArrayList<>();
    /**
     * One-based number of the last page requested. It is reset to 1 by refresh and delete, and
     * moved forward by load-more.
     */
    private int page=1;
    /**
     * Page size sent with every request.
     */
    private int size=12;
    /**
     * True while the adapter shows checkboxes and the delete footer is visible.
     */
    private boolean isEdit=false;
    private boolean isCheckAll=true;
    private TextView tvSelectNum;
    private ArrayList<Object> myNewList=new ArrayList<>();// 已选中的收藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorites);
        // The views must be looked up first, because inievents and OnRefreshListener attach
        // listeners to them.
        initViews();
        inievents();
        OnRefreshListener();
       // The first page is requested only when checkLogin() returns true. Otherwise the list stays
       // empty.
       if (checkLogin()) {
           refreshData(page, size);
       }
    }

    @Override
    protected boolean authRequired() {
        return true;
    }

    /**
     * Enables pull-up paging and routes both pull gestures to this activity's onRefresh and
     * onLoadMore.
     */
    private void OnRefreshListener() {
        pullToRefreshLayout.setIsCanPullUp(true);
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Requests one page with mode flag 0 and replaces list with the result. An empty result
     * unbinds the list and shows the empty text, and any other result is rebound through
     * iniListview.
     */
    protected void refreshData(int page, int size) {
        list.clear();
        FavoriteAPI.getInstance(this).getFavorites(page, size, 0, new APIListener<FavoriteResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(FavoriteResp favoriteResp) {
                loading(false);
                // A null data payload becomes an empty list, so the check below handles both
                // cases.
                list = favoriteResp.getData() != null ? favoriteResp.getData() : new ArrayList<Favorites>();
                if(list==null||list.size()==0){
                    // Setting adapter to null makes iniListview build a new adapter on the next
                    // non-empty load. The edit button is hidden while no adapter exists, so
                    // doClickEdit cannot reach the null adapter.
                    myListView.setAdapter(null);
                    adapter = null;
                    btnEdit.setVisibility(View.INVISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    tvNothing.setVisibility(View.VISIBLE);
                    return;
                }
                isEdit=false;
                iniListview();
                tvNothing.setVisibility(View.GONE);
                // The list starts again from page 1, so later pages can be pulled up again.
                pullToRefreshLayout.setIsCanPullUp(true);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    private void initViews() {
        btnEdit = (Button) findViewById(R.id.my_favorites_edit);
        myListView = (MyListViewDomain) findViewById(R.id.my_favorites_listView);
        relativeLayout = (RelativeLayout) findViewById(R.id.my_favorites_foot);
        btnDelete = (Button) findViewById(R.id.my_favorites_foot_button);
        ivReturn = (ImageButton) findViewById(R.id.head_title_row_iamgeview);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        tvNothing = (TextView) findViewById(R.id.my_favorites_nothing);
        tvSelectNum = (TextView) findViewById(R.id.my_favorites_item_num);
    }

    /**
     * Runs after every successful load. It builds the adapter when there is none, then drops any
     * selection, returns to normal mode, hides the footer and rebinds the whole list.
     */
    private void iniListview() {
        // In this file, 0 is passed to refreshFinish after a success and 1 after a failure.
        pullToRefreshLayout.refreshFinish(0);// 刷新完毕

        if (list == null) {
            myListView.setAdapter(null);
        }
        // The adapter is created only once, with this activity as its CheckListener, so checkbox
        // changes come back to onCheckedChanged(int, boolean).
        if (adapter == null) {
            adapter = new MyFavoritesAdapter(context);
            adapter.setDatas(new ArrayList<>());
            adapter.setCheckListener(this);
            myListView.setAdapter(adapter);
        }
        adapter.setEdit(false);//设置正常模式
        isEdit = false;
        // The selection and its counter are cleared together, so myNewList and tvSelectNum stay in
        // step after a reload.
        myNewList.clear();
        tvSelectNum.setText("0");
        btnEdit.setText("编辑");
        relativeLayout.setVisibility(View.INVISIBLE);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The buttons are routed to onClick and row taps to onItemClick.
     */
    private void inievents() {
        btnEdit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        myListView.setOnItemClickListener(this);
    }





    /*View.OnClickListener*/

    @Override
    public void onClick(View v) {
        // The clicked view is passed, together with this class and the method descriptor, to
        // MobileDispatcher.monitorListener before the click is handled.
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/MyFavoritesActivity", "onClick",
                "onClick(Landroid/view/View;)V");

        // Views are told apart by ID: the back arrow closes the screen, the edit button toggles
        // edit mode, and the footer button deletes.
        switch (v.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;
            case R.id.my_favorites_edit:
                doClickEdit();
                break;
            case R.id.my_favorites_foot_button:
                //进行删除操作
                removeFavorites();
                break;
        }
    }

    /**
     * Toggles edit mode. Turning it on resets the count to 0 and shows the footer, and turning it
     * off hides the footer with GONE. In both cases the adapter is redrawn with the new mode.
     */
    private void doClickEdit() {
        if (!isEdit) {
            isEdit = true;
            btnEdit.setText("完成");
            num = 0;
            tvSelectNum.setText("" + num);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            isEdit = false;
            btnEdit.setText("编辑");
            relativeLayout.setVisibility(View.GONE);
        }
        adapter.setEdit(isEdit);
        adapter.notifyDataSetChanged();
    }

    /*MyFavoritesAdapter.CheckListener*/
    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        // The position and isChecked arguments are used only for monitoring.
        List<Object> args = new ArrayList<>();
        args.add(Integer.valueOf(position));
        args.add(Boolean.valueOf(isChecked));
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/MyFavoritesActivity", "onCheckedChanged",
                "onCheckedChanged(IZ)V");
        // Rebuilds the selection from each item's isChecked flag instead of using position. For
        // example, with three items where the first and third are checked, myNewList ends with two
        // entries and the counter shows "2".
        for (Favorites favorites:list
             ) {
            if (favorites.isChecked){
                if (myNewList !=null && !myNewList.contains(favorites)){
                    myNewList.add(favorites);
                }
            }else {
                if (myNewList !=null && myNewList.contains(favorites)){
                    myNewList.remove(favorites);
                }
            }
        }
        num = myNewList.size();
        tvSelectNum.setText(num+"");
    }



    private void addToShopCard() {

    }

    /**
     * Only checked items are sent, each reduced to a new Favorites object that carries just
     * productId and typeId. With nothing checked, the method returns before any request is made.
     */
    private void removeFavorites() {
        if (list != null) {
            List<Favorites> param = new ArrayList<>();
            List<String> listTag=new ArrayList<String>();;
            for (Favorites f : list) {
                if (f.isChecked) {
                    Favorites favorites = new Favorites();
                    favorites.productId = f.productId;
                    favorites.typeId = f.typeId;
                    param.add(favorites);
                    // The tag is typeId and productId joined by "-". For example,
                    // typeId 3 and productId 45 give "3-45".
                    String productTag= String.valueOf(""+ f.typeId + "-" + f.productId);
                    listTag.add(productTag);
                }
            }
            if (param.size() < 1) {
                return;
            }
            // On success, the cache is updated and the list is reloaded from page 1. On failure,
            // the list and the selection stay as they are.
            FavoriteAPI.getInstance(context).removeFavorite(param, new APIListener<RemoveFavoriteResp>() {
                @Override
                public void onStart() {
                    loading(true);
                }

                @Override
                public void onComplete(RemoveFavoriteResp removeFavoriteResp) {
                    List<String> productTags=new ArrayList<String>();
                    productTags= CacheManager.ProductCollect.get(productTags);
                    // Removes every cached tag that equals a deleted tag. For example, ["3-45",
                    // "7-9"] minus ["3-45"] leaves ["7-9"], which is then written back.
                    productTags.removeAll(listTag);
                    CacheManager.ProductCollect.set(productTags);
                    // page is reset so that later load-more requests continue from page 2.
                    page = 1;
                    refreshData(page, size);
                    loading(false);
                }

                @Override
                public void onFail(ApiException e) {
                    loading(false);
                }
            });
        }
    }

    /*AdapterView.OnItemClickListener*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/MyFavoritesActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // position indexes list directly, and the row's productId and typeId open the product
        // detail screen.
        Favorites favorites = list.get(position);
        ProductDetailsActivityEntry.toActivity(context, favorites.productId, favorites.typeId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 20090 with RESULT_OK restarts from page 1. Result 200 with
        // RESULT_CANCELED broadcasts the enter-home action.
        if (requestCode == ProductGridActivity.DETAIL_IS_COLLECTION && resultCode == RESULT_OK) {
            page = 1;
            refreshData(page, size);
        }
        if (requestCode == 200 && resultCode == RESULT_CANCELED) {
            BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
        }
    }

    /*CompoundButton.OnCheckedChangeListener*/
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only reports the change to MobileDispatcher.monitorListener and has no other effect.
        List<Object> args = new ArrayList<>();
        args.add(compoundButton);
        args.add(Boolean.valueOf(b));
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/MyFavoritesActivity", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
    }

    /**
     * This method will be called when pulling the top.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        // Always requests page 1. On success, list is replaced and iniListview ends the refresh.
        // On failure, the current list is kept.
        FavoriteAPI.getInstance(this).getFavorites(1, size, 0, new APIListener<FavoriteResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(FavoriteResp favoriteResp) {
                list = favoriteResp.getData() != null ? favoriteResp.getData() : new ArrayList<Favorites>();
                iniListview();
                // Pull-up is re-enabled because an earlier load-more may have turned it off at the
                // end of the data.
                pullToRefreshLayout.setIsCanPullUp(true);
            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * This method will be called when pulling the bottom.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The page counter advances before the request and is rolled back if the request
        // fails.
        page++;
        // Mode flag 1 is sent for appending, where initial loads and refreshes send 0.
        FavoriteAPI.getInstance(this).getFavorites(page, size, 1, new APIListener<FavoriteResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(FavoriteResp favoriteResp) {
                // A non-empty page is appended and the whole list is rebound, which also leaves
                // edit mode and clears the selection. For example, 12 loaded items plus a page of
                // 5 gives 17 rows.
                if (favoriteResp.getData() != null && favoriteResp.getData().size() != 0) {
                    list.addAll(favoriteResp.getData());
                    iniListview();
                } else {
                    // An empty page means no more data, so pull-up stays off until a refresh turns
                    // it back on.
                    MyFavoritesActivity.this.pullToRefreshLayout.setIsCanPullUp(false);
                    ToastHelper.alert(context, "已加载全部数据");
                }
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onFail(ApiException e) {
                page--;
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The adapter reference is dropped and the loaded favorites are emptied once the screen is
        // destroyed.
        super.onDestroy();
        adapter = null;
        list.clear();
    }
}
