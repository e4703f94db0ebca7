/*
 * Shows the member service list in a pull-to-refresh list, fetched with one POST sent through
 * OkHttpUtil.postByToken. init sets up the title bar, binds an adapter to the shared list, loads
 * once and then registers the refresh listener; pull-down clears the list and loads again, while
 * pull-up does nothing. The header buttons go back, open notifications, open search or open the
 * shopping cart.
 */
package com.braderex.app.serviceshop.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.serviceshop.adapter.MemberListAdapter;
import com.braderex.app.serviceshop.bean.MemberBean;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MemberListActivity extends BaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.member_list_lv)
    PullToRefreshListView memberListLv;
    /**
     * Picks which completion call the list receives after a load; refreshData sets it to true.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private MemberListAdapter mGoodsListAdapter;
    /**
     * Shared with the adapter through setList; getData appends to it and refreshData empties it.
     */
    ArrayList<MemberBean.DataBean> list;

    @Override
    protected void init() {
        hideTitleBar();
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.member_list);
        ivSearch.setVisibility(View.VISIBLE);
        initView();
        getData();
        addListener();
    }

    private void addListener() {
        memberListLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    private void initView() {
        list = new ArrayList<>();
        mGoodsListAdapter = new MemberListAdapter(this);
        memberListLv.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    /**
     * R.id.shopcart has no bound field in this class; it is wired only for its click.
     */
    @OnClick({R.id.iv_search_back, R.id.iv_search_message, R.id.iv_search_right, R.id.shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                //后退
                finish();
                break;
            case R.id.iv_search_message:
                //消息
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_search_right:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.shopcart:
                gotoActivity(ShopCartActivity.class);
                break;
        }

    }


    /**
     * Sends an empty parameter map, so every call asks the endpoint for the same list, and the
     * results are appended to whatever list already holds.
     */
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByToken(getThis(), "/openapi/V1/memberapi/service/list", params).build()
                .execute(new BeanCallback<MemberBean>(getThis()) {
                    @Override
                    public void onSuccess(MemberBean response) {
                        // The toast fires only when the response is empty while older items
                        // remain; an empty first load shows nothing. Example: list holds 10,
                        // response holds 0, so the toast shows and the list stays at 10.
                        if (response.getData().size() == 0 && list.size() != 0) {
                            T.showShort(getThis(), R.string.toast_no_more_data);
                        }
                        list.addAll(response.getData());
                        mGoodsListAdapter.setList(list);
                        // Ends the running loading indicator so the list stops showing progress.
                        if (isRefresh) {
                            memberListLv.onRefreshComplete();
                        } else {
                            memberListLv.onLoadComplete();
                        }
                    }
                });
    }

    private void refreshData() {
        // Clearing before the request keeps a pull-down from appending a second copy of the same
        // items.
        list.clear();
        isRefresh = true;
        getData();
    }

}
