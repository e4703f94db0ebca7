/*
 * Extends ListView with a swipe menu per row, pull-down refresh and load more. setAdapter wraps
 * the caller's adapter in MenuAdapter, which puts each view in a MenuRow holding a hidden button
 * strip built by the menu creator. onTouchEvent sorts each gesture, once past the touch slop, into
 * a horizontal swipe that opens or closes the row under the finger or a downward pull at the top
 * that refreshes on release; a scroll listener asks for more when scrolling stops at the end.
 * refreshing and loading are set here and cleared only by stopLoading or stopRefreshAndLoad, which
 * the listener's owner must call; at most one row is open.
 */
package member.SwipeMenuView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose rows open a menu of buttons (made by a {@link SwipeMenuCreator}) when swiped to
 * the left, with pull-down refresh (a header row: item positions count it, so the first item is
 * at 1) and loading more at the end of the list (a footer row).
 * <p>
 * List view modes: {@link #MODE_REFRESH} (0) refreshes and loads more; {@link #MODE_NO_SCROLL}
 * (10) is a plain list that takes the height of all its rows (inside a scrolling parent).
 */
public class RefreshSwipeMenuListView extends ListView {

    public static final int MODE_REFRESH = 0;
    public static final int MODE_NO_SCROLL = 10;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        /** position: the adapter position of the row (without the header); index: the menu item. */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Shown only while refreshing in refresh mode; the footer shows in refresh mode whatever the
     * state.
     */
    private final TextView header;
    private final TextView footer;
    /**
     * Distance a move must pass before it counts as a swipe or a pull.
     */
    private final int touchSlop;
    private int mode = MODE_REFRESH;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnRefreshListener refreshListener;
    /**
     * Both flags stop repeated callbacks until the owner clears them.
     */
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    /**
     * List position under the touch-down point, counting the header, so the first item is 1.
     */
    private int downPosition = INVALID_POSITION;
    private boolean pulling;
    private boolean swiping;
    /**
     * The only row whose menu is shown, or null when none is.
     */
    private MenuRow openRow;
    /**
     * Kept so setAdapter can unregister its observer from the caller's adapter.
     */
    private MenuAdapter menuAdapter;

    public RefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = stateText(context);
        footer = stateText(context);
        // Header and footer are added here, before any setAdapter call, and are not selectable.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        showIdle();
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes header and footer, so with 20 items it is 22 and loading
                // starts when scrolling stops with position 21, the footer, visible.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    startLoading();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private static TextView stateText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // 8 dp of padding on each side, turned into pixels for this display.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        return text;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setListViewMode(int mode) {
        this.mode = mode;
        // showIdle updates header and footer visibility for the new mode, and requestLayout makes
        // onMeasure apply its height rule.
        showIdle();
        requestLayout();
    }

    /** Ends loading more (the footer shows its idle text again). */
    public void stopLoading() {
        loading = false;
        showIdle();
    }

    /** Ends both a refresh and loading more. */
    public void stopRefreshAndLoad() {
        refreshing = false;
        loading = false;
        showIdle();
    }

    private void showIdle() {
        // Header text is fixed; only its visibility tracks refreshing, while the footer text
        // switches on loading.
        boolean refreshMode = mode == MODE_REFRESH;
        header.setVisibility(refreshMode && refreshing ? VISIBLE : GONE);
        header.setText("正在刷新...");
        footer.setVisibility(refreshMode ? VISIBLE : GONE);
        footer.setText(loading ? "正在加载..." : "上拉加载更多");
    }

    private void startRefresh() {
        // A refresh needs refresh mode and a listener, and one already running is not started
        // again.
        if (mode != MODE_REFRESH || refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        showIdle();
        refreshListener.onRefresh();
    }

    private void startLoading() {
        // Loading is also blocked while refreshing, so these two never start together from here,
        // and it needs an adapter.
        if (mode != MODE_REFRESH || loading || refreshing || refreshListener == null || getAdapter() == null) {
            return;
        }
        loading = true;
        showIdle();
        refreshListener.onLoadMore();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows are about to be replaced, so any open menu is closed first.
        closeMenu();
        if (menuAdapter != null) {
            // Unregistering the old wrapper's observer stops the old adapter from driving this
            // list.
            menuAdapter.adapter.unregisterDataSetObserver(menuAdapter.observer);
        }
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the other 30;
        // Integer.MAX_VALUE >> 2 is the largest that does, and AT_MOST with it lets ListView
        // measure every row.
        if (mode == MODE_NO_SCROLL) {
            // every row at its full height, for a scrolling parent
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unclassified; the down point and row decide what later moves
                // act on.
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                pulling = false;
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A gesture is classified once: with slop 8, dx -20 and dy 5 make a swipe, while
                // dx 3 and dy 30 with the first position visible make a pull.
                if (!swiping && !pulling && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    // The cancel stops ListView's own scroll and press handling for this gesture.
                    cancelListTouch(ev);
                } else if (!swiping && !pulling && dy > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && getFirstVisiblePosition() == 0) {
                    pulling = true;
                }
                if (swiping) {
                    // The header row is not a MenuRow, so a swipe that started on it does nothing.
                    View row = rowAt(downPosition);
                    if (row instanceof MenuRow) {
                        // Moving left of the down point opens the row's menu; moving right closes
                        // it only if it is the open one.
                        if (dx < 0) {
                            openMenu((MenuRow) row);
                        } else if (row == openRow) {
                            closeMenu();
                        }
                    }
                    // Swipe moves are consumed so the list does not scroll.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                if (pulling) {
                    pulling = false;
                    // The list's own touch is cancelled, and only a real release, not a cancel,
                    // starts the refresh.
                    cancelListTouch(ev);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    }
                    return true;
                }
                // The tap is swallowed as well as closing the menu, so it does not also click a
                // row.
                if (openRow != null) {
                    // a tap elsewhere closes the open menu
                    closeMenu();
                    cancelListTouch(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelListTouch(MotionEvent ev) {
        // A copy is changed to a cancel and recycled after, since obtained events must be
        // recycled.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private View rowAt(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        // List positions become child indexes by subtracting the first visible position;
        // getChildAt gives null for positions off screen.
        return getChildAt(position - getFirstVisiblePosition());
    }

    private void openMenu(MenuRow row) {
        // Another open row is closed first, keeping at most one open.
        if (openRow != null && openRow != row) {
            openRow.setOpen(false);
        }
        openRow = row;
        row.setOpen(true);
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.setOpen(false);
            openRow = null;
        }
    }

    /** A row: the adapter's view and, to its right, the menu (shown while the row is open). */
    private final class MenuRow extends LinearLayout {
        /**
         * Each row has its own menu, filled by the creator when one is set and left empty
         * otherwise.
         */
        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        int position;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menu = new SwipeMenu(context);
            if (menuCreator != null) {
                menuCreator.buildMenu(menu);
            }
            menuView = new LinearLayout(context);
            menuView.setOrientation(HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                final int index = i;
                // position is read at click time, so a reused row reports the item it shows now;
                // the menu closes before the listener runs.
                button.setOnClickListener(v -> {
                    closeMenu();
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                });
                // An item width of zero or less falls back to wrapping its text; buttons fill the
                // row's height.
                menuView.addView(button, new LayoutParams(item.getWidth() > 0 ? item.getWidth()
                        : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(GONE);
        }

        void setContent(View view) {
            // New content replaces the old at index 0 with weight 1, taking the width the menu
            // leaves.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // The menu strip is added once, after the content.
            if (menuView.getParent() == null) {
                addView(menuView);
            }
        }

        void setOpen(boolean open) {
            // An empty menu never shows, even when the row is opened.
            menuView.setVisibility(open && !menu.getMenuItems().isEmpty() ? VISIBLE : GONE);
        }
    }

    /** Puts each view of the adapter into a {@link MenuRow}. */
    private final class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final android.database.DataSetObserver observer;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // The observer passes the caller's data changes on, so this wrapper and the list
            // refresh with them.
            observer = new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // View types are passed through, so a recycled row's content has the type the caller's
            // adapter expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            // A recycled open row is about to show another item, so its menu is closed first.
            if (row == openRow) {
                closeMenu();
            }
            row.position = position;
            // The row's old content goes back as convertView so the caller's adapter can reuse it,
            // with the row as parent.
            row.setContent(adapter.getView(position, row.content, row));
            return row;
        }
    }
}
