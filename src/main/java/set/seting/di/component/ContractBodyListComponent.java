/*
 * Activity-scoped Dagger component that builds the contract body list presenter from its module
 * plus AppComponent's bindings.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ContractBodyListModule;
import set.seting.mvp.ui.activity.ContractBodyListActivity;

@ActivityScope
@Component(modules = ContractBodyListModule.class, dependencies = AppComponent.class)
public interface ContractBodyListComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ContractBodyListActivity activity);
}
