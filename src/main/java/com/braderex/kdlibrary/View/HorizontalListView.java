/*
 * Rebuilds every child from the adapter whenever the adapter is set or reports a change, then lays
 * the children out in one row starting at x = 0. Selection is a child index kept across rebuilds
 * and shown through each child's selected state. Scrolling is done by setSelection with an offset.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：the adapter's items side by side from the left, each as wide as it wants and as high
 * as the view; a tap on an item reports it to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Holds a position that is also used as a child index, since one child is created per adapter
     * item, in order.
     */
    private int selection = INVALID_POSITION;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    @Override
    public View getSelectedView() {
        // An out-of-range selection also yields null through getChildAt.
        return selection == INVALID_POSITION ? null : getChildAt(selection);
    }

    @Override
    public void setSelection(int position) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Selects position and scrolls the row so that the item offset places before it comes first
     * (the items before it stay in view).
     */
    public void setSelection(int position, int offset) {
        setSelection(position);
        // For position 5 and offset 2, the row scrolls so that child 3 is at the left edge;
        // position 1 with offset 2 clamps to child 0. A first index beyond the children leaves the
        // scroll as it is.
        int first = Math.max(0, position - offset);
        if (first < getChildCount()) {
            scrollTo(getChildAt(first).getLeft(), 0);
        }
    }

    private void fill() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                // No view is recycled: null is passed as convertView on every rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout skips the layout request each add would make; a single
                // requestLayout follows the loop.
                addViewInLayout(child, i, params, true);
                child.setSelected(i == selection);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is a final copy of the loop index, so each child reports its
                        // own position.
                        performItemClick(v, position, adapter.getItemId(position));
                    }
                });
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Children get unlimited width, so they take their natural width, and exactly this
            // view's height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Padding is not applied; children 80 and 120 wide land at 0 to 80 and 80 to 200.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
