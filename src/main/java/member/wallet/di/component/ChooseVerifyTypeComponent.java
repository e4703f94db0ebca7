/*
 * Activity-scoped Dagger component for choosing a verification type; it draws shared objects from
 * the app component and injects a ChooseVerifyTypeActivity through its one method.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.ChooseVerifyTypeModule;
import member.wallet.mvp.ui.activity.ChooseVerifyTypeActivity;

@ActivityScope
@Component(modules = ChooseVerifyTypeModule.class, dependencies = AppComponent.class)
public interface ChooseVerifyTypeComponent {
    void inject(ChooseVerifyTypeActivity activity);
}
