/*
 * Binds the HangYe View and Model for an activity-scoped graph. The View is the object handed to
 * the constructor, and the Model is whatever HangYeModel the graph supplies, exposed under its
 * contract interface.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.HangYeContract;
import set.seting.mvp.model.HangYeModel;

@dagger.Module
public class HangYeModule {
    private HangYeContract.View view;

    /**
     * 构建HangYeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HangYeModule(HangYeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HangYeContract.View provideHangYeView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    HangYeContract.Model provideHangYeModel(HangYeModel model) {
        return model;
    }


}
