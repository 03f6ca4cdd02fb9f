/*
 * Binds the one-team in-clock layout, where the root doubles as a container field and two children
 * are required, a PunchTargetLayout and a BreatheView. bind casts the root first, then looks up
 * the two children in order, and throws with the name of the first missing id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;
import com.youth.habit.view.widget.BreatheView;
import com.youth.habit.view.widget.PunchTargetLayout;

public final class OneTeamInClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final PunchTargetLayout mPunchTargetLayout;

  @NonNull
  public final BreatheView sclHabitClockDetail;

  public OneTeamInClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull PunchTargetLayout mPunchTargetLayout,
      @NonNull BreatheView sclHabitClockDetail) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.mPunchTargetLayout = mPunchTargetLayout;
    this.sclHabitClockDetail = sclHabitClockDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTeamInClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTeamInClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; attaching happens only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.habit_layout_one_team_in_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTeamInClockBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // If only the second view is absent, id ends as R.id.scl_habit_clock_detail and the message
      // names it.
      id = R.id.mPunchTargetLayout;
      PunchTargetLayout mPunchTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPunchTargetLayout == null) {
        break missingId;
      }

      id = R.id.scl_habit_clock_detail;
      BreatheView sclHabitClockDetail = ViewBindings.findChildViewById(rootView, id);
      if (sclHabitClockDetail == null) {
        break missingId;
      }

      // The root is passed twice, so both root fields refer to one view.
      return new OneTeamInClockBinding((ConstraintLayout) rootView, rootContainer,
          mPunchTargetLayout, sclHabitClockDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
