/*
 * Binds the habit_layout_one_team_finish_clock layout, a ConstraintLayout root holding one
 * ImageView and three TextViews. inflate creates the layout, may add it to a parent, and passes
 * the root to bind. bind looks the four children up in field order and builds the holder only once
 * all are found. The first missing id is reported by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class LayoutOneTeamFinishClockBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated root after bind's cast; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClockFinishBg;

  @NonNull
  public final TextView tvClockFinishNo;

  @NonNull
  public final TextView tvClockFinishTitle;

  @NonNull
  public final TextView tvClockFinishTotal;

  public LayoutOneTeamFinishClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClockFinishBg, @NonNull TextView tvClockFinishNo,
      @NonNull TextView tvClockFinishTitle, @NonNull TextView tvClockFinishTotal) {
    this.rootView = rootView;
    this.ivClockFinishBg = ivClockFinishBg;
    this.tvClockFinishNo = tvClockFinishNo;
    this.tvClockFinishTitle = tvClockFinishTitle;
    this.tvClockFinishTotal = tvClockFinishTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneTeamFinishClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneTeamFinishClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params. addView then
    // attaches, and it throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.habit_layout_one_team_finish_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneTeamFinishClockBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    // For example, with tv_clock_finish_title and tv_clock_finish_total both absent, the third
    // lookup breaks first, and only tv_clock_finish_title is named in the exception.
    missingId: {
      id = R.id.iv_clock_finish_bg;
      ImageView ivClockFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClockFinishBg == null) {
        break missingId;
      }

      id = R.id.tv_clock_finish_no;
      TextView tvClockFinishNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClockFinishNo == null) {
        break missingId;
      }

      id = R.id.tv_clock_finish_title;
      TextView tvClockFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_clock_finish_total;
      TextView tvClockFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvClockFinishTotal == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutOneTeamFinishClockBinding((ConstraintLayout) rootView, ivClockFinishBg,
          tvClockFinishNo, tvClockFinishTitle, tvClockFinishTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
