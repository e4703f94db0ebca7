package set.refund.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.refund.di.module.ApplyRefundDetailModule;
import set.refund.mvp.ui.activity.ApplyRefundDetailActivity;

/**
 * Needs ApplyRefundDetailModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = ApplyRefundDetailModule.class, dependencies = AppComponent.class)
public interface ApplyRefundDetailComponent {

    void inject(ApplyRefundDetailActivity activity);
}
