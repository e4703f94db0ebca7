/*
 * Bottom dialog for typing one value that is then written into a TextView the caller supplies. The
 * constructor only sets the layout. setContent(String) must follow: it stores the starting text,
 * finds the views, fills them and attaches listeners, and until then the view fields are null. The
 * confirm label is orange while there is text and the normal text color otherwise. Confirm copies
 * non-empty input to the caller's TextView and closes; empty input shows a toast instead.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText 的弹框
 */

public class EditDialog extends Dialog implements View.OnClickListener {
    private Context mContent;
    private TextView tvCancel, tvTitle, tvConfirm;
    private String title;
    private EditText etContent;
    private String content;
    private TextView text;

    public EditDialog(@NonNull Context context, String title, TextView text) {
        super(context, R.style.bottom_dialog_style);
        setContentView(R.layout.accsetting_edit_dialog);
        this.mContent = context;
        this.title = title;
        this.text = text;
    }

    /**
     * Each call adds another TextWatcher to the field.
     */
    public void setContent(String content) {
        this.content = content;
        initView();
        initLister();
    }

    private void initLister() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Requires the views found by initView. The title is the fixed prefix followed by title.
     * Stored content goes into the field with the cursor at its end; otherwise a sample hint is
     * shown.
     */
    public void setContent() {
        tvTitle.setText("添加您的" + title);
        if (isContent()) {
            tvConfirm.setTextColor(mContent.getResources().getColor(R.color.orange));
            etContent.setText(content);
            StringUtils.setCursorEnd(etContent);
        } else {
            tvConfirm.setTextColor(mContent.getResources().getColor(R.color.textColor));
            etContent.setHint("例如：10011001");
        }
    }

    private void initView() {
        //获取控件
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        etContent = (EditText) findViewById(R.id.et_content);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // Runs before the watcher is attached, which is why it sets the confirm color itself
        // rather than relying on afterTextChanged.
        setContent();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit, so deleting the last character turns confirm back
                // to the normal color.
                if (editable.length() > 0) {
                    tvConfirm.setTextColor(mContent.getResources().getColor(R.color.orange));
                } else {
                    tvConfirm.setTextColor(mContent.getResources().getColor(R.color.textColor));
                    etContent.setHint("例如：10011001");
                }
            }
        });
    }

    public boolean isContent() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/EditDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_confirm:
                String content = etContent.getText().toString();
                // Only input that EmptyUtils does not count as empty reaches the caller's
                // TextView.
                if (!EmptyUtils.isEmpty(content) && content.length() >= 0) {
                    //处理点击确定的逻辑
                    text.setText(content);
                    dismiss();
                } else {
                    ToastUtil.showToast("请输入！");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
