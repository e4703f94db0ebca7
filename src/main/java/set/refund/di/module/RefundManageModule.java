/*
 * Dagger module for the refund-management screen. It provides the View handed to its constructor
 * and binds RefundManageModel to the contract Model, both under ActivityScope.
 */
package set.refund.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.refund.mvp.contract.RefundManageContract;
import set.refund.mvp.model.RefundManageModel;

/**
 * RefundManage的module
 */
@Module
public class RefundManageModule {
    /**
     * Set once in the constructor and returned as is by provideView.
     */
    private RefundManageContract.View view;

    /**
     * 构建RefundManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RefundManageModule(RefundManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RefundManageContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RefundManageContract.Model provideModel(RefundManageModel model) {
        return model;
    }
}
