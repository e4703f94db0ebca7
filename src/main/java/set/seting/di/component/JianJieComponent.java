/*
 * Declares an ActivityScope Dagger component using JianJieModule and AppComponent to inject
 * members into a JianJieActivity through one method.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.JianJieModule;
import set.seting.mvp.ui.activity.JianJieActivity;

@ActivityScope
@Component(modules = JianJieModule.class, dependencies = AppComponent.class)
public interface JianJieComponent {

    void inject(JianJieActivity activity);
}
