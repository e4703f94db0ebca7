/*
 * Declares an ActivityScope Dagger component whose bindings come from NewEditContractBodyModule
 * and AppComponent; its one method injects members into NewEditContractBodyActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.NewEditContractBodyModule;
import set.seting.mvp.ui.activity.NewEditContractBodyActivity;

@ActivityScope
@Component(modules = NewEditContractBodyModule.class, dependencies = AppComponent.class)
public interface NewEditContractBodyComponent {

    void inject(NewEditContractBodyActivity activity);
}
