/*
 * Dagger module for the receipt-management screen. It keeps the view handed to its constructor and
 * binds it as the contract view, and binds an injected ReceiptManageModel as the contract model,
 * both under the activity scope.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ReceiptManageContract;
import set.seting.mvp.model.ReceiptManageModel;

@dagger.Module
public class ReceiptManageModule {

    private ReceiptManageContract.View view;

    public ReceiptManageModule(ReceiptManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReceiptManageContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ReceiptManageContract.Model provideModel(ReceiptManageModel model) {
        return model;
    }

}
