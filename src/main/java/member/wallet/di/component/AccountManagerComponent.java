/*
 * Declares the Dagger component for the account manager screen, scoped to one activity and built
 * on the app component, whose single method fills an AccountManagerActivity's injected fields.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.AccountManagerModule;
import member.wallet.mvp.ui.activity.AccountManagerActivity;

@ActivityScope
@Component(modules = AccountManagerModule.class, dependencies = AppComponent.class)
public interface AccountManagerComponent {
    void inject(AccountManagerActivity activity);
}
