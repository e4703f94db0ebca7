/*
 * Declares an activity-scoped Dagger component. It combines bindings from ForgetPwdNewModule with
 * those AppComponent exposes.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.ForgetPwdNewModule;
import com.braderex.app.mvp.ui.activity.ForgetPwdActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * ================================================
 * 这是 {@link ForgetPwdNewModule} 和 {@link ForgetPwdActivity} 之间的桥梁
 * ================================================
 */
@ActivityScope
@Component(modules = ForgetPwdNewModule.class, dependencies = AppComponent.class)
public interface ForgetPwdNewComponent {

    /**
     * Fills the injectable members of a ForgetPwdActivity using this component's bindings. Scoped
     * objects are shared across calls on one component.
     */
    void inject(ForgetPwdActivity activity);
}
