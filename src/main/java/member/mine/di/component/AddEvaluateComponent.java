/*
 * Dagger component that injects AddEvaluateActivity at activity scope, with bindings from
 * AddEvaluateModule and from the app-wide AppComponent it depends on.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.AddEvaluateModule;
import member.mine.mvp.ui.activity.AddEvaluateActivity;

@ActivityScope
@Component(modules = AddEvaluateModule.class, dependencies = AppComponent.class)
public interface AddEvaluateComponent {
    void inject(AddEvaluateActivity activity);
}
