/*
 * Second step of a refund: shows the goods chosen on the previous screen, fetches the refund
 * amount and order details, takes a written reason and submits the refund after a confirm dialog.
 * initView reads the selected ids, the sub-order id and the full goods list from the intent. Only
 * when all three are present does it call initData and start watching the reason field. initData
 * keeps the goods whose checkBox flag is set and posts the ids to goodsRefundApply; the reply
 * fills the summary views and is kept in data, whose sign is needed later. Submit validates the
 * reason and opens the dialog, whose confirm button calls refundSure; that posts to
 * goodsRefundSubmit and, on success, posts RefundSuccessEvent.
 */
package com.braderex.app.servicemall.act;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.adapter.ApplyRefundAdapter;
import com.braderex.app.servicemall.bean.RefundGoodsListBean;
import com.braderex.app.servicemall.bean.RefundMoneyBean;
import com.braderex.app.servicemall.event.RefundSuccessEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款提交页面
 */
public class ApplyRefundSubmitActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.ll_title)
    PercentRelativeLayout llTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tv_sum_refund)
    TextView tvSumRefund;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_complete_time)
    TextView tvPayCompleteTime;
    @BindView(R.id.tv_description)
    ContainNoEmojiEditText etDescription;
    @BindView(R.id.refund_listview)
    NoScrollListView refund_listview;
    @BindView(R.id.tv_char_num)
    TextView tvCharNum;
    /**
     * Comma-joined ids of the chosen goods, sent unchanged as goodsCheckIds to both endpoints.
     */
    private String shopId;
    private String shopSubOrderId;
    private ArrayList<RefundGoodsListBean.DataBean> shopDetails;
    /**
     * Confirm dialog built by initNet; the cancel button and refundSure's success callback both
     * dismiss it through this field.
     */
    private AlertDialog alertDialog;
    /**
     * Reply of goodsRefundApply; it stays null until that reply arrives, and refundSure returns
     * without sending while it is null.
     */
    private RefundMoneyBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_submit_refund;
    }

    @Override
    protected void init() {
        hideTitleBar();
        initView();
    }

    private void initView() {
        tvHeadTitle.setText(R.string.tv_apply_refund);
        tvHeadInfor.setText(R.string.submit);
        isShowTitleLine(true);
        shopId = getIntent().getStringExtra("shopId");
        shopSubOrderId = getIntent().getStringExtra("shopSubOrderId");
        shopDetails = (ArrayList<RefundGoodsListBean.DataBean>) getIntent().getSerializableExtra("shopDetails");
        // If any extra is missing, nothing is fetched and the reason field is not watched, so the
        // counter and the submit colour never update.
        if (shopId != null && shopSubOrderId != null && shopDetails != null) {
            initData();
            etDescription.addTextChangedListener(this);
        }
    }

    private void initData() {
        //需要退款的数据
        final ArrayList<RefundGoodsListBean.DataBean> dataList = new ArrayList<>();
        // Keeps only the rows marked as selected on the previous screen; shopDetails itself still
        // holds every row.
        for(int i=0;i<shopDetails.size();i++){
            RefundGoodsListBean.DataBean dataBean = shopDetails.get(i);
            if(dataBean.getCheckBox()){
                dataList.add(dataBean);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("goodsCheckIds", shopId);
        map.put("subOrderId", shopSubOrderId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/goodsRefundApply", map).build().execute(new BeanCallback<RefundMoneyBean>(this) {

            @Override
            public void onSuccess(RefundMoneyBean response) {
                if (response.getData() == null) return;
                data = response.getData();
                // The filtered list is shown in this screen's list view, and the reply fills the
                // amount, serial number, sub-order number and payment time.
                initViewData(dataList, response.getData());
            }
        });
    }

    private void initViewData(ArrayList<RefundGoodsListBean.DataBean> dataList,RefundMoneyBean.DataBean data) {
        ApplyRefundAdapter adapte = new ApplyRefundAdapter(this, dataList,false);
        refund_listview.setAdapter(adapte);

        // The amount is prefixed with the yuan sign, so 12.5 shows as ¥12.5.
        tvSumRefund.setText(String.valueOf("¥" + data.getGoodsCheckPrice()));
        tvSerialNumber.setText(data.getSerialNumber());
        tvOrderNumber.setText(data.getSubOrderNo());
        tvPayCompleteTime.setText(data.getPayTime());

    }

    @OnClick({R.id.iv_back, R.id.tv_head_infor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_head_infor://提交
                setSubmit();
                break;
        }
    }

    /**
     * 提交按钮点击事件
     */
    private void setSubmit() {
        String des = etDescription.getText().toString();
        // An empty reason shows the hint prompt; otherwise the length must be 5 to 100 characters
        // inclusive, so 4 or 101 characters are refused with a toast, and only a valid reason
        // opens the confirm dialog.
        if(TextUtils.isEmpty(des)){
            ToastUtil.showToast(R.string.report_content_hint);
        }else {
            if(des.length()<5 || des.length() >100){
                ToastUtil.showToast("请按要求填写");
            }else {
                initNet();
            }
        }
    }

    private void initNet() {
        // Joins the names of the selected goods with "/", so goods A and B give "A/B/", and the
        // last slash is cut off when the dialog text is built.
        StringBuffer shopName = new StringBuffer();
        if (shopDetails.size() != 0 && shopDetails != null) {
            for (int i = 0; i < shopDetails.size(); i++) {
                if (shopDetails.get(i).getCheckBox())
                    shopName.append(shopDetails.get(i).getGoodsName()).append("/");
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View inflate = View.inflate(this, R.layout.dialog_refund_describe, null);
        builder.setView(inflate);
        // Kept in a field so the cancel button and refundSure's success callback can dismiss the
        // same dialog.
        alertDialog = builder.create();
        TextView shop_name = (TextView) inflate.findViewById(R.id.shop_name);
        TextView dialog_cancle = (TextView) inflate.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = (TextView) inflate.findViewById(R.id.dialog_delete);

        shop_name.setText("请确认要对\"" + shopName.toString().substring(0, shopName.length() - 1) + "\"进行退款");
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ApplyRefundSubmitActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                alertDialog.dismiss();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ApplyRefundSubmitActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The dialog stays open while the request runs and is dismissed only on success.
                refundSure();
            }
        });
        alertDialog.show();

    }

    private void refundSure() {
        if (data == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCheckIds", shopId);
        // The serial number is read back from the view filled by the goodsRefundApply reply, and
        // pageSign comes from that same reply.
        map.put("serialNum", tvSerialNumber.getText().toString().trim());
        map.put("subOrderId", shopSubOrderId);
        map.put("memberRemark", etDescription.getText().toString().trim());
        map.put("pageSign", data.getSign());
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/goodsRefundSubmit", map).build()
                .execute(new BeanCallback<BaseBean>(this) {

                    @Override
                    public void onSuccess(BaseBean response) {
                        alertDialog.dismiss();
                        // Posting before finishing lets ApplyRefundActivity close too, so the user
                        // leaves both steps at once.
                        EventBus.getDefault().post(new RefundSuccessEvent());
                        ApplyRefundSubmitActivity.this.finish();
                        ToastUtil.showToast("退款成功");
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The submit text turns orange once any text is entered, and the counter turns pink past
        // 100 characters, which matches the limit setSubmit enforces; 120 characters shows
        // "120/100" in pink.
        String des = etDescription.getText().toString();
        if (des.length() > 0) {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.title_text_color));
        }

        if (des.length() > 100) {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_pink));
        } else {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_text_bg));
        }

        tvCharNum.setText(des.length() + "/100");
    }
}
