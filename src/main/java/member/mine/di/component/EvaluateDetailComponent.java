/*
 * Dagger component that injects EvaluateDetailsActivity from EvaluateDetailModule and
 * AppComponent, under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.EvaluateDetailModule;
import member.mine.mvp.ui.activity.EvaluateDetailsActivity;

@ActivityScope
@Component(modules = EvaluateDetailModule.class, dependencies = AppComponent.class)
public interface EvaluateDetailComponent {
    void injectEvaluateDetailsActivity(EvaluateDetailsActivity activity);
}
