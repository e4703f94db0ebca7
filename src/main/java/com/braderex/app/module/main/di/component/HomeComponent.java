/*
 * Declares a fragment-scoped component that injects HomeFragment, using HomeModule bindings and
 * objects exposed by AppComponent.
 */
package com.braderex.app.module.main.di.component;

import com.braderex.app.module.main.di.module.HomeModule;
import com.braderex.app.module.main.mvp.ui.fragment.HomeFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment  fragment);
}
