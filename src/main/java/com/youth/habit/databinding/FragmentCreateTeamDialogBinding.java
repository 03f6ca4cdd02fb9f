/*
 * Builds a holder for the root and six child views of the habit_fragment_create_team_dialog
 * layout. The two inflate methods inflate the layout and pass the root to bind, while bind finds
 * each child by ID and fails fast with a NullPointerException naming the first one it cannot find.
 * All fields are final and set only through the constructor.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.youth.habit.R;

public final class FragmentCreateTeamDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fighterHeadImage;

  @NonNull
  public final ShapeImageView headBackground;

  @NonNull
  public final ShapeButton detailButton;

  @NonNull
  public final ShapeButton findButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  public FragmentCreateTeamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fighterHeadImage, @NonNull ShapeImageView headBackground,
      @NonNull ShapeButton detailButton, @NonNull ShapeButton findButton,
      @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.fighterHeadImage = fighterHeadImage;
    this.headBackground = headBackground;
    this.detailButton = detailButton;
    this.findButton = findButton;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out the root's layout params; the actual attach happens below,
    // so the view is added to parent at most once.
    View root = inflater.inflate(R.layout.habit_fragment_create_team_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTeamDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Lookups run from iv_create_dialog_fighter_head to tv_create_dialog_fighter_name, so if
    // iv_head_bg and tv_create_dialog_fighter_name are both missing, the message names iv_head_bg.
    missingId: {
      id = R.id.iv_create_dialog_fighter_head;
      ImageView fighterHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (fighterHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      // The assignment to ShapeImageView casts the lookup's result, so a view with this ID of an
      // unrelated class throws ClassCastException here instead of breaking out of the block.
      ShapeImageView headBackground = ViewBindings.findChildViewById(rootView, id);
      if (headBackground == null) {
        break missingId;
      }

      id = R.id.sb_create_dialog_fighter_detail;
      ShapeButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.sb_create_dialog_fighter_find;
      ShapeButton findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.tv_create_dialog_fighter_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_create_dialog_fighter_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and it is only checked after
      // all six children have been found.
      return new FragmentCreateTeamDialogBinding((ConstraintLayout) rootView, fighterHeadImage,
          headBackground, detailButton, findButton, contentText, nameText);
    }
    // Turns the failing ID into its full resource name so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
