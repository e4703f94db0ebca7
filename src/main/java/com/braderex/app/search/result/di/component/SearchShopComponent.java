/*
 * Declares the fragment-scoped Dagger component that injects a SearchShopFragment from
 * SearchShopModule bindings and the repository manager that AppComponent exposes.
 */
package com.braderex.app.search.result.di.component;

import com.braderex.app.search.result.di.module.SearchShopModule;
import com.braderex.app.search.result.mvp.ui.fragment.SearchShopFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchShopModule.class)
public interface SearchShopComponent {
    void inject(SearchShopFragment fragment);
}
