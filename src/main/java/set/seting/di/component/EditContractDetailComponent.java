/*
 * Declares an ActivityScope Dagger component that draws bindings from EditContractDetailModule
 * plus AppComponent and injects members into EditContractDetailActivity through its single method.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.EditContractDetailModule;
import set.seting.mvp.ui.activity.EditContractDetailActivity;

@ActivityScope
@Component(modules = EditContractDetailModule.class, dependencies = AppComponent.class)
public interface EditContractDetailComponent {

    void inject(EditContractDetailActivity activity);
}
