/*
 * Dagger module for the account details list fragment. It returns the View passed to its
 * constructor and exposes an injected AccountDetailsListModel as the contract Model, with both
 * bindings marked FragmentScope.
 */
package member.tong.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.tong.mvp.contract.AccountDetailsListContract;
import member.tong.mvp.model.AccountDetailsListModel;

@Module
public class AccountDetailsListModule {

    /**
     * Set only by the constructor, and provideView hands back this exact object.
     */
    private AccountDetailsListContract.View view;

    /**
     * 构建AccountDetailsListModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public AccountDetailsListModule(AccountDetailsListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AccountDetailsListContract.View provideView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    AccountDetailsListContract.Model provideModel(AccountDetailsListModel model) {
        return model;
    }
}
