/*
 * Dagger component that lives for one activity, depends on the app component and uses
 * BindBankInfoModule to inject a BindBankInfoActivity's fields.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.BindBankInfoModule;
import member.wallet.mvp.ui.activity.BindBankInfoActivity;

@ActivityScope
@Component(modules = BindBankInfoModule.class, dependencies = AppComponent.class)
public interface BindBankInfoComponent {
    void inject(BindBankInfoActivity activity);
}
