/*
 * Declares the activity-scoped component for ResetPwdActivity, combining ResetPwdModule with the
 * bindings AppComponent exposes.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.ResetPwdModule;
import com.braderex.app.mvp.ui.activity.ResetPwdActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 这是 {@link ResetPwdModule} 和 {@link ResetPwdActivity} 之间的桥梁
 * ================================================
 */
@ActivityScope
@Component(modules = ResetPwdModule.class, dependencies = AppComponent.class)
public interface ResetPwdComponent {

    /**
     * DaggerResetPwdComponent implements this by assigning the activity's mPresenter from its
     * memoized presenter provider.
     */
    void inject(ResetPwdActivity activity);
}
