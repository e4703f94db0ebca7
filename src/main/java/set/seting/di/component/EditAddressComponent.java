/*
 * Declares an ActivityScope Dagger component whose bindings come from EditAddressModule and
 * AppComponent; its one inject method fills members of an EditAddressActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.EditAddressModule;
import set.seting.mvp.ui.activity.EditAddressActivity;

@ActivityScope
@Component(modules = EditAddressModule.class, dependencies = AppComponent.class)
public interface EditAddressComponent {

    void inject(EditAddressActivity activity);
}
