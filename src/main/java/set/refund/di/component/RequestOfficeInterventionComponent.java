package set.refund.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.refund.di.module.RequestOfficeInterventionModule;
import set.refund.mvp.ui.activity.RequestOfficeInterventionActivity;

/**
 * Needs RequestOfficeInterventionModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = RequestOfficeInterventionModule.class, dependencies = AppComponent.class)
public interface RequestOfficeInterventionComponent {

    void inject(RequestOfficeInterventionActivity activity);
}
