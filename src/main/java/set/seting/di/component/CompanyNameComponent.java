/*
 * Activity-scoped Dagger component that wires the company name screen from its module and
 * AppComponent's bindings.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.CompanyNameModule;
import set.seting.mvp.ui.activity.CompanyNameActivity;

@ActivityScope
@Component(modules = CompanyNameModule.class, dependencies = AppComponent.class)
public interface CompanyNameComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(CompanyNameActivity activity);
}
