/*
 * Binds a layout whose root is itself the list view and has no child lookups. bind only
 * null-checks and casts the root, then stores it in both fields.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.widget.view.RecyclerView;
import com.example.lib_circle_post.R;

import java.util.Objects;

public final class ItemCircleHabitBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootAlias;

  public ItemCircleHabitBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHabitBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView", since there are no child
    // lookups that could report a missing id.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not this RecyclerView type; rootAlias and
    // rootView end up as the same object.
    RecyclerView rootAlias = (RecyclerView) rootView;
    return new ItemCircleHabitBinding((RecyclerView) rootView, rootAlias);
  }
}
