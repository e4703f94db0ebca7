/*
 * Dagger module for the new phone screen. It supplies the View passed to its constructor and binds
 * the Model contract to ModifyNewPhoneModel, both under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ModifyNewPhoneContract;
import member.wallet.mvp.model.ModifyNewPhoneModel;

@dagger.Module
public class ModifyNewPhoneModule {
    private ModifyNewPhoneContract.View view;

    /**
     * 构建ModifyNewPhoneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ModifyNewPhoneModule(ModifyNewPhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyNewPhoneContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ModifyNewPhoneContract.Model provideModel(ModifyNewPhoneModel model){
        return model;
    }

}
