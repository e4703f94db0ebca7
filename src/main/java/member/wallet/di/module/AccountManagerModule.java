/*
 * Dagger module for the account manager screen. It supplies the View passed to its constructor and
 * binds the Model contract to AccountManagerModel, with both bindings under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.AccountManagerContract;
import member.wallet.mvp.model.AccountManagerModel;

@dagger.Module
public class AccountManagerModule {
    private AccountManagerContract.View view;

    /**
     * 构建AccountManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AccountManagerModule(AccountManagerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountManagerContract.View provideAccountManagerView(){
        return this.view;
    }

    /**
     * Returns the injected AccountManagerModel unchanged, so requests for the contract type get
     * the concrete model.
     */
    @ActivityScope
    @Provides
    AccountManagerContract.Model provideAccountManagerModel(AccountManagerModel model){
        return model;
    }

}
