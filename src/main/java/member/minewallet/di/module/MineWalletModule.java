/*
 * Dagger module for the wallet activity: it returns the View given to its constructor and binds
 * the injected MineWalletModel as MineWalletContract.Model, both under ActivityScope.
 */
package member.minewallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.minewallet.mvp.contract.MineWalletContract;
import member.minewallet.mvp.model.MineWalletModel;

@dagger.Module
public class MineWalletModule {
    /**
     * Stored unchecked; the view factory's get() rejects null.
     */
    private MineWalletContract.View view;

    /**
     * 构建MineWalletModule时,将View的实现类传进来,这样就可以为提供View的实现类
     */
    public MineWalletModule(MineWalletContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineWalletContract.View provideMineWalletView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MineWalletContract.Model provideMineWalletModel(MineWalletModel model) {
        return model;
    }


}
