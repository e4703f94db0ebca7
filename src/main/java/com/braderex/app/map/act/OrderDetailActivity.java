/*
 * Shows an order detail screen with two submit labels and swaps which one is visible as the soft
 * keyboard opens and closes. The keyboard state comes from a SoftKeyboardStateWatcher attached to
 * the root view in init.
 */
package com.braderex.app.map.act;

import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.utils.SoftKeyboardStateWatcher;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements SoftKeyboardStateWatcher.SoftKeyboardStateListener {
    private TextView tvSubmit;
    private TextView tvSubmitSoft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        // Registers this activity so that the two callbacks below receive keyboard changes seen on
        // the root view.
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(getRootView());
        softKeyboardStateWatcher.addSoftKeyboardStateListener(this);
        tvSubmit = (TextView) findViewById(R.id.tv_order_detail_submit);
        tvSubmitSoft = (TextView) findViewById(R.id.tv_order_detail_submit_soft);
    }

    /**
     * 软键盘弹起回调
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Exactly one of the two labels is visible at a time; an open keyboard shows the soft-mode
        // label.
        tvSubmitSoft.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
    }

    /**
     * 软键盘关闭回调
     */
    @Override
    public void onSoftKeyboardClosed() {
        // A closed keyboard restores the normal submit label and hides the soft-mode one.
        tvSubmitSoft.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }
}
