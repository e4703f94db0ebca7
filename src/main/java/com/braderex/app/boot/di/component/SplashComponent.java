/*
 * Declares the activity-scoped splash component, built on AppComponent and SplashModule, whose
 * only job is filling SplashActivity's injected fields.
 */
package com.braderex.app.boot.di.component;

import com.braderex.app.boot.di.module.SplashModule;
import com.braderex.app.boot.mvp.ui.SplashActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * 程序开屏
 *
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

}
