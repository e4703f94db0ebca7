/*
 * Activity-scoped Dagger component that combines CompanyAuditSubmitModule with objects exposed by
 * the app component and injects a CompanyAuditSubmitActivity when its single method is called.
 */
package member.wallet.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.wallet.di.module.CompanyAuditSubmitModule;
import member.wallet.mvp.ui.activity.CompanyAuditSubmitActivity;

/**
 * <p><b>描述：</b>企业认证提交、认证结果
 *
 */
@ActivityScope
@Component(modules = CompanyAuditSubmitModule.class, dependencies = AppComponent.class)
public interface CompanyAuditSubmitComponent {
    void inject(CompanyAuditSubmitActivity activity);
}
