/*
 * Dagger component that injects OrderDetailActivity from OrderDetailModule and AppComponent, under
 * one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.OrderDetailModule;
import member.mine.mvp.ui.activity.OrderDetailActivity;

@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void injectOrderDetailActivity(OrderDetailActivity activity);
}
