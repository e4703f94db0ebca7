/*
 * Dagger component that injects SellAllOrderFragment from SellAllOrderModule and AppComponent,
 * under one fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.SellAllOrderModule;
import member.mine.mvp.ui.fragment.SellAllOrderFragment;

@FragmentScope
@Component(modules = SellAllOrderModule.class, dependencies = AppComponent.class)
public interface SellAllOrderComponent {
    void injectSellAllOrderFragment(SellAllOrderFragment fragment);
}
