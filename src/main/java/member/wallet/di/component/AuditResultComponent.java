/*
 * Declares an activity-scoped Dagger component for the audit result screen that depends on the app
 * component and injects an AuditResultActivity.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.AuditResultModule;
import member.wallet.mvp.ui.activity.AuditResultActivity;

@ActivityScope
@Component(modules = AuditResultModule.class, dependencies = AppComponent.class)
public interface AuditResultComponent {
    void inject(AuditResultActivity activity);
}
