/*
 * Provides the company-name screen's View and Model to Dagger: the View comes from the constructor
 * argument, and the Model interface maps to the concrete model Dagger builds.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.CompanyNameContract;
import set.seting.mvp.model.CompanyNameModel;

@dagger.Module
public class CompanyNameModule {
    private CompanyNameContract.View view;


    /**
     * 构建CompanyNameModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public CompanyNameModule(CompanyNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyNameContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected concrete model unchanged, typed as the contract's Model.
     */
    @ActivityScope
    @Provides
    CompanyNameContract.Model provideModel(CompanyNameModel model) {
        return model;
    }
}
