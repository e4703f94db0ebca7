/*
 * Shows a confirm dialog for deleting a card: the constructor inflates the layout and wires both
 * buttons, so setMessage and setCallBack may be called before or after show.
 */
package com.braderex.app.pay.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.pay.R;

/**
 * 删除银行卡前的确认弹框：显示要删除的卡，"确定"回调 onConfirm，"取消"回调 onCancel，两者都关闭弹框。
 */
public class DeleteWarningDialogFragment extends Dialog {

    /**
     * Found once in the constructor; setMessage writes straight to it.
     */
    private final TextView messageView;
    private CallBack callBack;

    public interface CallBack {
        void onConfirm();

        void onCancel();
    }

    public DeleteWarningDialogFragment(Activity activity) {
        super(activity);
        setContentView(R.layout.pay_dialog_delete_warning);
        messageView = (TextView) findViewById(R.id.tv_delete_message);
        findViewById(R.id.tv_delete_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs with the dialog already
                // closing; with no callback a tap only closes it.
                dismiss();
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Read at click time, so a callback set after show still applies.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
