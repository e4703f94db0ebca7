/*
 * Dagger module for the shop-favourites screen that binds the contract's View to the object given
 * at construction and its Model to an injected ShopCollectModel, both under FragmentScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

import member.mine.mvp.contract.ShopCollectContract;
import member.mine.mvp.model.ShopCollectModel;

/**
 * 店铺收藏Module
 */
@dagger.Module
public class ShopCollectModule {
    /**
     * Set once by the constructor and returned as is by provideView, so a null here only fails
     * later in the view factory's null check.
     */
    private ShopCollectContract.View view;

    /**
     * 构建ShopCollectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ShopCollectModule(ShopCollectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShopCollectContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ShopCollectContract.Model provideModel(ShopCollectModel model) {
        return model;
    }
}
