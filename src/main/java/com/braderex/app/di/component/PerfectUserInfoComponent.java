/*
 * Declares the activity-scoped component for PerfectUserInfoActivity, built from
 * PerfectUserInfoModule and AppComponent's exposed bindings.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.PerfectUserInfoModule;
import com.braderex.app.mvp.ui.activity.PerfectUserInfoActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 这是 {@link PerfectUserInfoModule} 和 {@link PerfectUserInfoActivity} 之间的桥梁
 * ================================================
 */
@ActivityScope
@Component(modules = PerfectUserInfoModule.class, dependencies = AppComponent.class)
public interface PerfectUserInfoComponent {
    /**
     * DaggerPerfectUserInfoComponent implements this by setting the activity's mPresenter to its
     * one cached presenter.
     */
    void inject(PerfectUserInfoActivity activity);
}
