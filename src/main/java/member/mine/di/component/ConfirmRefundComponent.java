/*
 * Dagger component that injects ConfirmRefundActivity at activity scope, with bindings from
 * ConfirmRefundModule and from the application-wide AppComponent it depends on.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.ConfirmRefundModule;
import member.mine.mvp.ui.activity.ConfirmRefundActivity;

@ActivityScope
@Component(modules = ConfirmRefundModule.class, dependencies = AppComponent.class)
public interface ConfirmRefundComponent {
    void inject(ConfirmRefundActivity activity);
}
