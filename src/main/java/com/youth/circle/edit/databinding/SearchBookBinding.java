/*
 * Holds direct references to the views of the circle_edit_activity_search_book layout: a search
 * bar with an edit field, an icon and a button, a divider line, and a refreshable list. inflate
 * builds the layout and passes its root to bind, and bind can also be used on a view already
 * inflated from it. bind finds the seven children by id in a fixed order, returns a binding only
 * when every one exists, and otherwise throws an exception naming the first id it could not find.
 * The root is taken by casting, not by lookup.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.edit.SensitiveEdit;
import com.youth.circle.edit.R;

/**
 * 搜索书籍
 */
public final class SearchBookBinding implements ViewBinding {
    
    /**
     * The layout's top view, obtained in bind by casting the root to LinearLayout rather than by
     * an id lookup.
     */
    @NonNull
    public final LinearLayout root;
    
    // 搜索
    @NonNull
    public final ImageView ivSearch;
    
    @NonNull
    public final View lineTop;
    
    // 刷新控件
    @NonNull
    public final SwipeRefreshLayout refresh;
    
    /**
     * An androidx RecyclerView, so the view found under searchBookList has to be that class or a
     * subclass.
     */
    @NonNull
    public final RecyclerView searchBookList;
    
    @NonNull
    public final TextView searchBtn;
    
    @NonNull
    public final SensitiveEdit searchEdit;
    
    @NonNull
    public final ConstraintLayout topSearch;
    
    /**
     * Stores the root and seven children as passed; bind only reaches this after every lookup
     * succeeded.
     */
    public SearchBookBinding(@NonNull LinearLayout root, @NonNull ImageView ivSearch, @NonNull View lineTop, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView searchBookList, @NonNull TextView searchBtn, @NonNull SensitiveEdit searchEdit, @NonNull ConstraintLayout topSearch) {
        this.root = root;
        this.ivSearch = ivSearch;
        this.lineTop = lineTop;
        this.refresh = refresh;
        this.searchBookList = searchBookList;
        this.searchBtn = searchBtn;
        this.searchEdit = searchEdit;
        this.topSearch = topSearch;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static SearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept false here so that inflate returns the layout root needed by
        // bind; parent is still passed so the root's layout params match it.
        View root = inflater.inflate(com.youth.circle.edit.R.layout.circle_edit_activity_search_book, parent, false);
        // When this is true the parent cannot be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SearchBookBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in order of the id names, and the first null breaks to the throw below with
        // id still set, so only that first missing id is reported.
        missingId: {
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            
            id = R.id.line_top;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }
            
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            
            id = R.id.searchBookList;
            RecyclerView searchBookList = ViewBindings.findChildViewById(rootView, id);
            if (searchBookList == null) {
                break missingId;
            }
            
            id = R.id.searchBtn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }
            
            id = R.id.searchEdit;
            SensitiveEdit searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }
            
            id = R.id.top_search;
            ConstraintLayout topSearch = ViewBindings.findChildViewById(rootView, id);
            if (topSearch == null) {
                break missingId;
            }
            
            // A root that is not a LinearLayout fails here with ClassCastException, after the
            // seven lookups.
            return new SearchBookBinding((LinearLayout) rootView, ivSearch, lineTop, refresh, searchBookList, searchBtn, searchEdit, topSearch);
        }
        // Worked case: with iv_search and line_top present but refresh absent, id holds
        // R.id.refresh and the message ends with package:id/refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
