package set.perfectcontract.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.perfectcontract.di.module.PerfectContractModule;
import set.perfectcontract.mvp.ui.activity.PerfectContractActivity;

/**
 * Needs PerfectContractModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = PerfectContractModule.class, dependencies = AppComponent.class)
public interface PerfectContractComponent {

    void inject(PerfectContractActivity activity);
}
