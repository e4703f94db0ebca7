/*
 * Dagger module for the shop service detail screen that binds the contract's View to the object
 * given at construction and its Model to an injected ShopServiceDetailModel, both under
 * ActivityScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.mine.mvp.contract.ShopServiceDetailContract;
import member.mine.mvp.model.ShopServiceDetailModel;

/**
 * 店铺服务详情Module
 */
@dagger.Module
public class ShopServiceDetailModule {
    /**
     * Assigned only in the constructor; provideView returns it unchanged, so a null View surfaces
     * as an error in the view factory.
     */
    private ShopServiceDetailContract.View view;

    /**
     * 构建ShopServiceDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ShopServiceDetailModule(ShopServiceDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShopServiceDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShopServiceDetailContract.Model provideModel(ShopServiceDetailModel model) {
        return model;
    }

}
