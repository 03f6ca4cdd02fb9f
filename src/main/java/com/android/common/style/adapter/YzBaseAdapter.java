package com.android.common.style.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The list adapter the screens extend: items bound by {@link #convert}, one layout per adapter
 * (or per view type, see {@link MultiItemQuickAdapter}), an optional header view, item and child
 * click listeners, and a load-more footer ({@link LoadMoreView}) that asks for the next page when
 * it comes into view.
 */
public abstract class YzBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    public List<T> data;
    public Context mContext;
    @LayoutRes
    public int layoutResId;

    private LinearLayout headerLayout;
    private boolean headerAndEmpty;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;
    private OnItemChildClickListener<T> onItemChildClickListener;
    private OnItemChildLongClickListener<T> onItemChildLongClickListener;

    public LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable;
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

    public int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || data.isEmpty()) return 0;
        if (loadMoreView.getStatus() == LoadMoreView.STATE_END && loadMoreView.isLoadEndGone()) return 0;
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    /**
     * Sets the footer's state ({@link LoadMoreView} STATE_*) and redraws it.
     */
    public void setLoadMoreState(int status) {
        loadMoreView.setStatus(status);
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getLoadMoreViewPosition());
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
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) return;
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
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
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
        for (int id : holder.childClickIds) {
            View child = holder.getView(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (onItemChildClickListener != null && position >= 0) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        for (int id : holder.childLongClickIds) {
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
        if (viewType == HEADER_VIEW) return;
        if (viewType == LOADING_VIEW) {
            loadMoreView.convert(holder);
            autoLoadMore(position);
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, data.get(index), index);
        bindChildClicks(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animatorProvider != null && holder.getItemViewType() != HEADER_VIEW
                && holder.getItemViewType() != LOADING_VIEW && position > lastAnimatedPosition) {
            for (Animator animator : animatorProvider.createAnimators(holder.itemView)) {
                animator.start();
            }
            lastAnimatedPosition = position;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(YzBaseAdapter<T> adapter, View view, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(YzBaseAdapter<T> adapter, View view, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(YzBaseAdapter<T> adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener<T> {
        boolean onItemChildLongClick(YzBaseAdapter<T> adapter, View view, int position);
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
