/*
 * Supplies the pay-success screen's view and model to Dagger under ActivityScope: the view is the
 * instance passed to the constructor, and the model is the injected PaySuccessModel exposed as the
 * contract interface.
 */
package set.perfectcontract.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.perfectcontract.mvp.contract.PaySuccessContract;
import set.perfectcontract.mvp.model.PaySuccessModel;

@dagger.Module
public class PaySuccessModule {
    /**
     * Set only by the constructor and returned unchanged by providePaySuccessView.
     */
    private PaySuccessContract.View view;

    /**
     * 构建PaySuccessModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PaySuccessModule(PaySuccessContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaySuccessContract.View providePaySuccessView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PaySuccessContract.Model providePaySuccessModel(PaySuccessModel model) {
        return model;
    }
}
