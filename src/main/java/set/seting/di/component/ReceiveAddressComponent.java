/*
 * Declares an ActivityScope Dagger component with ReceiveAddressModule and AppComponent as binding
 * sources, whose single method injects members into ReceiveAddressActivity.
 */
package set.seting.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.seting.di.module.ReceiveAddressModule;
import set.seting.mvp.ui.activity.ReceiveAddressActivity;

@ActivityScope
@Component(modules = ReceiveAddressModule.class, dependencies = AppComponent.class)
public interface ReceiveAddressComponent {

    void inject(ReceiveAddressActivity activity);
}
