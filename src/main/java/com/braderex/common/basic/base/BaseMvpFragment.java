package com.braderex.common.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.integration.lifecycle.FragmentLifecycleable;
import com.braderex.common.basic.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the MVP fragments. onCreate: initBundle(getArguments()), setupFragmentComponent (injects
 * mPresenter). onCreateView: inflate getLayoutId(), onBindViewBefore, ButterKnife binding.
 * onViewCreated: initWidget, initData. The presenter observes this fragment's Lifecycle (see
 * BasePresenter) and is destroyed with it.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends RxFragment implements FragmentLifecycleable {

    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private View mRootView;

    protected Context mContext;

    @Inject
    @Nullable
    protected P mPresenter;

    public BaseMvpFragment() {
        // Mirrors RxFragment's own lifecycle events, for RxLifecycleUtils.
        lifecycle().subscribe(mLifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        setupFragmentComponent(AppContext.obtainAppComponent());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRootView);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(view);
        initData(savedInstanceState);
    }

    /**
     * Layout resource of the fragment.
     */
    public abstract int getLayoutId();

    /**
     * Builds the screen's Dagger component and injects this fragment.
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Reads the fragment's arguments (null when none were set).
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * Runs on the inflated root view before the views are bound.
     */
    protected void onBindViewBefore(View rootView) {
    }

    public void initWidget(View rootView) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * True to register this fragment with the default EventBus between onCreate and onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * The view with the id in this fragment's root view.
     */
    public View findView(@IdRes int viewId) {
        return mRootView.findViewById(viewId);
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
