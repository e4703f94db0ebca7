/*
 * Dagger component that injects EntrustPersonActivity from EntrustPersonModule and AppComponent,
 * under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.EntrustPersonModule;
import member.mine.mvp.ui.activity.EntrustPersonActivity;

@ActivityScope
@Component(modules = EntrustPersonModule.class, dependencies = AppComponent.class)
public interface EntrustPersonComponent {
    void injectEntrustPersonActivity(EntrustPersonActivity activity);
}
