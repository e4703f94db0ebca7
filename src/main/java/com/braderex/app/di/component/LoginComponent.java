/*
 * Declares an activity-scoped Dagger component that merges LoginModule's bindings with those
 * AppComponent exposes.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.LoginModule;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 这是 {@link LoginModule} 和 {@link LoginActivity} 之间的桥梁
 * ================================================
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    /**
     * Supplies a LoginActivity's injectable members. Scoped bindings are reused within one
     * component instance.
     */
    void inject(LoginActivity activity);
}
