package set.refund.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.refund.di.module.RefundDetailModule;
import set.refund.mvp.ui.activity.RefundDetailActivity;

/**
 * Needs RefundDetailModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = RefundDetailModule.class, dependencies = AppComponent.class)
public interface RefundDetailComponent {

    void inject(RefundDetailActivity activity);
}
