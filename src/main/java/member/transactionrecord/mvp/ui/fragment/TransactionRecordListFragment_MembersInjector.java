/*
 * Dagger members injector that fills both presenter fields of the fragment, the one declared by
 * the MVP base fragment and the one declared by the recycler-view base fragment, from a single
 * provider.
 */
package member.transactionrecord.mvp.ui.fragment;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.transactionrecord.mvp.presenter.TransactionRecordListPresenter;

public final class TransactionRecordListFragment_MembersInjector implements MembersInjector<TransactionRecordListFragment> {
    private final Provider<TransactionRecordListPresenter> presenterProvider;

    public TransactionRecordListFragment_MembersInjector(Provider<TransactionRecordListPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<TransactionRecordListFragment> create(Provider<TransactionRecordListPresenter> provider) {
        return new TransactionRecordListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TransactionRecordListFragment transactionRecordListFragment) {
        // Delegates to injectMembersOf, which callers can also use directly.
        injectMembersOf(transactionRecordListFragment);
    }

    public void injectMembersOf(TransactionRecordListFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        // The provider is asked once per field, so whether both fields hold the same presenter
        // depends on that provider's scope.
        BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, this.presenterProvider.get());
    }
}
