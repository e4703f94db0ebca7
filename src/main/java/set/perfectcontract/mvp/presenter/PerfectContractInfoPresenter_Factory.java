/*
 * Dagger Factory that creates a PerfectContractInfoPresenter on each get(), resolving the model
 * and view providers at that moment; create is a static shortcut for the constructor.
 */
package set.perfectcontract.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PerfectContractInfoContract;

public final class PerfectContractInfoPresenter_Factory
        implements Factory<PerfectContractInfoPresenter> {
    private final Provider<PerfectContractInfoContract.Model> modelProvider;

    private final Provider<PerfectContractInfoContract.View> viewProvider;

    public PerfectContractInfoPresenter_Factory(
            Provider<PerfectContractInfoContract.Model> modelProvider,
            Provider<PerfectContractInfoContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PerfectContractInfoPresenter get() {
        // Each call builds a fresh presenter, so reusing one instance within a scope has to happen
        // outside this class.
        return new PerfectContractInfoPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PerfectContractInfoPresenter_Factory create(
            Provider<PerfectContractInfoContract.Model> modelProvider,
            Provider<PerfectContractInfoContract.View> viewProvider) {
        return new PerfectContractInfoPresenter_Factory(modelProvider, viewProvider);
    }
}
