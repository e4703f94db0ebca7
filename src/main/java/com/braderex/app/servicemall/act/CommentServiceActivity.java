/*
 * Asks the server for the comment data of one goods instance and stores it. init posts the fields
 * goodsInstId and operateType to the getCommTrade endpoint with the login token and a loading
 * indicator. On success the response's data object is kept in data, and control passes to
 * initViews. onCreate binds the annotated TextViews after the base class has run.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.bean.CommentServiceBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;

public class CommentServiceActivity extends BaseActivity  {

    @BindView(R.id.order_detail_order_number)
    TextView orderDetailOrderNumber;
    @BindView(R.id.tv_shop_context)
    TextView tvShopContext;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.order_detail_ispayment)
    TextView orderDetailIspayment;
    private String operateType;
    private String goodsInstId;

    private CommentServiceBean.DataBean data;

    /**
     * Entry hook required by BaseActivity; the request starts here, so data stays null until its
     * callback fires.
     */
    @Override
    protected void init() {

        initCommData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_service;
    }

    private void initCommData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId",goodsInstId);
        params.put("operateType",operateType);
        // The BeanCallback parses the reply into CommentServiceBean before onSuccess runs.
        OkHttpUtil.postByTokenAndShowLoading(getThis(),"openapi/V1/goodsapi/getCommTrade",params)
                .build().execute(new BeanCallback<CommentServiceBean>(getThis()) {
            @Override
            public void onSuccess(CommentServiceBean response) {
                // Stored so initViews and later code can read it; initViews is called only after
                // this assignment.
                data = response.getData();
                initViews();

            }
        });
    }

    private void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields from the inflated layout; before this call they are
        // null.
        ButterKnife.bind(this);
    }

}
