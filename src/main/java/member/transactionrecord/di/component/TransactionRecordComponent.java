/*
 * Dagger component for TransactionRecordActivity with activity scope. It gets its bindings from
 * TransactionRecordModule and from AppComponent, and inject is its only entry point.
 */
package member.transactionrecord.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.transactionrecord.di.module.TransactionRecordModule;
import member.transactionrecord.mvp.ui.activity.TransactionRecordActivity;

@ActivityScope
@Component(modules = TransactionRecordModule.class, dependencies = AppComponent.class)
public interface TransactionRecordComponent {
    void inject(TransactionRecordActivity activity);
}
