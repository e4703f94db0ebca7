/*
 * Hands the graph the view supplied at construction and binds RealNameCertificationModel to the
 * contract's Model type. The two factory classes in this package invoke these provider methods.
 */
package set.realnameauth.di.module;

import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import set.realnameauth.mvp.contract.RealNameCertificationContract;
import set.realnameauth.mvp.model.RealNameCertificationModel;

@Module
    public class RealNameCertificationModule {
    /**
     * Only returned by the view provider. A null value surfaces later as the view factory's
     * NullPointerException.
     */
    private RealNameCertificationContract.View view;

    /**
     * 构建RealNameCertificationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public RealNameCertificationModule(RealNameCertificationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RealNameCertificationContract.View provideRealNameCertificationView() {
        return this.view;
    }

    /**
     * The concrete model built by the graph comes back unchanged, typed as the interface.
     */
    @ActivityScope
    @Provides
    RealNameCertificationContract.Model provideRealNameCertificationModel(RealNameCertificationModel model) {
        return model;
    }
}
