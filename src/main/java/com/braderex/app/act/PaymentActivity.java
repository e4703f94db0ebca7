/*
 * Builds a checkout screen that lists order groups with their product rows, lets the user tick
 * groups or items, totals the checked groups and submits the chosen orders for payment. onCreate
 * either loads an existing order through getDataFromOrder or creates new orders from the intent's
 * OperationItem list through initdata. Both store the server's OrderGroup list in orderGroup and
 * call iniListview, which flattens it into paymentShowList for PaymentAdapter. The adapter calls
 * back into checkGroup, checkChild, gotoLianruiContractList and showLianruiProtocol. A result from
 * the contract picker clears the rows, and backFromContract refetches the order and splices the
 * changed group back in. commit maps the checked Product flags in paymentShowList back to
 * OrderDetail objects and sends them to multiplePay.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.android.core.net.api.OrderPayAPI;
import com.braderex.android.core.net.api.SelfServiceAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.Order;
import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.OrderGroup;
import com.braderex.android.core.net.api.bean.OrderItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CheckoutResp;
import com.braderex.android.core.net.api.resp.MultiplePayResp;
import com.braderex.android.core.net.api.resp.SelfServiceResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.content.activity.WebViewActivity;
import com.braderex.app.act.adapter.PaymentAdapter;
import com.braderex.app.act.entry.PaymentSelectcWayActivityEntry;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's checkbox and contract callbacks itself, so the adapter and this
 * activity both read and change the same paymentShowList rows.
 */
public class PaymentActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, PaymentAdapter.CheckInterface, PaymentAdapter.LianruiContractList,PaymentAdapter.LianruiProtocol{


    private ListView myListView;
    private ImageView ibReturn;
    private TextView tvTotalPrice;
    private Button btnCommit;

    private List<Order> list = new ArrayList<>();
    /**
     * Flat row model whose index equals the ListView position. Group rows hold "type" 0 and an
     * OrderGroup under "data". Item rows hold "type" 1, a Product under "data", and indexes back
     * into orderGroup (parent_position, orderGroup_num, orderDetail_num).
     */
    private List<Map<String, Object>> paymentShowList = new ArrayList<>();  //要显示的数据;
    PaymentAdapter adapter;
    /**
     * One summary OrderGroup per group row, in display order.
     */
    private List<OrderGroup> parentList = new ArrayList<>();
    /**
     * Maps a group's englishName to that group's OrderDetail list, which checkChild uses to find
     * sibling items; a later group with the same englishName replaces the earlier entry.
     */
    private Map<String, List<OrderDetail>> childrenList = new HashMap<>();
    /**
     * Summary group currently being built in iniListview; checkChild declares its own local of the
     * same name.
     */
    private OrderGroup parent;

    /**
     * Server response backing the screen; iniListview, commit and backFromContract all index into
     * it, so it must be set before they run.
     */
    List<OrderGroup> orderGroup;

    /**
     * Both totals are recomputed from scratch by calculateAll2 on every call.
     */
    int totalCount;
    double totalPrice;

    private int id;
    private String newName;
    private String newTypename;
    /**
     * When false, commit asks selfService to bind the default contract for refId 1 orders that
     * have no chosen contract; iniListview also reads it to pick the displayed contract names.
     */
    private boolean isSucceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        Intent intent = getIntent();
        // Chooses between loading an existing order by orderId and creating new orders from the
        // "items" extra.
        boolean isDetails = intent.getBooleanExtra("isDetails", false);
        String orderId = intent.getStringExtra("orderId");

        // Views are bound first because both loaders disable btnCommit at once, and their
        // callbacks fill myListView.
        iniViews();
        inievents();
        if (isDetails) {
            getDataFromOrder(orderId);
        } else {
            initdata();
        }

    }

    /**
     * Loads an existing order's payment groups with the access token. The commit button stays
     * disabled until the rows are built, and a failure closes the screen.
     */
    private void getDataFromOrder(String orderId) {
        String token = ApplicationContext.getAccessToken();
        btnCommit.setEnabled(false);
        OrderPayAPI.getInstance(this).getOrderPay(token, orderId, new APIListener<CheckoutResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(CheckoutResp t) {
                orderGroup = t.getData();
                loading(false);
                iniListview();

                btnCommit.setEnabled(true);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
                finish();
            }
        });
    }

    /**
     * Refetches the order after the contract picker returns and replaces only the first old group
     * whose type is 12, 13 or 14 with the first group of the new response; the other groups keep
     * their earlier data. For example, old groups of types 3, 13 and 12 give tem = 1, so only
     * index 1 is replaced. No loading indicator is shown.
     */
    private void backFromContract(String orderId){
        String token = ApplicationContext.getAccessToken();
        btnCommit.setEnabled(false);
        OrderPayAPI.getInstance(this).getOrderPay(token, orderId, new APIListener<CheckoutResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(CheckoutResp t) {
                orderGroupL = t.getData();
                Integer tem = null;
                for (int i = 0; i < orderGroup.size(); i++) {
                    if(orderGroup.get(i).type==12||orderGroup.get(i).type == 13||orderGroup.get(i).type==14){
                        tem = i;
                        break;
                    }
                }
                Log.e("tem",tem+"");
                // If no group has those types, orderGroup is left unchanged but the rows are still
                // rebuilt.
                if(tem != null){
                    Log.e("tem",tem+"");
                    orderGroup.set(tem,orderGroupL.get(0));
                }
                // Safe to rebuild because onActivityResult has already emptied paymentShowList,
                // and iniListview appends to it.
                iniListview();

                btnCommit.setEnabled(true);
            }

            @Override
            public void onFail(ApiException e) {
                finish();
            }
        });
    }

    /**
     * Creates orders from the OperationItem list in the "items" extra. A list of exactly one item
     * with type id 6 goes through createMemberOrder with the user's token. Any other list,
     * including an empty one or several items of which one is type 6, uses createOrder.
     */
    private void initdata() {

        List<OperationItem> list = (List<OperationItem>) getIntent().getSerializableExtra("items");
        String token = UserInfo.getUserInfo(this).getToken();

        btnCommit.setEnabled(false);

        if (list.size() == 1 && list.get(0).getTypeId() == 6) {
            OrderAPI.getInstance(this).createMemberOrder(list, token, new APIListener<CheckoutResp>() {
                @Override
                public void onStart() {
                    loading(true);
                }

                @Override
                public void onComplete(CheckoutResp checkoutResp) {
                    loading(false);
                    // The cart refresh broadcast is sent before the data is checked, so it goes
                    // out even when the response carries no groups.
                    BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                    orderGroup = checkoutResp.getData();
                    // With null data the button stays disabled and the screen stays open with no
                    // rows.
                    if (orderGroup != null) {
                        iniListview();
                        btnCommit.setEnabled(true);
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    loading(false);
                    finish();
                }
            });
        } else {

            OrderAPI.getInstance(this).createOrder(list, new APIListener<CheckoutResp>() {
                @Override
                public void onStart() {
                    loading(true);
                }

                @Override
                public void onComplete(CheckoutResp checkoutResp) {
                    loading(false);
                    BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                    orderGroup = checkoutResp.getData();
                    if (orderGroup != null) {
                        iniListview();
                        btnCommit.setEnabled(true);
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    loading(false);
                    finish();
                }
            });

        }
    }

    private void iniViews() {
        myListView = (ListView) findViewById(R.id.payment_listview);
        ibReturn = (ImageView) findViewById(R.id.payment_return);
        tvTotalPrice = (TextView) findViewById(R.id.payment_textview_totalprice);
        btnCommit = (Button) findViewById(R.id.payment_button_go_payment);
    }

    /**
     * For each server group, builds a fresh summary OrderGroup and appends a group row. It then
     * appends one item row per OrderItem of each OrderDetail and registers the details in
     * childrenList. Finally it attaches a new adapter and recomputes the total.
     */
    private void iniListview() {
        int num = 0;
        for (int i = 0; i < orderGroup.size(); i++) {
            Map<String, Object> group = new HashMap<>();
            parent = new OrderGroup();
            parent.englishName = orderGroup.get(i).englishName;
            parent.type = orderGroup.get(i).type;
            parent.name = orderGroup.get(i).name;
            // The summary amount is the sum of the group's order amounts; for example, orders of
            // 30.0 and 20.5 give 50.5. orderId and refId end up holding the last order's values.
            // contract and contractdefault keep the last non-null value found.
            for (int e = 0; e < orderGroup.get(i).orders.size() ; e++) {
                parent.amount += orderGroup.get(i).orders.get(e).getAmount();
                parent.orderId = orderGroup.get(i).orders.get(e).getOrderId();
                parent.refId=orderGroup.get(i).orders.get(e).refId;
                if(orderGroup.get(i).orders.get(e).contract != null){
                    parent.contract = orderGroup.get(i).orders.get(e).contract;
                }
                if(orderGroup.get(i).orders.get(e).contractdefault != null){
                    parent.contractdefault = orderGroup.get(i).orders.get(e).contractdefault;
                }
                // For refId 1 orders, the displayed type name and company name are chosen in this
                // order. When isSucceed is true, newTypename and newName are used unless the order
                // has a contract, which then wins. Otherwise contractdefault is used, then
                // contract.
                if(orderGroup.get(i).orders.get(e).refId == 1){
                    if(isSucceed){
                        parent.typeName =  newTypename;
                        parent.companyname = newName;
                        parent.isSucceed = isSucceed;
                        if(orderGroup.get(i).orders.get(e).contract != null){
                            parent.typeName = orderGroup.get(i).orders.get(e).contract.typeName;
                            parent.companyname =  orderGroup.get(i).orders.get(e).contract.name;
                        }
                    }else if (orderGroup.get(i).orders.get(e).contractdefault != null){
                        parent.typeName = orderGroup.get(i).orders.get(e).contractdefault.typeName;
                        parent.companyname = orderGroup.get(i).orders.get(e).contractdefault.name;
                    }else if(orderGroup.get(i).orders.get(e).contract != null){
                        parent.typeName = orderGroup.get(i).orders.get(e).contract.typeName;
                        parent.companyname =  orderGroup.get(i).orders.get(e).contract.name;
                    }
                }
            }


            group.put("type", 0);
            group.put("data", parent);
            parentList.add(parent);
            // Read before the group row is added, so it is that row's index; item rows store it as
            // parent_position, which lets checkChild find their group row.
            int groupPosition = paymentShowList.size();
            paymentShowList.add(group);//组排列
            List<OrderDetail> orderDetails = orderGroup.get(i).orders;
            for (int j = 0; j < orderDetails.size(); j++) {
                OrderDetail orderDetail = orderDetails.get(j);
                List<OrderItem> orderItems = orderDetail.getItems();
                for (int k = 0; k < orderItems.size(); k++) {
                    Map<String, Object> children = new HashMap<>();
                    Product product = orderItems.get(k).getProduct();
                    // parent_id ties the row to checkGroup through englishName, while
                    // orderGroup_num and orderDetail_num let commit recover the exact OrderDetail.
                    children.put("parent_id", parent.englishName);
                    children.put("parent_position", groupPosition);
                    children.put("type", 1);
                    children.put("order_id", orderDetail.getOrderTag());
                    children.put("data", product);
                    children.put("orderDetail_num", j);
                    children.put("orderGroup_num", i);
                    children.put("payment_ref_id", orderDetail.getRefId());
                    children.put("PAYMENT_PRODUCT_QTY", orderItems.get(k).getQty());
                    children.put("orderId", orderDetail.getOrderId());
                    paymentShowList.add(children);//商品内容显示那里
                }
                num = orderItems.size() + 1;
            }

            //将商品按组归类
            childrenList.put(parent.englishName, orderDetails);
        }

        // A new adapter is created on every call and wired to this activity's callbacks before it
        // is attached to the list.
        adapter = new PaymentAdapter(this);
        adapter.setCheckInterface(this); //关键步骤1：设置复选框接口
        adapter.setDatas(paymentShowList); //关键步骤3-0;
        adapter.gotoLianruiContractList(this);
        adapter.setLianruiProtocol(this);
        myListView.setAdapter(adapter); //关键步骤4:将适配器设置到mListView即可
        calculateAll2();
    }

    private void inievents() {
        myListView.setOnItemClickListener(this);
        ibReturn.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    /**
     * Only passes its arguments, with this class's name and the method descriptor strings, to
     * MobileDispatcher.monitorListener; tapping a row triggers nothing else here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/PaymentActivity", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/PaymentActivity", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.payment_return:
                finish();
                break;
            case R.id.payment_button_go_payment:
                commit();
                break;
        }
    }

    /**
     * 提交支付数据
     */
    private void commit() {
        // First pass over all orders. Any refId 1 order with neither contract nor contractdefault
        // stops the commit with a toast before anything is sent. An order with only a default
        // contract, while isSucceed is false, triggers a selfService call with that contract's id.
        // That call is asynchronous and its result is only logged, so payment continues without
        // waiting for it.
        for (int i = 0; i < orderGroup.size(); i++) {
            for (int j = 0; j < orderGroup.get(i).orders.size(); j++) {
                if(orderGroup.get(i).orders.get(j).getRefId() == 1){
                    if(orderGroup.get(i).orders.get(j).contractdefault == null && orderGroup.get(i).orders.get(j).contract == null){
                        ToastHelper.alert(context,"请先选择合同主体");
                        return;
                    }else {
                        if(isSucceed == false && orderGroup.get(i).orders.get(j).contract == null){
                            SelfServiceAPI.getInstance(context).selfService(orderGroup.get(i).orders.get(j).getOrderId(), orderGroup.get(i).orders.get(j).contractdefault.id, new APIListener<SelfServiceResp>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onComplete(SelfServiceResp t) {
                                    // This local Boolean shadows the field, so the field isSucceed
                                    // keeps its previous value.
                                    Boolean isSucceed = t.getData();
                                    Log.e("bangding",isSucceed+"");
                                }

                                @Override
                                public void onFail(ApiException e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                }
            }
        }

        List<OrderDetail> orderDetails = new ArrayList<>();
        // Each checked product row adds its whole OrderDetail, and an order with several checked
        // items is added only once.
        for (int i = 0; i < paymentShowList.size(); i++) {
            Object obj = paymentShowList.get(i).get("data");
            if (obj instanceof Product) { //只判断子项
                if (((Product) obj).isChecked()) {//如果选中
                    int orderGroupId = (int) paymentShowList.get(i).get("orderGroup_num");
                    int orderDetialId = (int) paymentShowList.get(i).get("orderDetail_num");
                    // Uses the indexes stored by iniListview, which match orderGroup because every
                    // change to orderGroup is followed by a rebuild of the rows.
                    OrderDetail checkedOrder = orderGroup.get(orderGroupId).orders.get(orderDetialId);
                    if (!orderDetails.contains(checkedOrder)) {
                        orderDetails.add(checkedOrder);//选中的orders
                    }
                }
            }
        }
        // Nothing checked: a toast is shown, and the button is left as it was.
        if (orderDetails.isEmpty()) {
            ToastUtil.showToast("请选择支付商品");
        } else {

            // Disabled before the free-order check and the network call, so another tap cannot
            // start a second request; the pay callbacks enable it again.
            btnCommit.setEnabled(false);

            //商品全部免费时直接提示支付成功
            double tempTotalPrice = 0;
            // Sums each item's unit price without its quantity. A total under 0.01, for example
            // items priced 0 and 0.005, counts as free: a success toast is shown and the screen
            // leaves through onBackPressed without calling the pay API.
            for (OrderDetail orderDetail : orderDetails) {
                for (OrderItem orderItem : orderDetail.getItems()) {
                    tempTotalPrice += orderItem.getProduct().getPrice();
                }
            }
            if (tempTotalPrice < 0.01) {
                ToastHelper.alert(context, "支付成功");
                onBackPressed();
                return;
            }


            // All selected details go in one request, and the response carries a single combined
            // OrderDetail.
            OrderAPI.getInstance(this).multiplePay(orderDetails, new APIListener<MultiplePayResp>() {
                @Override
                public void onStart() {


                }

                @Override
                public void onComplete(MultiplePayResp m) {

                    btnCommit.setEnabled(true);
                    OrderDetail orderDetail = m.getData();
                    // The first item's name becomes the title for the payment-way screen, with an
                    // empty or null name passed as an empty string. refId, orderId, orderTag and
                    // amount go with it, and this screen then finishes.
                    String extTitle = orderDetail.getItems().get(0).getName();
                    if (TextUtils.isEmpty(extTitle)) {
                        extTitle = "";
                    }
                    PaymentSelectcWayActivityEntry.toPaymentSelectWayActivity(PaymentActivity.this, orderDetail.getRefId(), orderDetail.getOrderId(), orderDetail.getOrderTag(), extTitle, orderDetail.getAmount());
                    finish();
                }

                @Override
                public void onFail(ApiException e) {
                    // On failure only the button is restored; no message is shown.
                    btnCommit.setEnabled(true);
                }
            });
        }

    }

    /**
     * Called with a group row's position. Sets the checked flag on every item row whose parent_id
     * equals that group's englishName, ticks any of those rows that are visible, then recomputes
     * the total. It does not change the group's own checked flag, and a non-group position would
     * fail the cast below.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        String parentId = ((OrderGroup) paymentShowList.get(position).get("data")).englishName;
        for (int i = 0; i < paymentShowList.size(); i++) { //更新选中
            Map<String, Object> map = paymentShowList.get(i);
            String children_parentId = (String) map.get("parent_id");
            if (parentId.equals(children_parentId)) { //比对子项的父id和要更改的position所得到的父id
                Product product = (Product) map.get("data");
                product.setChecked(isChecked);
                // getChildAt counts only visible children, so the list position is offset by
                // getFirstVisiblePosition; for a row off screen it returns null, and only the
                // Product flag changes.
                View child = myListView.getChildAt(i - myListView.getFirstVisiblePosition());
                if (child != null) {
                    ((CheckBox) child.findViewById(R.id.cart_cb_goods_nocount)).setChecked(isChecked);
                }
            }
        }
        calculateAll2();
    }

    /**
     * Called for an item row. Compares every product in the group's details with the requested
     * state. If all of them match, the group takes that state; otherwise the group's flag and its
     * visible checkbox are cleared.
     */
    @Override
    public void checkChild(int position, boolean isChecked) {
        int parentPosition = (int) paymentShowList.get(position).get("parent_position");
        OrderGroup parent = (OrderGroup) paymentShowList.get(parentPosition).get("data");
        List<OrderDetail> childes = childrenList.get(parent.englishName);//要选中组下的商品
        boolean allChildSameState = true; // 判断全为true或全为false,用于判断组的state
        for (int i = 0; i < childes.size(); i++) { //所有孩子
            OrderDetail item = childes.get(i);
            List<OrderItem> orderItems = item.getItems();
            for (int k = 0; k < orderItems.size(); k++) {
                Product product = orderItems.get(k).getProduct();
                // break only leaves the inner loop, but once the flag is false it stays false, so
                // the result holds.
                if (isChecked != product.isChecked()) {  //存在与给定状态不同的子项
                    allChildSameState = false;
                    break;
                }
            }
        }
        // Same visible-child offset as in checkGroup, applied to the group row found through
        // parent_position.
        View view = myListView.getChildAt(parentPosition - myListView.getFirstVisiblePosition());
        if (allChildSameState) { //如果子项状态全部一致
            parent.checked = isChecked;
            if (view != null) {
                ((CheckBox) view.findViewById(R.id.cb_cart_shop)).setChecked(isChecked);
            }
        } else { // 不全部选中,并不一定当前组完全为false,但是需要情况组的全选状态.
            parent.checked = false;
            if (view != null) {
                ((CheckBox) view.findViewById(R.id.cb_cart_shop)).setChecked(false);
            }
        }
        boolean allParentSameSate = true;
        for (int j = 0; j < parentList.size(); j++) {
            if (allParentSameSate != parentList.get(j).checked) {
                break;
            }
        }
        calculateAll2();
    }

    /**
     * 计算总价格
     */
    private void calculateAll2() {
        // Only group rows count: totalCount is the number of checked groups, and totalPrice is the
        // sum of their amounts. Group rows carry no PAYMENT_PRODUCT_QTY, so each checked group
        // adds its amount once; for example, checked groups of 50.5 and 20.0 give 70.5.
        totalCount = 0;
        totalPrice = 0.0;
        for (int i = 0; i < paymentShowList.size(); i++) {
            Object obj = paymentShowList.get(i).get("data");
            if (obj instanceof OrderGroup) {
                if (((OrderGroup) obj).checked) {//如果选中
                    totalCount++;
                    if (paymentShowList.get(i).get("PAYMENT_PRODUCT_QTY") != null) {
                        if ((Integer) paymentShowList.get(i).get("PAYMENT_PRODUCT_QTY") > 0) {
                            totalPrice += (((OrderGroup) obj).amount * (double) 1) * ((Integer) paymentShowList.get(i).get("PAYMENT_PRODUCT_QTY"));
                        } else {
                            totalPrice += ((OrderGroup) obj).amount;
                        }
                    } else {
                        totalPrice += ((OrderGroup) obj).amount;
                    }
                }
            }
        }
        // The double is printed in Java's default format, so 70.5 shows as "￥70.5" and zero as
        // "￥0.0".
        tvTotalPrice.setText("￥" + totalPrice);
        // The button is usable, and shown in the highlight colour, only while at least one group
        // is checked.
        if (totalCount > 0) {
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setBackgroundColor(getResources().getColor(R.color.textColor_3));
        }
    }

    /**
     * Opens LianruiContractActivity for the given order id with request code 1000;
     * onActivityResult handles the return.
     */
    @Override
    public void gotoLianruiContractList(String specialOrderId) {
        Intent intent = new Intent(context, LianruiContractActivity.class);
        intent.putExtra("orderId",specialOrderId);
        startActivityForResult(intent, 1000);
    }

    /**
     * Latest response from backFromContract; only its first group is used.
     */
    List<OrderGroup> orderGroupL;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result intent starts the refresh, whatever the requestCode or resultCode; a
        // null intent leaves the screen unchanged.
        if(data != null){
            String orderId = data.getStringExtra("orderId");


            // The rows are emptied and the empty list is shown before refetching, because
            // iniListview appends to paymentShowList instead of replacing it.
            paymentShowList.clear();
            adapter.setDatas(paymentShowList);

            adapter.notifyDataSetChanged();
            backFromContract(orderId);

        }
    }

    /**
     * 服务协议
     * */
    @Override
    public void showLianruiProtocol(String orderId, int id) {

        // Opens WebViewActivity on a URL built from the order id, the current access token and the
        // contract id, with a fixed title.
        Intent intent = new Intent(context, WebViewActivity.class);

        String url = " https://m.shop.example/app/v1/contract/viewOrder/"+orderId+"?token="+ApplicationContext.getAccessToken()+"&contractId="+id+"&appVersion=1.6";
        intent.putExtra("url",url);
        intent.putExtra("title","示例-服务协议-通用合同");
        startActivity(intent);
    }
}
