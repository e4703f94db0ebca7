/*
 * Compound title bar that inflates its own layout into itself. It exposes the back icon, title
 * text and right-hand text so screens can set text, visibility and listeners on them.
 */
package com.braderex.app.lib.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.lib.pub.R;

/**
 * 标题栏：返回按钮、标题、右侧文字（默认隐藏）
 */
public class TitleBar extends RelativeLayout {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below search only this bar's views.
        View.inflate(context, R.layout.pub_layout_title_bar, this);
        ivBack = (ImageView) findViewById(R.id.iv_title_bar_back);
        tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        tvRight = (TextView) findViewById(R.id.tv_title_bar_right);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
