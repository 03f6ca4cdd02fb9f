/*
 * Binds the habit_item_rank_info layout, a ConstraintLayout root holding a FrameLayout and a
 * ShapeTextView. inflate produces the view tree and passes its root to bind. bind resolves the two
 * ids in order and builds the holder only when both exist. A missing view stops binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class ItemRankInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAllTeam;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvAllTeam;

  public ItemRankInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAllTeam,
      @NonNull com.hjq.shape.view.ShapeTextView stvAllTeam) {
    this.rootView = rootView;
    this.flAllTeam = flAllTeam;
    this.stvAllTeam = stvAllTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching picks up parent's layout params; the later
    // addView attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.habit_item_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    // fl_all_team is checked before stv_all_team, so if both are absent the message names only
    // fl_all_team.
    missingId: {
      id = R.id.fl_all_team;
      FrameLayout flAllTeam = ViewBindings.findChildViewById(rootView, id);
      if (flAllTeam == null) {
        break missingId;
      }

      id = R.id.stv_all_team;
      com.hjq.shape.view.ShapeTextView stvAllTeam = ViewBindings.findChildViewById(rootView, id);
      if (stvAllTeam == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRankInfoBinding((ConstraintLayout) rootView, flAllTeam, stvAllTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
