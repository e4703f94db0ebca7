/*
 * Dagger module for the bank binding screen. It supplies the View given to its constructor and
 * binds the Model contract to BindBankInfoModel, with both bindings under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.BindBankInfoContract;
import member.wallet.mvp.model.BindBankInfoModel;

@dagger.Module
public class BindBankInfoModule {
    private BindBankInfoContract.View view;

    /**
     * 构建BindBankInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BindBankInfoModule(BindBankInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindBankInfoContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    BindBankInfoContract.Model provideModel(BindBankInfoModel model){
        return model;
    }

}
