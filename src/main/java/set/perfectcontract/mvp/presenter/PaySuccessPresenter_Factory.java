/*
 * Dagger Factory that builds a new PaySuccessPresenter on every get() call, taking a model and a
 * view from the two providers it holds from construction.
 */
package set.perfectcontract.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PaySuccessContract;

public final class PaySuccessPresenter_Factory
        implements Factory<PaySuccessPresenter> {
    private final Provider<PaySuccessContract.Model> modelProvider;

    private final Provider<PaySuccessContract.View> viewProvider;

    public PaySuccessPresenter_Factory(
            Provider<PaySuccessContract.Model> modelProvider,
            Provider<PaySuccessContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PaySuccessPresenter get() {
        // The providers are read at call time, not at construction, so each presenter gets the
        // model and view the providers supply at that moment.
        return new PaySuccessPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PaySuccessPresenter_Factory create(
            Provider<PaySuccessContract.Model> modelProvider,
            Provider<PaySuccessContract.View> viewProvider) {
        // Static shortcut equivalent to calling the constructor.
        return new PaySuccessPresenter_Factory(modelProvider, viewProvider);
    }
}
