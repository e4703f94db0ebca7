/*
 * Declares the fragment-scoped component that serves PatentListFragment, with its providers drawn
 * from PatentListModule and the AppComponent dependency.
 */
package com.braderex.app.patent.di.component;

import com.braderex.app.patent.di.module.PatentListModule;
import com.braderex.app.patent.mvp.ui.fragment.PatentListFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

/**
 * <p>描述：专利列表的Component</p>
 * @Component注解的参数说明:
 * 1. modules:用来依赖的Module(提供所依赖的对象)
 * 2. dependencies:用来依赖的Component(依赖后才能使用提供的实例)
 */
@FragmentScope
@Component(modules = PatentListModule.class, dependencies = AppComponent.class)
public interface PatentListComponent {
    /**
     * Fills the fragment's inherited presenter fields. DaggerPatentListComponent implements this
     * method.
     */
    void inject(PatentListFragment fragment);
}
