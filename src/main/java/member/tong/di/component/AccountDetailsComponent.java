/*
 * Declares the activity-scoped component for the account details screen, combining
 * AccountDetailsModule with the AppComponent dependency and exposing one inject method for
 * AccountDetailsActivity.
 */
package member.tong.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.tong.di.module.AccountDetailsModule;
import member.tong.mvp.ui.activity.AccountDetailsActivity;

@ActivityScope
@Component(modules = AccountDetailsModule.class, dependencies = AppComponent.class)
public interface AccountDetailsComponent {
    void inject(AccountDetailsActivity activity);
}
