/*
 * Declares the fragment-scoped injector for MapFragment. It combines MapModule bindings with
 * objects exposed by AppComponent, such as the repository manager. FragmentScope objects are
 * shared for the life of one component instance.
 */
package com.braderex.app.map.home.di.component;

import com.braderex.app.map.home.di.module.MapModule;
import com.braderex.app.map.home.mvp.ui.fragment.MapFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

/**
 * 将{@link MapModule}中的对象及{@link AppComponent}中的单例对象注入到{@link MapFragment}
 * */

@FragmentScope
@Component(modules = MapModule.class, dependencies = AppComponent.class)
public interface MapComponent {
    void inject(MapFragment fragment);
}
