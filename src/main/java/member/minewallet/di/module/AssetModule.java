/*
 * Dagger module for the asset activity: it returns the View passed to its constructor and binds
 * the injected AssetModel as the contract's Model, both under ActivityScope.
 */
package member.minewallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.minewallet.mvp.contract.AssetContract;
import member.minewallet.mvp.model.AssetModel;

@dagger.Module
public class AssetModule {
    /**
     * Held as given; null is rejected later by the factory.
     */
    private AssetContract.View view;

    /**
     * 构建AssetModule时,将View的实现类传进来,这样就可以为提供View的实现类
     */
    public AssetModule(AssetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AssetContract.View provideAssetView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AssetContract.Model provideAssetModel(AssetModel model) {
        return model;
    }


}
