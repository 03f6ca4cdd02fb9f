package com.android.common.style.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The list adapter the screens extend: items bound by {@link #convert}, one layout per adapter
 * (or per view type, see {@link MultiItemQuickAdapter}), an optional header view, an empty view
 * shown while there are no items, item and child click listeners, and a load-more footer
 * ({@link LoadMoreView}) that asks for the next page when it comes into view.
 */
public abstract class YzBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    public List<T> data;
    public Context mContext;
    @LayoutRes
    public int layoutResId;

    private LinearLayout headerLayout;
    private boolean headerAndEmpty;
    private FrameLayout emptyLayout;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;
    private OnItemChildClickListener<T> onItemChildClickListener;
    private OnItemChildLongClickListener<T> onItemChildLongClickListener;
    /** Child views (by id) whose taps are reported on every row, besides each holder's own. */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable;
    private int pageSize;
    private int preLoadCount;
    private RecyclerView recyclerView;

    private AnimatorProvider animatorProvider;
    private int lastAnimatedPosition = -1;

    public YzBaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public YzBaseAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public YzBaseAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one item to its view.
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    // ---- data

    /**
     * Replaces the list; the footer goes back to its normal state.
     */
    public void setNewData(@Nullable List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        loadMoreView.setStatus(LoadMoreView.STATE_COMPLETE);
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    public void addData(@IntRange(from = 0) int position, @NonNull Collection<? extends T> newData) {
        data.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    }

    public void addData(@NonNull T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
    }

    public void remove(@IntRange(from = 0) int position) {
        data.remove(position);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, data.size() - position);
    }

    /**
     * The item at [position] of the data (header not counted); null outside the list.
     */
    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** Same as [getItem], for Kotlin's index operator. */
    @Nullable
    public T get(@IntRange(from = 0) int position) {
        return getItem(position);
    }

    /**
     * The position of the expandable item whose sub items hold [item], or -1.
     */
    @SuppressWarnings("rawtypes")
    public int getParentPosition(@NonNull T item) {
        int position = data.indexOf(item);
        for (int i = position - 1; i >= 0; i--) {
            T candidate = data.get(i);
            if (candidate instanceof Expandable) {
                List subItems = ((Expandable) candidate).getSubItems();
                if (subItems != null && subItems.contains(item)) {
                    return i;
                }
            }
        }
        return -1;
    }

    // ---- header

    public void setHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() == headerLayout) return;
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /**
     * Whether the header stays when the list is empty.
     */
    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        if (headerLayout == null || headerLayout.getChildCount() == 0) return 0;
        return data.isEmpty() && !headerAndEmpty ? 0 : 1;
    }

    // ---- empty view

    /**
     * Shown in place of the rows while the list is empty; null takes it away.
     */
    public void setEmptyView(@Nullable View emptyView) {
        if (emptyView == null) {
            if (emptyLayout != null) emptyLayout.removeAllViews();
        } else {
            if (emptyLayout == null) {
                emptyLayout = new FrameLayout(emptyView.getContext());
                emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            emptyLayout.removeAllViews();
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyLayout.addView(emptyView);
        }
        notifyDataSetChanged();
    }

    public int getEmptyViewCount() {
        if (emptyLayout == null || emptyLayout.getChildCount() == 0) return 0;
        return data.isEmpty() ? 1 : 0;
    }

    // ---- load more

    /**
     * Turns paging on: when the footer comes into view, [listener] is asked for the next page.
     */
    public void setOnLoadMoreListener(RecyclerView recyclerView, RequestLoadMoreListener listener) {
        this.recyclerView = recyclerView;
        this.requestLoadMoreListener = listener;
        this.loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnable == enable) return;
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * The number of items a page brings: a list shorter than one page has no next page, so no
     * footer is offered for it. 0 (the default) sets no such limit.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The next page is asked for when a row this many places before the footer is bound (0: when
     * the footer itself comes into view).
     */
    public void setPreLoadCount(int preLoadCount) {
        this.preLoadCount = preLoadCount;
    }

    public int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || data.isEmpty()) return 0;
        if (data.size() < pageSize) return 0;
        if (loadMoreView.getStatus() == LoadMoreView.STATE_END && loadMoreView.isLoadEndGone()) return 0;
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    /**
     * Sets the footer's state ({@link LoadMoreView} STATE_*) and redraws it; the same state again
     * changes nothing.
     */
    public void setLoadMoreState(int status) {
        if (loadMoreView.getStatus() == status) return;
        loadMoreView.setStatus(status);
        // The list's own scroll callback calls this during its layout, where a change notice would
        // stay pending with its layout request dropped: the footer is redrawn once the pass is over.
        Runnable redraw = () -> {
            if (getLoadMoreViewCount() > 0) notifyItemChanged(getLoadMoreViewPosition());
        };
        if (recyclerView != null) {
            recyclerView.post(redraw);
        } else {
            redraw.run();
        }
    }

    /** The page came in; the next one may be asked for. */
    public void loadMoreComplete() {
        setLoadMoreState(LoadMoreView.STATE_COMPLETE);
    }

    /** There is no further page. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is no further page; with [gone] the footer is hidden instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        loadMoreView.setLoadEndGone(gone);
        boolean shown = getLoadMoreViewCount() > 0;
        loadMoreView.setStatus(LoadMoreView.STATE_END);
        if (shown && getLoadMoreViewCount() == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (shown) {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        setLoadMoreState(LoadMoreView.STATE_FAIL);
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1 - preLoadCount) return;
        if (loadMoreView.getStatus() != LoadMoreView.STATE_COMPLETE) return;
        loadMoreView.setStatus(LoadMoreView.STATE_LOADING);
        if (recyclerView != null) {
            recyclerView.post(() -> requestLoadMoreListener.onLoadMoreRequested());
        } else {
            requestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener<T> getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener<T> listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Taps on the child [viewId] of every row go to [listener] (by default on to its onItemClick,
     * with the child as the view).
     */
    public void setOnItemChildClickListener(@IdRes int viewId, @Nullable OnItemChildClickListener<T> listener) {
        childClickViewIds.add(viewId);
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener<T> getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener<T> listener) {
        onItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener<T> getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    /**
     * Items appear with these animators the first time they scroll into view.
     */
    public void setAnimatorProvider(@Nullable AnimatorProvider provider) {
        animatorProvider = provider;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return getHeaderLayoutCount() + 1;
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int index = position - headers;
        if (index < data.size()) return getDefItemViewType(index);
        return LOADING_VIEW;
    }

    /**
     * The view type of the item at [position] of the data.
     */
    public int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            holder = createBaseViewHolder(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            holder = inflateBaseViewHolder(parent, loadMoreView.getLayoutId());
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getStatus() == LoadMoreView.STATE_FAIL) {
                    loadMoreView.setStatus(LoadMoreView.STATE_COMPLETE);
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            });
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindClicks(holder);
        }
        holder.setAdapter(this).setViewType(viewType);
        return holder;
    }

    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return inflateBaseViewHolder(parent, layoutResId);
    }

    public BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public BaseViewHolder inflateBaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    private int dataPosition(BaseViewHolder holder) {
        return holder.getBindingAdapterPosition() - getHeaderLayoutCount();
    }

    private void bindClicks(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return onItemLongClickListener != null && position >= 0
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
    }

    private void bindChildClicks(BaseViewHolder holder) {
        LinkedHashSet<Integer> ids = new LinkedHashSet<>(childClickViewIds);
        ids.addAll(holder.childClickIds);
        for (int id : ids) {
            View child = holder.getView(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (onItemChildClickListener != null && position >= 0) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        LinkedHashSet<Integer> longIds = new LinkedHashSet<>(childLongClickViewIds);
        longIds.addAll(holder.childLongClickIds);
        for (int id : longIds) {
            View child = holder.getView(id);
            if (child == null) continue;
            child.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return onItemChildLongClickListener != null && position >= 0
                        && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) return;
        if (viewType == LOADING_VIEW) {
            autoLoadMore(position);
            loadMoreView.convert(holder);
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, data.get(index), index);
        bindChildClicks(holder);
        autoLoadMore(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /** The list this adapter pages in (the one given with the load-more listener). */
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The footer's text when there is no next page. */
    public void setLoadEndText(String text) {
        loadMoreView.setLoadEndText(text);
    }

    /** Child views (by id) whose long clicks are reported on every row, besides each holder's own. */
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();

    /** Long clicks on the child [viewId] of every row go to [listener]. */
    public void setOnItemChildLongClickListener(@IdRes int viewId, @Nullable OnItemChildLongClickListener<T> listener) {
        childLongClickViewIds.add(viewId);
        onItemChildLongClickListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animatorProvider != null && holder.getItemViewType() != HEADER_VIEW
                && holder.getItemViewType() != LOADING_VIEW && holder.getItemViewType() != EMPTY_VIEW
                && position > lastAnimatedPosition) {
            for (Animator animator : animatorProvider.createAnimators(holder.itemView)) {
                animator.start();
            }
            lastAnimatedPosition = position;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(YzBaseAdapter<T> adapter, View view, int position);
    }

    /** Unless overridden a long click is not consumed. */
    public interface OnItemLongClickListener<T> {
        default boolean onItemLongClick(YzBaseAdapter<T> adapter, View view, int position) {
            return ItemLongClickHelper.dispatchItemLongClick(this, adapter, view, position);
        }
    }

    /**
     * Unless overridden a child's tap is handled as a tap on its row: a listener that is also an
     * {@link OnItemClickListener} gets it in onItemClick, with the child as the view.
     */
    public interface OnItemChildClickListener<T> {
        @SuppressWarnings("unchecked")
        default void onItemChildClick(YzBaseAdapter<T> adapter, View view, int position) {
            if (this instanceof OnItemClickListener) {
                ItemClickHelper.dispatchItemClick((OnItemClickListener<T>) this, adapter, view, position);
            }
        }
    }

    /**
     * Unless overridden a child's long click is handled as a long click on its row: a listener that
     * is also an {@link OnItemLongClickListener} gets it in onItemLongClick, with the child as the view.
     */
    public interface OnItemChildLongClickListener<T> {
        default boolean onItemChildLongClick(YzBaseAdapter<T> adapter, View view, int position) {
            return ItemChildLongClickHelper.dispatchItemChildLongClick(this, adapter, view, position);
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The animators an item view plays when it first appears.
     */
    public interface AnimatorProvider {
        Animator[] createAnimators(View view);
    }
}
