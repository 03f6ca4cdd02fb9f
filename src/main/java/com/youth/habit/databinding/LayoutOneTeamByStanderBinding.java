/*
 * Binds the habit_layout_one_team_by_stander layout, a ConstraintLayout root holding a
 * PunchTargetLayout and a TextView. inflate builds the view tree and passes its root to bind. bind
 * looks up both children in order and returns a holder only when both are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;
import com.youth.habit.view.widget.PunchTargetLayout;

public final class LayoutOneTeamByStanderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id mStanderTargetLayout, which differs from the field name; renaming one does
   * not change the other.
   */
  @NonNull
  public final PunchTargetLayout standerTargetLayout;

  @NonNull
  public final TextView tvBystanderTips;

  public LayoutOneTeamByStanderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PunchTargetLayout standerTargetLayout, @NonNull TextView tvBystanderTips) {
    this.rootView = rootView;
    this.standerTargetLayout = standerTargetLayout;
    this.tvBystanderTips = tvBystanderTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneTeamByStanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneTeamByStanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.habit_layout_one_team_by_stander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneTeamByStanderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.mStanderTargetLayout;
      // The generic lookup casts to PunchTargetLayout on assignment, so a different view class
      // under this id throws ClassCastException.
      PunchTargetLayout standerTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (standerTargetLayout == null) {
        break missingId;
      }

      id = R.id.tv_bystander_tips;
      TextView tvBystanderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBystanderTips == null) {
        break missingId;
      }

      return new LayoutOneTeamByStanderBinding((ConstraintLayout) rootView, standerTargetLayout,
          tvBystanderTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
