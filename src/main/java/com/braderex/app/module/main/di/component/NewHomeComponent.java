/*
 * Declares a fragment-scoped component that injects NewHomeFragment from NewHomeModule and
 * AppComponent; DaggerNewHomeComponent implements it.
 */
package com.braderex.app.module.main.di.component;

import com.braderex.app.module.main.di.module.NewHomeModule;
import com.braderex.app.module.main.mvp.ui.fragment.NewHomeFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = NewHomeModule.class, dependencies = AppComponent.class)
public interface NewHomeComponent {
    void inject(NewHomeFragment fragment);
}
