/*
 * Declares the ActivityScope Dagger component implemented by DaggerSetNickNameComponent, using
 * SetNickNameModule and AppComponent to inject SetNickNameActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.SetNickNameModule;
import set.seting.mvp.ui.activity.SetNickNameActivity;

@ActivityScope
@Component(modules = SetNickNameModule.class, dependencies = AppComponent.class)
public interface SetNickNameComponent {

    void inject(SetNickNameActivity activity);
}
