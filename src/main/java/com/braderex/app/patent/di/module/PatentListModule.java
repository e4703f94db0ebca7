/*
 * Binds the patent list screen's dependencies: the view passed to the constructor and the concrete
 * PatentListModel as the contract's Model, both fragment-scoped.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.app.patent.mvp.model.PatentListModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PatentListModule {

    private PatentListContract.View view;

    /**
     * The caller must construct this module with the fragment's view, because Dagger cannot build
     * it.
     */
    public PatentListModule(PatentListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PatentListContract.View providePatentListView() {
        return view;
    }

    @FragmentScope
    @Provides
    PatentListContract.Model providePatentListModel(PatentListModel patentListModel) {
        return patentListModel;
    }
}
