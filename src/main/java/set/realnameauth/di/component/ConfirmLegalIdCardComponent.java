/*
 * Dagger component for activity scope. It combines ConfirmLegalIdCardModule with the app component
 * and injects a ConfirmLegalIdCardActivity.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.ConfirmLegalIdCardModule;
import set.realnameauth.mvp.ui.activity.ConfirmLegalIdCardActivity;

@ActivityScope
@Component(modules = ConfirmLegalIdCardModule.class, dependencies = AppComponent.class)
public interface ConfirmLegalIdCardComponent {
    void inject(ConfirmLegalIdCardActivity activity);
}
