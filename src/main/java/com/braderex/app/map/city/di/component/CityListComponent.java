/*
 * Activity-scoped Dagger component for the city list screen that combines CityListModule with
 * AppComponent's bindings to inject a CityListActivity.
 */
package com.braderex.app.map.city.di.component;

import com.braderex.app.map.city.di.module.CityListModule;
import com.braderex.app.map.city.mvp.ui.activity.CityListActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CityListModule.class, dependencies = AppComponent.class)
public interface CityListComponent {
    void inject(CityListActivity activity);
}
