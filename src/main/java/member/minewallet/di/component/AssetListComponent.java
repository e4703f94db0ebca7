/*
 * Declares a Dagger component, scoped to FragmentScope, that injects AssetListFragment using
 * AssetListModule together with objects exposed by AppComponent.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.minewallet.di.module.AssetListModule;
import member.minewallet.mvp.ui.fragment.AssetListFragment;

@FragmentScope
@Component(modules = AssetListModule.class, dependencies = AppComponent.class)
public interface AssetListComponent {
    void inject(AssetListFragment fragment);
}
