/*
 * Wraps the title row of the today-habit list, whose ShapeLinearLayout root holds two required
 * TextViews. inflate inflates the row detached, attaches it by hand if asked, and passes the root
 * to bind. bind looks up the label first and then the today-habit text. The first one it cannot
 * find stops the lookup and is named in the thrown NullPointerException.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.habit.R;

public final class HabitItemTodayHabitTitleBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so the layout root must be that widget for bind's cast to succeed.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvHabitLabel;

  @NonNull
  public final TextView tvTodayHabit;

  public HabitItemTodayHabitTitleBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvHabitLabel, @NonNull TextView tvTodayHabit) {
    this.rootView = rootView;
    this.tvHabitLabel = tvHabitLabel;
    this.tvTodayHabit = tvTodayHabit;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemTodayHabitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemTodayHabitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params from it, and attach false keeps the return value
    // the row itself. This matters when parent is a list container that adds rows on its own.
    View root = inflater.inflate(R.layout.habit_item_today_habit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemTodayHabitTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before tvTodayHabit, so if both are absent the error names tvHabitLabel.
      id = R.id.tvHabitLabel;
      TextView tvHabitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitLabel == null) {
        break missingId;
      }

      id = R.id.tvTodayHabit;
      TextView tvTodayHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHabit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is a plain LinearLayout or any type other than
      // ShapeLinearLayout.
      return new HabitItemTodayHabitTitleBinding((ShapeLinearLayout) rootView, tvHabitLabel,
          tvTodayHabit);
    }
    // The name has the form package:id/tvHabitLabel, taken from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
