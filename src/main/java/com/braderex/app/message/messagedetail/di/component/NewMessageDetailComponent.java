/*
 * Declares the activity-scoped component that injects NewMessageDetailActivity from
 * NewMessageDetailModule and the objects AppComponent exposes; DaggerNewMessageDetailComponent
 * implements it.
 */
package com.braderex.app.message.messagedetail.di.component;

import com.braderex.app.message.messagedetail.di.module.NewMessageDetailModule;
import com.braderex.app.message.messagedetail.mvp.ui.activity.NewMessageDetailActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = NewMessageDetailModule.class, dependencies = AppComponent.class)
public interface NewMessageDetailComponent {

    void inject(NewMessageDetailActivity activity);
}
