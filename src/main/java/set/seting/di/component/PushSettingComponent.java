/*
 * Declares an ActivityScope Dagger component built from PushSettingModule and AppComponent;
 * calling its inject method populates members of PushSettingActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.PushSettingModule;
import set.seting.mvp.ui.activity.PushSettingActivity;

@ActivityScope
@Component(modules = PushSettingModule.class, dependencies = AppComponent.class)
public interface PushSettingComponent {

    void inject(PushSettingActivity activity);
}
