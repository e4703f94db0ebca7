/*
 * Lets the user type feedback of up to 500 characters and submit it through FeedbackAPI. initViews
 * binds the header, text box and button and attaches three listeners. Back finishes the screen; a
 * TextWatcher trims overlong input and switches the button between active and inactive styles; the
 * submit handler refuses empty text before calling postFeedback. A successful post shows a
 * confirmation toast and closes the screen.
 */
package com.braderex.app.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.FeedbackAPI;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.FeedbackResp;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseActivity {
    /*
     *components
     */
    private View backLV                 = null;
    private TextView titleTV            = null;
    private EditText feedbackET         = null;
    private Button submitBTN            = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        initViews();
    }
    private void initViews(){
        backLV          = findViewById(R.id.head_title_row_iamgeview);
        titleTV         = (TextView)findViewById(R.id.head_title_row_textview);
        feedbackET      = (EditText)findViewById(R.id.feedback);
        submitBTN       = (Button)findViewById(R.id.submit);

        titleTV.setText(getString(R.string.my_feedback));    //header title
        //返回
        backLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/FeedbackActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                finish();
            }
        });
        /*输入框监听*/
        feedbackET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String feedback = s.toString();
                /*输入框限制最大字符个数*/
                if(feedback.length() > 500){
                    feedbackET.setText(feedback.substring(0, 500));
                    ToastHelper.alert(context, getString(R.string.feedback_limit));
                }
                /*设置按钮*/
                if(s.length() > 0 && feedback.length() > 0){
                    submitBTN.setBackgroundResource(R.drawable.logoin_btn_yellow_success);
                    submitBTN.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    submitBTN.setBackgroundResource(R.drawable.logoin_btn_gray_normal);
                    submitBTN.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*
         * 提交反馈意见
         */
        submitBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/FeedbackActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Checks the current text, not the button style, so an empty box only shows the
                // required-field toast and nothing is sent.
                if(StringUtil.isEmptyOrNull(feedbackET.getText().toString())){
                    ToastHelper.alert(context, getString(R.string.feedback_required));
                }
                else{
                    postFeedback();
                }
            }
        });
    }

    /*意见反馈*/
    private void postFeedback(){
        // onStart shows the loading overlay and both outcomes hide it.
        FeedbackAPI.getInstance(context).feedback(feedbackET.getText().toString(), new APIListener<FeedbackResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(FeedbackResp feedbackResp) {
                loading(false);
                ToastHelper.alert(context, getString(R.string.feedback_received));
                finish();
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the screen stays open with the text intact, so the user can submit
                // again.
                loading(false);
            }
        });
    }
}
