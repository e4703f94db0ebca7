/*
 * Hides the soft keyboard, and infers its showing or hiding from changes in the window's visible
 * height. The layout listener keeps its own last height, so each call to setSoftKeyBoardeListener
 * adds a separate observer with its own baseline.
 */
package com.braderex.common.basic.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具：收起键盘，监听键盘弹出 / 收起（按窗口可见区域高度的变化判断）
 */
public class SoftKeyBoardUtils {

    public interface OnSoftKeyBoardChangeListener {
        /** 键盘弹出，height 为键盘高度 */
        void keyBoardShow(int height);

        /** 键盘收起，height 为收起前的键盘高度 */
        void keyBoardHide(int height);
    }

    /** 收起当前焦点的软键盘 */
    public static void closeKeyBord(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 监听页面的软键盘弹出与收起：可见高度变小超过 200px 视为弹出，恢复视为收起 */
    public static void setSoftKeyBoardeListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout pass only records the baseline height and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Example: a baseline of 1800 and a new height of 1000 report keyBoardShow(800)
                // and make 1000 the baseline; a later return to 1800 reports keyBoardHide(800).
                // Changes of 200 px or less report nothing and keep the old baseline.
                if (visibleHeight - height > 200) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }
}
