/*
 * Dagger module for the refund-detail screen. It keeps the View passed in at construction and
 * provides it, and it exposes RefundDetailModel as the contract Model, both scoped with
 * ActivityScope.
 */
package set.refund.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.refund.mvp.contract.RefundDetailContract;
import set.refund.mvp.model.RefundDetailModel;

/**
 * RefundDetail的module
 */
@Module
public class RefundDetailModule {
    private RefundDetailContract.View view;

    /**
     * 构建RefundDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RefundDetailModule(RefundDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RefundDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RefundDetailContract.Model provideModel(RefundDetailModel model) {
        // This resolves only if RefundDetailModel can be supplied by the graph.
        return model;
    }
}
