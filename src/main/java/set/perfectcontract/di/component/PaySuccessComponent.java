package set.perfectcontract.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.perfectcontract.di.module.PaySuccessModule;
import set.perfectcontract.mvp.ui.activity.PaySuccessActivity;

/**
 * Needs PaySuccessModule and an AppComponent; scoped bindings are kept once per component.
 */
@ActivityScope
@Component(modules = PaySuccessModule.class, dependencies = AppComponent.class)
public interface PaySuccessComponent {

    void inject(PaySuccessActivity activity);
}
