/*
 * Dagger component for the phone binding screen, scoped per activity, using BindPhoneModule and
 * the app-wide AppComponent to inject BindPhoneActivity.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.BindPhoneModule;
import com.braderex.app.mvp.ui.activity.BindPhoneActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);
}
