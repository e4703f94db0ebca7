/*
 * An input field that shows a clear icon on its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. Text and focus callbacks toggle the icon, and the touch
 * handler checks whether a finger release fell on it.
 */
package set.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.braderex.com.module_mine.R;

/**
 * 可清空输入
 */

public class ClearableEditText extends AppCompatEditText {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;

    /**
     * Indexes into getCompoundDrawables, which orders the drawables left, top, right, bottom.
     */
    private final static int DRAWABLE_LEFT = 0, DRAWABLE_TOP = 1, DRAWABLE_RIGHT = 2, DRAWABLE_BOTTOM = 3;

    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    /**
     * 初始化清空图标
     */
    private void initClearIcon() {
        clearIcon = getResources().getDrawable(R.drawable.delete);
    }

    /**
     * 当输入框内容改变的时候回调
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // Runs on every edit, so the icon appears with the first character and vanishes when the
        // text is emptied; without focus it stays hidden.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    /**
     * 当View焦点发生改变的时候回调
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test checks only x: a release anywhere within the right drawable's width, just
        // left of the right padding, clears the text at any height.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[DRAWABLE_RIGHT];
            if (drawable != null
                    && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                // 清空按钮
                setText("");
            }
        }
        // The event still reaches the superclass, so cursor placement and keyboard handling
        // proceed as usual.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Reuses the current left, top and bottom drawables so only the right slot changes.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                (visible ? clearIcon : null),
                getCompoundDrawables()[3]);
    }

}
