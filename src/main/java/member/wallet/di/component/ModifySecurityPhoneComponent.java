/*
 * Component contract for ModifySecurityPhoneActivity that pairs ModifySecurityPhoneModule with the
 * app-wide AppComponent and offers one inject method for that activity type.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ModifySecurityPhoneModule;
import member.wallet.mvp.ui.activity.ModifySecurityPhoneActivity;

@ActivityScope
@Component(modules = ModifySecurityPhoneModule.class, dependencies = AppComponent.class)
public interface ModifySecurityPhoneComponent{

   void inject(ModifySecurityPhoneActivity testActivity);

}
