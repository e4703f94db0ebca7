/*
 * Declares a Dagger component, scoped to ActivityScope, that injects AssetActivity using
 * AssetModule plus objects exposed by AppComponent.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.minewallet.di.module.AssetModule;
import member.minewallet.mvp.ui.activity.AssetActivity;

@ActivityScope
@Component(modules = AssetModule.class, dependencies = AppComponent.class)
public interface AssetComponent {
    void inject(AssetActivity activity);
}
