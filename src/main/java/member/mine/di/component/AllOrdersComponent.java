/*
 * Dagger component that injects AllOrdersFragment at fragment scope, with bindings from
 * AllOrdersModule and from the app-wide AppComponent it depends on.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.AllOrdersModule;
import member.mine.mvp.ui.fragment.AllOrdersFragment;

@FragmentScope
@Component(modules = AllOrdersModule.class, dependencies = AppComponent.class)
public interface AllOrdersComponent {
    void inject(AllOrdersFragment fragment);
}
