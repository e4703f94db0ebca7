/*
 * Provides JianJie's View and Model at activity scope. The View is the constructor argument, and
 * the Model is the injected JianJieModel returned unchanged under its contract type.
 */
package set.seting.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

import set.seting.mvp.contract.JianJieContract;
import set.seting.mvp.model.JianJieModel;

@dagger.Module
public class JianJieModule {
    private JianJieContract.View view;

    /**
     * 构建JianJieModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public JianJieModule(JianJieContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    JianJieContract.View provideJianJieView() {
        return this.view;

    }

    @ActivityScope
    @Provides
    JianJieContract.Model provideJianJieModel(JianJieModel model) {
        return model;
    }


}
