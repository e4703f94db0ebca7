/*
 * Collects a service evaluation made of three star ratings and free text, which the three tag
 * labels can add to when tapped. Dagger injects the presenter. initWidget reads the goods instance
 * and order ids that launch passes. The title bar callback validates the input before handing
 * everything to the presenter. When the presenter reports success through showSubmitSuccess, the
 * screen posts a refresh event and closes.
 */
package member.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.mine.di.component.DaggerAddEvaluateComponent;
import member.mine.di.module.AddEvaluateModule;
import member.mine.mvp.contract.AddEvaluateContract;
import member.mine.mvp.presenter.AddEvaluatePresenter;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.view.ContainsEmojiEditText;

/**
 * 类描述：发表评论页面
 */

@Route(path = "/mine/AddEvaluateActivity")
public class AddEvaluateActivity
        extends BaseMvpActivity<AddEvaluatePresenter> implements
        View.OnClickListener,
        AddEvaluateContract.View {


    @BindView(R2.id.tv_tag1)
    TextView tvTag1;
    @BindView(R2.id.tv_tag2)
    TextView tvTag2;
    @BindView(R2.id.tv_tag3)
    TextView tvTag3;
    @BindView(R2.id.rb_customer_satisfaction)
    RatingBar rbCustomerSatisfaction;
    @BindView(R2.id.rb_buss_efficiency)
    RatingBar rbBussEfficiency;
    @BindView(R2.id.rb_service_satisfaction)
    RatingBar rbServiceSatisfaction;
    @BindView(R2.id.et_evaluation_content)
    ContainsEmojiEditText etEvaluationContent;
    @BindView(R2.id.bar_common)
    CommonTitleBar  barCommon;
    @BindView(R2.id.evaluate)
    LinearLayout evaluate;


    /**
     * Both ids come from intent extras in initWidget and go unchanged to submitEvaluate; a missing
     * extra leaves them null.
     */
    private String goodsInstId;
    private String orderId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this activity as the contract view, then
        // injects mPresenter, which the title bar callback relies on.
        DaggerAddEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .addEvaluateModule(new AddEvaluateModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_add_evaluate;
    }


    /**
     * The extra keys here must match the ones initWidget reads, or both ids arrive as null.
     */
    public static void launch(Activity activity ,String goodsInstId,String orderId){
        Intent intent = new Intent(activity,AddEvaluateActivity.class);
        intent.putExtra("goodsInstId",goodsInstId);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");



        // Status 3 runs the checks and submits, status 2 closes the screen, and any other status
        // is ignored.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int status, String title) {
                //状态类型
                if (status == 3) {

                    // Checks run in a fixed order and stop at the first failure, so only one toast
                    // shows; a progress of 0 means that bar was left unrated.
                    if (rbCustomerSatisfaction.getProgress() == 0) {
                        SimpleToast.showToast("请对客户满意度进行评价");
                        return;
                    }
                    if (rbBussEfficiency.getProgress() == 0) {
                        SimpleToast.showToast("请对业务办理速度进行评价");
                        return;
                    }
                    if (rbServiceSatisfaction.getProgress() == 0) {
                        SimpleToast.showToast("请对客服服务满意度进行评价");
                        return;
                    }
                    if(TextUtils.isEmpty(etEvaluationContent.getText())){
                        SimpleToast.showToast("请输入服务评价");
                        return;
                    }
                    // Ratings are sent as raw progress values rather than float ratings, together
                    // with the non-empty content text.
                    mPresenter.submitEvaluate(goodsInstId, orderId,
                            rbCustomerSatisfaction.getProgress(),
                            rbBussEfficiency.getProgress(),
                            rbServiceSatisfaction.getProgress(),
                            etEvaluationContent.getText().toString());
                } else if(status==2) {
                    finish();
                }
            }
        });

        // Giving the container focus keeps the evaluation field from holding focus when the screen
        // opens.
        evaluate.setFocusable(true);
        evaluate.setFocusableInTouchMode(true);
        evaluate.requestFocus();

        // The three tags share this activity's onClick, which tells them apart by view id.
        tvTag1.setOnClickListener(this);
        tvTag2.setOnClickListener(this);
        tvTag3.setOnClickListener(this);
    }

    @Override
    public void showSubmitSuccess() {

        SimpleToast.showToast("发布成功");

        // Posted before finish, so subscribers handling RefreshEvent.TYPE_3 can reload while this
        // screen goes away.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_3));
        finish();
    }

    @Override
    public void onClick(View view) {

        // Each tag toggles its selected state, and only the select step appends its label to the
        // content. Deselecting leaves the text in place, and selecting again appends it a second
        // time.
        int id = view.getId();
        if (id == R.id.tv_tag1) {
            tvTag1.setSelected(!tvTag1.isSelected());
            if(tvTag1.isSelected()){
                etEvaluationContent.append(tvTag1.getText());
            }

        } else if (id == R.id.tv_tag2) {
            tvTag2.setSelected(!tvTag2.isSelected());
            if(tvTag2.isSelected()){
                etEvaluationContent.append(tvTag2.getText());
            }
        } else if (id == R.id.tv_tag3) {
            tvTag3.setSelected(!tvTag3.isSelected());
            if(tvTag3.isSelected()){
                etEvaluationContent.append(tvTag3.getText());
            }
        }
    }
}
