/*
 * Dagger component that injects ShopServiceDetailActivity from ShopServiceDetailModule and
 * AppComponent, under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.ShopServiceDetailModule;
import member.mine.mvp.ui.activity.ShopServiceDetailActivity;

@ActivityScope
@Component(modules = ShopServiceDetailModule.class, dependencies = AppComponent.class)
public interface ShopServiceDetailComponent {
    void injectShopServiceDetailActivity(ShopServiceDetailActivity activity);
}
