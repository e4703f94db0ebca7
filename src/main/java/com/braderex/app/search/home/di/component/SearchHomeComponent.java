/*
 * Declares the activity-scoped injector for SearchHomeActivity, built from SearchHomeModule plus
 * an AppComponent dependency that supplies the repository manager; DaggerSearchHomeComponent
 * implements it.
 */
package com.braderex.app.search.home.di.component;

import com.braderex.app.search.home.di.module.SearchHomeModule;
import com.braderex.app.search.home.mvp.ui.activity.SearchHomeActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SearchHomeModule.class, dependencies = AppComponent.class)
public interface SearchHomeComponent {
    void inject(SearchHomeActivity activity);
}
