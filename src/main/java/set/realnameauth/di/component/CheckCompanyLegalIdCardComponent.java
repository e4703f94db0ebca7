/*
 * Dagger component for activity scope. It combines CheckCompanyLegalIdCardModule with the app
 * component's bindings and injects a CheckCompanyLegalIdCardActivity.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.CheckCompanyLegalIdCardModule;
import set.realnameauth.mvp.ui.activity.CheckCompanyLegalIdCardActivity;

@ActivityScope
@Component(modules = CheckCompanyLegalIdCardModule.class, dependencies = AppComponent.class)
public interface CheckCompanyLegalIdCardComponent {
    void inject(CheckCompanyLegalIdCardActivity activity);
}
