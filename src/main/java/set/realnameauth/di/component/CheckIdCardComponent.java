/*
 * Dagger component pairing CheckIdCardModule with the app component. What it injects is a
 * PersonCheckIdCardActivity, within activity scope.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.CheckIdCardModule;
import set.realnameauth.mvp.ui.activity.PersonCheckIdCardActivity;

@ActivityScope
@Component(modules = CheckIdCardModule.class, dependencies = AppComponent.class)
public interface CheckIdCardComponent {
    void inject(PersonCheckIdCardActivity activity);
}
