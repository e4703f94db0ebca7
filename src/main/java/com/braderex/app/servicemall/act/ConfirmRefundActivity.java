/*
 * Seller's refund confirmation page. init reads goodsInstId and subOrderId from the intent, sets
 * up a custom header, and attaches this activity as the text watcher of both inputs. It also
 * limits the amount field with CashierInputFilter and fetches the buyer's refund request. On
 * success the requested amount and remark are shown and the content layout is revealed; an error
 * whose message contains "已确认" closes the page. Tapping the header action validates both fields,
 * posts the seller's amount and remark to sellerRefundConfirm, and closes the page on success.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.bean.RefundBean;
import com.braderex.app.servicemall.utils.ToastUtils;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;

/**
 * 卖家确认退款页
 */

public class ConfirmRefundActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.ll_title)
    PercentRelativeLayout llTitle;
    @BindView(R.id.tv_reply_refund)
    TextView tvReplyRefund;
    @BindView(R.id.tv_reply_description)
    TextView tvReplyDescription;
    @BindView(R.id.et_back_refund)
    EditText etBackRefund;
    @BindView(R.id.tv_description)
    ContainNoEmojiEditText tvDescription;
    @BindView(R.id.ll_submit_ok)
    RelativeLayout llSubmitOk;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.title_line)
    View titleLine;
    /**
     * Together with goodsInstId, identifies the order item in both the fetch and the confirm
     * request.
     */
    private String subOrderId;
    private String goodsInstId;
    /**
     * Refund request data; set only by a successful fetch, and read only by initViews.
     */
    private RefundBean.DataBean data;

    @Override
    protected void init() {
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        subOrderId = getIntent().getStringExtra("subOrderId");
        // The default title bar is hidden; the layout's own header with back and submit controls
        // is used instead.
        hideTitleBar();
        tvHeadTitle.setText(R.string.sure_orderlist_refund);
        tvHeadInfor.setText(R.string.submit);

        // The same watcher is on both fields, so afterTextChanged re-checks both whenever either
        // changes.
        tvDescription.addTextChangedListener(this);
        etBackRefund.addTextChangedListener(this);

        initEdit();
        initData();
    }

    private void initEdit() {
        CashierInputFilter[] filter = {new CashierInputFilter()};
        // setFilters replaces any filters the field already had, so only CashierInputFilter
        // applies.
        etBackRefund.setFilters(filter);
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("subOrderId", subOrderId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/getRefundConfirmInfo", params)
                .build()
                .execute(new BeanCallback<RefundBean>(getThis()) {
                    @Override
                    public void onSuccess(RefundBean response) {
                        data = response.getData();
                        // The content stays hidden until the request data has arrived.
                        ll_parent.setVisibility(View.VISIBLE);
                        initViews();

                    }

                    @Override
                    public void onError(int code, String message) {
                        // The base callback's error handling runs first; only a message containing
                        // this text closes the page, other errors leave it open.
                        super.onError(code, message);
                        if (message.contains("已确认")) {
                            ll_parent.setVisibility(View.GONE);
                            finish();
                        }

                    }
                });
    }

    private void initViews() {
        // The buyer's amount is shown as returned, prefixed with ¥, without rounding.
        tvReplyRefund.setText("¥" + data.getApplyRefundPrice());// 买家申请退款金额
        if (!TextUtils.isEmpty(data.getMemberRemark())) {
            tvReplyDescription.setText(data.getMemberRemark());// 退款备注
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_refund;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the bound fields exist once this returns.
        ButterKnife.bind(this);
    }

    private void confirmRefund() {
        String des = tvDescription.getText().toString();
        String refundPrice = etBackRefund.getText().toString();
        // The amount is checked before the remark, so with both empty only the amount prompt
        // appears.
        if (TextUtils.isEmpty(refundPrice)) {
            ToastUtil.showToast(getString(R.string.please_write_true_refund_price));
        } else if (TextUtils.isEmpty(des)) {
            ToastUtil.showToast("请填写退款备注");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // The amount is sent as the typed string, not parsed into a number.
            params.put("factRefundPrice", refundPrice);
            params.put("goodsInstId", goodsInstId);
            params.put("sellerRemark", des);// 卖家备注
            params.put("subOrderId", subOrderId);
            // Unlike the fetch, this request uses postByToken, the variant without ShowLoading in
            // its name.
            OkHttpUtil.postByToken(getThis(), "openapi/V1/orderapi/sellerRefundConfirm", params)
                    .build()
                    .execute(new BeanCallback<BaseBean>(getThis()) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            ToastUtils toastUtil;
                            // Success is shown with a custom toast layout before the page closes.
                            toastUtil = new ToastUtils(getThis(), R.layout.toast_pictrue_item, getString(R.string.submit_success));
                            toastUtil.show();
                            finish();
                        }
                    });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_head_infor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_infor:
                confirmRefund();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The colour only signals readiness; confirmRefund still validates both fields on its own.
        String des = tvDescription.getText().toString();
        String refundPrice = etBackRefund.getText().toString();
        if (!TextUtils.isEmpty(refundPrice) && !TextUtils.isEmpty(des)) {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.title_text_color));
        }
    }
}
