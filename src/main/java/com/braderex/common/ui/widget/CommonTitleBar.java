/*
 * Builds a fixed set of child views in code and places each with RelativeLayout rules sized from
 * one 48dp unit. Taps on four of them go through onClick to a single listener. The centre slot
 * shows one of three views: the title text by default, the search field once setSearchKey is
 * called, or a view declared inside the bar in a layout, which onFinishInflate picks up. Getters
 * hand out the built-in views so callers can style them directly, and getRightImageButton also
 * makes its button visible.
 */
package com.braderex.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用标题栏：左侧返回按钮、中间标题（或搜索框 / 自定义视图）、右侧文字和图标按钮。
 * 点击回调 OnTitleBarClickListener.onTitleClicked(v, action, extra)，action 取 ACTION_* 的值
 * （调用方按数字比较：2 返回，3 右侧文字，4 右侧图标）。
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    public static final int ACTION_CENTER_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_SEARCH_SUBMIT = 5;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final EditText centerSearchEditText;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View centerCustomView;
    private OnTitleBarClickListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels. The same value sizes both image buttons as squares and sets
        // the search field's side margins, and a quarter of it is the right text's padding. At
        // density 2.0 it is 96px, which gives 24px of padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous);
        LayoutParams left = new LayoutParams(height, height);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftImageButton, left);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(centerTextView, center);

        // Hidden until setSearchKey is called. Its margins of one button width on each side keep
        // it clear of the left and right buttons.
        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine(true);
        centerSearchEditText.setVisibility(GONE);
        LayoutParams search = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        search.addRule(CENTER_VERTICAL);
        search.leftMargin = height;
        search.rightMargin = height;
        addView(centerSearchEditText, search);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(height / 4, 0, height / 4, 0);
        LayoutParams rightText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightText.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightText);

        // Starts GONE and shares the right edge with rightTextView; getRightImageButton is what
        // shows it.
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setVisibility(GONE);
        LayoutParams rightButton = new LayoutParams(height, height);
        rightButton.addRule(ALIGN_PARENT_RIGHT);
        rightButton.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightButton);

        // The search field and any custom centre view get no click listener here, so taps on them
        // never reach the listener.
        leftImageButton.setOnClickListener(this);
        centerTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped, not queued, while no listener is set.
        if (listener == null) {
            return;
        }
        if (v == leftImageButton) {
            listener.onTitleClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            // extra carries the text shown at the moment of the tap; the two button actions pass
            // null.
            listener.onTitleClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onTitleClicked(v, ACTION_RIGHT_BUTTON, null);
        } else if (v == centerTextView) {
            listener.onTitleClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
        }
    }

    public void setListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        // Asking for the button has the side effect of showing it, so a caller that only reads it
        // still makes it appear.
        rightImageButton.setVisibility(VISIBLE);
        return rightImageButton;
    }

    /**
     * A view declared inside the title bar in a layout is its centre custom view: it is centred
     * and takes the place of the title text.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The built-in children are added in the constructor, before inflation adds the
            // layout's children, so identity checks tell them apart. If there are several foreign
            // children, each one is centred, but the last one found is the one kept as
            // centerCustomView.
            if (child != leftImageButton && child != centerTextView && child != centerSearchEditText
                    && child != rightTextView && child != rightImageButton) {
                centerCustomView = child;
                ((LayoutParams) child.getLayoutParams()).addRule(CENTER_IN_PARENT);
                // Hiding the title keeps it from drawing under the custom view.
                centerTextView.setVisibility(GONE);
            }
        }
    }

    /** 中间的自定义视图；未设置时为标题文字。 */
    public View getCenterCustomView() {
        return centerCustomView != null ? centerCustomView : centerTextView;
    }

    public String getSearchKey() {
        return centerSearchEditText.getText().toString();
    }

    public void setSearchKey(String key) {
        // The title is hidden rather than replaced, so its earlier text is kept and
        // getCenterTextView still returns it.
        centerTextView.setVisibility(GONE);
        centerSearchEditText.setVisibility(VISIBLE);
        centerSearchEditText.setText(key);
    }

    /** 是否为状态栏留出位置（此标题栏不占用状态栏区域）。 */
    public void showStatusBar(boolean show) {
    }

    public interface OnTitleBarClickListener {
        void onTitleClicked(View v, int action, String extra);
    }
}
