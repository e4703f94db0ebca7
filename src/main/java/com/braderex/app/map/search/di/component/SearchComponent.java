/*
 * Declares the activity-scoped graph for the search screen, built from SearchModule plus the
 * bindings AppComponent exposes; its one inject method fills SearchActivity's presenter.
 */
package com.braderex.app.map.search.di.component;

import com.braderex.app.map.search.di.module.SearchModule;
import com.braderex.app.map.search.mvp.ui.activity.SearchActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SearchModule.class,dependencies = AppComponent.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
