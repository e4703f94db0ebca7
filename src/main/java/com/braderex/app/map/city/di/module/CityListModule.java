/*
 * Supplies the city list screen's view, passed in at construction, and binds the injectable
 * CityListModel as the contract's Model, both scoped to the activity.
 */
package com.braderex.app.map.city.di.module;

import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.app.map.city.mvp.model.CityListModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CityListModule {
    private CityListContract.View view;

    /**
     * 构建CityListModule时,将View的实现类传进来,这样就可以提供View的方法给presenter
     *
     * @param view
     */
    public CityListModule(CityListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CityListContract.View provideView() {
        // The view is returned exactly as stored; a null view would fail in the generated
        // factory's non-null check.
        return this.view;
    }

    @ActivityScope
    @Provides
    CityListContract.Model provideModel(CityListModel model) {
        return model;
    }

}
