/*
 * Shows the evaluation detail for one order item: the three ratings, the evaluation text, an
 * optional reply and a summary of the goods. Callers start it with startEvaluateDetailsActivity,
 * which puts four extras that init reads back. init then looks up the views, sends the qComment
 * request and labels the two text sections by role. The response callback hands the bean to
 * setData, which fills the views, so initView has to run before initData.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.bean.EvaluateDetailBean;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvaluateDetailsActivity extends BaseActivity {


    private RatingBar rbCustomerSatisfaction;
    private RatingBar rbBussEfficiency;
    private RatingBar rbServiceSatisfaction;
    private TextView textView1;
    private TextView tvRecTime;
    private TextView tvRecContent;
    private RelativeLayout rlReplayInfo;
    private TextView textView2;
    private TextView tvReplyTime;
    private TextView tvReplyContent;
    private ImageView ivGoodsImg;
    private TextView tvServiceNum;
    private TextView tvGoodsTitle;
    private TextView tvGoodsContent;
    private TextView tvGoodsCategory;
    private TextView tvGoodsPrice;
    private TextView tvGoodsCount;
    private TextView tvOrderTime;
    /**
     * Read from the intent, false when absent. It sets the request type and decides which section
     * is labelled as the user's own and which as received.
     */
    private boolean isSeller;
    private String goodsInstId;
    private String orderId;
    private String buyerId;

    @Override
    protected void init() {
        isSeller = getIntent().getBooleanExtra("isSeller", false);
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");
        buyerId = getIntent().getStringExtra("buyerId");
        setNavTitle(R.string.tv_evaluate_detail);
        initView();
        initData();
        // A seller sees the evaluation as received and the reply as their own; a buyer sees the
        // reverse.
        if (isSeller) {
            textView1.setText("收到评价");
            textView2.setText("我的回复");
        } else {
            textView1.setText("我的评价");
            textView2.setText("收到回复");
        }
    }

    private void initData() {
        // buyerId is sent as memberId for both roles. type is 2 for a seller and 1 for a buyer,
        // and requestSource is fixed at "1".
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsInstId", goodsInstId);
        map.put("memberId", buyerId);
        map.put("orderId", orderId);
        map.put("requestSource", "1");
        map.put("type", isSeller ? 2 : 1);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/commentapi/qComment", map).build().execute(new BeanCallback<EvaluateDetailBean>(this) {
            @Override
            public void onSuccess(EvaluateDetailBean response) {
                setData(response);
            }
        });
    }

    private void setData(EvaluateDetailBean response) {
        // The scores are written with setProgress, so they are read in the bar's progress units,
        // not through setRating.
        rbCustomerSatisfaction.setProgress(response.getData().getCustomerService());
        rbBussEfficiency.setProgress(response.getData().getBusinessService());
        rbServiceSatisfaction.setProgress(response.getData().getServiceSatisficing());
        tvRecTime.setText(response.getData().getEvaluateDate());
        tvRecContent.setText(response.getData().getEvaluateContent());
        // An empty or null reply date means there is no reply, so the whole reply block is hidden.
        // Otherwise its time and content are shown.
        if (TextUtils.isEmpty(response.getData().getReplyDate())) {
            rlReplayInfo.setVisibility(View.GONE);
        } else {
            rlReplayInfo.setVisibility(View.VISIBLE);
            tvReplyTime.setText(response.getData().getReplyDate());
            tvReplyContent.setText(response.getData().getReplyContent());
        }
        // The goods summary is filled only when goodsInfo is present; otherwise those views keep
        // what the layout gives them.
        if (response.getData().getGoodsInfo() != null) {
            ImageUtil.loadPicByIv(getApplication(), response.getData().getGoodsInfo().getGoodsPic(), ivGoodsImg);
            tvServiceNum.setText("服务编号：" + response.getData().getGoodsInfo().getServiceNo());
            tvGoodsTitle.setText("商品名称：" + response.getData().getGoodsInfo().getGoodsName());
            StringBuilder stringBuilder = new StringBuilder();
            List<EvaluateDetailBean.DataBean.GoodsInfoBean.PropertyBean> propertyList = response.getData().getGoodsInfo().getPropertyList();
            // A space follows each property name, so "Red" and "Large" give "Red Large " with a
            // trailing space.
            for (EvaluateDetailBean.DataBean.GoodsInfoBean.PropertyBean propertyBean : propertyList) {
                stringBuilder.append(propertyBean.getName()).append(" ");
            }
            tvGoodsContent.setText("构成：" + stringBuilder.toString());
            tvGoodsCategory.setText("类别：" + response.getData().getGoodsInfo().getCategoryName());
            tvGoodsPrice.setText("单价：" + response.getData().getGoodsInfo().getGoodsPrice());
            tvGoodsCount.setText("数量：" + response.getData().getGoodsInfo().getCount());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            // createTime is treated as milliseconds since the epoch and formatted in the device's
            // default time zone, so the shown trade time depends on that zone.
            Date date = new Date(response.getData().getGoodsInfo().getCreateTime());
            tvOrderTime.setText("交易时间：" + simpleDateFormat.format(date));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_evaluate_details;
    }

    private void initView() {
        rbCustomerSatisfaction = (RatingBar) findViewById(R.id.rb_customer_satisfaction);
        rbBussEfficiency = (RatingBar) findViewById(R.id.rb_buss_efficiency);
        rbServiceSatisfaction = (RatingBar) findViewById(R.id.rb_service_satisfaction);
        textView1 = (TextView) findViewById(R.id.textView1);
        tvRecTime = (TextView) findViewById(R.id.tv_rec_time);
        tvRecContent = (TextView) findViewById(R.id.tv_rec_content);
        rlReplayInfo = (RelativeLayout) findViewById(R.id.rl_replay_info);
        textView2 = (TextView) findViewById(R.id.textView2);
        tvReplyTime = (TextView) findViewById(R.id.tv_reply_time);
        tvReplyContent = (TextView) findViewById(R.id.tv_reply_content);
        ivGoodsImg = (ImageView) findViewById(R.id.iv_goods_img);
        tvServiceNum = (TextView) findViewById(R.id.tv_service_num);
        tvGoodsTitle = (TextView) findViewById(R.id.tv_goods_title);
        tvGoodsContent = (TextView) findViewById(R.id.tv_goods_content);
        tvGoodsCategory = (TextView) findViewById(R.id.tv_goods_category);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvGoodsCount = (TextView) findViewById(R.id.tv_goods_count);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
    }

    //启动
    public static void startEvaluateDetailsActivity(Activity activity, boolean isSeller, String goodsInstId, String orderId, String buyerId) {
        // These extra keys must match the ones init reads.
        Intent intent = new Intent(activity, EvaluateDetailsActivity.class);
        intent.putExtra("isSeller", isSeller);
        intent.putExtra("goodsInstId", goodsInstId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("buyerId", buyerId);
        activity.startActivity(intent);
    }
}
