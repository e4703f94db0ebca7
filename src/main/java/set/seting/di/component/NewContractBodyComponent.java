/*
 * Declares an ActivityScope Dagger component that takes NewContractBodyModule and AppComponent as
 * sources and injects members into NewContractBodyActivity via its inject method.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.NewContractBodyModule;
import set.seting.mvp.ui.activity.NewContractBodyActivity;

@ActivityScope
@Component(modules = NewContractBodyModule.class, dependencies = AppComponent.class)
public interface NewContractBodyComponent {

    void inject(NewContractBodyActivity activity);
}
