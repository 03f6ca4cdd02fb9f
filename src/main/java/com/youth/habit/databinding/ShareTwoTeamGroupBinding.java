/*
 * Binds the two-team share group layout, which includes a sub-layout that gets its own binding.
 * bind finds the background container, then the include's root, which it hands to
 * HabitItemTwoGroupDescBinding.bind. It then finds five text views. llProgress stores the nested
 * binding rather than the raw view. Both inflate overloads end in bind.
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

import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

public final class ShareTwoTeamGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTeamBg;

  /**
   * Holds the nested binding of the included layout, so its children are reached through
   * llProgress's own fields, not through this class.
   */
  @NonNull
  public final HabitItemTwoGroupDescBinding llProgress;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final ShapeTextView tvSelfRank;

  @NonNull
  public final TextView tvSelfTeamName;

  @NonNull
  public final ShapeTextView tvTargetRank;

  @NonNull
  public final TextView tvTargetTeamName;

  public ShareTwoTeamGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeamBg, @NonNull HabitItemTwoGroupDescBinding llProgress,
      @NonNull TextView tvSelf, @NonNull ShapeTextView tvSelfRank,
      @NonNull TextView tvSelfTeamName, @NonNull ShapeTextView tvTargetRank,
      @NonNull TextView tvTargetTeamName) {
    this.rootView = rootView;
    this.clTeamBg = clTeamBg;
    this.llProgress = llProgress;
    this.tvSelf = tvSelf;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfTeamName = tvSelfTeamName;
    this.tvTargetRank = tvTargetRank;
    this.tvTargetTeamName = tvTargetTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTwoTeamGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTwoTeamGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. Attaching follows only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.habit_item_share_two_team_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTwoTeamGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Each lookup records its id first, so the first missing view leaves the block with its own
      // id kept for the message.
      id = R.id.clTeamBg;
      ConstraintLayout clTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (clTeamBg == null) {
        break missingId;
      }

      id = R.id.llProgress;
      // Found as a plain View here; its children are resolved by the nested bind call that
      // follows.
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // The nested bind runs before tvSelf and the later views are checked. Any exception it
      // throws surfaces here, ahead of a missing-view report for those views.
      HabitItemTwoGroupDescBinding binding_llProgress = HabitItemTwoGroupDescBinding.bind(llProgress);

      id = R.id.tvSelf;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ShapeTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfTeamName;
      TextView tvSelfTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTeamName == null) {
        break missingId;
      }

      id = R.id.tvTargetRank;
      ShapeTextView tvTargetRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRank == null) {
        break missingId;
      }

      id = R.id.tvTargetTeamName;
      TextView tvTargetTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTeamName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ShareTwoTeamGroupBinding((ConstraintLayout) rootView, clTeamBg,
          binding_llProgress, tvSelf, tvSelfRank, tvSelfTeamName, tvTargetRank, tvTargetTeamName);
    }
    // For example, a missing self rank view gives a message ending in id/tvSelfRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
