/*
 * Declares an ActivityScope Dagger component drawing on PersionInforMationModule and AppComponent,
 * whose inject method fills members of a PersionInforMationActivity passed to it.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.PersionInforMationModule;
import set.seting.mvp.ui.activity.PersionInforMationActivity;

@ActivityScope
@Component(modules = PersionInforMationModule.class, dependencies = AppComponent.class)
public interface PersionInforMationComponent {

    void inject(PersionInforMationActivity activity);
}
