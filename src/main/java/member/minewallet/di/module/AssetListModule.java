/*
 * Dagger module for the asset list fragment: it returns the View passed to its constructor and
 * binds the injected AssetListModel as the contract's Model, both under FragmentScope.
 */
package member.minewallet.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

import member.minewallet.mvp.contract.AssetListContract;
import member.minewallet.mvp.model.AssetListModel;

@dagger.Module
public class AssetListModule {
    /**
     * Held as given; a null here is caught only when a factory calls get().
     */
    private AssetListContract.View view;

    /**
     * 构建AssetListModule时,将View的实现类传进来,这样就可以为提供View的实现类
     */
    public AssetListModule(AssetListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AssetListContract.View provideAssetListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AssetListContract.Model provideAssetListModel(AssetListModel model) {
        return model;
    }


}
