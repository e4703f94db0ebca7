/*
 * Dagger module for the apply-refund-detail screen. It keeps the View passed to its constructor
 * and provides it, and it provides ApplyRefundDetailModel as the contract Model, both under
 * ActivityScope.
 */
package set.refund.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.refund.mvp.contract.ApplyRefundDetailContract;
import set.refund.mvp.model.ApplyRefundDetailModel;

/**
 * ApplyRefundDetail的module
 */
@Module
public class ApplyRefundDetailModule {
    /**
     * Set once in the constructor. A null here makes the view factory's null check fail.
     */
    private ApplyRefundDetailContract.View view;

    /**
     * 构建ApplyRefundDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ApplyRefundDetailModule(ApplyRefundDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApplyRefundDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApplyRefundDetailContract.Model provideModel(ApplyRefundDetailModel model) {
        // This resolves only if ApplyRefundDetailModel can itself be supplied by the graph.
        return model;
    }
}
