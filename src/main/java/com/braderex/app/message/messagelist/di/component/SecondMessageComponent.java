/*
 * Declares the fragment-scoped Dagger component that combines SecondMessageModule with the
 * AppComponent it depends on, and exposes one method to inject a SecondMessageFragment.
 */
package com.braderex.app.message.messagelist.di.component;

import com.braderex.app.message.messagelist.di.module.SecondMessageModule;
import com.braderex.app.message.messagelist.mvp.ui.fragment.SecondMessageFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope

@Component(modules = SecondMessageModule.class, dependencies = AppComponent.class)

public interface SecondMessageComponent
{
    void inject(SecondMessageFragment baseFragment);
}
