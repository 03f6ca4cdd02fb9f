/*
 * Wraps one RecyclerView row and caches its child views by id, so repeated lookups during binding
 * search the item tree at most once per found id. Every view getter and setter goes through
 * findView, which keeps the cache in views. The view type, tag, adapter and id sets are plain
 * fields that callers set and read. Setters return the holder so calls can be chained.
 */
package com.android.common.style.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public View itemRoot;

    /**
     * Maps a view id to the view found under itemRoot. An id that was not found is stored as null
     * and is searched again on the next call.
     */
    public SparseArray<View> views;

    public final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> childLongClickIds = new LinkedHashSet<>();

    public int viewType;
    public Object tag;

    public RecyclerView.Adapter adapter;

    public final HashSet<Integer> idSet = new HashSet<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemRoot = itemView;
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemRoot.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Hidden views use GONE, so they give up their space in the layout; an id absent from the row
     * is ignored.
     */
    public BaseViewHolder setVisible(@IdRes int viewId, final boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The text is set only when the view is a TextView or a subclass of it; any other view, or a
     * missing one, is skipped without error.
     */
    public BaseViewHolder setStringText(@IdRes int viewId, String text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /** Sets the text of the TextView [viewId]; the id must exist in the item layout. */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /** The view [viewId] of the item (the item layout has it). */
    public <T extends View> T requireView(@IdRes int viewId) {
        return findView(viewId);
    }

    /**
     * INVISIBLE keeps the space of a hidden view, so the row keeps its size; the view must exist
     * in the layout.
     */
    public BaseViewHolder setVisibleOrInvisible(@IdRes int viewId, final boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }



    public TextView getTextView(int viewId) {
        return findView(viewId);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public View getItemView() {
        return itemRoot;
    }

    public Button getButton(int viewId) {
        return (Button) findView(viewId);
    }

    public CheckedTextView getCheckedTextView(int viewId) {
        return (CheckedTextView) findView(viewId);
    }

    public ConstraintLayout getConstraintLayout(int viewId) {
        return (ConstraintLayout) findView(viewId);
    }

    public View getView(int viewId) {
        return findView(viewId);
    }

    public GridView getGridView(int viewId) {
        return (GridView) findView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return (LinearLayout) findView(viewId);
    }

    /**
     * Returns the field itself, so changes made through the returned set show up in the holder.
     */
    public Set<Integer> getIdSet() {
        return idSet;
    }


    public RatingBar getRatingBar(int viewId) {
        return (RatingBar) findView(viewId);
    }

    public RecyclerView getRecyclerView(int viewId) {
        return (RecyclerView) findView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return (RelativeLayout) findView(viewId);
    }

    public int getViewType() {
        return viewType;
    }

    public TextView getTitleView(int viewId) {
        return (TextView) findView(viewId);
    }

    public BaseViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseViewHolder setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public void setText2(int viewId, CharSequence text) {
        TextView view = getTextView(viewId);
        view.setText(text);
    }
}
