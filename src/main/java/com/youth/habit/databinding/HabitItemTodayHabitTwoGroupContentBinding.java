/*
 * Wraps the two-team comparison block: a LinearLayout root with a HabitTwoTeamProgress bar and two
 * ShapeTextView rank labels. It can be inflated on its own. HabitItemTodayHabitTwoGroupBinding
 * also binds it onto an existing included view through bind. In both cases bind checks the
 * progress bar, then the own rank, then the target rank. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitTwoTeamProgress;

public final class HabitItemTodayHabitTwoGroupContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id habitTwoTeamProgress.
   */
  @NonNull
  public final HabitTwoTeamProgress progress;

  @NonNull
  public final ShapeTextView tvSelfRank;

  @NonNull
  public final ShapeTextView tvTargetRank;

  public HabitItemTodayHabitTwoGroupContentBinding(@NonNull LinearLayout rootView,
      @NonNull HabitTwoTeamProgress progress, @NonNull ShapeTextView tvSelfRank,
      @NonNull ShapeTextView tvTargetRank) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvSelfRank = tvSelfRank;
    this.tvTargetRank = tvTargetRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the block's own root. Attaching on request
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.habit_item_today_habit_two_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so an include missing both progress and tvTargetRank reports
      // habitTwoTeamProgress.
      id = R.id.habitTwoTeamProgress;
      HabitTwoTeamProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ShapeTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvTargetRank;
      ShapeTextView tvTargetRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRank == null) {
        break missingId;
      }

      // When reached through the enclosing row, rootView is the view with id habitTwoTeamInclude,
      // and it must be a LinearLayout for this cast to succeed.
      return new HabitItemTodayHabitTwoGroupContentBinding((LinearLayout) rootView, progress,
          tvSelfRank, tvTargetRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so it names the exact absent child even when
    // this block was bound as an include.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
