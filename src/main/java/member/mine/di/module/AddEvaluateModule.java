/*
 * Dagger module that binds the View given at construction and a Dagger-built AddEvaluateModel to
 * the AddEvaluateContract interfaces, each held once per activity scope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.AddEvaluateContract;
import member.mine.mvp.model.AddEvaluateModel;

@Module
public class AddEvaluateModule {
    /**
     * Set once by the constructor; no other code writes it.
     */
    private AddEvaluateContract.View view;

    /**
     * 构建AddEvaluateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddEvaluateModule(AddEvaluateContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view; if it is null, the view factory's null check throws.
     */
    @ActivityScope
    @Provides
    AddEvaluateContract.View provideView() {
        return view;
    }

    /**
     * Dagger supplies the model argument and this method exposes it as the Model interface.
     */
    @ActivityScope
    @Provides
    AddEvaluateContract.Model provideModel(AddEvaluateModel model) {
        return model;
    }
}
