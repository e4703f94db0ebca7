/*
 * Ties LoadMoreView to one fixed footer layout and its loading, failed and end view IDs; as the
 * end ID is nonzero, the end view is toggled and isLoadMoreEndGone follows the flag alone.
 */
package com.braderex.app.lib.pub.recyclerview.loadmore;

import com.braderex.app.lib.pub.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
