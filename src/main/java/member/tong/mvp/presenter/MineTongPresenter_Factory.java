/*
 * Dagger factory that creates the user account screen presenter by reading a model and a view from
 * its two providers.
 */
package member.tong.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.tong.mvp.contract.MineTongContract;

public final class MineTongPresenter_Factory implements Factory<MineTongPresenter> {
    private final Provider<MineTongContract.Model> modelProvider;
    private final Provider<MineTongContract.View> viewProvider;

    public MineTongPresenter_Factory(Provider<MineTongContract.Model> modelProvider, Provider<MineTongContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override public MineTongPresenter get() {
        return providePresenter();
    }

    /**
     * A new presenter is built on each call, and both providers are queried each time.
     */
    public MineTongPresenter providePresenter() {
        return new MineTongPresenter(modelProvider.get(), viewProvider.get());
    }

    public static MineTongPresenter_Factory create(Provider<MineTongContract.Model> modelProvider, Provider<MineTongContract.View> viewProvider) {
        return new MineTongPresenter_Factory(modelProvider, viewProvider);
    }
}
