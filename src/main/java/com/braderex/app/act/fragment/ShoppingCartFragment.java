/*
 * Shows the cart as one flat list in which each shop header row is followed by its item rows, and
 * lets the user select, delete, favorite or pay for items. Cart data comes from CartAPI, either in
 * loadDatas (on view creation, on resume and on refreshCart) or in onRefresh after a pull-down.
 * Both hand the response to showCart, which either shows the empty view or rebuilds the rows
 * through setShoppingCartList. The rows in shoppingcartShowList, the shop beans in parentList and
 * the item lists in childrenList share the same objects. So the adapter callbacks checkGroup and
 * checkChild, and doCheckAll, change selection in place, sync the shop and select-all checkboxes,
 * redraw, and call calculateAll for the total and the payment button. Payment and deletion build
 * their payloads from the selected rows through getOperations, while favorites send one request
 * per selected item.
 */
package com.braderex.app.act.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.FavoriteAPI;
import com.braderex.android.core.net.api.bean.CartItem;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.ShoppingCart;
import com.braderex.android.core.net.api.bean.ShoppingCartParent;
import com.braderex.android.core.net.api.bean.VenderCart;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.AddFavoriteResp;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.ShoppingCartAdapter;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;
import com.braderex.app.act.BaseActivity;
import com.braderex.app.io.CacheManager;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：购物车
 */
public class ShoppingCartFragment extends BaseFragment implements ShoppingCartAdapter.ModifyCountInterface, ShoppingCartAdapter.CheckInterface, View.OnClickListener, PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private Boolean isFirstEnter = true;
    private ShoppingCartAdapter adapter;                            //适配器
    private MyListViewDomain lv_cart;                               //自定义ListView
    private CheckBox cbSelectAll, cbEidt;                           //全选、编辑
    private Button btnPayment, btnFavorite, btnDelete;              //支付\收藏\删除
    private TextView tvSubtoalPrice;                                //合计总价格
    private RelativeLayout rlBottom, rl_back;                               //支付、删除View
    private LinearLayout llBottom;                               //支付、删除View
    private LinearLayout llNothing;                                 //购物车为空时View
    private Button btnNothing;                                      //去逛逛
    private View view;
    private static ShoppingCartFragment shoppingCartFragment = null;
    private BaseActivity mContext;
    /**
     * Last cart bean received from the server; it can become null after a response without data,
     * which showCart treats as an empty cart and createOrder treats as nothing to pay.
     */
    private ShoppingCart list = new ShoppingCart();                   //购物车实体bean
    /**
     * Flat row model given to the adapter: shop rows have "type" 0 with a ShoppingCartParent under
     * "data"; item rows have "type" 1, a CartItem under "data", the shop id as a string under
     * "parent_id" and the index of their shop row under "parent_position".
     */
    private List<Map<String, Object>> shoppingcartShowList = new ArrayList<>();//购物车装载列表
    /**
     * Shop beans in display order, only for shops that have items; calculateAll and the select-all
     * checks scan these.
     */
    private List<ShoppingCartParent> parentList = new ArrayList<>(); //购物车父项
    /**
     * Item lists keyed by shop id; each list is the same object the response holds, so its
     * CartItems are also the ones stored in the rows.
     */
    private Map<Integer, List<CartItem>> childrenList = new HashMap<>(); //购物车子项
    private LinearLayout ll_bottom;//购物车底部栏
    private ConfirmTipsDialog deleteDialog;


    /**
     * Always builds a new fragment and stores it in the static field, so the field holds only the
     * latest instance and earlier ones are never reused.
     */
    public static ShoppingCartFragment getInstance() {
        shoppingCartFragment = null;
        shoppingCartFragment = new ShoppingCartFragment();
        return shoppingCartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated before initViews, which looks up every widget in it, and
        // initEvent and refreshCart both need those widgets.
        view = inflater.inflate(R.layout.fragment_cart, container, false);
        initViews();
        initEvent();
        refreshCart();
        onRefreshListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a BaseActivity host sets mContext; any other host makes the cast throw, the
            // exception is printed and mContext stays null, which onPause then passes to
            // LoadingDialog.
            mContext = (BaseActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on every resume, so the cart is requested again each time the
        // fragment comes back to the front, in addition to the request made in onCreateView.
        loadDatas();
    }

    /**
     * Until onCreateView has run cbEidt is null and loadDatas does nothing, so calls from outside
     * made before that are dropped.
     */
    public void refreshCart() {//外部调用购物车刷新接口
        loadDatas();
    }

    /**
     * 设置控件对象
     */
    public void initViews() {
        deleteDialog = new ConfirmTipsDialog(getActivity());
        lv_cart = (MyListViewDomain) view.findViewById(R.id.cart_lv_cart);  //初始化列表
        cbEidt = (CheckBox) view.findViewById(R.id.tv_cart_edit);           //初始化编辑按钮
        llBottom = (LinearLayout) view.findViewById(R.id.shoppingcart_bottom_ll_payment);
        rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        rlBottom = (RelativeLayout) view.findViewById(R.id.shoppingcart_bottom_rl_edit);
        cbSelectAll = (CheckBox) view.findViewById(R.id.shoppingcart_bottom_checkbox);
        btnPayment = (Button) view.findViewById(R.id.shoppingcart_bottom_ll_button_payment);
        btnFavorite = (Button) view.findViewById(R.id.shoppingcart_insert_favorite);
        btnDelete = (Button) view.findViewById(R.id.shoppingcart_delete);
        tvSubtoalPrice = (TextView) view.findViewById(R.id.shoppingcart_bottom_subtotal_price);
        llNothing = (LinearLayout) view.findViewById(R.id.shoppingcart_nothing_ll);
        btnNothing = (Button) view.findViewById(R.id.shoppingcart_nothing_ll_button);

        //下拉刷新
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        pull_scrollView = (PullableScrollView) view.findViewById(R.id.pull_scrollView);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        // The empty view and the bottom bar both start hidden; showCart reveals one of them once a
        // response arrives, and a failed first request leaves both hidden.
        llNothing.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
    }

    /**
     * 设置控件Event
     */
    private void initEvent() {
        //编辑按钮点击监听
        cbEidt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                List<Object> list = new ArrayList<>();
                list.add(compoundButton);
                list.add(Boolean.valueOf(b));
                // Passes the listener arguments, the listener's class path and its method
                // descriptor to MobileDispatcher.monitorListener before the handler's own work;
                // the other listeners in this class do the same.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/ShoppingCartFragment$1",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Edit mode swaps the bottom bars: checked hides llBottom, shows rlBottom and
                // relabels the button as done; unchecked does the reverse.
                if (!b) {
                    llBottom.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                    cbEidt.setText("编辑");
                } else {
                    llBottom.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    cbEidt.setText("完成");
                }
            }
        });
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/ShoppingCartFragment$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // A CheckBox toggles itself before its click listener runs, so doCheckAll reads
                // the new checked state.
                doCheckAll();
            }
        });
        //删除
        btnDelete.setOnClickListener(this);
        //收藏
        btnFavorite.setOnClickListener(this);
        //支付
        btnPayment.setOnClickListener(this);
        //去逛逛
        btnNothing.setOnClickListener(this);
        //监听ListItem点击事件
        lv_cart.setOnItemClickListener(this);
        //返回
        rl_back.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadDatas() {
        // Before the views exist nothing is requested at all.
        if (cbEidt != null) {
            // The bars are reset only outside edit mode, so the edit bar stays visible across
            // reloads while editing.
            if (!cbEidt.isChecked()) {
                llBottom.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
            CartAPI.getInstance(getActivity()).getShoppingCart(new APIListener<CartResp>() {
                @Override
                public void onStart() {
                    // The loading dialog stays up for the whole request and is hidden in both the
                    // success and the failure callback.
                    LoadingDialog.getInstance(context).showDialog();
                }

                @Override
                public void onComplete(CartResp shoppingCartResp) {
                    LoadingDialog.getInstance(context).hideDialog();
                    // The response data replaces the cart bean even when it is null; showCart
                    // handles that case.
                    list = shoppingCartResp.getData();
                    showCart();

                }

                @Override
                public void onFail(ApiException e) {
                    LoadingDialog.getInstance(context).hideDialog();
                    // On failure the list is emptied while the empty view and bottom bar keep
                    // their current visibility.
                    lv_cart.setAdapter(null);
                }
            });
        }
    }

    private void showCart() {
        // A null cart shows the empty view and hides the edit button. The bottom bar
        // and the old rows are hidden.
        if (list == null) {//购物车中为空的情况
            llNothing.setVisibility(View.VISIBLE);
            cbEidt.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            lv_cart.setAdapter(null);
        } else {
            // With data present the empty view is hidden, the edit button and bottom bar are
            // shown, and every row is rebuilt from the bean.
            llNothing.setVisibility(View.GONE);
            cbEidt.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            setShoppingCartList(list);
        }
    }

    /**
     * 设置购物车解析数据
     */
    public void setShoppingCartList(ShoppingCart shoppingCartList) {
        // All three collections are rebuilt from scratch, and select-all is cleared so that it is
        // checked again only when every shop turns out fully selected.
        shoppingcartShowList.clear();
        parentList.clear();
        childrenList.clear();
        cbSelectAll.setChecked(false);
        // calculateAll at the end of this method replaces this server label with the sum worked
        // out locally.
        tvSubtoalPrice.setText(shoppingCartList.getSubtotalLabel());
        List<VenderCart> list = shoppingCartList.getShops();
        boolean allSameState = true;
        LoadingDialog.getInstance(this.context).hideDialog();
        // m holds the row index of the current shop header: for shops with 2 and 3 items the first
        // header sits at 0 with items at 1 and 2, m then becomes 0+2+1=3, the second header sits
        // at 3 and its items at 4 to 6.
        for (int i = 0, m = 0; i < list.size(); i++) {// 产生数据放入装备类
            // Shops without items get no header row, no parent entry and no child list, and they
            // do not advance m.
            if (list.get(i).getItems().size() != 0) {
                Map<String, Object> group = new HashMap<String, Object>();
                ShoppingCartParent gp = new ShoppingCartParent();
                gp.setShopId(list.get(i).getShopId());
                gp.setShopName(list.get(i).getShopName());
                gp.setShopPriceTotal(list.get(i).getShopPriceTotal());
                gp.setShopPriceTotalLabel(list.get(i).getShopPriceTotalLabel());
                gp.setShopType(list.get(i).getShopType());
                group.put("type", 0);
                group.put("data", gp);
                parentList.add(gp);
                shoppingcartShowList.add(group);

                List<CartItem> shopItems = list.get(i).getItems();
                // The map keeps the response's own list, so selection changes made through the
                // rows are seen by calculateAll and checkChild.
                childrenList.put(gp.getShopId(), shopItems);

                boolean childAllSelect = true;
                for (int j = 0; j < shopItems.size(); j++) {
                    Map<String, Object> children = new HashMap<String, Object>();
                    CartItem goodsOrder = shopItems.get(j);
                    // parent_id is stored as a string; checkGroup compares it with String.valueOf
                    // of the shop id, so both sides must stay in this form.
                    children.put("parent_id", gp.getShopId() + "");
                    // checkChild reads this index back to find the shop header of a clicked item.
                    children.put("parent_position", m);
                    children.put("type", 1);
                    children.put("data", goodsOrder);

                    // childAllSelect starts true and turns false at the first item whose
                    // isSelected is not 1, so it ends true only when every item of the shop is
                    // selected.
                    if (childAllSelect != (goodsOrder.getIsSelected() == 1)) {
                        childAllSelect = false;
                    }
                    shoppingcartShowList.add(children);
                }
                m = m + shopItems.size() + 1;
                gp.setChoose(childAllSelect);

                // allSameState likewise stays true only if every shop kept is fully selected; with
                // no shops kept it stays true and select-all is checked.
                if (allSameState != gp.isChoose()) {
                    allSameState = false;
                }
            }
        }

        if (allSameState) {
            cbSelectAll.setChecked(true);
        }

        // A new adapter is built on every rebuild and wired to this fragment for checkbox and
        // quantity callbacks before it receives the rows.
        adapter = new ShoppingCartAdapter(getActivity());
        adapter.setCheckInterface(ShoppingCartFragment.this);// 关键步骤1;设置复选框接口
        adapter.setModifyCountInterface(ShoppingCartFragment.this);// 关键步骤2;设置数量增减接口
        adapter.setDatas(shoppingcartShowList);
        lv_cart.setAdapter(adapter);

        calculateAll();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the row list is cleared here; parentList and childrenList keep their entries.
        shoppingcartShowList.clear();
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // position must point at a shop row, since its data is cast to ShoppingCartParent.
        int parentId = ((ShoppingCartParent) shoppingcartShowList.get(position).get("data")).getShopId();
        // Every row whose parent_id equals this shop id is an item of the shop and gets isSelected
        // 1 or 0; shop rows have no parent_id and never match.
        for (int j = 0; j < shoppingcartShowList.size(); j++) {
            Map<String, Object> childrenPos = shoppingcartShowList.get(j);
            String children_parentId = (String) childrenPos.get("parent_id");
            if (String.valueOf(parentId).equals(children_parentId)) {
                CartItem childrenShop = (CartItem) childrenPos.get("data");
                childrenShop.setIsSelected(isChecked ? 1 : 0);
            }
        }
        // Select-all follows isChecked only when the chosen flag of every shop already equals
        // isChecked; otherwise it is cleared. This method does not set the shop's own flag.
        boolean allGroupSameState = true;
        for (int i = 0; i < parentList.size(); i++) {
            if (isChecked != parentList.get(i).isChoose()) {
                allGroupSameState = false;
                break;
            }
        }

        if (allGroupSameState) {
            cbSelectAll.setChecked(isChecked);
        } else {
            cbSelectAll.setChecked(false);
        }

        adapter.notifyDataSetChanged();
        calculateAll();
    }

    @Override
    public void checkChild(int position, boolean isChecked) {
        // The item row's parent_position gives the index of its shop header, whose id keys the
        // shop's item list.
        int parent_position = (int) shoppingcartShowList.get(position).get("parent_position");
        ShoppingCartParent gp = (ShoppingCartParent) shoppingcartShowList.get(parent_position).get("data");
        List<CartItem> childrenList2 = childrenList.get(gp.getShopId());
        // The shop takes isChecked only when every one of its items has isSelected matching
        // isChecked; a single differing item leaves the shop unchosen.
        boolean allChildSameState = true;
        for (int i = 0; i < childrenList2.size(); i++) {
            if (isChecked != (childrenList2.get(i).getIsSelected() == 1)) {
                allChildSameState = false;
                break;
            }
        }

        if (allChildSameState) {
            gp.setChoose(isChecked);
        } else {
            gp.setChoose(false);
        }

        // allParentSameSate starts true and drops at the first shop that is not chosen, so it
        // stays true only when every shop is chosen; select-all then takes isChecked, otherwise it
        // is cleared.
        boolean allParentSameSate = true;
        for (int i = 0; i < parentList.size(); i++) {
            if (allParentSameSate != parentList.get(i).isChoose()) {
                allParentSameSate = false;
                break;
            }
        }

        if (allParentSameSate) {
            cbSelectAll.setChecked(isChecked);
        } else {
            cbSelectAll.setChecked(false);
        }

        adapter.notifyDataSetChanged();
        calculateAll();
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {

    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {

    }

    //计算数量和总价
    int totalCount;
    double totalPrice;

    /**
     * Sums price times quantity over the selected items of every kept shop, while totalCount
     * counts selected lines rather than units; for example one item at 12.5 with qty 2 and one at
     * 3.0 with qty 1 give totalCount 2 and totalPrice 28.0.
     */
    private void calculateAll() {
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < parentList.size(); i++) {// 循环商家集
            ShoppingCartParent gp = parentList.get(i);
            List<CartItem> childrenList2 = childrenList.get(gp.getShopId());
            for (int j = 0; j < childrenList2.size(); j++) {
                // 循环选中的商品集数
                CartItem goodsOrder = childrenList2.get(j);
                if (goodsOrder.getIsSelected() == 1) {
                    totalCount++;
                    totalPrice += goodsOrder.getPrice() * goodsOrder.getQty();
                }
            }
        }
        // The sum follows the escaped character prefix in double's default string form, so 28.0 is
        // shown with one decimal place.
        tvSubtoalPrice.setText("\uffe5" + totalPrice);
        // Payment is disabled and given the textColor_3 background whenever no item is selected,
        // and enabled with the orange background otherwise.
        if (totalCount == 0) {
            btnPayment.setEnabled(false);
            btnPayment.setBackgroundColor(getResources().getColor(R.color.textColor_3));
        } else {
            btnPayment.setEnabled(true);
            btnPayment.setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }


    private void doCheckAll() {//全选按钮
        // Every row takes the select-all state, shop rows through their chosen flag and item rows
        // through isSelected 1 or 0; the type of the row's data tells the two apart.
        for (int i = 0; i < shoppingcartShowList.size(); i++) {
            Map<String, Object> mp = shoppingcartShowList.get(i);
            if (mp.get("data") instanceof ShoppingCartParent) {
                ShoppingCartParent gp = (ShoppingCartParent) mp.get("data");
                gp.setChoose(cbSelectAll.isChecked());
            } else {
                CartItem goodsOrder = (CartItem) mp.get("data");
                goodsOrder.setIsSelected(cbSelectAll.isChecked() ? 1 : 0);
            }

        }
        adapter.notifyDataSetChanged();
        calculateAll();
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/ShoppingCartFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.rl_back:
                // Finishes the hosting activity through the inherited context.
                context.finish();
                break;
            case R.id.shoppingcart_bottom_ll_button_payment:    //支付
                createOrder();
                break;
            case R.id.shoppingcart_delete:                      //删除
                // Deletion asks for confirmation only if at least one item is selected;
                // deleteShoppingcart builds the selection again when the user confirms.
                if (getOperations(2).size() > 0) {
                    deleteDialog.show();
                    deleteDialog.setTipsInfo(R.string.order_delete_confirm);
                    deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {

                        @Override
                        public void onSure() {
                            deleteDialog.dismiss();
                            deleteShoppingcart();
                        }

                        @Override
                        public void onCancel() {
                            deleteDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "请您选择商品后再操作！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shoppingcart_insert_favorite:             //收藏
                addFavorite();
                break;
            case R.id.shoppingcart_nothing_ll_button:           //购物车为空时去逛逛操作
                // Broadcasts the enter-home action and then finishes the hosting activity.
                BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    int m = 0;

    /**
     * Scans rows from last to first, so operations come out in reverse display order, and builds
     * one OperationItem per selected item with its ids, its quantity as text, the given addType
     * and a tradeType option from getTransType; shop rows are skipped. Payment passes 1 and
     * deletion passes 2.
     */
    private List<OperationItem> getOperations(int addType) {
        List<OperationItem> list = new ArrayList<>();
        for (int i = shoppingcartShowList.size() - 1; i >= 0; i--) {
            m = i;
            Object obj = shoppingcartShowList.get(i).get("data");
            if (!(obj instanceof ShoppingCartParent)) {
                if (((CartItem) obj).getIsSelected() == 1) {
                    OperationItem item = new OperationItem();
                    item.setProductId(((CartItem) obj).getProductId());
                    item.setCartItemId(((CartItem) obj).getCarItemId() + "");
                    item.setTypeId(((CartItem) obj).getTypeId());
                    item.setIsSelected(((CartItem) obj).getIsSelected());
                    item.setAddType(addType);
                    item.setQty(((CartItem) obj).getQty() + "");
                    HashMap<String, String> options = new HashMap<String, String>();
                    options.put("tradeType", ((CartItem) obj).getTransType() + "");
                    item.setOptions(options);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private void deleteShoppingcart() {
        // The selection is built again for the request itself; an empty selection sends nothing.
        if (getOperations(2).size() != 0) {
            String cartUUid = CartUUidUtils.getCartUUid();
            // The request carries the cart UUID currently held by CartUUidUtils together with the
            // selected items.
            CartAPI.getInstance(context).postShoppingCart(cartUUid, 1, getOperations(2), new APIListener<CartResp>() {
                @Override
                public void onStart() {
                    LoadingDialog.getInstance(context).showDialog();
                }

                @Override
                public void onComplete(CartResp shoppingcartPostResp) {
                    ToastHelper.alert(context, "删除成功");
                    LoadingDialog.getInstance(context).hideDialog();
                    // Only after a successful delete is the cart UUID renewed and the cart
                    // reloaded; on failure the rows stay as they were.
                    CartUUidUtils.setCartUUid();
                    refreshCart();
                }

                @Override
                public void onFail(ApiException e) {
                    ToastHelper.alert(context, "删除失败");
                    LoadingDialog.getInstance(context).hideDialog();
                }
            });
        }

    }

    private void addFavorite() {
        // Sends one favorite request per selected item, scanning from the last row, with no
        // loading dialog; the failure callback does nothing.
        for (int i = shoppingcartShowList.size() - 1; i >= 0; i--) {
            Object obj = shoppingcartShowList.get(i).get("data");
            if ((obj instanceof CartItem)) {
                if (((CartItem) obj).getIsSelected() == 1) {
                    final int typeId = ((CartItem) obj).getTypeId();
                    final int productId = ((CartItem) obj).getProductId();
                    FavoriteAPI.getInstance(context).addFavorite(typeId, productId, new APIListener<AddFavoriteResp>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(AddFavoriteResp addFavoriteResp) {
                            // The tag joins the two ids with "-", e.g. typeId 3 and productId 45
                            // give "3-45". It is appended to the cached list without checking for
                            // an existing entry.
                            String favorite = typeId + "-" + productId;
                            final String productTag = String.valueOf(favorite);
                            List<String> defalt = new ArrayList<String>();
                            // Reads the cached favorite tags, passing a new empty list, appends
                            // the new tag and writes the whole list back.
                            List<String> value = CacheManager.ProductCollect.get(defalt);
                            value.add(productTag);
                            CacheManager.ProductCollect.set(value);
                            ToastHelper.alert(context, "加入收藏成功");
                        }

                        @Override
                        public void onFail(ApiException e) {

                        }
                    });
                }
            }
        }

    }

    private void createOrder() {
        // Opens the payment screen with the selected items as operations of addType 1; with a null
        // cart nothing happens, and calculateAll keeps the button disabled while nothing is
        // selected.
        if (list != null) {
            PaymentActivityEntry.toActivity(context, getOperations(1));
        }
    }

    @Override
    protected boolean requiredLogin() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the cart only for request code 200 coming back with RESULT_OK.
        if (requestCode == 200
                && resultCode == Activity.RESULT_OK) {
            refreshCart();
        }
    }

    @Override
    public void onRefreshListener() {
        // Only pull-down refresh is left on: pulling up is turned off on both the layout and the
        // list.
        super.onRefreshListener();
        pullToRefreshLayout.setIsCanPullUp(false);
        lv_cart.setCanPullUp(false);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Unlike loadDatas, this fetch shows no loading dialog and leaves the edit-mode bars as
        // they are.
        CartAPI.getInstance(getActivity()).getShoppingCart(new APIListener<CartResp>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onComplete(CartResp shoppingCartResp) {
                // The cart bean is replaced and the displayed rows, totals and empty view are rebuilt.
                // refreshFinish gets 0 on success and 1 on failure.
                if (list != null) {
                    list = null;
                }
                list = shoppingCartResp.getData();
                showCart();
                pullToRefreshLayout.refreshFinish(0);
            }
            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading dialog still open when the fragment leaves the foreground, using the
        // host activity saved in onAttach.
        LoadingDialog.getInstance(mContext).hideDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/ShoppingCartFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Shop rows are ignored; an item row opens its product details.
        if (!(shoppingcartShowList.get(position).get("data") instanceof CartItem)) {
            return;
        }
        CartItem detailItem = (CartItem)shoppingcartShowList.get(position).get("data");
        ProductDetailsActivityEntry.toActivity(context, detailItem.getProductId(), detailItem.getTypeId());
    }
}
