/*
 * Declares the PersionInforMation bindings for one activity scope. The View is whatever was passed
 * to the constructor, and the Model is the injected PersionInforMationModel exposed as
 * PersionInforMationContract.Model.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.PersionInforMationContract;
import set.seting.mvp.model.PersionInforMationModel;

@dagger.Module
public class PersionInforMationModule {
    private PersionInforMationContract.View view;

    /**
     * 构建PersionInforMationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PersionInforMationModule(PersionInforMationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersionInforMationContract.View providePersionInforMationView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    PersionInforMationContract.Model providePersionInforMationModel(PersionInforMationModel model) {
        // Pure pass-through: the method adds no setup and returns its argument unchanged.
        return model;
    }


}
