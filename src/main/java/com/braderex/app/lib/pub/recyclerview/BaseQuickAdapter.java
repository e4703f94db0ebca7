/*
 * A RecyclerView adapter for one list of items with a single item layout, plus an optional empty
 * view, one footer row and a load-more row. Adapter positions run through the data rows, then the
 * footer, then the load-more row. When the list is empty and an empty view is set, only the empty
 * view and the footer are shown. getItemCount and getItemViewType are both computed from the same
 * count methods, so every state change is followed by the matching notify call. Binding the last
 * row triggers load-more, and view holders of type K are created by reflection from the subclass's
 * generic arguments.
 */
package com.braderex.app.lib.pub.recyclerview;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braderex.app.lib.pub.recyclerview.animation.AlphaInAnimation;
import com.braderex.app.lib.pub.recyclerview.animation.BaseAnimation;
import com.braderex.app.lib.pub.recyclerview.animation.ScaleInAnimation;
import com.braderex.app.lib.pub.recyclerview.loadmore.LoadMoreView;
import com.braderex.app.lib.pub.recyclerview.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用的 RecyclerView adapter: 一种条目布局, 加上空布局、底部布局、加载更多和条目动画
 *
 * @param <T> 条目数据
 * @param <K> 条目的 ViewHolder, BaseViewHolder 或其子类 (须有 (View) 构造方法)
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * 条目动画: 渐显
     */
    public static final int ALPHAIN = 0x00000001;
    /**
     * 条目动画: 缩放
     */
    public static final int SCALEIN = 0x00000002;

    /**
     * Ids for the fixed row types; they must not match any type that getDefItemViewType returns,
     * or data rows would be handled as fixed rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Reset from the parent in every onCreateViewHolder, so it is null until the first view holder
     * is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Never null, because the constructor and setNewData replace null with an empty list; the
     * caller's list is stored as is, not copied.
     */
    protected List<T> mData;

    private RecyclerView mRecyclerView;

    /**
     * Holds each footer view as a vertical child, and the whole container takes one adapter
     * position.
     */
    private LinearLayout mFooterLayout;
    /**
     * Wraps the single empty view, and it counts as a row only while mData is empty.
     */
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    /**
     * mNextLoadEnable becomes false after loadMoreEnd, mLoadMoreEnable is the on/off switch, and
     * mLoading blocks repeated requests until loadMoreComplete or loadMoreEnd clears it.
     */
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;

    private boolean mOpenAnimationEnable = false;
    private BaseAnimation mSelectAnimation;
    /**
     * The highest layout position already animated; rows at or below it are not animated again.
     */
    private int mLastPosition = -1;
    /**
     * Animation length in milliseconds.
     */
    private int mDuration = 300;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /**
     * 绑定一个数据条目
     *
     * @param position 数据在 mData 中的位置
     */
    protected abstract void convert(K helper, T item, int position);

    /**
     * 绑定脚部布局时调用（如给脚部里的按钮设点击事件）, 默认不做事
     */
    protected void convertFooter(K helper, int position) {
    }

    // ------------------------------------------------------------------ data

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // A position outside the list returns null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // With a load-more listener, new data puts load-more back into its default state, as after
        // a refresh.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_DEFAULT);
        }
        // Reset so that the rows of the new list animate again from the top.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 换成新的数据（同 setNewData）
     */
    public void setData(@Nullable List<T> data) {
        setNewData(data);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Clears the stored list in place, which also empties the caller's list if one was passed
        // in.
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除 position 处的一条数据
     */
    public void remove(int position) {
        mData.remove(position);
        // If the list has just become empty, the empty view replaces every row, so a full refresh
        // is needed instead of a single removal.
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position + getHeaderLayoutCount());
        // Later rows shift down, so they are refreshed to keep the position passed to convert
        // correct; removing position 2 from 5 items leaves 4 and refreshes 2 rows from position 2.
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Insertion starts at the old size: adding 3 items to 5 gives a size of 8 and notifies 3
        // rows from position 5.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        // Equal sizes mean the list was empty before, when the empty view may have been showing,
        // so everything is refreshed.
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    // ------------------------------------------------------------------ recycler view

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding the same RecyclerView again does nothing; a different one replaces the stored
        // view and receives this adapter.
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ------------------------------------------------------------------ header / footer / empty

    /**
     * 本 adapter 不提供头部布局, 数目恒为 0
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public int getFooterLayoutCount() {
        // The footer row exists only after at least one footer view has been added.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A new footer goes to the end of the container, and the method returns its index inside
        // the container.
        int index = mFooterLayout.getChildCount();
        mFooterLayout.addView(footer, index);
        // Only the first footer adds an adapter row; later footers grow the same row's container
        // without a notify.
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return index;
    }

    /**
     * 空布局（由 layoutResId 在 viewGroup 中生成）只在没有数据时显示
     */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        // Inflated with the parent's layout params but not attached, because setEmptyView adds the
        // view to its own wrapper.
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /**
     * 空布局只在没有数据时显示, 同一时刻只放一个 view
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // The wrapper fills the RecyclerView unless the empty view already has layout params,
            // in which case their width and height are copied.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // Only one empty view is kept at a time: the old one is removed, and the new one is taken
        // off any former parent first.
        mEmptyLayout.removeAllViews();
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        // The first time, with no data, the single empty row is inserted at position 0; replacing
        // the view, or setting it while data is present, does a full refresh.
        if (insert && getEmptyViewCount() == 1) {
            notifyItemInserted(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        // Present data hides the empty view even when one is set.
        if (mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    // ------------------------------------------------------------------ load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // Turns load-more on and clears the loading flag, and binds the given RecyclerView only if
        // none is bound yet, so that requests can be posted to it.
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (getRecyclerView() == null) {
            bindToRecyclerView(recyclerView);
        }
    }

    private int getLoadMoreViewCount() {
        // The row is hidden when there is no listener or load-more is switched off, after
        // loadMoreEnd(true), and when there is no data; otherwise it takes one row.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadMoreEndGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The row comes after the data and the footer, so with 10 items and a footer it is at
        // position 11.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        // The count is taken before and after the change so only a real appearance or removal is
        // notified; a change from 0 to 0 or from 1 to 1 notifies nothing.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            // A row that has just appeared starts in the default state, so binding it can trigger
            // a load.
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * 本页加载完成, 还有下一页
     */
    public void loadMoreComplete() {
        // Does nothing while the row is hidden, for example with load-more off or no data.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * 没有更多数据
     *
     * @param gone true 时不显示"没有更多"的底部
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // Stored on the load-more view, so with mNextLoadEnable now false and gone true the row
        // count drops to 0 before notifyItemRemoved runs.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * 列表不满一屏时关闭加载更多 (须先 bindToRecyclerView)
     */
    public void disableLoadMoreIfNotFullPage() {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // Load-more is turned off first; after 50 ms it is turned back on only if the last fully
        // visible row is not the last row, meaning the list is taller than the screen.
        // GridLayoutManager extends LinearLayoutManager, so it passes this check; any other
        // manager leaves load-more off.
        setEnableLoadMore(false);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                // With 8 rows all fully visible, the last complete position is 7 and 7 + 1 equals
                // 8, so load-more stays off.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()) {
                    setEnableLoadMore(true);
                }
            }
        }, 50);
    }

    /**
     * Called on every bind but acts only when binding the last row while the row is shown and in
     * its default state. The status moves to loading at once so another bind does not fire again,
     * and mLoading guards the listener call until loadMoreComplete or loadMoreEnd resets it.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATE_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (getRecyclerView() != null) {
                // Posting moves the callback out of onBindViewHolder, so a listener that changes
                // the adapter does not run while RecyclerView is still binding.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ------------------------------------------------------------------ animation

    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
        // Animation is enabled for any type; an unknown type keeps the earlier animation, and if
        // there is none, addAnimation does nothing.
        switch (animationType) {
            case ALPHAIN:
                mSelectAnimation = new AlphaInAnimation();
                break;
            case SCALEIN:
                mSelectAnimation = new ScaleInAnimation();
                break;
            default:
                break;
        }
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Only rows beyond the furthest position animated so far are animated, so scrolling back
        // up does not replay the animation.
        if (mOpenAnimationEnable && mSelectAnimation != null && holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                anim.setDuration(mDuration).start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    // ------------------------------------------------------------------ listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    // ------------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // In the empty state, row 0 is the empty view plus the footer if present, and data and
        // load-more are not counted; otherwise 10 items, a footer and load-more give 12.
        if (getEmptyViewCount() == 1) {
            return 1 + getFooterLayoutCount();
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // In the empty state, every position after 0 is the footer.
            switch (position) {
                case 0:
                    return EMPTY_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            // Data rows take the subclass's type, which is 0 by default.
            return getDefItemViewType(adjPosition);
        }
        adjPosition = adjPosition - mData.size();
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        // Any position past the data and the footer is the load-more row.
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = createBaseViewHolder(mLayoutInflater.inflate(mLoadMoreView.getLayoutId(), parent, false));
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap acts only after a failure: the row goes back to default and is
                        // rebound, and the rebind runs autoLoadMore, which calls the listener
                        // again only if mLoading is false.
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATE_FAIL) {
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATE_DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            case FOOTER_VIEW:
                // The footer and empty layouts are single shared views, so a new holder for one of
                // them first removes the view from any earlier parent.
                detach(mFooterLayout);
                baseViewHolder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                baseViewHolder = createBaseViewHolder(mEmptyLayout);
                break;
            default:
                baseViewHolder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
                // Click listeners are attached when the holder is created, so a listener set later
                // reaches only holders created after that.
                bindViewClickListener(baseViewHolder);
                break;
        }
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    private void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        final View view = baseViewHolder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The reported position is the layout position minus the headers, which is
                        // the data index.
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long click is consumed only when the listener returns true.
                    return mOnItemLongClickListener != null
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs for every row type before binding, but acts only on the last row.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case FOOTER_VIEW:
                convertFooter(holder, position);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                int dataPosition = position - getHeaderLayoutCount();
                convert(holder, getItem(dataPosition), dataPosition);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a staggered grid, fixed rows span the full width, and they are never animated.
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        } else {
            addAnimation(holder);
        }
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if the GridLayoutManager is already set when this adapter
        // is attached; fixed rows then take every span, and data rows take 1 unless a
        // SpanSizeLookup is given, which receives the data index.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        return 1;
                    }
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    /**
     * 按 K 的类型创建 ViewHolder; K 为 BaseViewHolder 的子类时用其 (View) 构造方法
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Uses the first BaseViewHolder subclass found among the generic arguments up the class
        // chain. That class needs a (View) constructor; a non-static inner class has none, so
        // creation throws IllegalStateException.
        Class<?> z = getHolderClass(getClass());
        if (z != null && z != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("can not create view holder " + z.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> getHolderClass(Class<?> z) {
        // Walks from the runtime class up to BaseQuickAdapter; for MyAdapter extends
        // BaseQuickAdapter<Item, MyHolder>, the first step finds MyHolder, while a K left as a
        // type variable is not a Class and gives null.
        while (z != null && z != BaseQuickAdapter.class) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type temp : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (temp instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                }
            }
            z = z.getSuperclass();
        }
        return null;
    }

    // ------------------------------------------------------------------ interfaces

    public interface OnItemClickListener {
        /**
         * position is the data index, with headers already subtracted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Return true to consume the long click.
         */
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        /**
         * Receives the data index and returns how many spans that row takes.
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
