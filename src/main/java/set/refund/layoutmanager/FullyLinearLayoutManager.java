package set.refund.layoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical layout for a list shown whole inside a scrolling page: the list takes the height of all
 * its rows (wrap_content) and leaves the scrolling to the page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext(), VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
