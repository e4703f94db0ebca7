/*
 * Dagger component for NewMessageHomeFragment, scoped per fragment, built from
 * NewMessageHomeModule plus the bindings AppComponent exposes.
 */
package com.braderex.app.message.tab.di.component;

import com.braderex.app.message.tab.di.module.NewMessageHomeModule;
import com.braderex.app.message.tab.mvp.ui.fragment.NewMessageHomeFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = NewMessageHomeModule.class, dependencies = AppComponent.class)
public interface NewMessageHomeComponent {
    /**
     * Its implementation sets the fragment's mPresenter from the scoped presenter provider.
     */
    void inject(NewMessageHomeFragment fragment);
}
