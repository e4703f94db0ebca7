/*
 * Dagger component for activity scope. It combines CompanyRealNameModule with the app component
 * and injects a CompanyRealNameActivity.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.CompanyRealNameModule;
import set.realnameauth.mvp.ui.activity.CompanyRealNameActivity;

@ActivityScope
@Component(modules = CompanyRealNameModule.class, dependencies = AppComponent.class)
public interface CompanyRealNameComponent {
    void inject(CompanyRealNameActivity activity);
}
