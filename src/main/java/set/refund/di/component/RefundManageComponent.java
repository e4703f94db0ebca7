package set.refund.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.refund.di.module.RefundManageModule;
import set.refund.mvp.ui.activity.RefundManageActivity;

/**
 * Needs RefundManageModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = RefundManageModule.class, dependencies = AppComponent.class)
public interface RefundManageComponent {

    void inject(RefundManageActivity activity);
}
