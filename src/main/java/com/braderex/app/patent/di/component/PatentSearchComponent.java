/*
 * Declares the activity-scoped component that serves PatentSearchActivity, with its providers
 * drawn from PatentSearchModule and the AppComponent dependency.
 */
package com.braderex.app.patent.di.component;

import com.braderex.app.patent.di.module.PatentSearchModule;
import com.braderex.app.patent.mvp.ui.activity.PatentSearchActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * <p>描述：专利搜索的Component</p>
 * @Component注解的参数说明:
 * 1. modules:用来依赖的Module(提供所依赖的对象)
 * 2. dependencies:用来依赖的Component(依赖后才能使用提供的实例)
 */
@ActivityScope
@Component(modules = PatentSearchModule.class, dependencies = AppComponent.class)
public interface PatentSearchComponent {
    /**
     * Fills the activity's presenter and search history adapter. DaggerPatentSearchComponent
     * implements this method.
     */
    void inject(PatentSearchActivity activity);
}
