/*
 * Defines the injector for ModifyPayPasswordActivity by combining ModifyPayPasswordModule with the
 * AppComponent dependency; bindings marked ActivityScope are kept once per component instance.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ModifyPayPasswordModule;
import member.wallet.mvp.ui.activity.ModifyPayPasswordActivity;

@ActivityScope
@Component(modules = ModifyPayPasswordModule.class, dependencies = AppComponent.class)
public interface ModifyPayPasswordComponent{

   void inject(ModifyPayPasswordActivity testActivity);

}
