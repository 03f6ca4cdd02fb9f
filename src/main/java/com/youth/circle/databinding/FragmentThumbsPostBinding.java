/*
 * Binds the fragment_thumbs_post layout. inflate builds the tree, and bind finds its one required
 * child, the recycle_thumbs list, then returns an instance whose rootView and container fields are
 * the same StateLayout. If the list is missing, bind throws a NullPointerException naming
 * recycle_thumbs. If the root is not a StateLayout, the container cast throws ClassCastException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.youth.circle.R;

public final class FragmentThumbsPostBinding implements ViewBinding {

  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final RecyclerView recycleThumbs;

  /**
   * Same object as rootView, because bind takes both from the one root view.
   */
  @NonNull
  public final StateLayout container;

  public FragmentThumbsPostBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recycleThumbs, @NonNull StateLayout container) {
    this.rootView = rootView;
    this.recycleThumbs = recycleThumbs;
    this.container = container;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbsPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With true passed here, inflate would return parent instead
    // of the StateLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_thumbs_post, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbsPostBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycle_thumbs;
      RecyclerView recycleThumbs = ViewBindings.findChildViewById(rootView, id);
      if (recycleThumbs == null) {
        break missingId;
      }

      // This cast follows the list lookup, so a missing recycle_thumbs is reported before any
      // check of the root's type.
      StateLayout container = (StateLayout) rootView;

      return new FragmentThumbsPostBinding((StateLayout) rootView, recycleThumbs, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
