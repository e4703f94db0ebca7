/*
 * Dagger component for activity scope. It combines CompanyRealNameUpdatePicModule with the app
 * component and injects a CompanyRealNameUpdatePicActivity instance.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.CompanyRealNameUpdatePicModule;
import set.realnameauth.mvp.ui.activity.CompanyRealNameUpdatePicActivity;

@ActivityScope
@Component(modules = CompanyRealNameUpdatePicModule.class, dependencies = AppComponent.class)
public interface CompanyRealNameUpdatePicComponent {
    void inject(CompanyRealNameUpdatePicActivity activity);
}
