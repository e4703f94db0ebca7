/*
 * Dagger component that injects PersonZhiFragment from PersonZhiModule and AppComponent, under one
 * fragment scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.mine.di.module.PersonZhiModule;
import member.mine.mvp.ui.fragment.PersonZhiFragment;

@FragmentScope
@Component(modules = PersonZhiModule.class, dependencies = AppComponent.class)
public interface PersonZhiComponent {
    void injectPersonZhiFragment(PersonZhiFragment fragment);
}
