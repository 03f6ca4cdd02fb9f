/*
 * Binds a layout whose root is a ShapeLinearLayout and which has no child fields. inflate creates
 * the view and bind only checks for null and casts, so no child ids can be missing.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.habit.R;

public final class TodayHabitSingleGroupBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public TodayHabitSingleGroupBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHabitSingleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHabitSingleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_item_today_habit_single_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHabitSingleGroupBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" when null is passed, rather than failing later on the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only runtime check on the root's type: a root that is not a ShapeLinearLayout throws
    // ClassCastException here.
    return new TodayHabitSingleGroupBinding((ShapeLinearLayout) rootView);
  }
}
