/*
 * Declares the activity-scoped component for RegistActivity, drawing on RegistModule and on what
 * AppComponent exposes.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.RegistModule;
import com.braderex.app.mvp.ui.activity.RegistActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 这是 {@link RegistModule} 和 {@link RegistActivity} 之间的桥梁
 * ================================================
 */
@ActivityScope
@Component(modules = RegistModule.class, dependencies = AppComponent.class)
public interface RegistComponent {

    /**
     * DaggerRegistComponent implements this by writing its single cached presenter into the
     * activity.
     */
    void inject(RegistActivity activity);
}
