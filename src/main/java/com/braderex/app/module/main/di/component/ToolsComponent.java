/*
 * Declares a fragment-scoped component that injects ToolsFragment from ToolsModule and
 * AppComponent; DaggerToolsComponent implements it.
 */
package com.braderex.app.module.main.di.component;

import com.braderex.app.module.main.di.module.ToolsModule;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ToolsModule.class, dependencies = AppComponent.class)
public interface ToolsComponent {
    void inject(ToolsFragment fragment);
}
