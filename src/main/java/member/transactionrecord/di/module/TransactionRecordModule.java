/*
 * Supplies the filter screen's dependencies under ActivityScope. provideView returns the
 * constructor's View, and provideModel exposes the injector-built TransactionRecordModel as the
 * contract Model.
 */
package member.transactionrecord.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.transactionrecord.mvp.contract.TransactionRecordContract;
import member.transactionrecord.mvp.model.TransactionRecordModel;

@Module
public class TransactionRecordModule {

    /**
     * Assigned only in the constructor and read back by provideView.
     */
    private TransactionRecordContract.View view;

    public TransactionRecordModule(TransactionRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransactionRecordContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    TransactionRecordContract.Model provideModel(TransactionRecordModel model) {
        return model;
    }
}
