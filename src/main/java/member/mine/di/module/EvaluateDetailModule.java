/*
 * Dagger module that binds the View given at construction and a Dagger-built EvaluateDetailModel
 * to the EvaluateDetailContract interfaces, each held once per activity scope, matching
 * EvaluateDetailComponent.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.EvaluateDetailContract;
import member.mine.mvp.model.EvaluateDetailModel;

@Module
public class EvaluateDetailModule {
    /**
     * Set once by the constructor; no other code writes it.
     */
    private EvaluateDetailContract.View view;

    /**
     * 构建EvaluateDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public EvaluateDetailModule(EvaluateDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view; if it is null, the view factory's null check throws.
     */
    @ActivityScope
    @Provides
    EvaluateDetailContract.View provideView() {
        return view;
    }

    /**
     * Dagger supplies the model argument and this method exposes it as the Model interface.
     */
    @ActivityScope
    @Provides
    EvaluateDetailContract.Model provideModel(EvaluateDetailModel model) {
        return model;
    }
}
