/*
 * Wraps the habit_item_group_empty layout, whose only exposed view is its FrameLayout root. The
 * inflate methods pass the new root to bind, which checks it for null and casts it.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.habit.R;

public final class HabitItemGroupEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HabitItemGroupEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_item_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemGroupEmptyBinding bind(@NonNull View rootView) {
    // bind looks up no children, so a null root is the only error it reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new HabitItemGroupEmptyBinding((FrameLayout) rootView);
  }
}
