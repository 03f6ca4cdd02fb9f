/*
 * Builds a holder for the habit_item_limit_content layout, exposing its ConstraintLayout root and
 * one TextView. The inflate methods inflate the layout and call bind, which looks up that single
 * child by ID and throws a NullPointerException naming it if it is absent.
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

public final class HabitItemLimitContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView limitationContentText;

  public HabitItemLimitContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitationContentText) {
    this.rootView = rootView;
    this.limitationContentText = limitationContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemLimitContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemLimitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and any attach happens in the step below.
    View root = inflater.inflate(R.layout.habit_item_limit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemLimitContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required child view if it is missing.
    int id;
    // With only one lookup in the block, the exception can only ever name tv_limitation_content.
    missingId: {
      id = R.id.tv_limitation_content;
      TextView limitationContentText = ViewBindings.findChildViewById(rootView, id);
      if (limitationContentText == null) {
        break missingId;
      }

      // Reached only when the TextView was found, and the cast then requires the root to be a
      // ConstraintLayout.
      return new HabitItemLimitContentBinding((ConstraintLayout) rootView, limitationContentText);
    }
    // Resolves the ID to its full resource name so the message shows the missing view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
