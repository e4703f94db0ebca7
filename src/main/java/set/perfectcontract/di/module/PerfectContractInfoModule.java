/*
 * Binds the contract-info fragment's view and model for Dagger under FragmentScope; the view is
 * the constructor argument, and the model is the injected PerfectContractInfoModel seen through
 * the contract interface.
 */
package set.perfectcontract.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

import set.perfectcontract.mvp.contract.PerfectContractInfoContract;
import set.perfectcontract.mvp.model.PerfectContractInfoModel;

@dagger.Module
public class PerfectContractInfoModule
{
    /**
     * Set only by the constructor and returned as is by providePerfectContractInfoView.
     */
    private PerfectContractInfoContract.View view;

    /**
     * 构建PerfectContractInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PerfectContractInfoModule(PerfectContractInfoContract.View view)
    {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PerfectContractInfoContract.View providePerfectContractInfoView()
    {
        return this.view;
    }


    @FragmentScope
    @Provides
    PerfectContractInfoContract.Model providePerfectContractInfoModel(PerfectContractInfoModel model)
    {
        return model;
    }
}
