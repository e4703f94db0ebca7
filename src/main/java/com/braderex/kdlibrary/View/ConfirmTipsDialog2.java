/*
 * Shows a centered prompt with a message and either a left and right button pair or one custom
 * button, the mode fixed by isShowTwo at construction, and inflates dialog_confirm_tips2. Views
 * belonging to the unused mode are never looked up, so their fields stay null and the matching
 * setters are skipped by their null checks. A click reports the view to MobileDispatcher,
 * dismisses the dialog and then invokes the stored callback when it is non-null. The callback
 * fields are read at click time, so setters may be called in any order relative to show().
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

public class ConfirmTipsDialog2 extends Dialog {
    /**
     * Non-null set depends on the mode: the info view always, the custom view only for isShowTwo
     * false, left and right only for isShowTwo true.
     */
    private TextView tvDialogConfirmTipsInfo, tvDialogConfirmTipsLeft, tvDialogConfirmTipsRight,tvDialogCustomTips;
    /**
     * Left button calls onCancel, right button calls onSure; null leaves clicks as plain
     * dismissals.
     */
    private ConfirmTipsCallBack confirmTipsCallBack;

    //自定义按钮的点击回调
    private CustomTipsCallBack customTipsCallBack;

    public ConfirmTipsDialog2(Context context) {
        // Builds the two-button mode.
        this(context, 0,true);
    }

    public ConfirmTipsDialog2(Context context, boolean isShowTwo) {
        this(context, 0,isShowTwo);
    }

    public ConfirmTipsDialog2(Context context, int themeResId, boolean isShowTwo) {
        // The style passed to Dialog here is always R.style.center_dialog_style.
        super(context, R.style.center_dialog_style);
        // Must come before the findViewById calls, which search the content set here.
        setContentView(R.layout.dialog_confirm_tips2);
        tvDialogConfirmTipsInfo = (TextView) findViewById(R.id.tv_dialog_confirm_tips_info);
        // One-button mode: show the custom button and hide the left and right row.
        if (!isShowTwo){
            tvDialogCustomTips = (TextView) findViewById(R.id.tv_dialog_custom);
            tvDialogCustomTips.setVisibility(View.VISIBLE);
            final LinearLayout llConfirmTipsLL = (LinearLayout) findViewById(R.id.tv_dialog_confirm_tips_ll);
            llConfirmTipsLL.setVisibility(View.GONE);
            tvDialogCustomTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The view and class, method and descriptor strings go to MobileDispatcher
                    // before the dialog reacts to the click.
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog2$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The dialog closes before the callback runs, so a handler sees it already
                    // dismissing.
                    dismiss();
                    if (customTipsCallBack!=null){
                        customTipsCallBack.onCustom();
                    }
                }
            });
        }else {
            tvDialogConfirmTipsLeft = (TextView) findViewById(R.id.tv_dialog_confirm_tips_left);
            tvDialogConfirmTipsLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog2$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    dismiss();
                    if(confirmTipsCallBack!=null){
                        // Left button means cancel.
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
                    MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ConfirmTipsDialog2$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    dismiss();
                    if (confirmTipsCallBack!=null){
                        // Right button means sure.
                        confirmTipsCallBack.onSure();
                    }
                }
            });
        }
    }

    /**
     * 自定义的文字设置
     * @param resId
     */
    public void setCustomText(int resId){
        // Skipped in two-button mode, where this view was never looked up.
        if (tvDialogCustomTips!=null){
            tvDialogCustomTips.setText(resId);
        }
    }

    public TextView getCustomText(){
        // Null unless the dialog was built with isShowTwo false.
        return tvDialogCustomTips;
    }

    /**
     * 左边文字设置
     * @param resId
     */
    public void setLeftText(int resId){
        if (tvDialogConfirmTipsLeft!=null){
            tvDialogConfirmTipsLeft.setText(resId);
        }
    }

    /**
     * 左边文字颜色设置
     * @param colorId
     */
    public void setLeftColor(Context context,int colorId){
        if (tvDialogConfirmTipsLeft!=null){
            // colorId must be a color resource id; ContextCompat.getColor resolves it against the
            // given context.
            tvDialogConfirmTipsLeft.setTextColor(ContextCompat.getColor(context,colorId));
        }
    }

    /**
     * 右边文字颜色设置
     * @param colorId
     */
    public void setRightColor(Context context,int colorId){
        if (tvDialogConfirmTipsRight!=null){
            tvDialogConfirmTipsRight.setTextColor(ContextCompat.getColor(context,colorId));
        }
    }

    /**
     * 右边文字设置
     * @param resId
     */
    public void setRightText(int resId){
        if (tvDialogConfirmTipsRight!=null){
            tvDialogConfirmTipsRight.setText(resId);
        }
    }

    /**
     * 设置提示信息
     * @param info
     */
    public void setTipsInfo(String info){
        // The string overload goes through ValueUtils rather than calling setText on the info view
        // directly.
        ValueUtils.setValue(info,"",tvDialogConfirmTipsInfo);
    }

    public void setTipsInfo(int resId){
        if (tvDialogConfirmTipsInfo!=null){
            // resId is a string resource id, looked up by TextView.setText(int), not printed as a
            // number.
            tvDialogConfirmTipsInfo.setText(resId);
        }
    }



    public void setConfirmTipsCallBack( ConfirmTipsCallBack confirmTipsCallBack){
        // Stored only; the value in place at click time is the one called.
        this.confirmTipsCallBack = confirmTipsCallBack;
    }

    public void setCustomTipsCallBack(CustomTipsCallBack customTipsCallBack){
        this.customTipsCallBack = customTipsCallBack;
    }


    public interface ConfirmTipsCallBack {
        void onSure();
        void onCancel();
    }

    public interface CustomTipsCallBack{
        void onCustom();
    }
}
