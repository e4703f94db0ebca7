/*
 * Dagger component that injects GoodsCollectFragment from GoodsCollectModule and AppComponent,
 * under one fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.GoodsCollectModule;
import member.mine.mvp.ui.fragment.GoodsCollectFragment;

@FragmentScope
@Component(modules = GoodsCollectModule.class, dependencies = AppComponent.class)
public interface GoodsCollectComponent {
    void inject(GoodsCollectFragment fragment);
}
