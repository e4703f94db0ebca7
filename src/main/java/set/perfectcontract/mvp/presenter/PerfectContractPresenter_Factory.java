/*
 * Dagger Factory that creates a PerfectContractPresenter on each get() from the model and view
 * providers stored at construction; create is a static shortcut for the constructor.
 */
package set.perfectcontract.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PerfectContractContract;

public final class PerfectContractPresenter_Factory
        implements Factory<PerfectContractPresenter> {
    private final Provider<PerfectContractContract.Model> modelProvider;

    private final Provider<PerfectContractContract.View> viewProvider;

    public PerfectContractPresenter_Factory(
            Provider<PerfectContractContract.Model> modelProvider,
            Provider<PerfectContractContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PerfectContractPresenter get() {
        // The providers are read on every call, so each presenter is a new instance built from
        // what they return then.
        return new PerfectContractPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PerfectContractPresenter_Factory create(
            Provider<PerfectContractContract.Model> modelProvider,
            Provider<PerfectContractContract.View> viewProvider) {
        return new PerfectContractPresenter_Factory(modelProvider, viewProvider);
    }
}
