/*
 * Dagger component that injects AgreementActivity at activity scope, with bindings from
 * AgreementModule and from the app-wide AppComponent it depends on.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.AgreementModule;
import member.mine.mvp.ui.activity.AgreementActivity;

@ActivityScope
@Component(modules = AgreementModule.class, dependencies = AppComponent.class)
public interface AgreementComponent {
    void inject(AgreementActivity activity);
}
