/*
 * Shows one existing evaluation and sends a reply to it. startReplyEvaluateActivity packs orderId,
 * goodsInstId and buyerId into the intent. init reads them back, binds the views, adds a submit
 * button to the title bar and requests the evaluation from qComment. The loaded EvaluateDetailBean
 * fills the three rating bars and the evaluation text, and its id is what saveReply attaches the
 * reply to. Submitting does nothing until that bean has arrived; a successful reply posts
 * RefreshEvent(true) and closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.bean.EvaluateDetailBean;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 回复评价
 */
public class ReplyEvaluateActivity extends BaseActivity {
    private String goodsInstId;
    private RatingBar rbCustomerSatisfaction, rbBussEfficiency, rbServiceSatisfaction;

    private TextView tvRecContent;
    private ContainsEmojiEditText etReplyContent;

    /**
     * Null until qComment replies; it then both allows submission and supplies the evaluation id.
     */
    private EvaluateDetailBean evaluateDetailBean;

    private String orderId;
    private String buyerId;
    /**
     * Fills the three extras that init reads back; a caller that skips an extra leaves that field
     * null.
     */
    public static void startReplyEvaluateActivity(Activity activity,String orderId,String goodsInstId,String buyerId) {
        Intent intent = new Intent(activity, ReplyEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsInstId", goodsInstId);
        intent.putExtra("buyerId", buyerId);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");
        buyerId = getIntent().getStringExtra("buyerId");
        // The views must be found before getEvaluateDetail runs, because its callback writes into
        // them.
        initView();
        setNavTitle("回复评论");

        TextView textView = getTvRightText();
        textView.setText("提交");
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ReplyEvaluateActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Clicks made before the evaluation has loaded are ignored, because replyEvaluate
                // reads the evaluation id from this bean.
                if (null != evaluateDetailBean) {
                    replyEvaluate();
                }

            }
        });
        getEvaluateDetail();

    }

    /**
     * Fetches the evaluation for this goods instance, member and order; on success the three
     * scores become RatingBar progress values and the evaluation text is shown.
     */
    private void getEvaluateDetail() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsInstId", goodsInstId);
        map.put("memberId", buyerId);
        map.put("orderId", orderId);
        map.put("requestSource", "1");
        map.put("type", 2);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/commentapi/qComment", map)
                .build()
                .execute(new BeanCallback<EvaluateDetailBean>(this) {
                    @Override
                    public void onSuccess(EvaluateDetailBean response) {

                        evaluateDetailBean = response;
                        rbCustomerSatisfaction.setProgress(evaluateDetailBean.getData().getCustomerService());
                        rbBussEfficiency.setProgress(evaluateDetailBean.getData().getBusinessService());
                        rbServiceSatisfaction.setProgress(evaluateDetailBean.getData().getServiceSatisficing());
                        tvRecContent.setText(evaluateDetailBean.getData().getEvaluateContent());

                    }

                });
    }

    private void replyEvaluate() {
        // An empty reply is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(etReplyContent.getText())) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsInstId", goodsInstId);
        map.put("id", evaluateDetailBean.getData().getId());
        map.put("orderId", orderId);
        map.put("replyContent", etReplyContent.getText().toString());
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/commentapi/saveReply", map)
                .build()
                .execute(new BeanCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Tells subscribers of RefreshEvent that the reply was saved, then closes
                        // this screen.
                        RefreshEvent refreshEvent= new RefreshEvent(true);
                        EventBus.getDefault().post(refreshEvent);
                        ToastUtil.showToast("回复成功~");
                        finish();
                    }

                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_evaluate;
    }


    /**
     * Finds each view by id and casts it to its concrete type.
     */
    private void initView() {
        rbCustomerSatisfaction = (RatingBar) findViewById(R.id.rb_customer_satisfaction);
        rbBussEfficiency = (RatingBar) findViewById(R.id.rb_buss_efficiency);
        rbServiceSatisfaction = (RatingBar) findViewById(R.id.rb_service_satisfaction);
        tvRecContent = (TextView) findViewById(R.id.tv_rec_content);
        etReplyContent = (ContainsEmojiEditText) findViewById(R.id.et_reply_content);
    }
}
