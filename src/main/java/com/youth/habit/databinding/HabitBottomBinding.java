/*
 * Wraps the today-habit bottom layout, keeping its root ConstraintLayout, a HabitBtnStatusLayout
 * and a progress TextView as final fields. Callers either inflate the layout, which builds the
 * view tree and passes it to bind, or call bind on a view they already have. bind looks up each
 * child by id and throws if one is absent, so a constructed binding holds all three views.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;
import com.youth.habit.view.widget.HabitBtnStatusLayout;

public final class HabitBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HabitBtnStatusLayout mHabitBtnStatusLayout;

  @NonNull
  public final TextView tvHabitProgress;

  public HabitBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HabitBtnStatusLayout mHabitBtnStatusLayout, @NonNull TextView tvHabitProgress) {
    this.rootView = rootView;
    this.mHabitBtnStatusLayout = mHabitBtnStatusLayout;
    this.tvHabitProgress = tvHabitProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new layout root rather than the parent,
    // so bind searches the right tree; parent still supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.habit_item_today_habit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before checking, so a break leaves id naming the first missing
    // view; e.g. a missing progress text gives "Missing required view with ID: " plus the resource
    // name of tvHabitProgress.
    missingId: {
      id = R.id.mHabitBtnStatusLayout;
      HabitBtnStatusLayout mHabitBtnStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mHabitBtnStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvHabitProgress;
      TextView tvHabitProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HabitBottomBinding((ConstraintLayout) rootView, mHabitBtnStatusLayout,
          tvHabitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
