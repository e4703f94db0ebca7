/*
 * Contract implemented by DaggerSecurityCenterComponent: activity-scoped, built from
 * SecurityCenterModule plus AppComponent, and used to give SecurityCenterActivity its presenter.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.SecurityCenterModule;
import member.wallet.mvp.ui.activity.SecurityCenterActivity;

@ActivityScope
@Component(modules = SecurityCenterModule.class, dependencies = AppComponent.class)
public interface SecurityCenterComponent{

   void inject(SecurityCenterActivity testActivity);

}
