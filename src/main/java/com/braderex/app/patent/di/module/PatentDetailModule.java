/*
 * Binds the detail screen's dependencies: it returns the view handed to the constructor and
 * exposes the concrete PatentDetailModel as the contract's Model, both activity-scoped.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.app.patent.mvp.model.PatentDetailModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PatentDetailModule {

    private PatentDetailContract.View view;

    /**
     * Dagger cannot create this module itself, so the caller must pass it in along with the view.
     */
    public PatentDetailModule(PatentDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PatentDetailContract.View providePatentDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    PatentDetailContract.Model providePatentDetailModel(PatentDetailModel model) {
        return model;
    }
}
