/*
 * Fetches one sub-order's details from the "openapi/V1/orderapi/orderDetail" endpoint and fills
 * the detail screen with them. init sets the title and calls initData, which posts subOrderId with
 * the saved token. On success it copies the response's status, contract list, operation log, goods
 * list and payment into fields, then calls setData to render them. setData draws the progress
 * steps, order number, creation time, price, the contact block and the goods list, and skips each
 * part whose source is null or empty. If the response carries no data object, nothing is stored
 * and setData is not called.
 */
package com.braderex.app.servicemall.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.OrderDetailAdapter;
import com.braderex.app.servicemall.bean.OrderDetailBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_pay_complete_time)
    TextView tvPayCompleteTime;
    @BindView(R.id.iv_pay_success)
    ImageView ivPaySuccess;
    @BindView(R.id.v_pay_success)
    View vPaySuccess;
    @BindView(R.id.tv_ongoing)
    TextView tvOngoing;
    @BindView(R.id.iv_ongoing)
    ImageView ivOngoing;
    @BindView(R.id.v_ongoing)
    View vOngoing;
    @BindView(R.id.ll_ongoing)
    LinearLayout llOngoing;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contract_preview)
    TextView tvContractPreview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_subject_category)
    TextView tvSubjectCategory;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.mlv_order_detail)
    MyListView mlvOrderDetail;
    /**
     * The only parameter sent by initData.
     */
    private String subOrderId = "1111";
    /**
     * These fields are filled together in initData's success callback, just before setData reads
     * them.
     */
    private OrderDetailBean.DataBean.StatusDtoBean statusDto;
    private List<OrderDetailBean.DataBean.OrderDetailContractListBean> orderDetailContractList;
    private List<OrderDetailBean.DataBean.OperationlogListBean> operationlogList;
    private List<OrderDetailBean.DataBean.OrderDetailGoodsListBean> orderDetailGoodsList;
    private OrderDetailBean.DataBean.PayMentBean payMent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_detail;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.order_detail);
        initData();
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        // BeanCallback parses the response into OrderDetailBean; onSuccess runs only for the calls
        // it reports as successful.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/orderDetail", params).build().execute(
                new BeanCallback<OrderDetailBean>(getThis()) {
                    @Override
                    public void onSuccess(OrderDetailBean response) {

                        OrderDetailBean.DataBean data = response.getData();
                        // When data is null, the fields keep their earlier values and the screen
                        // stays as the layout left it.
                        if (data != null) {
                            statusDto = data.getStatusDto();
                            orderDetailContractList = data.getOrderDetailContractList();
                            operationlogList = data.getOperationlogList();
                            orderDetailGoodsList = data.getOrderDetailGoodsList();
                            payMent = data.getPayMent();
                            setData();
                        }

                    }
                }
        );
    }

    private void setData() {
        if (statusDto !=null){
            // 3 lights only the "ongoing" step and 4 lights both "ongoing" and "complete"; these
            // are the same numbers NewOrderListActivity uses for OrderIng and OrderOver. Any other
            // status leaves both steps as the layout draws them.
            if (statusDto.getStatus() == 3){
                ivOngoing.setImageResource(R.mipmap.ongoing_select);
                tvOngoing.setTextColor(getResources().getColor(R.color.orange));
            }else if (statusDto.getStatus() == 4){
                ivOngoing.setImageResource(R.mipmap.ongoing_select);
                tvOngoing.setTextColor(getResources().getColor(R.color.orange));
                ivComplete.setImageResource(R.mipmap.complete_select);
                tvComplete.setTextColor(getResources().getColor(R.color.orange));
            }
            tvOrderid.setText(statusDto.getSubOrderNo());
            tvCreateTime.setText(statusDto.getCreateTime());

        }
        if (payMent !=null){
            // The amount is joined to "¥" as returned, e.g. 99.0 shows as "¥99.0".
            tvPrice.setText("¥" + payMent.getPayAmount());
        }
        // EmptyUtils.isEmpty covers both a null list and an empty one.
        if (!EmptyUtils.isEmpty(orderDetailContractList)) {
            for (OrderDetailBean.DataBean.OrderDetailContractListBean listBean : orderDetailContractList) {
                // Only entries with userType 0 fill the contact block; if there are several, the
                // last one in the list wins, since each overwrites the views.
                if (listBean.getUserType() == 0) {
                    tvName.setText(listBean.getContactPerson());
                    tvPhone.setText(listBean.getMobile());
                    // Subject type "0" shows 个人; any other value, null included, shows 企业.
                    if ("0".equals(listBean.getSubjectType())) {
                        tvSubjectCategory.setText("个人");
                    } else {
                        tvSubjectCategory.setText("企业");
                    }
                    tvSubjectName.setText(listBean.getSubjectName());
                    tvAddress.setText(listBean.getAddress());
                    tvEmail.setText(listBean.getEmail());
                }
            }
        }

        // The adapter is set only when there are goods; an empty or null list leaves the list view
        // without an adapter.
        if (!EmptyUtils.isEmpty(orderDetailGoodsList)){
            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this);
            orderDetailAdapter.setList(orderDetailGoodsList);
            mlvOrderDetail.setAdapter(orderDetailAdapter);
        }

    }
}
