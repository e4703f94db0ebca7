/*
 * Declares the activity-scoped injector for ResetNewPassWordActivity, with bindings drawn from
 * ResetNewPassWordModule and app-wide objects supplied through the AppComponent dependency.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ResetNewPassWordModule;
import member.wallet.mvp.ui.activity.ResetNewPassWordActivity;

@ActivityScope
@Component(modules = ResetNewPassWordModule.class, dependencies = AppComponent.class)
public interface ResetNewPassWordComponent{

   void inject(ResetNewPassWordActivity testActivity);

}
