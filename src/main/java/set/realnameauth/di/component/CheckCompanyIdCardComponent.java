/*
 * Dagger component for activity scope. It combines CheckCompanyIdCardModule with the app component
 * and injects a CheckCompanyIdCardActivity.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.CheckCompanyIdCardModule;
import set.realnameauth.mvp.ui.activity.CheckCompanyIdCardActivity;

@ActivityScope
@Component(modules = CheckCompanyIdCardModule.class, dependencies = AppComponent.class)
public interface CheckCompanyIdCardComponent {
    void inject(CheckCompanyIdCardActivity activity);
}
