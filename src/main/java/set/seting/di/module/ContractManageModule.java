/*
 * Supplies the contract-manage screen's View, taken from the constructor argument, and binds the
 * contract's Model interface to the concrete model that Dagger creates.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.ContractManageContract;
import set.seting.mvp.model.ContractManageModel;

@dagger.Module
public class ContractManageModule {
    private ContractManageContract.View view;


    /**
     * 构建ContractManageModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public ContractManageModule(ContractManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContractManageContract.View provideView() {
        return view;
    }

    /**
     * Passes Dagger's concrete model straight through, so the interface and the class refer to one
     * object.
     */
    @ActivityScope
    @Provides
    ContractManageContract.Model provideModel(ContractManageModel model) {
        return model;
    }
}
