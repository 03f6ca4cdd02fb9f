/*
 * Holds direct references to the views of the activity_search_colleague_list layout: a search bar
 * with a clearable edit field, an icon and a button, a divider, and a list inside a refresh
 * layout. inflate builds the layout and passes its root to bind; bind can also be called on an
 * already inflated view. bind finds the seven children by id in order and returns a binding only
 * when all exist, throwing an exception that names the first missing id otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.widget.view.ClearEditText;
import com.android.widget.view.RecyclerView;
import com.youth.circle.edit.R;

public final class SearchColleagueListBinding implements ViewBinding {
  /**
   * The layout's top view; the static bind method has a parameter with the same name, and there
   * rootView always means that parameter, not this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final ConstraintLayout topSearch;

  /**
   * Stores the views unchanged; bind has already checked each one for null before calling this.
   */
  public SearchColleagueListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull View lineTop, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView searchBtn,
      @NonNull ClearEditText searchEdit, @NonNull ConstraintLayout topSearch) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.lineTop = lineTop;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.topSearch = topSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static SearchColleagueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchColleagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root that bind
    // expects, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_search_colleague_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchColleagueListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks from this labeled block to the throw below, with id still holding
    // the id that failed.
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

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.top_search;
      ConstraintLayout topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all lookups
      // have passed.
      return new SearchColleagueListBinding((LinearLayout) rootView, ivSearch, lineTop,
          recyclerList, refreshLayout, searchBtn, searchEdit, topSearch);
    }
    // Worked case: if iv_search is found but line_top is not, id holds R.id.line_top and the
    // message ends with package:id/line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
