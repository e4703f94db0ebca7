/*
 * Declares the fragment-scoped component for the account details list, combining
 * AccountDetailsListModule with the AppComponent dependency and exposing one inject method for
 * AccountDetailsListFragment.
 */
package member.tong.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.tong.di.module.AccountDetailsListModule;
import member.tong.mvp.ui.fragment.AccountDetailsListFragment;

@FragmentScope
@Component(modules = AccountDetailsListModule.class, dependencies = AppComponent.class)
public interface AccountDetailsListComponent {
    void inject(AccountDetailsListFragment fragment);
}
