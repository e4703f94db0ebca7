/*
 * Activity-scoped Dagger component that builds the industry choice presenter from its module plus
 * the bindings AppComponent exposes.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ChooseIndustryModule;
import set.seting.mvp.ui.activity.ChooseIndustryActivity;

@ActivityScope
@Component(modules = ChooseIndustryModule.class, dependencies = AppComponent.class)
public interface ChooseIndustryComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ChooseIndustryActivity activity);
}
