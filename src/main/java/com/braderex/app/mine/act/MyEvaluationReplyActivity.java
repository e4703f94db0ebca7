/*
 * Lets the user write a reply and post it. The resource id arrives as an intent extra. Typing
 * toggles the publish button's style. Publishing posts the content and resId with the token, and
 * on success shows a confirmation for 1.5 seconds before finishing with RESULT_OK. Leaving, by the
 * back icon or the system back key, asks for confirmation only when text has been entered.
 */
package com.braderex.app.mine.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 对评价的回复界面
 */

public class MyEvaluationReplyActivity extends BaseActivity {
    @BindView(R.id.iv_evaluation_back)
    ImageView ivEvaluationBack;
    @BindView(R.id.tv_evaluation_publish)
    TextView tvEvaluationPublish;
    @BindView(R.id.et_evaluation_content)
    EditText etEvaluationContent;
    private String resID;
    private String resType;
    private static final String replyUrl = "reply";

    @Override
    protected void init() {
        hideTitleBar();
        // getStringExtra returns null for a missing extra, and that null would then be posted as
        // resId.
        resID = getIntent().getStringExtra("resID");
        resType = getIntent().getStringExtra("resType");
        etEvaluationContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit. Any non-empty text, even spaces, gets the active orange
            // style, and clearing the field restores the gray one.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvEvaluationPublish.setTextColor(ContextCompat.getColor(getThis(), R.color.orange_ff9));
                    tvEvaluationPublish.setBackgroundResource(R.drawable.my_order_btn_shape2);
                } else {
                    tvEvaluationPublish.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    tvEvaluationPublish.setBackgroundResource(R.drawable.my_order_btn_shape);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_reply;
    }


    @OnClick({R.id.iv_evaluation_back, R.id.tv_evaluation_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_evaluation_back:
                backSure();
                break;
            case R.id.tv_evaluation_publish:
                // Only an empty field is refused here; text made only of whitespace is still
                // posted.
                if (etEvaluationContent.length() > 0) {
                    replyData(etEvaluationContent.getText().toString(), resID, resType);
                } else {
                    Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void replyData(String content, String resId, String resType) {
        // The shared loading dialog shows before the request and is hidden in both callbacks.
        LoadingDialog.getInstance(this).showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("resId", resId);
        OkHttpUtil.postByToken(this, "openapi/V1/infoapi/reply", params).build().execute(new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                LoadingDialog.getInstance(MyEvaluationReplyActivity.this).hideDialog();
                final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                // On success the dialog shows, and after 1500 ms it is dismissed, RESULT_OK is set
                // and the screen finishes. On a non-success response there is only a toast, and
                // the screen stays open for another try.
                if (response.isSuccess()) {
                    resultDialog.show();
                    resultDialog.setTvHint("回复成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resultDialog.dismiss();
                            final Intent intent = new Intent();
                            getThis().setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getThis(), "回复失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Base error handling runs first and then the loader is hidden. No result is set
                // and the draft stays in place.
                super.onError(code, message);
                LoadingDialog.getInstance(MyEvaluationReplyActivity.this).hideDialog();

            }
        });
    }

    /**
     * Routes the system back key through the same check as the back icon instead of finishing at
     * once.
     */
    @Override
    public void onBackPressed() {
        backSure();
    }

    private void backSure() {
        // With text present, finishing waits for onSure, while onCancel only closes the dialog and
        // keeps the draft.
        if (etEvaluationContent.length() > 0) {
            final ConfirmTipsDialog backDialog = new ConfirmTipsDialog(this);
            backDialog.setTipsInfo("确认退出此次回复？");
            backDialog.show();
            backDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                @Override
                public void onSure() {
                    backDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    backDialog.dismiss();
                }
            });
        } else {
            finish();
        }
    }
}
