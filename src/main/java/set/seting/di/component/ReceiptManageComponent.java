/*
 * Declares an ActivityScope Dagger component that pairs ReceiptManageModule with AppComponent and
 * injects members into ReceiptManageActivity through its one method.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ReceiptManageModule;
import set.seting.mvp.ui.activity.ReceiptManageActivity;

@ActivityScope
@Component(modules = ReceiptManageModule.class, dependencies = AppComponent.class)
public interface ReceiptManageComponent {

    void inject(ReceiptManageActivity activity);
}
