/*
 * Supplies the personal ID check screen's View from its constructor argument, and binds the
 * injected CheckIdCardModel as the contract Model.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.realnameauth.mvp.contract.CheckIdCardContract;
import set.realnameauth.mvp.model.CheckIdCardModel;

/**
 * 个人信息校验具体接口
 *
*/
@dagger.Module
public class CheckIdCardModule {
    /**
     * Kept for the module's lifetime and handed out as is on each provideView call.
     */
    private CheckIdCardContract.View view;

    public CheckIdCardModule(CheckIdCardContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckIdCardContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    CheckIdCardContract.Model provideModel(CheckIdCardModel model){
        return model;
    }
}
