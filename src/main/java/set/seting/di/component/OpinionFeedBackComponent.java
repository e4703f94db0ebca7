/*
 * Declares an ActivityScope Dagger component joining OpinionFeedBackModule with AppComponent,
 * exposing a single method that injects members into OpinionFeedBackActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.OpinionFeedBackModule;
import set.seting.mvp.ui.activity.OpinionFeedBackActivity;

@ActivityScope
@Component(modules = OpinionFeedBackModule.class, dependencies = AppComponent.class)
public interface OpinionFeedBackComponent {

    void inject(OpinionFeedBackActivity activity);
}
