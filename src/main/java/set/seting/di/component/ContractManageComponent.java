/*
 * Activity-scoped Dagger component that builds the contract management presenter from its module
 * plus AppComponent's bindings.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ContractManageModule;
import set.seting.mvp.ui.activity.ContractManageActivity;

@ActivityScope
@Component(modules = ContractManageModule.class, dependencies = AppComponent.class)
public interface ContractManageComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ContractManageActivity activity);
}
