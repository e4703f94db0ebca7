/*
 * Declares the activity-scoped graph for the certification screen.
 * DaggerRealNameCertificationComponent implements it and requires both the module and
 * AppComponent.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.RealNameCertificationModule;
import set.realnameauth.mvp.ui.activity.RealNameCertificationActivity;

@ActivityScope
@Component(modules = RealNameCertificationModule.class, dependencies = AppComponent.class)
public interface RealNameCertificationComponent {
    void inject(RealNameCertificationActivity activity);
}
