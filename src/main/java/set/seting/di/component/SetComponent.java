/*
 * Declares the ActivityScope Dagger component that DaggerSetComponent implements, combining
 * SetModule with AppComponent to inject SetActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.SetModule;
import set.seting.mvp.ui.activity.SetActivity;

@ActivityScope
@Component(modules = SetModule.class, dependencies = AppComponent.class)
public interface SetComponent {

    void inject(SetActivity activity);
}
