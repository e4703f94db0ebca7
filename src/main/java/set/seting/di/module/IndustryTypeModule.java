/*
 * Declares the IndustryType bindings for one activity scope. provideIndustryTypeView returns the
 * View passed to the constructor, and provideIndustryTypeModel exposes the graph-built
 * IndustryTypeModel as the contract's Model.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.IndustryTypeContract;
import set.seting.mvp.model.IndustryTypeModel;

@dagger.Module
public class IndustryTypeModule {
    /**
     * Set only in the constructor; a null here later fails the View factory's non-null check.
     */
    private IndustryTypeContract.View view;

    /**
     * 构建IndustryTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public IndustryTypeModule(IndustryTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IndustryTypeContract.View provideIndustryTypeView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    IndustryTypeContract.Model provideIndustryTypeModel(IndustryTypeModel model) {
        return model;
    }


}
