// Stand-in for handmark PullToRefreshGridView: PullToRefreshBase around a GridView (two columns).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs are ignored and the grid always has two columns; the library builds its grid
        // from the layout's attributes, so XML column settings apply there.
        GridView gridView = new GridView(context);
        gridView.setId(android.R.id.list);
        gridView.setNumColumns(2);
        return gridView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        GridView gv = getRefreshableView();
        return gv.getChildCount() == 0
                || (gv.getFirstVisiblePosition() == 0 && gv.getChildAt(0).getTop() >= gv.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        GridView gv = getRefreshableView();
        int count = gv.getCount();
        return count == 0 || (gv.getLastVisiblePosition() == count - 1
                && gv.getChildAt(gv.getChildCount() - 1).getBottom() <= gv.getHeight() - gv.getPaddingBottom());
    }
}
