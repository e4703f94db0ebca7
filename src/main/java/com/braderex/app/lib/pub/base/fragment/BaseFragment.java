/*
 * A fragment base that inflates its layout once and keeps the root view for later view
 * recreations, detaching it from any old parent before returning it again. Data loading is
 * deferred. lazyLoad runs a single time, at the first moment the fragment is both visible to the
 * user and has a view, and both setUserVisibleHint and onResume check for that moment.
 */
package com.braderex.app.lib.pub.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.trello.rxlifecycle2.components.support.RxFragment;

@Deprecated
public abstract class BaseFragment extends RxFragment {

    protected Activity activity;
    protected View rootView;
    /**
     * Set before lazyLoad runs and never reset here, so lazyLoad runs at most once per instance.
     */
    protected boolean dataLoaded;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // initView runs only on first inflation, so views bound there stay valid whenever the
            // cached root is reused.
            initView(rootView);
        } else {
            // A reused root may still be attached to its previous container, and Android throws
            // when a view that already has a parent is added again.
            ViewParent _parent = rootView.getParent();
            if (_parent != null && _parent instanceof ViewGroup) {
                ((ViewGroup) _parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        // setUserVisibleHint can arrive before onCreateView, while getView() is still null; the
        // check in onResume covers that case.
        if (!dataLoaded && getUserVisibleHint() && getView() != null) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 延迟加载
     * 子类必须重写此方法
     */
    protected abstract void lazyLoad();

    /**
     * 初始化view
     * 子类必须重写此方法
     */
    protected abstract void initView(View rootView);

    /**
     * 设置根布局资源id
     */
    protected abstract int getLayoutId();
}
