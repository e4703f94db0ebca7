/*
 * Screen where the user rates an order item on three rating bars, writes a comment and submits it.
 * startAddEvaluateActivity passes the goods instance id and the order id as extras. init reads
 * them, binds the views, and wires the three tag buttons and the title-bar submit button. Tapping
 * a tag toggles it and appends its text to the comment. submitEvaluate checks every rating and the
 * text, then posts them with both ids. On success it broadcasts a RefreshEvent over EventBus and
 * closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddEvaluateActivity extends BaseActivity implements View.OnClickListener{


    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    private RatingBar rbCustomerSatisfaction;
    private RatingBar rbBussEfficiency;
    private RatingBar rbServiceSatisfaction;
    private ContainsEmojiEditText etEvaluationContent;

    /**
     * Read from the extras in init and sent unchanged with the comment; null if the caller left
     * the extra out.
     */
    private String goodsInstId;
    private String orderId;
    private LinearLayout evaluate;

    /**
     * Entry point for other screens. The extra keys here must match the keys read in init.
     */
    public static void startAddEvaluateActivity(Activity activity, String goodsInstId, String orderId){
        Intent intent = new Intent(activity, AddEvaluateActivity.class);
        intent.putExtra("goodsInstId",goodsInstId);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }

    private void assignViews() {
        tvTag1 = (TextView) findViewById(R.id.tv_tag1);
        tvTag2 = (TextView) findViewById(R.id.tv_tag2);
        tvTag3 = (TextView) findViewById(R.id.tv_tag3);
        rbCustomerSatisfaction = (RatingBar) findViewById(R.id.rb_customer_satisfaction);
        rbBussEfficiency = (RatingBar) findViewById(R.id.rb_buss_efficiency);
        rbServiceSatisfaction = (RatingBar) findViewById(R.id.rb_service_satisfaction);
        etEvaluationContent = (ContainsEmojiEditText) findViewById(R.id.et_evaluation_content);
        evaluate = (LinearLayout) findViewById(R.id.evaluate);
        //初始化时让父布局获取焦点，而不是EditText
        evaluate.setFocusable(true);
        evaluate.setFocusableInTouchMode(true);
        evaluate.requestFocus();

    }

    @Override
    protected void init() {
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");
        // Views must be found before setListener, which registers this activity on the tag fields.
        assignViews();
        setListener();
        setNavTitle("提交评论");
        // The title bar's right-hand text is turned into the submit button.
        TextView textView = getTvRightText();
        textView.setText("提交");
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // Passes the clicked view and a class and method descriptor to
                // MobileDispatcher.monitorListener before handling the click.
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/AddEvaluateActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                submitEvaluate();
            }
        });
    }

    private void setListener() {
        tvTag1.setOnClickListener(this);
        tvTag2.setOnClickListener(this);
        tvTag3.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evaluate;
    }

    private void submitEvaluate() {
        // Checks run in order and stop at the first failure, each with its own toast. Ratings of
        // 3, 0 and 5 stop at the second check. Progress 0 means that bar was not rated.
        if(rbCustomerSatisfaction.getProgress() == 0){
            ToastUtil.showToast("请对客户满意度进行评价");
            return;
        }
        if(rbBussEfficiency.getProgress() == 0){
            ToastUtil.showToast("请对业务办理速度进行评价");
            return;
        }
        if(rbServiceSatisfaction.getProgress() == 0){
            ToastUtil.showToast("请对客服服务满意度进行评价");
            return;
        }
        // Only an empty field fails; text made only of spaces passes.
        if(TextUtils.isEmpty(etEvaluationContent.getText())){
            ToastUtil.showToast("请输入服务评价");
            return;
        }

        // Ratings are sent as the bars' integer progress values, and the comment as a String.
        Map<String, Object> map = new ArrayMap<>();
        map.put("goodsInstId", goodsInstId);
        map.put("orderId",orderId);
        map.put("customerService", rbCustomerSatisfaction.getProgress());
        map.put("businessService", rbBussEfficiency.getProgress());
        map.put("serviceSatisficing",rbServiceSatisfaction.getProgress());
        map.put("evaluateContent",etEvaluationContent.getText().toString());
        OkHttpUtil.postByTokenAndShowLoading( AddEvaluateActivity.this,"openapi/V1/commentapi/saveOrderComment", map)
                .build()
                .execute(new BeanCallback<BaseBean>(AddEvaluateActivity.this){
                    @Override
                    public void onSuccess(BaseBean response) {
                        // RefreshEvent(true) goes to the default EventBus so that listeners can
                        // reload, then the screen closes. On failure BeanCallback's own error
                        // handling runs, and the screen stays open with its input.
                        RefreshEvent event = new RefreshEvent(true);
                        EventBus.getDefault().post(event);
                        ToastUtil.showToast("发布成功");
                        AddEvaluateActivity.this.finish();
                    }
                });

    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/AddEvaluateActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()){
            case R.id.tv_tag1:
                // Toggling a tag on appends its text to the end of the field; toggling it off
                // leaves the text in place. Tapping a tag on, off and on again appends its text
                // twice.
                tvTag1.setSelected(!tvTag1.isSelected());
                if(tvTag1.isSelected()){
                    etEvaluationContent.append(tvTag1.getText());
                }
                break;

            case R.id.tv_tag2:
                tvTag2.setSelected(!tvTag2.isSelected());
                if(tvTag2.isSelected()){
                    etEvaluationContent.append(tvTag2.getText());
                }
                break;

            case R.id.tv_tag3:
                tvTag3.setSelected(!tvTag3.isSelected());
                if(tvTag3.isSelected()){
                    etEvaluationContent.append(tvTag3.getText());
                }
                break;

            default:break;
        }
    }
}
