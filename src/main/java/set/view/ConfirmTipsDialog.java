/*
 * A centered prompt dialog with a message and either two buttons (cancel on the left, confirm on
 * the right) or one custom button, chosen at construction. Each button dismisses the dialog before
 * calling its callback, which is read at click time, so callbacks may be set after construction or
 * left null. Views of the unused mode are never looked up, so their fields stay null and the
 * setters for them do nothing.
 */
package set.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import member.utils.StringUtils;

/**
 * 提示对话框（左侧为取消，右侧为确定）
 */

public class ConfirmTipsDialog extends Dialog {
    private TextView infoText;
    private TextView customText;
    private TextView leftText;
    private TextView rightText;

    /**
     * Used only in confirm mode; customCallback is used only in custom mode.
     */
    private ConfirmTipsCallBack confirmCallback;

    private CustomTipsCallBack customCallback;

    public ConfirmTipsDialog(Context context) {
        // Defaults to confirm mode and keeps the message text from the layout.
        this(context, 0, true);
    }

    public ConfirmTipsDialog(Context context, boolean isConfirmMode) {
        this(context, 0, isConfirmMode);
    }

    public ConfirmTipsDialog(Context context, int info, boolean isConfirmMode) {
        super(context,R.style.center_dialog_style);
        setContentView(R.layout.dialog_module_mine_confirm_tips);

        infoText = (TextView) findViewById(R.id.tv_dialog_confirm_tips_info);
        // Zero means no string resource, leaving the layout's own message in place.
        if (info != 0) {
            infoText.setText(info);
        }

        // Custom mode shows the single custom button and hides the row that holds the left and
        // right buttons.
        if (!isConfirmMode){
            customText = (TextView) findViewById(R.id.tv_dialog_custom);
            customText.setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(R.id.tv_dialog_confirm_tips_ll)).setVisibility(View.GONE);
            customText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the callback runs, so a callback that opens
                    // another dialog or screen does not have this one still showing.
                    dismiss();
                    if (customCallback!=null){
                        customCallback.onCustomClick();
                    }
                }
            });
        }else {
            leftText = (TextView) findViewById(R.id.tv_dialog_confirm_tips_left);
            leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (confirmCallback!=null) {
                        confirmCallback.onCancel();
                    }
                }
            });
            rightText = (TextView) findViewById(R.id.tv_dialog_confirm_tips_right);
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (confirmCallback!=null) {
                        confirmCallback.onConfirm();
                    }
                }
            });
        }
    }

    public void setInfo(String info){
        // Hands the text to StringUtils.setTextOrDefault with an empty fallback.
        StringUtils.setTextOrDefault(info, "", infoText);
    }

    public void setCustomTextRes(int id){
        if (customText!=null){
            customText.setText(id);
        }
    }

    /**
     * Returns null in confirm mode.
     */
    public TextView getCustomText() {
        return customText;
    }

    public void setRightTextRes(int id){
        if (rightText!=null) {
            rightText.setText(id);
        }
    }

    public void setLeftTextRes(int id){
        if (leftText!=null) {
            leftText.setText(id);
        }
    }

    /**
     * color is a color resource id, resolved through ContextCompat with the given context.
     */
    public void setLeftTextColor(Context context, int color){
        if (leftText!=null){
            leftText.setTextColor(ContextCompat.getColor(context,color));
        }
    }

    public void setRightTextColor(Context context, int color){
        if (rightText!=null){
            rightText.setTextColor(ContextCompat.getColor(context,color));
        }
    }

    public void setInfoTextRes(int id){
        if (infoText!=null) {
            infoText.setText(id);
        }
    }

    public void setConfirmCallback(ConfirmTipsCallBack confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setCustomCallback(CustomTipsCallBack customCallback) {
        this.customCallback = customCallback;
    }

    public interface ConfirmTipsCallBack{
        void onConfirm();
        void onCancel();
    }

    public interface CustomTipsCallBack{
        void onCustomClick();
    }
}
