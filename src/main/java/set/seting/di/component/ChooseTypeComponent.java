/*
 * Activity-scoped Dagger component that wires the type choice screen from its module and
 * AppComponent's bindings.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ChooseTypeModule;
import set.seting.mvp.ui.activity.ChooseTypeActivity;

@ActivityScope
@Component(modules = ChooseTypeModule.class, dependencies = AppComponent.class)
public interface ChooseTypeComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ChooseTypeActivity activity);
}
