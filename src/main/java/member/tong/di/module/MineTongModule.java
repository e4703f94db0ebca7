/*
 * Dagger module for the MineTong activity. It returns the View passed to its constructor and
 * exposes an injected MineTongModel as the contract Model, with both bindings marked
 * ActivityScope.
 */
package member.tong.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.tong.mvp.contract.MineTongContract;
import member.tong.mvp.model.MineTongModel;

@Module
public class MineTongModule {

    /**
     * Assigned once by the constructor and returned as is by provideView.
     */
    private MineTongContract.View view;

    /**
     * 构建MineTongModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public MineTongModule(MineTongContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineTongContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MineTongContract.Model provideModel(MineTongModel model) {
        return model;
    }
}
