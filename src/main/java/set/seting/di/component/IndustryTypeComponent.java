/*
 * Declares an ActivityScope Dagger component built on IndustryTypeModule and AppComponent; its
 * single inject method populates members of IndustryTypeActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.IndustryTypeModule;
import set.seting.mvp.ui.activity.IndustryTypeActivity;

@ActivityScope
@Component(modules = IndustryTypeModule.class, dependencies = AppComponent.class)
public interface IndustryTypeComponent {

    void inject(IndustryTypeActivity activity);
}
