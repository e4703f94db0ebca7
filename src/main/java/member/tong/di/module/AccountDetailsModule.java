/*
 * Dagger module for the account details activity. It returns the View given to its constructor and
 * exposes an injected AccountDetailsModel as the contract Model, with both bindings marked
 * ActivityScope.
 */
package member.tong.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.tong.mvp.contract.AccountDetailsContract;
import member.tong.mvp.model.AccountDetailsModel;

@Module
public class AccountDetailsModule {

    /**
     * Set only in the constructor and returned as is by provideView.
     */
    private AccountDetailsContract.View view;

    /**
     * 构建AccountDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public AccountDetailsModule(AccountDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountDetailsContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AccountDetailsContract.Model provideModel(AccountDetailsModel model) {
        return model;
    }
}
