/*
 * Binds the post list layout, whose root is a StateLayout holding a RecyclerView. inflate builds
 * the view tree and passes it to bind, and bind casts the root and then finds the list by id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.youth.habit.R;

public final class PostListBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView postList;

  public PostListBinding(@NonNull StateLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView postList) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.postList = postList;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // first; stateLayout and rootView end up as the same object.
    StateLayout stateLayout = (StateLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The only child lookup; if it is absent, the message names postList.
      id = R.id.postList;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      // Both root fields receive the same StateLayout instance.
      return new PostListBinding((StateLayout) rootView, stateLayout, postList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
