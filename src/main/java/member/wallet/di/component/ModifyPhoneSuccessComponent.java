/*
 * Applies the same pattern to ModifyPhoneSuccessActivity: one activity-scoped component built from
 * ModifyPhoneSuccessModule, depending on AppComponent and exposing a single inject method.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ModifyPhoneSuccessModule;
import member.wallet.mvp.ui.activity.ModifyPhoneSuccessActivity;

@ActivityScope
@Component(modules = ModifyPhoneSuccessModule.class, dependencies = AppComponent.class)
public interface ModifyPhoneSuccessComponent{

   void inject(ModifyPhoneSuccessActivity testActivity);

}
