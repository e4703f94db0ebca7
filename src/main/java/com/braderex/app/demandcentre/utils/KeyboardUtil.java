/*
 * Routes the on-screen MyKeyBoardView's key strings into one EditText. attachTo() stores the field
 * and hands the shared onKey listener to the keyboard view; after that, each key either fires the
 * ok or cancel callback or edits the text at the cursor. The callbacks can be set before or after
 * attachTo(). Until attachTo() runs, the keyboard has no listener from this class, and while
 * editText is null only ok and cancel do anything.
 */
package com.braderex.app.demandcentre.utils;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.MyKeyBoardView;

/**
 * 价格输入：页面里的数字键盘(R.id.keyboard_view，attachTo 时找)的按键写进 attachTo 的输入框，
 * 确定、取消键回调 OnOkClick、onCancelClick
 */
public class KeyboardUtil {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    /**
     * Used only in attachTo() to find keyboard_view, so attachTo() must run after the activity's
     * layout holding that view is set.
     */
    private final Activity activity;
    private EditText editText;
    private OnOkClick onOkClick;
    private onCancelClick onCancelClick;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * One listener instance for the object's whole life; attaching another EditText only swaps the
     * editText field it writes into.
     */
    private final MyKeyBoardView.OnKeyListener onKey = new MyKeyBoardView.OnKeyListener() {
        @Override
        public void onKey(String key) {
            // Ok and cancel are checked first, so they never reach the text; a null callback makes
            // them do nothing.
            if (MyKeyBoardView.KEY_OK.equals(key)) {
                if (onOkClick != null) {
                    onOkClick.onOkClick();
                }
            } else if (MyKeyBoardView.KEY_CANCEL.equals(key)) {
                if (onCancelClick != null) {
                    onCancelClick.onCancellClick();
                }
            } else if (editText != null) {
                Editable text = editText.getText();
                // Edits happen at the selection start: for "12.5" with the cursor at 2, key "3"
                // gives "123.5".
                int start = editText.getSelectionStart();
                if (MyKeyBoardView.KEY_DELETE.equals(key)) {
                    // Delete removes the one character before the cursor: "12.5" with the cursor
                    // at 4 becomes "12."; with the cursor at 0 nothing happens.
                    if (start > 0) {
                        text.delete(start - 1, start);
                    }
                } else {
                    // getSelectionStart() is -1 when the text has no cursor; clamping to 0 then
                    // inserts at the front instead of throwing.
                    text.insert(Math.max(start, 0), key);
                }
            }
        }
    };

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    /** 按键写进这个输入框(不弹出系统键盘) */
    public void attachTo(EditText editText) {
        this.editText = editText;
        ((MyKeyBoardView) activity.findViewById(R.id.keyboard_view)).setOnKeyListener(onKey);
        // The field still takes focus and keeps its cursor, which the insert and delete steps
        // above rely on.
        editText.setShowSoftInputOnFocus(false);
    }
}
