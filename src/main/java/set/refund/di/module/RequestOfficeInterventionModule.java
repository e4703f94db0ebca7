/*
 * Dagger module for the request-office-intervention screen. It provides the View supplied at
 * construction and binds RequestOfficeInterventionModel as the contract Model, both scoped with
 * ActivityScope.
 */
package set.refund.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.refund.mvp.contract.RequestOfficeInterventionContract;
import set.refund.mvp.model.RequestOfficeInterventionModel;

/**
 * RequestOfficeIntervention的module
 */
@Module
public class RequestOfficeInterventionModule {
    /**
     * Returned unchanged by provideView. A null value is rejected later by the view factory's
     * check.
     */
    private RequestOfficeInterventionContract.View view;

    /**
     * 构建RequestOfficeInterventionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RequestOfficeInterventionModule(RequestOfficeInterventionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RequestOfficeInterventionContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RequestOfficeInterventionContract.Model provideModel(RequestOfficeInterventionModel model) {
        return model;
    }
}
