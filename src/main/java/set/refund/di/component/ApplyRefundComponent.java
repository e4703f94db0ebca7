package set.refund.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.refund.di.module.ApplyRefundModule;
import set.refund.mvp.ui.activity.ApplyRefundActivity;

/**
 * Needs ApplyRefundModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = ApplyRefundModule.class, dependencies = AppComponent.class)
public interface ApplyRefundComponent {

    void inject(ApplyRefundActivity activity);
}
