/*
 * Dagger module for the HuijuWallet screen. It supplies the View passed to its constructor and
 * binds the Model contract to HuijuWalletModel, with both bindings under ActivityScope.
 */
package member.wallet.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import member.wallet.mvp.contract.HuijuWalletContract;
import member.wallet.mvp.model.HuijuWalletModel;

@dagger.Module
public class HuijuWalletModule {
    /**
     * Assigned once in the constructor and returned unchanged by provideView.
     */
    private HuijuWalletContract.View view;

    /**
     * 构建HuijuWalletModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HuijuWalletModule(HuijuWalletContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HuijuWalletContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    HuijuWalletContract.Model provideModel(HuijuWalletModel model){
        return model;
    }

}
