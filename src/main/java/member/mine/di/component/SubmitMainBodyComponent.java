/*
 * Dagger component that injects SubmitMainBodyActivity from SubmitMainBodyModule and AppComponent,
 * under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.SubmitMainBodyModule;
import member.mine.mvp.ui.activity.SubmitMainBodyActivity;

@ActivityScope
@Component(modules = SubmitMainBodyModule.class, dependencies = AppComponent.class)
public interface SubmitMainBodyComponent {
    void injectSubmitMainBodyActivity(SubmitMainBodyActivity activity);
}
