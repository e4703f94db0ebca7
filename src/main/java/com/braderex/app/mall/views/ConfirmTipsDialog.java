/*
 * Shows a centered message dialog in one of two button modes chosen at construction. One mode has
 * a left/right pair reported through ConfirmTipsCallBack; the other has a single custom button
 * reported through CustomTipsCallBack. Every button first dismisses the dialog and then calls its
 * callback if one is set, so a callback can be set any time before the click. A button's text and
 * color setters do nothing in the mode where that button was never looked up.
 */
package com.braderex.app.mall.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.mall.R;
import com.braderex.common.basic.util.EmptyUtils;

public class ConfirmTipsDialog extends Dialog {

    private TextView infoText;
    private TextView rightButton;
    private ConfirmTipsCallBack callBack;
    private TextView customButton;
    private CustomTipsCallBack customCallBack;
    private TextView leftButton;

    public ConfirmTipsDialog(Context context) {
        // Defaults to the two-button mode.
        this(context, 0, true);
    }

    public ConfirmTipsDialog(Context context, boolean needDefaultButton) {
        this(context, 0, needDefaultButton);
    }

    public ConfirmTipsDialog(Context context, int defaultDrawable, boolean needDefaultButton) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_confirm_tips);
        infoText = (TextView) findViewById(R.id.tv_dialog_confirm_tips_info);
        // In custom mode the two-button row is hidden, and leftButton and rightButton stay null.
        if (!needDefaultButton) {
            customButton = (TextView) findViewById(R.id.tv_dialog_custom);
            customButton.setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(R.id.tv_dialog_confirm_tips_ll)).setVisibility(View.GONE);
        }else {
            leftButton = (TextView) findViewById(R.id.tv_dialog_confirm_tips_left);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The callback runs after the dialog is already dismissed.
                    if (callBack != null) {
                        callBack.onCancel();
                    }
                }
            });
            rightButton = (TextView) findViewById(R.id.tv_dialog_confirm_tips_right);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (callBack != null) {
                        callBack.onConfirm();
                    }
                }
            });
        }
        // Non-null only in custom mode, where the branch above sets it.
        if (customButton != null){
            customButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (customCallBack != null) {
                        customCallBack.onCustomClick();
                    }
                }
            });
        }

    }

    /**
     * 设置内容
     *
     * @param info
     */
    public void setInfo(String info) {
        // A null or empty info ends up as a single space, through the empty default.
        setTextOrDefault(info, "", infoText);
    }

    /**
     * 设置内容，为空采用默认
     *
     * @param mess
     * @param defaultStr
     * @param textView
     */
    public void setTextOrDefault(String mess, String defaultStr, TextView textView) {
        // An empty mess falls back to defaultStr, and an empty defaultStr becomes one space. For
        // example, setTextOrDefault(null, "", view) shows " ".
        if (EmptyUtils.isEmpty(defaultStr)) {
            defaultStr = " ";
        }
        if (EmptyUtils.isEmpty(mess)) {
            mess = defaultStr;
        }
        textView.setText(mess);
    }

    /**
     * 设置自定义按钮文字
     * @param res
     */
    public void setCustomText(int res) {
        // Does nothing in two-button mode.
        if (customButton != null) {
            customButton.setText(res);
        }
    }

    public TextView getCustomButton() {
        // Returns null in two-button mode.
        return customButton;
    }

    /**
     * 设置右边按钮文字
     *
     * @param res
     */
    public void setRightText(int res) {
        // Does nothing in custom mode.
        if (rightButton != null) {
            rightButton.setText(res);
        }
    }

    /**
     * 设置左边按钮文字
     *
     * @param res
     */
    public void setLeftText(int res) {
        // Does nothing in custom mode.
        if (leftButton != null) {
            leftButton.setText(res);
        }

    }

    /**
     * 设置左边按钮颜色
     *
     */
    public void setLeftTextColor(Context context,int color) {
        if (leftButton != null) {
            // color is a color resource id, resolved against the given context.
            leftButton.setTextColor(ContextCompat.getColor(context,color));
        }
    }

    /**
     * 设置右边按钮颜色
     *
     */
    public void setRightTextColor(Context context,int color) {
        if (rightButton != null) {
            rightButton.setTextColor(ContextCompat.getColor(context,color));
        }
    }

    /**
     * 设置内容
     *
     * @param res
     */
    public void setInfoText(int res) {
        if (infoText != null) {
            infoText.setText(res);
        }
    }

    public void setCallBack(ConfirmTipsCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCustomCallBack(CustomTipsCallBack customCallBack){
        this.customCallBack = customCallBack;
    }

    public interface ConfirmTipsCallBack {
        void onConfirm();

        void onCancel();
    }

    public interface CustomTipsCallBack{
        void onCustomClick();
    }
}
