/*
 * Dagger module for the verification type choice screen. It supplies the View passed to its
 * constructor and binds the Model contract to ChooseVerifyTypeModel, both under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;
import member.wallet.mvp.model.ChooseVerifyTypeModel;

@dagger.Module
public class ChooseVerifyTypeModule {
    /**
     * Set only by the constructor; provideView returns it unchanged.
     */
    private ChooseVerifyTypeContract.View view;

    /**
     * 构建ChooseVerifyTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChooseVerifyTypeModule(ChooseVerifyTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChooseVerifyTypeContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ChooseVerifyTypeContract.Model provideModel(ChooseVerifyTypeModel model){
        return model;
    }

}
