/*
 * Shows a centered prompt with a message and either a left and right button pair or a single
 * custom button, chosen once by isShowTwo in the constructor. Only the views for the chosen mode
 * are looked up and stored, so the setters for the other mode do nothing and getCustomText returns
 * null in two-button mode. Each click reports the clicked view to MobileDispatcher, then dismisses
 * the dialog, then calls the registered callback if one is set. Callbacks are read at click time,
 * so they may be set before or after show().
 */
package com.braderex.kdlibrary.View;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.kdlibrary.R;
import com.braderex.kdlibrary.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示消息弹框
 */

public class ConfirmTipsDialog extends Dialog {
    /**
     * The info view is looked up in both modes; the custom view only when isShowTwo is false; the
     * left and right views only when it is true.
     */
    private TextView tvDialogConfirmTipsInfo, tvDialogConfirmTipsLeft, tvDialogConfirmTipsRight, tvDialogCustomTips;
    /**
     * Receives onCancel from the left button and onSure from the right; while null, those clicks
     * only close the dialog.
     */
    private ConfirmTipsCallBack confirmTipsCallBack;

    //自定义按钮的点击回调
    private CustomTipsCallBack customTipsCallBack;

    /**
     * Uses the library's centered style and the two-button mode.
     */
    public ConfirmTipsDialog(Context context) {
        this(context, 0, true);
    }

    public ConfirmTipsDialog(Context context, boolean isShowTwo) {
        this(context, 0, isShowTwo);
    }

    public ConfirmTipsDialog(Context context, int themeResId, boolean isShowTwo) {
        // A themeResId of 0 means no theme was given, so the centered library style is used
        // instead.
        super(context, themeResId != 0 ? themeResId : R.style.center_dialog_style);
        // The layout must be set before the findViewById calls below, or they would find nothing
        // and return null.
        setContentView(R.layout.dialog_confirm_tips);
        tvDialogConfirmTipsInfo = (TextView) findViewById(R.id.tv_dialog_confirm_tips_info);
        // One-button mode: the custom button is made visible and the row holding the left and
        // right buttons is removed from the layout.
        if (!isShowTwo) {
            tvDialogCustomTips = (TextView) findViewById(R.id.tv_dialog_custom);
            tvDialogCustomTips.setVisibility(View.VISIBLE);
            final LinearLayout llConfirmTipsLL = (LinearLayout) findViewById(R.id.tv_dialog_confirm_tips_ll);
            llConfirmTipsLL.setVisibility(View.GONE);
            tvDialogCustomTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view is passed to MobileDispatcher with a class name, method
                    // name and JVM method descriptor before the dialog's own handling.
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Dismissing first means the dialog is already closing when the caller's
                    // handler runs.
                    dismiss();
                    if (customTipsCallBack != null) {
                        customTipsCallBack.onCustom();
                    }
                }
            });
        } else {
            tvDialogConfirmTipsLeft = (TextView) findViewById(R.id.tv_dialog_confirm_tips_left);
            tvDialogConfirmTipsLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    dismiss();
                    if (confirmTipsCallBack != null) {
                        // The left button maps to onCancel.
                        confirmTipsCallBack.onCancel();
                    }
                }
            });

            tvDialogConfirmTipsRight = (TextView) findViewById(R.id.tv_dialog_confirm_tips_right);
            tvDialogConfirmTipsRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    dismiss();
                    if (confirmTipsCallBack != null) {
                        // The right button maps to onSure.
                        confirmTipsCallBack.onSure();
                    }
                }
            });
        }
    }

    /**
     * 自定义的文字设置
     *
     * @param resId
     */
    public void setCustomText(int resId) {
        // This view is null in two-button mode, so the call is then a no-op.
        if (tvDialogCustomTips != null) {
            tvDialogCustomTips.setText(resId);
        }
    }

    public TextView getCustomText() {
        // Returns null when the dialog was built with isShowTwo true, because this view is never
        // looked up then.
        return tvDialogCustomTips;
    }

    /**
     * 左边文字设置
     *
     * @param resId
     */
    public void setLeftText(int resId) {
        if (tvDialogConfirmTipsLeft != null) {
            tvDialogConfirmTipsLeft.setText(resId);
        }
    }

    /**
     * 左边文字颜色设置
     *
     * @param colorId
     */
    public void setLeftColor(Context context, int colorId) {
        if (tvDialogConfirmTipsLeft != null) {
            // colorId is a color resource id resolved through ContextCompat, not an ARGB value; a
            // raw color int would not resolve as a resource.
            tvDialogConfirmTipsLeft.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    /**
     * 右边文字颜色设置
     *
     * @param colorId
     */
    public void setRightColor(Context context, int colorId) {
        if (tvDialogConfirmTipsRight != null) {
            tvDialogConfirmTipsRight.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    /**
     * 右边文字设置
     *
     * @param resId
     */
    public void setRightText(int resId) {
        if (tvDialogConfirmTipsRight != null) {
            tvDialogConfirmTipsRight.setText(resId);
        }
    }

    /**
     * 设置提示信息
     *
     * @param info
     */
    public void setTipsInfo(String info) {
        // Unlike the resource-id overload, this one hands the text, an extra string argument and
        // the info view to ValueUtils instead of setting the text directly.
        ValueUtils.setValue(info, "", tvDialogConfirmTipsInfo);
    }

    public void setTipsInfo(int resId) {
        if (tvDialogConfirmTipsInfo != null) {
            // resId is a string resource id; TextView.setText(int) looks the text up rather than
            // showing the number.
            tvDialogConfirmTipsInfo.setText(resId);
        }
    }


    public void setConfirmTipsCallBack(ConfirmTipsCallBack confirmTipsCallBack) {
        // Read again on every click, so replacing it changes what later clicks call.
        this.confirmTipsCallBack = confirmTipsCallBack;
    }

    public void setCustomTipsCallBack(CustomTipsCallBack customTipsCallBack) {
        this.customTipsCallBack = customTipsCallBack;
    }

    public interface ConfirmTipsCallBack {
        void onSure();

        void onCancel();
    }

    public interface CustomTipsCallBack {
        void onCustom();
    }
}
