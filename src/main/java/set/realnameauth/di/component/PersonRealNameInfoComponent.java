/*
 * Declares an activity-scoped graph for the personal real-name info screen, combining
 * PersonRealNameInfoModule with the bindings that AppComponent exposes.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.PersonRealNameInfoModule;
import set.realnameauth.mvp.ui.activity.PersonRealNameInfoActivity;

/**
 * <p>
 *     个人实名认证信息组件，继承AppComponent、本类module
 * </p>
*/
@ActivityScope
@Component(modules = PersonRealNameInfoModule.class,dependencies = AppComponent.class)
public interface PersonRealNameInfoComponent {

    /**
     * Fills the injectable members of the info activity from this graph.
     */
    void inject(PersonRealNameInfoActivity activity);

}
