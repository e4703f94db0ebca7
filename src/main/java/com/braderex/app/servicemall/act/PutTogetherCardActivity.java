/*
 * Shows a paged list of goods for one activity, fetched ten at a time from getActivityGoods, and
 * lets each row add a SKU to the cart. init reads the activityId and item_detail extras, registers
 * with EventBus, wires pull-to-refresh and the cart button, then loads page 1. Each response goes
 * through the callback in initView into the shared allList, which initListView hands to a single
 * TogetherAdapter. The refresh listener and the callbacks share pageNo, upDate and firstPullDown,
 * so a callback can tell a pull-down refresh from a load-more and can undo a failed page. Cart
 * additions post RefreshShopCartEvent, and the EventBus registration made in init is removed in
 * onDestroy.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.adapter.TogetherAdapter;
import com.braderex.app.servicemall.bean.PutTogetherCardBean;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内容描述：凑单页
 */
public class PutTogetherCardActivity extends BaseActivity implements TogetherAdapter.AddShopCartListener {

    /**
     * Next page to request: it starts at 1, goes up by one before each pull-up request and is
     * reset to 1 on pull-down.
     */
    private Integer pageNo = 1;
    private String activityId;
    /**
     * Header text from the intent; when it is null, the header and title texts keep whatever the
     * layout gives them.
     */
    private String item_detail;
    /**
     * True from a pull-down until the page-1 reply arrives; it decides whether the callback ends
     * with onRefreshComplete or with onLoadComplete.
     */
    private Boolean firstPullDown = false;
    @BindView(R.id.together_listView)
    PullToRefreshListView togetherListView;
    @BindView(R.id.together_title)
    TextView togetherTitle;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.nodata_pic)
    ImageView nodataPic;
    @BindView(R.id.nodata_text)
    TextView nodataText;
    @BindView(R.id.orderlist_bt_more)
    Button orderlistBtMore;
    @BindView(R.id.orderlist_nodata)
    View orderlist_nodata;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.card_show)
    RelativeLayout card_show;
    /**
     * Every loaded page, kept in order; the adapter holds this same list, so it is cleared and
     * appended in place and never replaced.
     */
    private ArrayList<PutTogetherCardBean.DataBean> allList = new ArrayList<>() ;
    private TogetherAdapter adapter;
    /**
     * True while a pull-up request is pending; on error it makes the callback roll pageNo back,
     * and on an empty reply it marks the list as fully loaded.
     */
    private boolean upDate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_puttogerther_card;
    }

    @Override
    protected void init() {
        setNavTitle("凑单页");
        //1.标题控制
        isShowTitleLine(true);

        //2.获取页面参数
        activityId = getIntent().getStringExtra("activityId");
        item_detail = getIntent().getStringExtra("item_detail");

        //3.购物车刷新
        EventBus.getDefault().register(this);

        //4.初始化监听器

        //4.1设置刷新监听器
        togetherListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over from page 1 and clears any pending load-more, so a later
                // error does not roll pageNo back; mode BOTH turns pull-up back on.
                firstPullDown = true;
                upDate = false;
                pageNo = 1;
                togetherListView.setMode(PullToRefreshBase.Mode.BOTH);
                initView(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载下一页
                pageNo++;
                // Marking the request as a load-more lets onError undo the page increment if this
                // page fails.
                upDate = true;
                initView(pageNo);
            }
        });

        //4.3购物车按钮监听
        card_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/PutTogetherCardActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                //跳转购物车页面
                gotoActivity(ShopCartActivity.class);
            }
        });

        //5.获取商品
        initView(pageNo);
    }

    /**
     * Requests one page of ten items for activityId; pager is captured as final, so the callback
     * knows which page replied even if pageNo has moved on.
     */
    private void initView(final int pager) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("pageSize",10);
        map.put("pageNo",pager);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/marketing/getActivityGoods", map)
                .build()
                .execute(new BeanCallback<PutTogetherCardBean>(this) {
                    @Override
                    public void onSuccess(PutTogetherCardBean response) {
                        // A non-empty page shows the list, the header and the cart button, and
                        // hides the no-data view.
                        if(response.getData()!=null&&response.getData().size()!=0){
                            upDate = false;
                            if(item_detail !=null){
                                togetherTitle.setText(item_detail);
                                title.setText("限时促销" );
                            }

                            titleLl.setVisibility(View.VISIBLE);
                            togetherListView.setVisibility(View.VISIBLE);
                            orderlist_nodata.setVisibility(View.GONE);
                            card_show.setVisibility(View.VISIBLE);
                            List<PutTogetherCardBean.DataBean> data = response.getData();

                            // Page 1 replaces the collected items and later pages append. For
                            // example, after pages 1 and 2 of ten items each, allList holds 20,
                            // and a pull-down brings it back to the 10 items of the new page 1.
                            if (pager == 1) {
                                allList.clear();
                            }
                            allList.addAll(data);
                            if (response.getData().size() <= 0) {
                                //不存在下一页
                                togetherListView.onFullLoad();
                            } else {
                                //存在下一页
                                if (firstPullDown && pager == 1) {
                                    // Only the page-1 reply to a pull-down ends the refresh
                                    // animation; every other non-empty page ends a load-more.
                                    firstPullDown = false;
                                    togetherListView.onRefreshComplete();
                                } else {
                                    togetherListView.onLoadComplete();
                                }
                            }

                            initListView();
                        }else {
                            // An empty page 1 switches to the no-data view with the 暂无商品 text; an
                            // empty later page keeps the items already shown.
                            if(pager ==1){
                                card_show.setVisibility(View.GONE);
                                titleLl.setVisibility(View.INVISIBLE);
                                togetherListView.setVisibility(View.INVISIBLE);
                                orderlist_nodata.setVisibility(View.VISIBLE);
                                orderlistBtMore.setVisibility(View.INVISIBLE);
                                nodataText.setText("暂无商品");
                            }
                            // An empty reply to a pull-up means there are no further pages.
                            if (upDate) {
                                //没有获取到数据,数据获取完成
                                togetherListView.onFullLoad();
                            }
                            if (firstPullDown && pager == 1) {
                                firstPullDown = false;
                                togetherListView.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        super.onError(errCode, errInfo);
                        // A failed load-more restores the page number: if page 3 fails, pageNo
                        // goes back to 2, so the next pull-up asks for page 3 again.
                        if (upDate) {
                            upDate = false;
                            pageNo = pager - 1;
                        }
                        // The binding's unbind sets this field to null, so this check keeps a late
                        // reply from touching a cleared view.
                        if (togetherListView != null) {
                            if (firstPullDown && pager == 1) {
                                firstPullDown = false;
                                togetherListView.onRefreshComplete();
                            } else {
                                togetherListView.onLoadComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the adapter on the first non-empty page and registers this activity as its
     * add-to-cart listener; after that it only notifies the adapter, which already holds allList.
     */
    private void initListView() {

        if (adapter == null) {
            adapter = new TogetherAdapter(this, allList, activityId);
            togetherListView.setAdapter(adapter);
            adapter.setAddShopCartListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        //3.初始化商品详情监听
        togetherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This listener is set on every call and replaces the previous one; it passes the
            // click arguments to MobileDispatcher.monitorListener before opening the detail
            // screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/PutTogetherCardActivity$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Position 1, the first goods row, maps to allList index 0, and that item's
                // goodsId goes to ShopDetailActivity as the productId string.
                Bundle bundle = new Bundle();
                //列表带有头部，位置需减一
                bundle.putString("productId", String.valueOf(allList.get(position-1).getGoodsId()));
                gotoActivity(ShopDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Called by TogetherAdapter for a row; it adds one unit of skuId under the given activity.
     * Only success is handled here: it shows a toast and posts RefreshShopCartEvent.
     */
    @Override
    public void addShopCart(String mActivityId,String skuId) {

        Map<String, Object> map = new HashMap<>();
        map.put("activityId", mActivityId);
        map.put("skuId",skuId);//商品规格id
        map.put("favouredCategory","2");
        map.put("quantity","1");//商品数量
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/cart/addSkuToCart", map)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        ToastUtil.showToast("添加购物车成功");
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus no longer holds on to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the registered class a subscriber method, which greenrobot EventBus requires for
     * register to succeed; this page does nothing with the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShopCartEvent refreshShopCartEvent) {
    }
}
