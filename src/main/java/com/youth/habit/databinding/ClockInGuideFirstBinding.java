/*
 * Gives typed access to a guide layout whose ConstraintLayout root holds two ShapeTextViews.
 * inflate builds the layout and passes it to bind. bind resolves both children in order and throws
 * naming the first one not found.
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

import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

public final class ClockInGuideFirstBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvGuideTeamTip;

  @NonNull
  public final ShapeTextView tvNextGuide;

  public ClockInGuideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvGuideTeamTip, @NonNull ShapeTextView tvNextGuide) {
    this.rootView = rootView;
    this.tvGuideTeamTip = tvGuideTeamTip;
    this.tvNextGuide = tvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the inflated root itself. Attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_layout_clock_in_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInGuideFirstBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the code after the block report which view was
      // missing. If tvGuideTeamTip is absent, tvNextGuide is not searched for.
      id = R.id.tvGuideTeamTip;
      ShapeTextView tvGuideTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTeamTip == null) {
        break missingId;
      }

      id = R.id.tvNextGuide;
      ShapeTextView tvNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. This happens
      // only after both children were found.
      return new ClockInGuideFirstBinding((ConstraintLayout) rootView, tvGuideTeamTip, tvNextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
