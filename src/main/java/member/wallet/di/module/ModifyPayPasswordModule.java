/*
 * Dagger module for the pay password change screen. It supplies the View passed to its constructor
 * and binds the Model contract to ModifyPayPasswordModel, both under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ModifyPayPasswordContract;
import member.wallet.mvp.model.ModifyPayPasswordModel;

@dagger.Module
public class ModifyPayPasswordModule {
    /**
     * Set only in the constructor; provideView returns it unchanged, null included.
     */
    private ModifyPayPasswordContract.View view;

    /**
     * 构建ModifyPayPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ModifyPayPasswordModule(ModifyPayPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyPayPasswordContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ModifyPayPasswordContract.Model provideModel(ModifyPayPasswordModel model){
        return model;
    }

}
