/*
 * Dagger component that injects PersonZiFragment from PersonZiModule and AppComponent, under one
 * fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.PersonZiModule;
import member.mine.mvp.ui.fragment.PersonZiFragment;

@FragmentScope
@Component(modules = PersonZiModule.class, dependencies = AppComponent.class)
public interface PersonZiComponent {
    void injectPersonZiFragment(PersonZiFragment fragment);
}
