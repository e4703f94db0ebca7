/*
 * Activity-scoped Dagger component for TransactionRecordDetailActivity. It combines
 * TransactionRecordDetailModule with the bindings exposed by AppComponent and offers one inject
 * method.
 */
package member.transactionrecord.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.transactionrecord.di.module.TransactionRecordDetailModule;
import member.transactionrecord.mvp.ui.activity.TransactionRecordDetailActivity;

@ActivityScope
@Component(modules = TransactionRecordDetailModule.class, dependencies = AppComponent.class)
public interface TransactionRecordDetailComponent {
    void inject(TransactionRecordDetailActivity activity);
}
