/*
 * Collects a refund reason of up to 500 characters and posts it with the order id to the refund
 * API. init sets the title, shows the remaining-character count, reads the "id" extra and attaches
 * a text watcher that refreshes the counter and trims text past the limit. Tapping the confirm
 * view sends the request, and a successful response shows a toast and closes the screen.
 */
package com.braderex.app.store.order.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class ApplyRefundActivity extends BaseActivity {

    private static final String refundUrl = "refundapply";
    @BindView(R.id.apply_refund_et)
    EditText applyRefundEt;
    @BindView(R.id.apply_refund_words_number)
    TextView applyRefundWordsNumber;
    @BindView(R.id.apply_refund_sure_tv)
    TextView applyRefundSureTv;
    /**
     * Character limit: the counter starts at this value and afterwards shows this minus the
     * current text length.
     */
    private int num = 500;
    private String id;

    @Override
    protected void init() {
        setNavTitleAndLine("退款申请");
        applyRefundWordsNumber.setText(num + "");
        // Order id from the launching Intent, sent unchanged as the "id" parameter; it is null if
        // the extra was not supplied.
        id = getIntent().getStringExtra("id");
        applyRefundEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the current text so afterTextChanged can compare its length with the
                // limit.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set before any trimming, so it can briefly go negative (503
                // characters shows -3) until the nested pass below refreshes it.
                int number = num - s.length();
                applyRefundWordsNumber.setText("" + number);
                selectionStart = applyRefundEt.getSelectionStart();
                selectionEnd = applyRefundEt.getSelectionEnd();
                // Trim input that exceeds the character limit
                if (temp.length() > num) {
                    // Removes from one before the selection start to the selection end, which is
                    // the character just left of the cursor when nothing is selected; with 501
                    // characters and the cursor at 501 it drops index 500. setText then runs this
                    // watcher again, so the trim repeats until the text fits.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    applyRefundEt.setText(s);
                    // Puts the cursor back at the selection end captured before the text was
                    // replaced.
                    applyRefundEt.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @OnClick(R.id.apply_refund_sure_tv)
    public void onClick() {
        applyRefundData();
    }

    private void applyRefundData() {

        // Sends the whole reason text, the order id and a fixed "1" for invoiceTaxRebate.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("applyReason", applyRefundEt.getText().toString());
        params.put("id", id);
        params.put("invoiceTaxRebate", "1");
        // Posts with the user's token; only success is handled here, and any other outcome is left
        // to BeanCallback.
        OkHttpUtil.postByToken(this, "openapi/V1/refundapi/refundapply", params)

                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        T.showShort(getThis(), "申请退款成功");
                        finish();
                    }
                });
    }
}
