/*
 * Loads an existing evaluation for one order item and posts a reply to it. start() passes the
 * order, goods-instance and buyer ids as extras, and initData reads them back before asking the
 * presenter for the evaluation detail. That detail arrives in showEvaluateDetail, which fills
 * three rating bars and the evaluation text and keeps the bean. The title-bar action sends the
 * typed reply under the stored evaluation's id. On success showReplySuccess posts a RefreshEvent
 * and closes the screen.
 */
package member.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

import member.mine.di.component.DaggerReplyEvaluateComponent;
import member.mine.di.module.ReplyEvaluateModule;
import member.mine.mvp.contract.ReplyEvaluateContract;
import member.mine.mvp.presenter.ReplyEvaluatePresenter;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.view.ContainsEmojiEditText;

/**
 * Description 回复评价
 */
@Route(path = "/mine/ReplyEvaluateActivity")
public class ReplyEvaluateActivity extends BaseMvpActivity<ReplyEvaluatePresenter> implements ReplyEvaluateContract.View{
    /**
     * The only field bound by ReplyEvaluateActivity_ViewBinding; initWidget looks up the other
     * views itself.
     */
    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;

    private RatingBar customerServiceBar;
    private RatingBar businessServiceBar;
    private RatingBar serviceSatisfactionBar;
    private TextView evaluateContentText;
    private ContainsEmojiEditText replyContentEditText;

    /**
     * Stays null until showEvaluateDetail runs. submitReply does nothing while it is null, so no
     * reply can be sent before the detail has loaded.
     */
    private EvaluateDetailBean evaluateDetail;

    private String goodsInstId;
    private String orderId;
    private String buyerId;

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void start(Activity activity,String orderId,String goodsInstId,String buyerId){
        Intent intent = new Intent(activity, ReplyEvaluateActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("goodsInstId",goodsInstId);
        intent.putExtra("buyerId",buyerId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReplyEvaluateComponent.builder()
                .appComponent(appComponent)
                .replyEvaluateModule(new ReplyEvaluateModule(this))
                .build()
                .injectReplyEvaluateActivity(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_reply_evaluate;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        customerServiceBar = (RatingBar) findViewById(R.id.rb_customer_satisfaction);
        businessServiceBar = (RatingBar) findViewById(R.id.rb_buss_efficiency);
        serviceSatisfactionBar = (RatingBar) findViewById(R.id.rb_service_satisfaction);
        evaluateContentText = (TextView) findViewById(R.id.tv_rec_content);
        replyContentEditText = (ContainsEmojiEditText) findViewById(R.id.et_reply_content);

        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int which, String name) {
                if(which == 3){
                    submitReply();
                }else if(which == 2){
                    finish();
                }
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");
        buyerId = getIntent().getStringExtra("buyerId");
        requestEvaluateDetail();
    }

    /**
     * The buyer id goes out as "memberId". toSignedMap produces the signed parameter map that the
     * presenter sends.
     */
    private void requestEvaluateDetail(){
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("goodsInstId",goodsInstId);
        builder.add("memberId",buyerId);
        builder.add("orderId",orderId);
        builder.add("requestSource","1");
        builder.add("type",2);
        mPresenter.loadEvaluateDetail(this,builder.toSignedMap());
    }


    /**
     * Has two guards: with no loaded detail it returns silently, and with empty text it only shows
     * a toast. TextUtils.isEmpty takes the Editable directly.
     */
    private void submitReply(){
        if(evaluateDetail != null){
            if(TextUtils.isEmpty(replyContentEditText.getText())){
                SimpleToast.showToast("请输入回复内容");
            }else{
                Map<String ,Object> params = new ParamsBuilder()
                        .add("goodsInstId",goodsInstId)
                        .add("id",evaluateDetail.getId())
                        .add("orderId",orderId)
                        .add("replyContent",replyContentEditText.getText().toString())
                        .toSignedMap();
                mPresenter.submitReply(this,params);
            }
        }
    }

    /**
     * Keeps the bean for submitReply's "id" parameter. Each score is applied with setProgress, so
     * it is used as a raw progress value rather than a rating.
     */
    @Override
    public void showEvaluateDetail(EvaluateDetailBean result) {
        evaluateDetail = result;
        customerServiceBar.setProgress(evaluateDetail.getCustomerService());
        businessServiceBar.setProgress(evaluateDetail.getBusinessService());
        serviceSatisfactionBar.setProgress(evaluateDetail.getServiceSatisficing());
        evaluateContentText.setText(evaluateDetail.getEvaluateContent());

    }

    /**
     * Posts the refresh before finish so that list screens subscribed to RefreshEvent reload and
     * show the new reply.
     */
    @Override
    public void showReplySuccess() {
        SimpleToast.showToast("回复成功~");
        //通知刷新列表
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_3));
        finish();
    }

}
