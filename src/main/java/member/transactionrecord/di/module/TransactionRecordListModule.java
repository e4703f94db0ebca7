/*
 * Supplies the list screen's dependencies under FragmentScope. provideView returns the View given
 * at construction, and provideModel exposes the injector-built TransactionRecordListModel as the
 * contract Model.
 */
package member.transactionrecord.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;
import member.transactionrecord.mvp.model.TransactionRecordListModel;

@Module
public class TransactionRecordListModule {

    /**
     * Set once by the constructor and returned unchanged by provideView.
     */
    private TransactionRecordListContract.View view;

    public TransactionRecordListModule(TransactionRecordListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TransactionRecordListContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    TransactionRecordListContract.Model provideModel(TransactionRecordListModel model) {
        return model;
    }
}
