/*
 * Builds the whole keypad in code from ROWS: one horizontal LinearLayout per row and one Button
 * per key, each click passing that key's string to the single OnKeyListener. KeyboardUtil compares
 * those strings with KEY_OK, KEY_CANCEL and KEY_DELETE. No layout XML is involved, so changing the
 * keys means changing ROWS.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 价格输入的数字键盘：数字、小数点、删除、取消和确定键，按键交给 KeyboardUtil
 */
public class MyKeyBoardView extends LinearLayout {

    /** 删除键 */
    public static final String KEY_DELETE = "delete";
    /** 取消键 */
    public static final String KEY_CANCEL = "cancel";
    /** 确定键 */
    public static final String KEY_OK = "ok";

    public interface OnKeyListener {
        void onKey(String key);
    }

    /**
     * Four rows; the last has only "." and "0", so those two buttons each take half the width
     * while the others take a quarter.
     */
    private static final String[][] ROWS = {
            {"1", "2", "3", KEY_DELETE},
            {"4", "5", "6", KEY_CANCEL},
            {"7", "8", "9", KEY_OK},
            {".", "0"}};

    private OnKeyListener listener;

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stacks the rows top to bottom.
        setOrientation(VERTICAL);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                Button button = new Button(context);
                // The three special keys get Chinese captions; digits and "." show their own
                // string.
                button.setText(KEY_DELETE.equals(key) ? "删除" : KEY_CANCEL.equals(key) ? "取消" : KEY_OK.equals(key) ? "确定" : key);
                // The tag holds the key string, not the caption.
                button.setTag(key);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, clicks are ignored.
                        if (listener != null) {
                            listener.onKey(key);
                        }
                    }
                });
                // Width 0 with weight 1 splits each row evenly among its buttons.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            // Each row fills the keyboard's width.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.listener = listener;
    }
}
