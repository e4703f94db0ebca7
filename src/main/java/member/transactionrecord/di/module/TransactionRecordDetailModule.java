/*
 * Supplies the detail screen's dependencies under ActivityScope. provideView returns the View
 * given to the constructor unchanged, and provideModel exposes the injector-built
 * TransactionRecordDetailModel as the contract Model.
 */
package member.transactionrecord.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;
import member.transactionrecord.mvp.model.TransactionRecordDetailModel;

@Module
public class TransactionRecordDetailModule {

    /**
     * Set once by the constructor and never reassigned, so every provideView call returns this
     * same reference.
     */
    private TransactionRecordDetailContract.View view;

    public TransactionRecordDetailModule(TransactionRecordDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransactionRecordDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    TransactionRecordDetailContract.Model provideModel(TransactionRecordDetailModel model) {
        return model;
    }
}
