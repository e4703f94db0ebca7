/*
 * Declares the activity-scoped graph that injects MineWalletActivity, requiring MineWalletModule
 * plus an AppComponent dependency; DaggerMineWalletComponent implements it.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.minewallet.di.module.MineWalletModule;
import member.minewallet.mvp.ui.activity.MineWalletActivity;

@ActivityScope
@Component(modules = MineWalletModule.class, dependencies = AppComponent.class)
public interface MineWalletComponent {
    void inject(MineWalletActivity activity);
}
