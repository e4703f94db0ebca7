/*
 * Declares an activity-scoped graph for the personal real-name picture upload screen, built from
 * PersonRealNameModule plus the bindings exposed by AppComponent.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import set.realnameauth.di.module.PersonRealNameModule;
import set.realnameauth.mvp.ui.activity.PersonRealNameUpdatePicActivity;

/**
 * <p>
 *     个人实名认证图片组件，继承AppComponent、本类module
 * </p>
*/
@ActivityScope
@Component(modules = PersonRealNameModule.class,dependencies = AppComponent.class)
public interface PersonRealNameComponent {

    /**
     * Fills the injectable members of the given activity from this graph.
     */
    void inject(PersonRealNameUpdatePicActivity activity);

}
