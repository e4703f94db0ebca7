/*
 * Declares the activity-scoped graph for the phone replacement screen, which
 * DaggerReplacePhoneComponent implements from ReplacePhoneModule and AppComponent.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.ReplacePhoneModule;
import set.realnameauth.mvp.ui.activity.ReplacePhoneActivity;

@ActivityScope
@Component(modules = ReplacePhoneModule.class, dependencies = AppComponent.class)
public interface ReplacePhoneComponent {
  void inject(ReplacePhoneActivity activity);
}
