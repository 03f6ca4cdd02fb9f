/*
 * Binds the one-team has-clock layout. The root itself is also exposed as a container field, and
 * five children below it are required. inflate produces a fresh root and hands it to bind, which
 * casts the root first and then looks up the children in order. rootView and rootContainer always
 * hold the same object, reachable under two names.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.habit.R;
import com.youth.habit.view.widget.PunchTargetLayout;

public final class OneTeamHasClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same instance as rootView: bind casts the one root into this and also passes it as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivHabitFinishLogo;

  @NonNull
  public final PunchTargetLayout mPunchTargetLayout;

  @NonNull
  public final ShapeConstraintLayout sclHabitHasClock;

  @NonNull
  public final TextView tvHabitHasClock;

  @NonNull
  public final TextView tvHabitIsClock;

  /**
   * Stores the references unchecked; both root parameters are expected to be one view.
   */
  public OneTeamHasClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView ivHabitFinishLogo,
      @NonNull PunchTargetLayout mPunchTargetLayout,
      @NonNull ShapeConstraintLayout sclHabitHasClock, @NonNull TextView tvHabitHasClock,
      @NonNull TextView tvHabitIsClock) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivHabitFinishLogo = ivHabitFinishLogo;
    this.mPunchTargetLayout = mPunchTargetLayout;
    this.sclHabitHasClock = sclHabitHasClock;
    this.tvHabitHasClock = tvHabitHasClock;
    this.tvHabitIsClock = tvHabitIsClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTeamHasClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTeamHasClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Attaching follows only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_layout_one_team_has_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTeamHasClockBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even if every child exists.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // From here each lookup records its id first; the first missing child stops the block with
      // that id kept for the message.
      id = R.id.iv_habit_finish_logo;
      ImageView ivHabitFinishLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitFinishLogo == null) {
        break missingId;
      }

      id = R.id.mPunchTargetLayout;
      PunchTargetLayout mPunchTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPunchTargetLayout == null) {
        break missingId;
      }

      id = R.id.scl_habit_has_clock;
      ShapeConstraintLayout sclHabitHasClock = ViewBindings.findChildViewById(rootView, id);
      if (sclHabitHasClock == null) {
        break missingId;
      }

      id = R.id.tv_habit_has_clock;
      TextView tvHabitHasClock = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitHasClock == null) {
        break missingId;
      }

      id = R.id.tv_habit_is_clock;
      TextView tvHabitIsClock = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitIsClock == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as rootContainer, which is why the two fields are
      // always identical.
      return new OneTeamHasClockBinding((ConstraintLayout) rootView, rootContainer,
          ivHabitFinishLogo, mPunchTargetLayout, sclHabitHasClock, tvHabitHasClock,
          tvHabitIsClock);
    }
    // For example, a missing finish-logo image gives a message ending in id/iv_habit_finish_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
