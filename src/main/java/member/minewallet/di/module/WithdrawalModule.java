/*
 * Dagger module for the withdrawal activity: it returns the View given to its constructor and
 * binds the injected WithdrawalModel as WithdrawalContract.Model, both under ActivityScope.
 */
package member.minewallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.minewallet.mvp.contract.WithdrawalContract;
import member.minewallet.mvp.model.WithdrawalModel;

@dagger.Module
public class WithdrawalModule {
    /**
     * Stored unchecked; the view factory's get() rejects null.
     */
    private WithdrawalContract.View view;

    /**
     * 构建WithdrawalModule时,将View的实现类传进来,这样就可以为提供View的实现类
     */
    public WithdrawalModule(WithdrawalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawalContract.View provideWithdrawalView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WithdrawalContract.Model provideWithdrawalModel(WithdrawalModel model) {
        return model;
    }


}
