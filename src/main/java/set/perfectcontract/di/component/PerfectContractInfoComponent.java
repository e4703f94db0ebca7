package set.perfectcontract.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.perfectcontract.di.module.PerfectContractInfoModule;
import set.perfectcontract.mvp.ui.fragment.PerfectContractInfoFragment;

/**
 * Needs PerfectContractInfoModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = PerfectContractInfoModule.class, dependencies = AppComponent.class)
public interface PerfectContractInfoComponent {

    void inject(PerfectContractInfoFragment fragment);
}
