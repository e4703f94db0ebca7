/*
 * Dagger module for the evaluate list screen: it keeps the view given at construction and binds
 * it, with an injected EvaluateListModel, to the contract's View and Model types, both under
 * FragmentScope.
 */
package member.mine.di.module;

import android.content.Context;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.EvaluateListContract;
import member.mine.mvp.model.EvaluateListModel;

@Module
public class EvaluateListModule {
    private EvaluateListContract.View view;
    private Context context;
    /**
     * 构建EvaluateListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public EvaluateListModule(EvaluateListContract.View view, Context context) {
        this.context = context;
        this.view = view;
    }

    @FragmentScope
    @Provides
    EvaluateListContract.View provideView() {
        return this.view;
    }

    /**
     * Binds the Model interface to the concrete EvaluateListModel that Dagger builds, returning it
     * unchanged.
     */
    @FragmentScope
    @Provides
    EvaluateListContract.Model provideModel(EvaluateListModel model) {
        return model;
    }
}
