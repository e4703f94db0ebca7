/*
 * Edits one free-text value for a caller. It shows the passed title and existing content, and
 * colours the confirm text orange while the field holds text. On confirm it returns the trimmed
 * text as the "content" extra. The result code is the caller's own "code" extra rather than a
 * fixed OK value, so the caller receives back the number it sent.
 */
package com.braderex.app.membercentre.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.utils.StringUtils;
import set.view.ContainsEmojiEditText;

public class EditContentInfoActivity extends BaseActivity {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.et_mood_thansmit_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String title, content;
    private int resultCode;
    private int code;

    @Override
    protected void init() {
        hideTitleBar();
        title = getIntent().getStringExtra("title");
        // setInfor returns this number unchanged as the result code; it is 0 when the extra is
        // absent.
        resultCode = getIntent().getIntExtra("code", 0);
        content = getIntent().getStringExtra("content");
        tvHeadTitle.setText(title);
        // Existing content is shown with the cursor at its end and the confirm text already
        // highlighted. Otherwise, a hint built from the title is shown.
        if (isContent()) {
            etContent.setText(content);
            StringUtils.setCursorEnd(etContent);
            tvConfirm.setTextColor(getThis().getResources().getColor(R.color.orange));
        } else {
            etContent.setHint("请填写您的" + title);
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces, turns confirm orange. Clearing the field restores the
                // normal colour and the hint.
                if (s.length() > 0) {
                    tvConfirm.setTextColor(getThis().getResources().getColor(R.color.orange));
                } else {
                    tvConfirm.setTextColor(getThis().getResources().getColor(R.color.textColor));
                    etContent.setHint("请填写您的" + title);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public boolean isContent() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_content_info;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:               //点击确认按钮
                setInfor();
                break;
            case R.id.tv_cancel:                //点击取消按钮,finish当前activity
                finish();
                break;
        }
    }

    private void setInfor() {
        // The text is trimmed before it is returned, so a field of only spaces comes back as an
        // empty string. Confirm is not blocked when the text is empty.
        String content = etContent.getText().toString().trim();
        Intent mIntent = new Intent();
        mIntent.putExtra("content", content);
        // Cancel calls finish without setResult, so only confirm delivers content to the caller.
        setResult(resultCode, mIntent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
