/*
 * Gives an AssetListFragment its presenter through both base classes that hold one: the MVP base
 * field and the recycler-view base setter. create wraps a presenter provider, and injectMembers
 * calls get() once per target. The two bases therefore share one instance only when the provider
 * returns the same object each time.
 */
package member.minewallet.mvp.ui.fragment;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.minewallet.mvp.presenter.AssetListPresenter;

public final class AssetListFragment_MembersInjector implements MembersInjector<AssetListFragment> {
    private final Provider<AssetListPresenter> mPresenterProvider;

    public AssetListFragment_MembersInjector(Provider<AssetListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AssetListFragment> create(Provider<AssetListPresenter> mPresenterProvider) {
        return new AssetListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AssetListFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, mPresenterProvider.get());
    }
}
