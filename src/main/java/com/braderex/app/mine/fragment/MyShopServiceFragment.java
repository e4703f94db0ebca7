/*
 * Shows a paged list of the user's shop goods for one service category in a pull-to-refresh list.
 * newInstance stores an int type in the arguments, and init maps it to a goods type code, wires
 * the adapter and refresh listener, and loads the first page. Each load posts pageNo, pageSize and
 * type to the trade goods endpoint and appends the returned goods to the shared list, which is
 * then handed whole to the adapter. Pull-down clears the list and restarts at page 1, while
 * pull-up moves to the next page. The isRefresh flag tells the callback which completion call to
 * make on the list view.
 */
package com.braderex.app.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.ShopManageAdapter;
import com.braderex.app.serviceshop.bean.MyShopBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopServiceFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Goods type codes sent as the request's type value; init picks one of them from the argument
     * type 1 to 5.
     */
    public static final String DOMAIN = "04";// 域名
    public static final String TECHNOLOGY = "05";// 专利查新检索
    public static final String PATENT = "01";// 专利代理
    public static final String TRADEMARK = "02";// 商标代理
    public static final String SERVICE = "07";// 企业服务
    private static final String TYPE = "TYPE";


    private String goodsType;
    private int type;

    @BindView(R.id.shop_manage_lv)
    PullToRefreshListView shopManageLv;
    /**
     * Paging state: page counts from 1 and is sent as pageNo, and isRefresh picks between
     * onRefreshComplete and onLoadComplete when a response arrives.
     */
    private int pageSize = 10;
    private int page = 1;
    private boolean isRefresh = true;
    ShopManageAdapter mShopManageAdapter;
    /**
     * Holds every page loaded since the last pull-down; only refreshData clears it.
     */
    ArrayList<MyShopBean.DataBean.GoodslistBean> list;

    /**
     * Puts the tab index under the TYPE key, which init reads back, so the fragment needs to be
     * created here or given the same argument.
     */
    public static Fragment newInstance(int type) {
        MyShopServiceFragment result = new MyShopServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_manage;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        setDefaultView();
        type = getArguments().getInt(TYPE);
        // Type 0 sets no code and leaves goodsType null, so its request carries a null type; type
        // 2, for example, sends "02".
        switch (type) {
            case 0:
                break;
            case 1:
                goodsType = PATENT;
                break;
            case 2:
                goodsType = TRADEMARK;
                break;
            case 3:
                goodsType = TECHNOLOGY;
                break;
            case 4:
                goodsType = DOMAIN;
                break;
            case 5:
                goodsType = SERVICE;
                break;
        }
        list = new ArrayList<>();
        mShopManageAdapter = new ShopManageAdapter(getActivity());
        shopManageLv.setAdapter(mShopManageAdapter);
        shopManageLv.setOnItemClickListener(this);
        addListener();
        getDataSuccess();
    }


    private void addListener() {
        shopManageLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down goes back to page 1, and refreshData then clears the list so that
                // earlier pages are not kept.
                page = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, so page 1 becomes 2, and marks the load as an
                // append.
                page++;
                isRefresh = false;
                getDataSuccess();
            }
        });
    }

    private void getDataSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", pageSize);
        map.put("type", goodsType);

        OkHttpUtil.postByToken(getActivity(), "/openapi/V1/mall/tradeGoods", map).build().execute(new BeanCallback<MyShopBean>(getActivity()) {
            @Override
            public void onSuccess(MyShopBean response) {
                List<MyShopBean.DataBean.GoodslistBean> goodslist = response.getData().getGoodslist();
                // An empty page shows the empty view only when nothing has been loaded yet;
                // otherwise it is reported as no more data.
                if (goodslist.size() == 0) {

                    if (list.size() == 0) {
                        showEmpty(LoadingHelp.EmptyType.noData);

                    } else {
                        T.showShort(getActivity(), R.string.toast_no_more_data);
                    }
                }
                list.addAll(goodslist);

                // The adapter always gets the full accumulated list, not just the new page.
                mShopManageAdapter.setList(list);
                // The completion call is skipped if the bound list view is no longer set.
                if (shopManageLv != null) {
                    if (isRefresh) {
                        shopManageLv.onRefreshComplete();
                    } else {
                        shopManageLv.onLoadComplete();
                    }
                }


            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(position);
        args.add(id);
        // The click arguments go to MobileDispatcher.monitorListener, and then only a toast with
        // the position is shown; no other screen opens.
        MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/MyShopServiceFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        T.showShort(getActivity(), "点击了第" + position + "个");
    }

    private void refreshData() {
        // The list is cleared before the request, so the callback's empty check sees size 0 and
        // shows the empty view if page 1 comes back empty.
        list.clear();
        isRefresh = true;
        getDataSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
