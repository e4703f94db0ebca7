/*
 * Dagger component that injects EvaluateListFragment from EvaluateListModule and AppComponent,
 * under one fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.EvaluateListModule;
import member.mine.mvp.ui.fragment.EvaluateListFragment;

@FragmentScope
@Component(modules = EvaluateListModule.class, dependencies = AppComponent.class)
public interface EvaluateListComponent {
    void inject(EvaluateListFragment fragment);
}
