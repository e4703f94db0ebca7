/*
 * Dagger component that injects ServiceScheduleActivity from ServiceScheduleModule and
 * AppComponent, under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.ServiceScheduleModule;
import member.mine.mvp.ui.activity.ServiceScheduleActivity;

@ActivityScope
@Component(modules = ServiceScheduleModule.class, dependencies = AppComponent.class)
public interface ServiceScheduleComponent {
    void injectServiceScheduleActivity(ServiceScheduleActivity activity);
}
