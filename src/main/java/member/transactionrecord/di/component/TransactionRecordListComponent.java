/*
 * Fragment-scoped Dagger component for TransactionRecordListFragment. It draws on
 * TransactionRecordListModule and AppComponent, and offers a single inject method.
 */
package member.transactionrecord.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Component;

import member.transactionrecord.di.module.TransactionRecordListModule;
import member.transactionrecord.mvp.ui.fragment.TransactionRecordListFragment;

@FragmentScope
@Component(modules = TransactionRecordListModule.class, dependencies = AppComponent.class)
public interface TransactionRecordListComponent {
    void inject(TransactionRecordListFragment fragment);
}
