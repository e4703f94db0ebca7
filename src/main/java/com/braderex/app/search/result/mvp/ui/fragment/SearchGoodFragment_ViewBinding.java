/*
 * Wires click handling for SearchGoodFragment's sort, rank, price and screen controls, after the
 * base search binding has run. The constructor calls super first. It then looks up each of the
 * four views in source, keeps it in a field and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind may run only once: it clears the target, detaches and drops the
 * four views, then lets the base class release its own bindings.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.search.R;

public class SearchGoodFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
    private SearchGoodFragment target;

    private View viewSearchGoodSort;

    private View viewSearchGoodRank;

    private View viewSearchGoodPrice;

    private View viewSearchGoodScreen;

    @UiThread
    public SearchGoodFragment_ViewBinding ( final SearchGoodFragment target , View source ) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The quoted text
        // names the method that needed the view in that error message.
        view = Utils.findRequiredView(source, R.id.tv_search_good_sort, "method 'onViewClicked'");
        viewSearchGoodSort = view;
        // The debouncing listener ignores clicks that arrive while a previous click is still being
        // handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_good_rank, "method 'onViewClicked'");
        viewSearchGoodRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_good_price, "method 'onViewClicked'");
        viewSearchGoodPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_good_screen, "method 'onViewClicked'");
        viewSearchGoodScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind () {
        // A second unbind throws instead of detaching listeners again, because a null target marks
        // the bindings as already released.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewSearchGoodSort.setOnClickListener(null);
        viewSearchGoodSort = null;
        viewSearchGoodRank.setOnClickListener(null);
        viewSearchGoodRank = null;
        viewSearchGoodPrice.setOnClickListener(null);
        viewSearchGoodPrice = null;
        viewSearchGoodScreen.setOnClickListener(null);
        viewSearchGoodScreen = null;

        // Runs last, so this class's four views are released before the base class releases its
        // own bindings.
        super.unbind();
    }
}
