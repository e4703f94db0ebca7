/*
 * Dagger module for the apply-refund screen. It stores the View given at construction and provides
 * it, and it maps ApplyRefundModel onto the contract Model, each under ActivityScope.
 */
package set.refund.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.refund.mvp.contract.ApplyRefundContract;
import set.refund.mvp.model.ApplyRefundModel;

/**
 * ApplyRefund的module
 */
@Module
public class ApplyRefundModule {
    private ApplyRefundContract.View view;

    /**
     * 构建ApplyRefundModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ApplyRefundModule(ApplyRefundContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApplyRefundContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApplyRefundContract.Model provideModel(ApplyRefundModel model) {
        // ApplyRefundModel must be obtainable from the graph for this binding to resolve.
        return model;
    }
}
