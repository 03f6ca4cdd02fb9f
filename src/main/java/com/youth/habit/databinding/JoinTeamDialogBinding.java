/*
 * Binds the join-team dialog layout. inflate builds the views, bind locates five required children
 * under the root, and the constructor records them with the root in final fields. Both inflate
 * overloads go through bind, so the missing-view check is the same whatever the entry point.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.youth.habit.R;

/**
 * Holds only the six view references set at construction, so an instance stays usable as long as
 * the inflated views it points to.
 */
public final class JoinTeamDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView ivJoinDialogFighterHead;

  @NonNull
  public final ShapeButton sbJoinDialogFighterDetail;

  @NonNull
  public final ShapeButton sbJoinDialogFighterFind;

  @NonNull
  public final TextView tvJoinDialogFighterContent;

  @NonNull
  public final TextView tvJoinDialogFighterName;

  /**
   * Assigns references without checks; a caller skipping bind must pass views that all belong to
   * one root.
   */
  public JoinTeamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView ivJoinDialogFighterHead,
      @NonNull ShapeButton sbJoinDialogFighterDetail, @NonNull ShapeButton sbJoinDialogFighterFind,
      @NonNull TextView tvJoinDialogFighterContent, @NonNull TextView tvJoinDialogFighterName) {
    this.rootView = rootView;
    this.ivJoinDialogFighterHead = ivJoinDialogFighterHead;
    this.sbJoinDialogFighterDetail = sbJoinDialogFighterDetail;
    this.sbJoinDialogFighterFind = sbJoinDialogFighterFind;
    this.tvJoinDialogFighterContent = tvJoinDialogFighterContent;
    this.tvJoinDialogFighterName = tvJoinDialogFighterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, for when the dialog content is not placed into a container right
    // away.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent,
    // while parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.habit_fragment_join_team_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinTeamDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Lookups run in field order, and the first null leaves the block with id still holding that
    // view's id. If several views are absent, only the earliest is reported.
    missingId: {
      id = R.id.iv_join_dialog_fighter_head;
      ShapeImageView ivJoinDialogFighterHead = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinDialogFighterHead == null) {
        break missingId;
      }

      id = R.id.sb_join_dialog_fighter_detail;
      ShapeButton sbJoinDialogFighterDetail = ViewBindings.findChildViewById(rootView, id);
      if (sbJoinDialogFighterDetail == null) {
        break missingId;
      }

      id = R.id.sb_join_dialog_fighter_find;
      ShapeButton sbJoinDialogFighterFind = ViewBindings.findChildViewById(rootView, id);
      if (sbJoinDialogFighterFind == null) {
        break missingId;
      }

      id = R.id.tv_join_dialog_fighter_content;
      TextView tvJoinDialogFighterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDialogFighterContent == null) {
        break missingId;
      }

      id = R.id.tv_join_dialog_fighter_name;
      TextView tvJoinDialogFighterName = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDialogFighterName == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new JoinTeamDialogBinding((ConstraintLayout) rootView, ivJoinDialogFighterHead,
          sbJoinDialogFighterDetail, sbJoinDialogFighterFind, tvJoinDialogFighterContent,
          tvJoinDialogFighterName);
    }
    // Resolves the id to its resource name for the message. For example, a missing name text view
    // yields a message ending in id/tv_join_dialog_fighter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
