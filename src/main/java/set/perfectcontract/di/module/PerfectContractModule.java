/*
 * Gives Dagger the perfect-contract activity's view, as passed to the constructor, and its model,
 * as the injected PerfectContractModel seen through the contract interface, both under
 * ActivityScope.
 */
package set.perfectcontract.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.perfectcontract.mvp.contract.PerfectContractContract;
import set.perfectcontract.mvp.model.PerfectContractModel;

@dagger.Module
public class PerfectContractModule {
    private PerfectContractContract.View view;

    /**
     * 构建PerfectContractModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PerfectContractModule(PerfectContractContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PerfectContractContract.View providePerfectContractView() {
        return this.view;
    }


    /**
     * Returns the argument unchanged, so the Model binding is exactly the PerfectContractModel
     * instance Dagger supplies.
     */
    @ActivityScope
    @Provides
    PerfectContractContract.Model providePerfectContractModel(PerfectContractModel model) {
        return model;
    }
}
