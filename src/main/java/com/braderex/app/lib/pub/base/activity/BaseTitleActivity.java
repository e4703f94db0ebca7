/*
 * Wraps every subclass page in a shared title-bar frame. onCreate inflates that frame and keeps
 * the title bar, the content container and the tips container, so a subclass must call
 * setContentView after super.onCreate. The overridden setContentView then inflates the page into
 * the content container instead of replacing the frame. The window title reaches the bar through
 * onTitleChanged, and the show and hide methods swap a single state view in the tips container,
 * which lies over the content.
 */
package com.braderex.app.lib.pub.base.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.app.lib.pub.widget.TitleBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 带标题栏的基础Activity：onCreate 建好标题栏，setContentView 把页面布局放进标题栏下方的内容区，
 * 内容区上方叠一层状态视图（加载中 / 加载失败），加载失败时点击重试调用 onRetry。
 */
public abstract class BaseTitleActivity extends RxAppCompatActivity {

    protected TitleBar titleBar;
    protected FrameLayout contentContainer;
    protected FrameLayout tipsContainer;
    protected TipsViewFactory tipsViewFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout, so a tips view is available whenever a show method runs.
        tipsViewFactory = new TipsViewFactory(this);
        // Calls the superclass version on purpose, because the override below would inflate into
        // contentContainer, which is still null here.
        super.setContentView(R.layout.pub_activity_base_title);
        titleBar = (TitleBar) findViewById(R.id.pub_title_bar);
        contentContainer = (FrameLayout) findViewById(R.id.fl_content_container);
        tipsContainer = (FrameLayout) findViewById(R.id.fl_tips_container);
        // GONE removes the bar from layout, so it leaves no blank strip, but the bar is still set
        // up below.
        if (!isTitleBarEnabled()) {
            titleBar.setVisibility(View.GONE);
        }
        // onTitleChanged skips the update while titleBar is null, so the title already set is
        // copied here once the bar exists.
        titleBar.getTvTitle().setText(getTitle());
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 页面布局放进标题栏下方的内容区
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Clearing first means a second call replaces the page instead of stacking two layouts.
        contentContainer.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentContainer, true);
    }

    /**
     * 子类布局自带标题栏时返回 false
     */
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null until onCreate has found the bar.
        if (titleBar != null) {
            titleBar.getTvTitle().setText(title);
        }
    }

    protected void setTitleText(int titleRes) {
        setTitleText(getString(titleRes));
    }

    protected void setTitleText(String title) {
        // Goes through setTitle so the text reaches the bar through onTitleChanged.
        setTitle(title);
    }

    protected void setRightText(String text) {
        titleBar.getTvRight().setText(text);
        titleBar.getTvRight().setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        showLoadingTips();
    }

    protected void showLoadingTips() {
        showTips(tipsViewFactory.getLoadingView());
    }

    protected void showErrorTips() {
        showTips(tipsViewFactory.getErrorView());
        // The listener is set each time the error view is shown, and each call replaces the
        // previous one.
        tipsViewFactory.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
    }

    protected void showContent() {
        hideTips();
    }

    protected void hideTips() {
        // Making the container non-clickable again lets touches reach the content once no tips
        // view is shown.
        tipsContainer.setClickable(false);
        tipsContainer.removeAllViews();
    }

    /**
     * 加载失败后点击重试
     */
    protected void onRetry() {
    }

    private void showTips(View tips) {
        // 状态视图挡住下方的内容，点击不会落到内容上
        tipsContainer.setClickable(true);
        tipsContainer.removeAllViews();
        // Adding a view that still has a parent throws, so a tips view that is attached elsewhere
        // is detached first.
        if (tips.getParent() instanceof ViewGroup) {
            ((ViewGroup) tips.getParent()).removeView(tips);
        }
        tipsContainer.addView(tips);
    }
}
