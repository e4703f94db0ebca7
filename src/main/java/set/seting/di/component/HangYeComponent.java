/*
 * Declares an ActivityScope Dagger component combining HangYeModule with AppComponent, whose only
 * method injects members into a HangYeActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.HangYeModule;
import set.seting.mvp.ui.activity.HangYeActivity;

@ActivityScope
@Component(modules = HangYeModule.class, dependencies = AppComponent.class)
public interface HangYeComponent {

    void inject(HangYeActivity activity);
}
