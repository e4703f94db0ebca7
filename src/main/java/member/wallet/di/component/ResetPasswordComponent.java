/*
 * Activity-scoped component for ResetPasswordActivity: ResetPasswordModule provides the screen's
 * bindings and AppComponent provides the shared ones reached through inject.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ResetPasswordModule;
import member.wallet.mvp.ui.activity.ResetPasswordActivity;

@ActivityScope
@Component(modules = ResetPasswordModule.class, dependencies = AppComponent.class)
public interface ResetPasswordComponent{

   void inject(ResetPasswordActivity testActivity);

}
