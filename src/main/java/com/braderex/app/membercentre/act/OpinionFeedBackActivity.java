/*
 * Collects a free-text feedback message, shows its live character count, and posts it to the
 * "v1/feedback" endpoint under the "content" key. The text watcher and requestNet both use a 10 to
 * 100 character limit: the watcher colors the counter, and requestNet blocks sending outside that
 * range. The submit button is made unclickable while a request is in flight and clickable again on
 * success, on error or on the back key. A successful post shows a thank-you toast and closes the
 * screen.
 */
package com.braderex.app.membercentre.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpinionFeedBackActivity extends BaseActivity {
    private ContainsEmojiEditText opinion_text;
    private Button sure;
    /**
     * show_text displays the current length; show_allTest is recolored with it so both turn red or
     * gray together.
     */
    private TextView show_text, show_allTest;

    @Override
    protected int getLayoutId() {
        return R.layout.opinion_feedback;
    }

    /**
     * initView must run before initDate, because initDate attaches listeners to the views that
     * initView looks up.
     */
    @Override
    protected void init() {
        //标题
        setNavTitle("意见反馈");
        isShowTitleLine(true);
        //实例化控件
        initView();
        //数据
        initDate();
    }

    private void initView() {
        opinion_text = (ContainsEmojiEditText) this.findViewById(R.id.opinion_text);
        sure = (Button) this.findViewById(R.id.sure);
        show_text = (TextView) this.findViewById(R.id.show_text);
        show_allTest = (TextView) this.findViewById(R.id.show_allTest);
    }

    private void initDate() {
        opinion_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is String.length(), which counts UTF-16 units, so a character outside
                // the Basic Multilingual Plane counts as 2.
                String tmp = s.toString();
                int len = tmp.length();
                show_text.setText(String.valueOf(len));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tmp = s.toString();
                int len = tmp.length();
                // Same bounds as requestNet: 9 characters gives red, 10 and 100 give gray, and 101
                // gives red.
                if (len < 10 || len > 100) {
                    show_text.setTextColor(getResources().getColor(R.color.red_price));
                    show_allTest.setTextColor(getResources().getColor(R.color.red_price));
                } else {
                    show_text.setTextColor(getResources().getColor(R.color.gray_9));
                    show_allTest.setTextColor(getResources().getColor(R.color.gray_9));
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click, with the listener's class name and method signature, to
                // MobileDispatcher before the submit runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/OpinionFeedBackActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                requestNet();
            }
        });
    }

    /**
     * 提交
     */
    private void requestNet() {
        String str = opinion_text.getText().toString();
        int len = str.length();
        // Too short or too long text only shows a short toast; no request is sent and the button
        // stays clickable.
        if (len < 10) {
            com.braderex.kdlibrary.utils.T.showShort(getThis(), "内容不能小于10个字符");
        } else if (len > 100) {
            com.braderex.kdlibrary.utils.T.showShort(getThis(), "内容不能大于100个字符");
        } else {
            //禁止连续点击
            sure.setClickable(false);
            Map<String, String> map = new HashMap<>();
            map.put("content", str);
            // The request carries the login token; the button stays unclickable until one of the
            // callbacks below runs.
            OkHttpUtil.postByTokenAndShowLoadingToM(this, "v1/feedback", map, true, true).build()
                    .execute(new MBaseCallback<BaseBean>(this) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            sure.setClickable(true);
                            ToastUtil.showToast("感谢反馈");
                            OpinionFeedBackActivity.this.finish();

                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Runs the base error handling first, then re-enables the button so
                            // the user can retry.
                            super.onError(code, msg);
                            sure.setClickable(true);
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back re-enables the button; returning the super result keeps the normal back
        // behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁用不能发送的问题
            sure.setClickable(true);
        }
        return super.onKeyDown(keyCode, event);
    }

}
