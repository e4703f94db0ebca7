/*
 * Shows the order confirmation screen for the goods the shopper picked, totals their count and
 * price, and lets them pick a coupon and a contract subject before payment. init builds the footer
 * and summary views, then initModel reads the goods from the intent and fires two independent
 * requests. getCouponData fills the coupon row, and getOrderConfirmData stores the order model,
 * fills the list and rebuilds the contract rows through addContractView. onActivityResult handles
 * the coupon picker (request 1) and adding a contract (request 200), and the commit button reads
 * the shared totals, ids and coupon choice to start OrderPaymentActivity.
 */
package com.braderex.app.shopcart.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.EditMainBodyActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.shopcart.adapter.OrderConfirmAdapter;
import com.braderex.app.shopcart.model.CouponModel;
import com.braderex.app.shopcart.model.OrderConfirmModel;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.view.NoContractAlertDialog;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.order_sure_lv)
    ListView orderSureLv;

    @BindView(R.id.order_commit_btn)
    Button orderCommitBtn;

    private String userID = "userid";

    /**
     * Its value is the request parameter key under which getOrderConfirmData sends the cart ids.
     */
    private String cartList = "cartidList";

    private static final String URL = "createorder";
    private static final String couponURL = "orderCoupon";

    @BindView(R.id.order_sure_commit)
    RelativeLayout orderSureCommit;

    private RelativeLayout orderCouponRL;

    @BindView(R.id.order_sure_main_body_ll)
    LinearLayout orderSureMainBodyLl;

    private TextView addViewContentTv;

    private TextView addViewTv;

    private View addViewLin;

    @BindView(R.id.shopcart_add_view_down_iv)
    ImageView shopcartAddViewDownIv;

    @BindView(R.id.shopcart_add_view_up_iv)
    ImageView shopcartAddViewUpIv;

    @BindView(R.id.shopcart_add_view_tv_add)
    TextView tv_add;


    /**
     * Not bound by annotation: addContractView reassigns it for every row it builds, so after a
     * rebuild it refers to the last row's contract layout, or to the placeholder's empty-state
     * layout when no contracts came back.
     */
    PercentRelativeLayout view_no_comfirm;

    @BindView(R.id.order_sure_more_ll)
    RelativeLayout orderSureMoreLl;

    private TextView orderNumsTv, couponNum, couponStatue;
    private TextView orderFootNum, orderFootPrice;
    private TextView orderPricesTv;

    private OrderConfirmAdapter mOrderAdapter;
    private ArrayList<String> cartIDList;
    private List<ShoppingModel.DataBean.CartBean> checkModle;
    private OrderConfirmModel orderConfirmModel;
    /**
     * type stays -1 when the intent lacks the extra, and getCouponData sends cart ids only when it
     * is 1.
     */
    private int type = -1;
    private int goodsQuantity = -1;
    private String goodsId;
    private int accountingType = -1;
    /**
     * checkPosition is -1 while no coupon is chosen; it is handed to CouponActivity and set from
     * its result. memCouponId is null until a coupon result or a default change sets it to the
     * chosen id or an empty string.
     */
    private int checkPosition = -1;
    private String memCouponId;

    /**
     * Recomputed from zero by initModel and kept as the undiscounted price; onActivityResult
     * subtracts the discount from it without storing the result.
     */
    double totalPrice = 0;
    int count = 0;
    private CouponModel couponModel;

    @Override
    protected void init() {
        setNavTitleAndLine(getString(R.string.shopcar_order_confirm));
        setRightIcon(R.mipmap.search_news);
        mOrderAdapter = new OrderConfirmAdapter(this);
        orderSureLv.setAdapter(mOrderAdapter);
        type = getIntent().getIntExtra("type", -1);

        // The footer holds the coupon row plus a second copy of count and price; the coupon row
        // stays disabled until getCouponData finds at least one coupon.
        View orderFoot = LayoutInflater.from(this).inflate(R.layout.layout_order_confirm_foot, null);
        orderCouponRL = (RelativeLayout) orderFoot.findViewById(R.id.order_confirm_coupon_rl);
        orderCouponRL.setEnabled(false);
        couponNum = (TextView) orderCouponRL.findViewById(R.id.order_confirm_num);
        orderFootNum = (TextView) orderFoot.findViewById(R.id.order_nums_tv);
        orderFootPrice = (TextView) orderFoot.findViewById(R.id.order_prices_tv);
        couponStatue = (TextView) orderFoot.findViewById(R.id.order_coupon_status);
        orderSureLv.addFooterView(orderFoot);
        // The summary bar uses the same view ids as the footer, so each TextView is looked up
        // inside its own parent to get two distinct views.
        View include = findViewById(R.id.order_sure_include);
        orderNumsTv = (TextView) include.findViewById(R.id.order_nums_tv);
        orderPricesTv = (TextView) include.findViewById(R.id.order_prices_tv);
        goodsId = getIntent().getStringExtra("goodsId");
        goodsQuantity = getIntent().getIntExtra("goodsQuantity", -1);
        accountingType = getIntent().getIntExtra("accountingType", -1);
        // tv_add opens the add-contract screen for a result. The MobileDispatcher.monitorListener
        // call gets the tapped view and a listener descriptor before the action runs, a pattern
        // repeated in every click listener in this class.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$1", "onClick", "onClick(Landroid/view/View;)V");
                addContract();
            }
        });
        initModel(true);
    }

    /**
     * Rebuilds the selected goods and totals from the intent and refetches coupons and order data;
     * totals and both lists are reset first, so calling it again never counts an item twice.
     */
    private void initModel(boolean isFrist) {
        totalPrice = 0;
        count = 0;
        // Cart checkout passes the whole cart under "data", buying one item passes it under
        // "goodsInfo"; when both are present, "data" is used.
        List<ShoppingModel.DataBean.CartBean> mData = (List<ShoppingModel.DataBean.CartBean>) getIntent().getSerializableExtra("data");
        ShoppingModel.DataBean.CartBean cartBean = (ShoppingModel.DataBean.CartBean) getIntent().getSerializableExtra("goodsInfo");
        cartIDList = new ArrayList<>();
        checkModle = new ArrayList<>();
        if (mData != null) {
            // Only checked items count. Example: checked items of quantity 2 at 10.0 and quantity
            // 1 at 5.5 give count 3 and totalPrice 25.5, and their two ids go into cartIDList.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck()) {
                    count += mData.get(i).getGoodsQuantity();
                    checkModle.add(mData.get(i));
                    cartIDList.add(mData.get(i).getId());
                    totalPrice += mData.get(i).getGoodsQuantity() * mData.get(i).getGoodPrice();
                }
            }
        } else if (cartBean != null) {
            // On the single-item path cartIDList stays empty and the totals come from the one
            // item: quantity 3 at 4.0 gives count 3 and totalPrice 12.0.
            count = cartBean.getGoodsQuantity();
            checkModle.add(cartBean);
            totalPrice = cartBean.getGoodsQuantity() * cartBean.getGoodPrice();
        }

        // The two requests run independently and may answer in either order; each response updates
        // only its own views.
        getCouponData();
        getOrderConfirmData(isFrist);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the coupon picker opened from the coupon row; it returns the discount
        // amount and the coupon list with the chosen entry checked.
        if (requestCode == 1) {
            float discountPirce = data.getExtras().getFloat("discount");
            couponModel = (CouponModel) data.getSerializableExtra("newModel");
            if (discountPirce > 0) {
                couponStatue.setText("已使用");
                // If several entries are checked, the last one sets checkPosition and memCouponId.
                for (int i = 0; i < couponModel.getData().size(); i++) {
                    if (couponModel.getData().get(i).isCheck()) {
                        checkPosition = i;
                        memCouponId = couponModel.getData().get(i).getId();
                    }
                }
            } else {
                couponStatue.setText("未使用");
                checkPosition = -1;
                memCouponId = "";
            }
            // The shown price is always derived from the undiscounted totalPrice, so picking
            // another coupon replaces the old discount instead of stacking it: total 25.5 with
            // discount 5.0 shows 20.5 in both the summary bar and the footer.
            double newPric = totalPrice - discountPirce;
            orderPricesTv.setText(StringUtils.getPrice(newPric));
            orderFootPrice.setText(StringUtils.getPrice(newPric));
            Log.e("jh", "优惠券回传的价格---->" + discountPirce);
        }
        // Request 200 comes from addContract; only a successful result hides the empty-contract
        // view and reloads the order so the new contract appears.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //刷新订单
            view_no_comfirm.setVisibility(View.GONE);
            getOrderConfirmData(true);
        }
    }

    /**
     * Builds the contract rows inside orderSureMainBodyLl from orderConfirmModel, so it must run
     * after the order response is stored. Every call to getOrderConfirmData passes true, so
     * isFrist arrives here true exactly when the response lists contracts and false when it lists
     * none.
     */
    private void addContractView(boolean isFrist) {
        ///加载顶部添加合同视图
        if (!isFrist) {
            View contractView = LayoutInflater.from(getThis()).inflate(R.layout.layout_shopcart_add_view, null);
            view_no_comfirm = (PercentRelativeLayout) contractView.findViewById(R.id.shopcart_add_view_no_data);
            addViewContentTv = (TextView) contractView.findViewById(R.id.shopcart_add_view_content_tv);
            addViewTv = (TextView) contractView.findViewById(R.id.shopcart_add_view_tv);
            addViewLin = contractView.findViewById(R.id.shopcart_add_view_lin);
            addViewContentTv.setVisibility(View.GONE);
            addViewTv.setVisibility(View.GONE);
            addViewLin.setVisibility(View.GONE);
            view_no_comfirm.setVisibility(View.VISIBLE);
            orderSureMainBodyLl.addView(contractView);
            view_no_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$2", "onClick", "onClick(Landroid/view/View;)V");
                    addContract();
                }
            });
        }
        // The null check sits in the loop condition, so a missing contract list adds no rows.
        for (int i = 0; orderConfirmModel.getData().getComList() != null && i < orderConfirmModel.getData().getComList().size(); i++) {
            // Copied into a final local so each row's listener captures that row's index rather
            // than the loop variable.
            final int position = i;
            View contractView = LayoutInflater.from(getThis()).inflate(R.layout.layout_shopcart_add_view, null);
            addViewContentTv = (TextView) contractView.findViewById(R.id.shopcart_add_view_content_tv);
            addViewTv = (TextView) contractView.findViewById(R.id.shopcart_add_view_tv);
            addViewLin = contractView.findViewById(R.id.shopcart_add_view_lin);
            view_no_comfirm = (PercentRelativeLayout) contractView.findViewById(R.id.shopcart_add_view);
            PercentRelativeLayout view_nodata = (PercentRelativeLayout) contractView.findViewById(R.id.shopcart_add_view_no_data);
            orderSureMainBodyLl.addView(contractView);
            // Each label is the contract type in brackets followed by the subject name.
            addViewContentTv.setText("【" + orderConfirmModel.getData().getComList().get(i).getCompactType() + "】" + orderConfirmModel.getData().getComList().get(i).getSubjectName());
            // Only a default contract shows addViewTv, which opens the subject editor without
            // waiting for a result.
            if (orderConfirmModel.getData().getComList().get(i).getIsDefault().equals("1")) {
                addViewTv.setVisibility(View.VISIBLE);
            } else {
                addViewTv.setVisibility(View.GONE);
            }
            // The row at index 0 never gets a listener; tapping a later row asks the server to
            // make that contract the default. The commit button always sends the contract at index
            // 0.
            if (position > 0) {
                contractView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$3", "onClick", "onClick(Landroid/view/View;)V");
                        sendDefault(orderConfirmModel.getData().getComList().get(position).getCompactId());
                    }
                });
            }
            // Only the last row hides its divider.
            if (i == orderConfirmModel.getData().getComList().size() - 1) {
                addViewLin.setVisibility(View.GONE);
            } else {
                addViewLin.setVisibility(View.VISIBLE);
            }
            addViewTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$4", "onClick", "onClick(Landroid/view/View;)V");
                    //跳转到编辑主体信息
                    Bundle bundle = new Bundle();
                    bundle.putInt(EditMainBodyActivity.MAINBODYINFO_TYPE, 1);
                    gotoActivity(EditMainBodyActivity.class, bundle);
                }
            });

            // true shows the row's contract layout; false swaps in its empty-state layout, whose
            // add button opens the add-contract screen.
            if (isFrist) {
                view_no_comfirm.setVisibility(View.VISIBLE);
                view_nodata.setVisibility(View.GONE);
            } else {
                view_no_comfirm.setVisibility(View.GONE);
                view_nodata.setVisibility(View.VISIBLE);
                TextView addViewTv = (TextView) contractView.findViewById(R.id.shopcart_add_view_tv_no_data);
                addViewTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$5", "onClick", "onClick(Landroid/view/View;)V");
                        addContract();
                    }
                });
            }
        }
        // Collapsed state: only the first row is visible, with its divider hidden and the down
        // arrow offered to expand the rest. In the other case both arrows and the more bar are
        // hidden, as there is only the placeholder row to show.
        if (isFrist) {
            for (int i = 0; i < orderSureMainBodyLl.getChildCount(); i++) {
                if (i == 0) {
                    orderSureMainBodyLl.getChildAt(0).setVisibility(View.VISIBLE);
                } else {
                    orderSureMainBodyLl.getChildAt(i).setVisibility(View.GONE);
                }
            }
            orderSureMainBodyLl.getChildAt(0).findViewById(R.id.shopcart_add_view_lin).setVisibility(View.GONE);
            shopcartAddViewDownIv.setVisibility(View.VISIBLE);
            shopcartAddViewUpIv.setVisibility(View.GONE);
            orderSureMoreLl.setVisibility(View.VISIBLE);
        } else {
            shopcartAddViewDownIv.setVisibility(View.GONE);
            shopcartAddViewUpIv.setVisibility(View.GONE);
            orderSureMoreLl.setVisibility(View.GONE);
        }
    }

    /**
     * Opens EditMainBodyActivity with type 1 under request 200, which onActivityResult uses to
     * reload the order.
     */
    private void addContract() {
        //跳转到新增合同
        Bundle bundle = new Bundle();
        bundle.putInt(EditMainBodyActivity.MAINBODYINFO_TYPE, 1);
        gotoActivityForResult(EditMainBodyActivity.class, 200, bundle);
    }

    /**
     * Handles the expand and collapse arrows of the contract list and the commit button.
     */
    @OnClick({R.id.shopcart_add_view_down_iv, R.id.shopcart_add_view_up_iv, R.id.order_commit_btn})
    public void onClick(View view) {
        int childCount = orderSureMainBodyLl.getChildCount();
        switch (view.getId()) {
            case R.id.shopcart_add_view_down_iv:
                // addViewLin refers to the divider of the last row built; when there are several
                // rows the loop below then sets every row's divider so only the last one stays
                // hidden.
                if (addViewLin != null) {
                    addViewLin.setVisibility(View.VISIBLE);
                }
                // With a single row there is nothing to expand, but the arrows are still swapped.
                if (childCount > 1) {
                    for (int i = 0; i < childCount; i++) {
                        orderSureMainBodyLl.getChildAt(i).setVisibility(View.VISIBLE);
                        if (i == childCount - 1) {
                            orderSureMainBodyLl.getChildAt(i).findViewById(R.id.shopcart_add_view_lin).setVisibility(View.GONE);
                        } else {
                            orderSureMainBodyLl.getChildAt(i).findViewById(R.id.shopcart_add_view_lin).setVisibility(View.VISIBLE);
                        }
                    }
                }
                shopcartAddViewDownIv.setVisibility(View.GONE);
                shopcartAddViewUpIv.setVisibility(View.VISIBLE);
                break;
            case R.id.shopcart_add_view_up_iv:
                // Collapsing hides every row but the first, and its divider, giving the same state
                // addContractView leaves when isFrist is true.
                for (int i = 0; i < childCount; i++) {
                    if (i > 0) {
                        orderSureMainBodyLl.getChildAt(i).setVisibility(View.GONE);
                    }

                }
                orderSureMainBodyLl.getChildAt(0).findViewById(R.id.shopcart_add_view_lin).setVisibility(View.GONE);
                shopcartAddViewDownIv.setVisibility(View.VISIBLE);
                shopcartAddViewUpIv.setVisibility(View.GONE);
                break;
            case R.id.order_commit_btn:
                // Does nothing until an order response with a contract list has arrived.
                if (orderConfirmModel == null || orderConfirmModel.getData() == null || orderConfirmModel.getData().getComList() == null) {
                    return;
                }
                // Payment needs a contract; with an empty list the no-contract dialog is shown
                // instead.
                if (orderConfirmModel.getData().getComList() != null && orderConfirmModel.getData().getComList().size() > 0) {
                    // Forwards everything payment needs: goods count, type, the chosen coupon id
                    // (null or empty when none), cart ids, the first contract's id and the
                    // single-item parameters. finish() removes this screen, so going back from
                    // payment skips it.
                    Intent intent = new Intent(this, OrderPaymentActivity.class);
                    intent.putExtra("pay_count", count);
                    intent.putExtra("type", type);
                    intent.putExtra("memCouponId", memCouponId);
                    intent.putStringArrayListExtra("cartidList", cartIDList);
                    intent.putExtra("compactId", orderConfirmModel.getData().getComList().get(0).getCompactId());
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("goodsQuantity", goodsQuantity);
                    intent.putExtra("accountingType", accountingType);
                    startActivity(intent);
                    finish();
                } else {
                    new NoContractAlertDialog(this, R.style.center_dialog_style).show();
                }
                break;
        }
    }

    /**
     * Makes the given contract the default on the server while a loading indicator shows. On
     * success it clears the coupon choice, drops every contract row and reruns initModel(true),
     * which refetches coupons and order data and rebuilds the rows.
     */
    private void sendDefault(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/setDefaultSubject", map).build().execute(new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), "设置成功");
                couponStatue.setText("未使用");
                checkPosition = -1;
                memCouponId = "";
                orderSureMainBodyLl.removeAllViews();
                initModel(true);
            }
        });
    }

    /**
     * Asks the server which coupons apply. Type 1 sends the cart ids; any other type, including
     * the default -1, sends goodsId, goodsQuantity and accountingType instead.
     */
    private void getCouponData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        if (type == 1) {
            params.put("cartidList", cartIDList);
        } else {
            params.put("goodsId", goodsId);
            params.put("goodsQuantity", goodsQuantity);
            params.put("accountingType", accountingType);
        }
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/orderCoupon", params).build().execute(new BeanCallback<CouponModel>(getThis()) {
            @Override
            public void onSuccess(CouponModel response) {
                // Example: three coupons show the count 3 with the available label and enable the
                // row, whose tap opens CouponActivity with the current checkPosition, cart ids and
                // type under request 1. With none, the row shows the none-available label, stays
                // disabled and gets no listener.
                int size = response.getData().size();
                if (size > 0) {
                    couponNum.setText(size + "张可用");
                    orderCouponRL.setEnabled(true);
                    orderCouponRL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/shopcart/act/OrderConfirmActivity$7$1", "onClick", "onClick(Landroid/view/View;)V");
                            Bundle bundle = new Bundle();
                            bundle.putInt("checkPosition", checkPosition);
                            bundle.putStringArrayList("cartidList", cartIDList);
                            bundle.putInt("type", type);
                            gotoActivityForResult(CouponActivity.class, 1, bundle);
                        }
                    });
                } else {
                    couponNum.setText("无可用");
                    orderCouponRL.setEnabled(false);
                }
            }
        });
    }

    /**
     * Sends the cart ids to the order endpoint. On success it stores the model, writes count and
     * totalPrice to both the summary bar and the footer, fills the list with the selected goods
     * and rebuilds the contract rows.
     */
    private void getOrderConfirmData(boolean isFrist) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(cartList, cartIDList);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/orderapi/createorder", params).build()
                .execute(new BeanCallback<OrderConfirmModel>(getThis()) {

                    @Override
                    public void onSuccess(OrderConfirmModel response) {
                        OrderConfirmActivity.this.orderConfirmModel = response;
                        orderPricesTv.setText(StringUtils.getPrice(totalPrice));
                        orderNumsTv.setText(String.valueOf(count));
                        orderFootNum.setText(String.valueOf(count));
                        orderFootPrice.setText(StringUtils.getPrice(totalPrice));
                        mOrderAdapter.setList(checkModle);
                        // Old rows are removed first so a reload does not append a second set.
                        if (orderSureMainBodyLl.getChildCount() > 0) {
                            orderSureMainBodyLl.removeAllViewsInLayout();
                        }
                        // 有合同时按原状态显示，否则切换到添加合同视图
                        if ( orderConfirmModel.getData().getComList()!=null
                                && orderConfirmModel.getData().getComList().size() > 0) {
                            addContractView(isFrist);
                        } else {
                            addContractView(!isFrist);
                        }
                    }
                });
    }
}
