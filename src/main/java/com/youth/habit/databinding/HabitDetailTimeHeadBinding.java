/*
 * Wraps the habit_layout_habit_detail_time_head layout, whose only exposed view is its
 * ShapeConstraintLayout root. inflate passes the new root to bind, which looks up no children by
 * ID and just checks and casts the root.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.habit.R;

public final class HabitDetailTimeHeadBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  public HabitDetailTimeHeadBinding(@NonNull ShapeConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitDetailTimeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitDetailTimeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_layout_habit_detail_time_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitDetailTimeHeadBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so the only failure it reports itself is a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class throws ClassCastException, because the holder's single field needs
    // a ShapeConstraintLayout.
    return new HabitDetailTimeHeadBinding((ShapeConstraintLayout) rootView);
  }
}
