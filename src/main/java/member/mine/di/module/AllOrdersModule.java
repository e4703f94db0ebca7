/*
 * Dagger module that binds the View given at construction and a Dagger-built AllOrdersModel to the
 * AllOrdersContract interfaces, each held once per fragment scope.
 */
package member.mine.di.module;

import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import member.mine.mvp.contract.AllOrdersContract;
import member.mine.mvp.model.AllOrdersModel;

@Module
public class AllOrdersModule {
    /**
     * Set once by the constructor; no other code writes it.
     */
    private AllOrdersContract.View view;

    /**
     * 构建AllOrdersModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AllOrdersModule(AllOrdersContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view; if it is null, the view factory's null check throws.
     */
    @FragmentScope
    @Provides
    AllOrdersContract.View provideView() {
        return view;
    }

    /**
     * Dagger supplies the model argument and this method exposes it as the Model interface.
     */
    @FragmentScope
    @Provides
    AllOrdersContract.Model provideModel(AllOrdersModel model) {
        return model;
    }
}
