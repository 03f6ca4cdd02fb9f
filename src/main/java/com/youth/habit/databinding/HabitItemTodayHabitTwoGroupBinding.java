/*
 * Wraps the two-group row of the today-habit list. Its ShapeLinearLayout root holds an included
 * block, and that block is exposed as its own nested binding, not as a bare view. bind finds the
 * include by id and delegates to HabitItemTodayHabitTwoGroupContentBinding.bind. That call checks
 * the block's progress bar and two rank labels, so the whole tree is validated in one pass.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.habit.R;

public final class HabitItemTodayHabitTwoGroupBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * A nested binding over the included block; read its progress and rank views through this field.
   */
  @NonNull
  public final HabitItemTodayHabitTwoGroupContentBinding twoTeamInclude;

  public HabitItemTodayHabitTwoGroupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull HabitItemTodayHabitTwoGroupContentBinding twoTeamInclude) {
    this.rootView = rootView;
    this.twoTeamInclude = twoTeamInclude;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the row root. Attaching when requested needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.habit_item_today_habit_two_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemTodayHabitTwoGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.habitTwoTeamInclude;
      // Typed as a plain View because only its id is checked here; its children are checked by the
      // nested bind.
      View twoTeamInclude = ViewBindings.findChildViewById(rootView, id);
      if (twoTeamInclude == null) {
        break missingId;
      }
      // If the include exists but lacks one of its children, the exception comes from the nested
      // bind. It names that child, for example tvSelfRank, not habitTwoTeamInclude.
      HabitItemTodayHabitTwoGroupContentBinding binding_twoTeamInclude = HabitItemTodayHabitTwoGroupContentBinding.bind(twoTeamInclude);

      return new HabitItemTodayHabitTwoGroupBinding((ShapeLinearLayout) rootView,
          binding_twoTeamInclude);
    }
    // Reached only when habitTwoTeamInclude itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
