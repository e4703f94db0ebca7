/*
 * Dagger component that injects ShopCollectFragment from ShopCollectModule and AppComponent, under
 * one fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.ShopCollectModule;
import member.mine.mvp.ui.fragment.ShopCollectFragment;

@FragmentScope
@Component(modules = ShopCollectModule.class, dependencies = AppComponent.class)
public interface ShopCollectComponent {
    void injectShopCollectFragment(ShopCollectFragment fragment);
}
