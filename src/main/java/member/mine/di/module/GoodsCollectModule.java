/*
 * Dagger module for the goods collection screen, binding the view passed to its constructor and an
 * injected GoodsCollectModel to the contract's View and Model types under FragmentScope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.GoodsCollectContract;
import member.mine.mvp.model.GoodsCollectModel;

@Module
public class GoodsCollectModule {
    private GoodsCollectContract.View view;

    /**
     * 构建GoodsCollectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodsCollectModule(GoodsCollectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GoodsCollectContract.View provideView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged, so the contract type resolves to that concrete class.
     */
    @FragmentScope
    @Provides
    GoodsCollectContract.Model provideModel(GoodsCollectModel model) {
        return model;
    }
}
