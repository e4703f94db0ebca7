/*
 * Declares the activity-scoped graph that injects WithdrawalActivity, requiring WithdrawalModule
 * plus an AppComponent dependency; DaggerWithdrawalComponent implements it.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.minewallet.di.module.WithdrawalModule;
import member.minewallet.mvp.ui.activity.WithdrawalActivity;

@ActivityScope
@Component(modules = WithdrawalModule.class, dependencies = AppComponent.class)
public interface WithdrawalComponent {
    void inject(WithdrawalActivity activity);
}
