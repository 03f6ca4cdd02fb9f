/*
 * Holds direct references to the views of the activity_search_create_topic_list layout: a search
 * bar with a clearable edit field, an icon and a button, a topic creation area with a progress
 * bar, a list inside a refresh layout, and several labels. inflate builds the layout and hands its
 * root to bind, which can also be called on a view already inflated from it. bind looks up
 * thirteen children by id in a fixed order and returns a binding only when all exist; otherwise it
 * throws an exception naming the first missing id. The root itself is cast to LinearLayout, not
 * looked up.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class SearchCreateTopicListBinding implements ViewBinding {
  /**
   * The layout's top view; in the static bind method the same name always refers to bind's
   * parameter, not this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ProgressBar loadingTopic;

  @NonNull
  public final ConstraintLayout mCreateTopicView;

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

  @NonNull
  public final TextView tvCreateTopic;

  @NonNull
  public final TextView tvHottopic;

  /**
   * Stores the root and thirteen children as given; through bind every argument is already known
   * to be non-null.
   */
  public SearchCreateTopicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addMore,
      @NonNull ImageView ivSearch, @NonNull View lineTop, @NonNull LinearLayout llLayout,
      @NonNull ProgressBar loadingTopic, @NonNull ConstraintLayout mCreateTopicView,
      @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView searchBtn, @NonNull ClearEditText searchEdit,
      @NonNull ConstraintLayout topSearch, @NonNull TextView tvCreateTopic,
      @NonNull TextView tvHottopic) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.ivSearch = ivSearch;
    this.lineTop = lineTop;
    this.llLayout = llLayout;
    this.loadingTopic = loadingTopic;
    this.mCreateTopicView = mCreateTopicView;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.topSearch = topSearch;
    this.tvCreateTopic = tvCreateTopic;
    this.tvHottopic = tvHottopic;
  }

  /**
   * Returns the LinearLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding
   * getRoot() to a hierarchy.
   */
  @NonNull
  public static SearchCreateTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCreateTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root, which bind
    // needs, instead of the parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_search_create_topic_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCreateTopicListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in order of the id names, from add_more to tv_hottopic, and the first null
    // breaks out with id still set, so when several views are missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.add_more;
      ImageView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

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

      // llLayout is found by its own id and kept apart from the LinearLayout root taken by the
      // cast at the end.
      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.loading_topic;
      ProgressBar loadingTopic = ViewBindings.findChildViewById(rootView, id);
      if (loadingTopic == null) {
        break missingId;
      }

      id = R.id.mCreateTopicView;
      ConstraintLayout mCreateTopicView = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTopicView == null) {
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

      id = R.id.tv_create_topic;
      TextView tvCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTopic == null) {
        break missingId;
      }

      id = R.id.tv_hottopic;
      TextView tvHottopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHottopic == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout then
      // fails this cast with ClassCastException.
      return new SearchCreateTopicListBinding((LinearLayout) rootView, addMore, ivSearch, lineTop,
          llLayout, loadingTopic, mCreateTopicView, recyclerList, refreshLayout, searchBtn,
          searchEdit, topSearch, tvCreateTopic, tvHottopic);
    }
    // Worked case: if both add_more and tv_hottopic are absent, the first lookup already fails, id
    // holds R.id.add_more, and the message ends with package:id/add_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
