/*
 * Shows the user's shopping cart as one flat list and keeps it in step with the server. Cart
 * changes come from the adapter's listeners, the two dialogs, the bottom bar or an EventBus event,
 * and each posts to a cart endpoint. Most replies carry the whole cart, which replaces shopData;
 * setShopData then flattens it into typed rows, and setBottomData redraws the totals and the
 * select-all box. The count in the title comes from a separate request. checkedList and
 * allCheckedList are rebuilt from every reply, and invalidList from any reply that has invalid
 * items; later select, delete and clear requests read these sets.
 */
package com.braderex.app.servicemall.act;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.ShopCartAdapter;
import com.braderex.app.servicemall.bean.ShopCartBean;
import com.braderex.app.servicemall.bean.ShopCartNumBean;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.servicemall.view.AddValueDialog;
import com.braderex.app.servicemall.view.PreferentialWayDialog;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for every adapter callback and for both dialogs, so each change made in a
 * row or dialog goes through one path: a request, then a rebuild from the cart the server returns.
 */
public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.CheckedListener, ShopCartAdapter.MoreDiscountListener, ShopCartAdapter.UpdateQuantityListener, ShopCartAdapter.RemoveGoodsListener,
        PreferentialWayDialog.SwitchGoodsFavouredListener, ShopCartAdapter.AddValueListener, ShopCartAdapter.CancelAddValueListener, AddValueDialog.AddValueListener,
        ShopCartAdapter.CheckedGiftListener, ShopCartAdapter.ClearInvalidListener {


    @BindView(R.id.cb_shop_cart_all)
    CheckBox cbShopCartAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_amount_price)
    TextView tvAmountPrice;
    @BindView(R.id.tv_discounts_price)
    TextView tvDiscountsPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.slv_shop_cart)
    PullToRefreshListView slvShopCart;
    /**
     * Despite its name, this holds the ll_no_data empty-state layout. It is shown only when the
     * cart has neither groups nor invalid items.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout prsvShopCart;
    @BindView(R.id.mgv_shop_choose)
    MyGridView mgvShopChoose;
    @BindView(R.id.rl_bottom_shop_cart)
    RelativeLayout rlBottomShopCart;
    /**
     * Created on the first cart reply that has content, then reused; later replies only swap its
     * data.
     */
    private ShopCartAdapter shopCartAdapter;
    /**
     * Mirrored into the adapter on every toggle and at creation, so rows can draw their edit-mode
     * state.
     */
    private boolean isEdit = false;
    /**
     * The last cart the server returned; every successful cart request replaces it before the list
     * is rebuilt.
     */
    private ShopCartBean.DataBean shopData;
    /**
     * Flat rows for the adapter, each a map whose "type" value picks the row kind (0 group, 1
     * discount, 2 goods, 3 invalid title, 4 invalid goods).
     */
    private ArrayList<Map<String, Object>> datas;
    /**
     * SKU ids of every regular goods row in the current cart; gift rows and invalid items are not
     * included.
     */
    private HashSet<Integer> allCheckedList;
    /**
     * The subset of allCheckedList that the server marked as selected in the last reply.
     */
    private HashSet<Integer> checkedList;
    /**
     * SKU ids of the invalid items, which clearInvalid sends for removal.
     */
    private HashSet<Integer> invalidList;
    /**
     * True only while a pull-to-refresh load is running, so the list's refresh indicator is closed
     * only for loads that the gesture started.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_shop_cart;
    }

    @Override
    protected void init() {
        setNavTitle("购物车");
        setRightText("编辑");
        // The edit button stays hidden until a non-empty cart arrives; it is shown only in
        // branches that also call setShopData, so shopCartAdapter exists whenever it can be
        // tapped.
        getTvRightText().setVisibility(View.GONE);
        initData();
        // From here until onDestroy, a posted RefreshShopCartEvent reloads the cart.
        EventBus.getDefault().register(this);
        slvShopCart.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        slvShopCart.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks this load as gesture-driven before initData runs, so either callback can
                // finish the refresh animation.
                ShopCartActivity.this.isRefresh = true;
                initData();
            }
        });
    }


    /**
     * Toggles edit mode. Editing hides the price block and checkout button, shows delete, disables
     * pull-to-refresh and relabels the button "完成"; leaving edit mode reverses each step and
     * restores "编辑".
     */
    @Override
    public void onClickRight() {
        if (isEdit) {
            isEdit = false;
            shopCartAdapter.isEdit = isEdit;
            shopCartAdapter.notifyDataSetChanged();
            rlPrice.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            slvShopCart.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            setRightText("编辑");

        } else {
            isEdit = true;
            shopCartAdapter.isEdit = isEdit;
            shopCartAdapter.notifyDataSetChanged();
            rlPrice.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            // Pull-to-refresh is turned off while editing, which keeps a reload from rebuilding
            // the rows in the middle of an edit.
            slvShopCart.setMode(PullToRefreshBase.Mode.DISABLED);
            setRightText("完成");
        }
    }

    /**
     * Starts two independent requests: the count for the title, and the full cart for the list.
     * Either may finish first.
     */
    private void initData() {
        setTitleNum();
        setShopCartList();
    }

    /**
     * the list set on shop cart page
     */
    private void setShopCartList() {
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/getCart").build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                // Clears the flag before closing the indicator, so a later non-gesture load does
                // not close it again.
                if (isRefresh) {
                    isRefresh = false;
                    slvShopCart.onLoadComplete();
                }
                // An empty cart needs both lists empty; a cart with only invalid items still shows
                // the list so they can be cleared.
                if (EmptyUtils.isEmpty(shopData.getGroups()) && EmptyUtils.isEmpty(shopData.getInvalidSkuList())) {
                    prsvShopCart.setVisibility(View.VISIBLE);
                    rlBottomShopCart.setVisibility(View.GONE);
                    slvShopCart.setVisibility(View.GONE);
                    getTvRightText().setVisibility(View.GONE);
                } else {
                    prsvShopCart.setVisibility(View.GONE);
                    rlBottomShopCart.setVisibility(View.VISIBLE);
                    slvShopCart.setVisibility(View.VISIBLE);
                    getTvRightText().setVisibility(View.VISIBLE);
                    setShopData();
                    setBottomData();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (isRefresh) {
                    isRefresh = false;
                    slvShopCart.onLoadComplete();
                }
                // On failure the edit button is hidden, since there may be no rows to edit.
                getTvRightText().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the bottom bar from shopData. The amount shows totalRealPrice, the discount shows
     * totalDiscount, and the total is their sum: real 90 and discount 10 give a total of 100.
     */
    private void setBottomData() {
        tvAmountPrice.setText(PriceUtil.getPrice(shopData.getTotalRealPrice()));
        tvDiscountsPrice.setText(PriceUtil.getPrice(shopData.getTotalDiscount()));
        tvTotalPrice.setText(PriceUtil.getPrice(shopData.getTotalRealPrice() + shopData.getTotalDiscount()));
        // The select-all box follows the server's flag, overwriting whatever state a tap left on
        // it.
        cbShopCartAll.setChecked(shopData.isSelected());
        // Checkout is enabled only when the real total is non-zero, for example when some goods
        // are selected; at 0 it turns gray and ignores taps.
        if (shopData.getTotalRealPrice() != 0) {//total price not equal to 0
            tvBalance.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_angle));
            tvBalance.setEnabled(true);
        } else {//total price is 0
            tvBalance.setBackgroundColor(getResources().getColor(R.color.gray_9a));
            tvBalance.setEnabled(false);
        }
    }

    /**
     * Rebuilds datas and both checked sets from shopData, group by group, in display order: an
     * optional group header, then for each favoured group an optional discount row, its goods rows
     * and its gift rows; invalid items come last.
     */
    private void setShopData() {
        datas = new ArrayList<>();
        checkedList = new HashSet<>();
        allCheckedList = new HashSet<>();
        if (!EmptyUtils.isEmpty(shopData.getGroups())) {
            for (ShopCartBean.DataBean.GroupsBean shopList : shopData.getGroups()) {
                if (shopList != null) {
                    // A group header row is added only for group type 1; other group types show
                    // their rows with no header.
                    if (shopList.getGroupType() == 1) {
                        Map<String, Object> shop = new HashMap<>();
                        shop.put("type", 0);
                        shop.put("data", shopList);
                        datas.add(shop);
                    }
                    if (shopList.getFavouredGroups() != null) {
                        for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean favouredBean : shopList.getFavouredGroups()) {
                            // A discount row is added only when favouredCategory is non-zero;
                            // activityType carries the parent group's type so the adapter can tell
                            // which kind of group it is in.
                            if (favouredBean.getFavouredCategory() != 0) {
                                Map<String, Object> discount = new HashMap<>();
                                discount.put("type", 1);
                                discount.put("data", favouredBean);
                                discount.put("activityType", shopList.getGroupType());
                                datas.add(discount);
                            }
                            if (favouredBean.getCartSkuList() != null) {
                                for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean goodsBean : favouredBean.getCartSkuList()) {
                                    Map<String, Object> price = new HashMap<>();
                                    price.put("type", 2);
                                    price.put("data", goodsBean);
                                    // Every regular goods row counts toward select-all, while only
                                    // rows the server marks selected go into checkedList. Example:
                                    // goods 5 selected and 6 not give allCheckedList {5, 6} and
                                    // checkedList {5}.
                                    allCheckedList.add(goodsBean.getSkuId());
                                    if (goodsBean.isSelected()) {
                                        checkedList.add(goodsBean.getSkuId());
                                    }
                                    datas.add(price);
                                }
                            }

                            // Gift rows reuse row type 2 but carry a "gift" key so the adapter can
                            // tell them apart; they are never added to the checked sets, so
                            // select-all and delete never include them.
                            if (!EmptyUtils.isEmpty(favouredBean.getGiftSkuList())) {
                                for (ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean goodsBean : favouredBean.getGiftSkuList()) {
                                    Map<String, Object> price = new HashMap<>();
                                    price.put("type", 2);
                                    price.put("data", goodsBean);
                                    price.put("gift", "gift");
                                    datas.add(price);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The invalid section is a title row (type 3 with no data) followed by one type-4 row per
        // item; invalidList is rebuilt here only when invalid items exist.
        if (!EmptyUtils.isEmpty(shopData.getInvalidSkuList())) {
            invalidList = new HashSet<>();
            Map<String, Object> shop = new HashMap<>();
            shop.put("type", 3);
            datas.add(shop);//商品失效的标题栏
            for (ShopCartBean.DataBean.InvalidSkuListBean invalidSkuList : shopData.getInvalidSkuList()) {
                Map<String, Object> invalidGood = new HashMap<>();
                invalidGood.put("type", 4);
                invalidGood.put("data", invalidSkuList);
                invalidList.add(invalidSkuList.getSkuId());
                datas.add(invalidGood);
            }

        }


        // The first build wires every listener and attaches the adapter; later builds only swap
        // the data and notify, keeping the same adapter on the list.
        if (shopCartAdapter == null) {
            shopCartAdapter = new ShopCartAdapter(this);
            shopCartAdapter.isEdit = isEdit;
            shopCartAdapter.setCheckedListener(this);
            shopCartAdapter.setMoreDiscountListener(this);
            shopCartAdapter.setUpdateQuantityListener(this);
            shopCartAdapter.setRemoveGoodsListener(this);
            shopCartAdapter.setAddValueListener(this);
            shopCartAdapter.setCancelAddValueListener(this);
            shopCartAdapter.setCheckedGiftListener(this);
            shopCartAdapter.setClearInvalidListener(this);
            slvShopCart.setAdapter(shopCartAdapter);
            shopCartAdapter.setDatas(datas);
        } else {
            shopCartAdapter.setDatas(datas);
            shopCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * set title number
     */
    private void setTitleNum() {
        // Sent without the loading overlay, so refreshing the count does not block the screen.
        OkHttpUtil.postByToken(this, "openapi/V1/cart/getCartCount").build().execute(new BeanCallback<ShopCartNumBean>(this) {
            @Override
            public void onSuccess(ShopCartNumBean response) {
                // The title becomes "购物车(n)", where n is the cart count the server reports.
                setNavTitle("购物车(" + response.getData().getCartCount() + ")");
            }
        });
    }


    /**
     * Builds the complete set of SKUs that should be checked and sends it. It starts from a copy
     * of checkedList, removing the given ids when selected is true and adding them otherwise.
     * Example: checkedList {1, 2, 3}, ids {2}, selected true gives {1, 3}; selected false with ids
     * {4} gives {1, 2, 3, 4}.
     */
    @Override
    public void check(HashSet<Integer> skuId, boolean selected) {
        HashMap<String, Object> params = new HashMap<>();
        // Copying leaves checkedList untouched until the server's reply rebuilds it, so a failed
        // request leaves the local state as it was.
        HashSet<Integer> checkedSkuIds = new HashSet<>(checkedList);
        if (selected) {//is checked true
            checkedSkuIds.removeAll(skuId);
        } else {
            checkedSkuIds.addAll(skuId);
        }
        params.put("skuIds", checkedSkuIds);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/checkedGoods", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }

    /**
     * Only opens the dialog; a choice made there comes back through switchGoodsFavoured with the
     * same skuId.
     */
    @Override
    public void moreDiscount(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.CartActivityListBean> activityList, int skuId) {
        PreferentialWayDialog preferentialWayDialog = new PreferentialWayDialog(getThis(), activityList, skuId);
        preferentialWayDialog.setSwitchGoodsFavouredListener(this);
        preferentialWayDialog.show();
    }

    /**
     * Sends the new quantity for a single SKU. The reply replaces the whole cart, but the title
     * count is not refreshed here.
     */
    @Override
    public void updateQuantity(int quantity, int skuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("quantity", quantity);
        params.put("skuId", skuId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/updateGoodsQuantity", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }

    /**
     * Wraps the single SKU in a list because removeGoods takes a list of ids. On success it
     * refreshes the title count and rechecks the empty state, since removing the last item must
     * switch to the empty view.
     */
    @Override
    public void removeGoodsQuantity(int skuId) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<Integer> skuIdList = new ArrayList<>();
        skuIdList.add(skuId);
        params.put("skuIds", skuIdList);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/removeGoods", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setTitleNum();
                if (EmptyUtils.isEmpty(shopData.getGroups()) && EmptyUtils.isEmpty(shopData.getInvalidSkuList())) {
                    prsvShopCart.setVisibility(View.VISIBLE);
                    rlBottomShopCart.setVisibility(View.GONE);
                    slvShopCart.setVisibility(View.GONE);
                    getTvRightText().setVisibility(View.GONE);
                } else {
                    prsvShopCart.setVisibility(View.GONE);
                    rlBottomShopCart.setVisibility(View.VISIBLE);
                    slvShopCart.setVisibility(View.VISIBLE);
                    getTvRightText().setVisibility(View.VISIBLE);
                    setShopData();
                    setBottomData();
                }
            }
        });
    }


    /**
     * Which extra fields are sent depends on favouredCategory. Category 2 adds activityId,
     * category 1 adds rightTypeId and rightValueId, and any other value sends only skuId and the
     * category. Example: category 2 with activity 7 posts skuId, favouredCategory 2 and activityId
     * 7.
     */
    @Override
    public void switchGoodsFavoured(int favouredCategory, int activityId, String rightTypeId, String rightValueId, int skuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("favouredCategory", favouredCategory);
        if (favouredCategory == 2) {
            params.put("activityId", activityId);
        } else if (favouredCategory == 1) {
            params.put("rightTypeId", rightTypeId);
            params.put("rightValueId", rightValueId);
        }
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/switchGoodsFavoured", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });

    }

    /**
     * Only opens the dialog; confirming it calls addValue with the chosen add-on ids and the same
     * id.
     */
    @Override
    public void showAddValueDialog(List<ShopCartBean.DataBean.GroupsBean.FavouredGroupsBean.CartSkuListBean.ValueAddedGoodsListBean> valueAddedGoodsList, int id) {
        AddValueDialog addValueDialog = new AddValueDialog(getThis(), valueAddedGoodsList, id);
        addValueDialog.setAddValueListener(this);
        addValueDialog.show();
    }

    /**
     * Removes one add-on (additionSkuId) from the main SKU skuId; the reply rebuilds the list and
     * totals.
     */
    @Override
    public void cancelAddValue(int skuId, int additionSkuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("additionSkuId", additionSkuId);
        params.put("skuId", skuId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/cancelGoodsAddition", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }

    /**
     * Attaches the chosen add-on SKU ids to skuId in one request.
     */
    @Override
    public void addValue(List<Integer> list, int skuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("additionSkuIds", list);
        params.put("skuId", skuId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/checkedGoodsAddition", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }

    /**
     * CheckBox toggles its own state before click listeners run, so isChecked here reads the state
     * after the tap. Unchecked sends an empty set, which clears every selection; checked sends
     * every regular SKU. The reply then resets the box through setBottomData.
     */
    @OnClick({R.id.cb_shop_cart_all, R.id.tv_delete, R.id.tv_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_shop_cart_all:
                HashSet<Integer> set = new HashSet<>();
                if (!cbShopCartAll.isChecked()) {
                    checkAllOrNone(set);
                } else {
                    set.addAll(allCheckedList);
                    checkAllOrNone(set);
                }
                break;
            case R.id.tv_delete:
                ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
                confirmTipsDialog.setTipsInfo("确认删除商品吗");
                confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        // With select-all on, every regular SKU is deleted; otherwise only the
                        // server-selected ones are. Gifts and invalid items are in neither set.
                        if (cbShopCartAll.isChecked()) {
                            deleteMultiple(allCheckedList);
                        } else {
                            deleteMultiple(checkedList);
                        }
                    }

                    @Override
                    public void onCancel() {
                        confirmTipsDialog.dismiss();
                    }
                });
                confirmTipsDialog.show();
                break;
            case R.id.tv_balance:
                // Opens order confirmation with buyType "2"; no SKU ids are passed in the intent.
                Intent intent = new Intent(getThis(), MallConfirmOrderActivity.class);
                intent.putExtra("buyType", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * delete
     *
     * @param allCheckedList delete list
     */
    private void deleteMultiple(HashSet<Integer> allCheckedList) {
        // The parameter shadows the field of the same name, so this sends whichever set the caller
        // passed. Success handling matches removeGoodsQuantity: refresh the count, then show
        // either the empty view or the rebuilt list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuIds", allCheckedList);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/removeGoods", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setTitleNum();
                if (EmptyUtils.isEmpty(shopData.getGroups()) && EmptyUtils.isEmpty(shopData.getInvalidSkuList())) {
                    prsvShopCart.setVisibility(View.VISIBLE);
                    rlBottomShopCart.setVisibility(View.GONE);
                    slvShopCart.setVisibility(View.GONE);
                    getTvRightText().setVisibility(View.GONE);
                } else {
                    prsvShopCart.setVisibility(View.GONE);
                    rlBottomShopCart.setVisibility(View.VISIBLE);
                    slvShopCart.setVisibility(View.VISIBLE);
                    getTvRightText().setVisibility(View.VISIBLE);
                    setShopData();
                    setBottomData();
                }
            }
        });
    }

    /**
     * check all or none
     *
     * @param checkAllOrNoneList CheckList
     */
    private void checkAllOrNone(HashSet<Integer> checkAllOrNoneList) {
        // The set given becomes the complete selection on the server: empty unchecks all,
        // allCheckedList checks all regular goods.
        Map<String, Object> params = new HashMap<>();
        params.put("skuIds", checkAllOrNoneList);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/checkedGoods", params).build().execute(new BeanCallback<ShopCartBean>(this) {

            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }

    /**
     * The selected flag is not part of the request; only skuId and activityId are posted, and the
     * reply rebuilds the cart.
     */
    @Override
    public void checkGift(int skuId, int activityId, boolean selected) {
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("activityId", activityId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/checkedGift", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setShopData();
                setBottomData();
            }
        });
    }


    /**
     * Sends invalidList to the same removeGoods endpoint used for deletion, then refreshes the
     * count and the empty state like the other removals.
     */
    @Override
    public void clearInvalid() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuIds", invalidList);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/removeGoods", params).build().execute(new BeanCallback<ShopCartBean>(this) {
            @Override
            public void onSuccess(ShopCartBean response) {
                shopData = response.getData();
                setTitleNum();
                if (EmptyUtils.isEmpty(shopData.getGroups()) && EmptyUtils.isEmpty(shopData.getInvalidSkuList())) {
                    prsvShopCart.setVisibility(View.VISIBLE);
                    rlBottomShopCart.setVisibility(View.GONE);
                    slvShopCart.setVisibility(View.GONE);
                    getTvRightText().setVisibility(View.GONE);
                } else {
                    prsvShopCart.setVisibility(View.GONE);
                    rlBottomShopCart.setVisibility(View.VISIBLE);
                    slvShopCart.setVisibility(View.VISIBLE);
                    getTvRightText().setVisibility(View.VISIBLE);
                    setShopData();
                    setBottomData();
                }
            }
        });
    }

    /**
     * Runs on the main thread because initData's callbacks touch views; it reloads both the count
     * and the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShopCartEvent refreshShopCartEvent) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in init, so no refresh event reaches this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
