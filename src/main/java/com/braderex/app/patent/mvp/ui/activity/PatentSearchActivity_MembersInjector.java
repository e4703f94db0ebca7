/*
 * Sets the injected members of PatentSearchActivity from two providers: the presenter and the
 * search history adapter. Each injectMembers call asks each provider once. Whether that gives a
 * new or a shared instance depends on the provider.
 */
package com.braderex.app.patent.mvp.ui.activity;

import com.braderex.app.patent.mvp.presenter.PatentSearchPresenter;
import com.braderex.app.patent.mvp.ui.adapter.SearchHistoryAdapter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PatentSearchActivity_MembersInjector
        implements MembersInjector<PatentSearchActivity> {
    private final Provider<PatentSearchPresenter> presenterProvider;

    private final Provider<SearchHistoryAdapter> searchHistoryAdapterProvider;

    public PatentSearchActivity_MembersInjector(
            Provider<PatentSearchPresenter> presenterProvider
            , Provider<SearchHistoryAdapter> searchHistoryAdapterProvider

    ) {


        this.presenterProvider = presenterProvider;


        this.searchHistoryAdapterProvider = searchHistoryAdapterProvider;

    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PatentSearchActivity> create(
            Provider<PatentSearchPresenter> presenterProvider
            , Provider<SearchHistoryAdapter> searchHistoryAdapterProvider

    ) {
        return new PatentSearchActivity_MembersInjector(
                presenterProvider
                , searchHistoryAdapterProvider

        );
    }

    @Override
    public void injectMembers(PatentSearchActivity instance) {

        // mPresenter is declared in BaseMvpActivity, so it is set through that class's injector
        // and not written here directly.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());


        injectSearchHistoryAdapter(instance, searchHistoryAdapterProvider.get());

    }

    public static void injectSearchHistoryAdapter(
            PatentSearchActivity instance,
            SearchHistoryAdapter searchHistoryAdapter) {
        // A direct field write. It works because searchHistoryAdapter is not private and this
        // class is in the same package.
        instance.searchHistoryAdapter = searchHistoryAdapter;
    }
}
