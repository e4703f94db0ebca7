/*
 * Declares the activity-scoped component for MineTongActivity, built from MineTongModule and
 * depending on AppComponent for shared objects.
 */
package member.tong.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.tong.di.module.MineTongModule;
import member.tong.mvp.ui.activity.MineTongActivity;

@ActivityScope
@Component(modules = MineTongModule.class, dependencies = AppComponent.class)
public interface MineTongComponent {
    void inject(MineTongActivity activity);
}
