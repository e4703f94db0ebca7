/*
 * Dagger module for the receive-address screen. The constructor stores a view that provideView
 * returns unchanged, and provideModel returns the injected ReceiveAddressModel as the contract
 * model. Both bindings carry the activity scope.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ReceiveAddressContract;
import set.seting.mvp.model.ReceiveAddressModel;

@dagger.Module
public class ReceiveAddressModule {

    private ReceiveAddressContract.View view;

    public ReceiveAddressModule(ReceiveAddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReceiveAddressContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ReceiveAddressContract.Model provideModel(ReceiveAddressModel model) {
        return model;
    }

}
