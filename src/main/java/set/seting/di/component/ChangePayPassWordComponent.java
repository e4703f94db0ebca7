/*
 * Activity-scoped Dagger component that builds the pay password change presenter from its module
 * plus the bindings AppComponent exposes.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ChangePayPassWordModule;
import set.seting.mvp.ui.activity.ChangePayPassWordActivity;

@ActivityScope
@Component(modules = ChangePayPassWordModule.class, dependencies = AppComponent.class)
public interface ChangePayPassWordComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ChangePayPassWordActivity activity);
}
