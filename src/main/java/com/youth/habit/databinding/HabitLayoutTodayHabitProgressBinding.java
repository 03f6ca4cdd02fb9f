/*
 * Wraps the today-habit progress layout: a LinearLayout root with a child frame for hosting
 * content and two TextViews. inflate builds the view tree and passes its root to bind. bind checks
 * the frame, then the more text, then the main text. It returns a holder with all three, or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class HabitLayoutTodayHabitProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id habitFragmentContainer, not a same-named id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Filled from id tvTodayHabitMore.
   */
  @NonNull
  public final TextView tvTodayHabitMore;

  @NonNull
  public final TextView tvTodayHabitText;

  public HabitLayoutTodayHabitProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tvTodayHabitMore,
      @NonNull TextView tvTodayHabitText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tvTodayHabitMore = tvTodayHabitMore;
    this.tvTodayHabitText = tvTodayHabitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitLayoutTodayHabitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitLayoutTodayHabitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, layout params come from parent but the return stays the
    // layout root. If attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.habit_layout_today_habit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitLayoutTodayHabitProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports habitFragmentContainer.
      id = R.id.habitFragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvTodayHabitMore;
      TextView tvTodayHabitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHabitMore == null) {
        break missingId;
      }

      id = R.id.tvTodayHabitText;
      TextView tvTodayHabitText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHabitText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new HabitLayoutTodayHabitProgressBinding((LinearLayout) rootView, fragmentContainer,
          tvTodayHabitMore, tvTodayHabitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
