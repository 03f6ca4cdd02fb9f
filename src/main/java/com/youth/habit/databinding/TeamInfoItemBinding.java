/*
 * Binds the team info item layout: thirteen required children under a ConstraintLayout root, among
 * them a PunchTargetLayout, a TabIndicator and several shape views. inflate builds the views and
 * passes the root to bind. bind looks up each child in a fixed order and stops at the first
 * missing one, reporting its resource name. Otherwise it passes all children and the root to the
 * constructor, which stores them in final fields. No other state is kept, so the binding is only
 * as current as the views it references.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.widget.indicator.TabIndicator;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.PunchTargetLayout;

/**
 * Every field is non-null after bind returns, since any missing child makes bind throw instead of
 * building an instance.
 */
public final class TeamInfoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type only after all children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ShapeImageView imgTeamInfoBg;

  @NonNull
  public final ImageView ivTeamInfoEdit;

  @NonNull
  public final PunchTargetLayout mPunchTargetLayout;

  @NonNull
  public final ShapeLinearLayout sllTeamInfoInvitationCode;

  /**
   * Looked up and stored as LinearLayout, so the layout must keep this view a LinearLayout or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout srlTeamDetailRoot;

  @NonNull
  public final ShapeTextView stvTeamInfoIsJoin;

  @NonNull
  public final TabIndicator teamInfoTabLayout;

  @NonNull
  public final TextView tvTeamInfoCode;

  @NonNull
  public final TextView tvTeamInfoCopy;

  @NonNull
  public final TextView tvTeamInfoCount;

  @NonNull
  public final TextView tvTeamInfoName;

  /**
   * Typed ShapeButton; bind assigns the looked-up view to this type, so the view in the layout
   * must match it.
   */
  @NonNull
  public final ShapeButton tvTeamInfoType;

  /**
   * Copies references without checks; a caller bypassing bind must supply views that share one
   * root.
   */
  public TeamInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ShapeImageView imgTeamInfoBg, @NonNull ImageView ivTeamInfoEdit,
      @NonNull PunchTargetLayout mPunchTargetLayout,
      @NonNull ShapeLinearLayout sllTeamInfoInvitationCode,
      @NonNull LinearLayout srlTeamDetailRoot, @NonNull ShapeTextView stvTeamInfoIsJoin,
      @NonNull TabIndicator teamInfoTabLayout, @NonNull TextView tvTeamInfoCode,
      @NonNull TextView tvTeamInfoCopy, @NonNull TextView tvTeamInfoCount,
      @NonNull TextView tvTeamInfoName, @NonNull ShapeButton tvTeamInfoType) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.imgTeamInfoBg = imgTeamInfoBg;
    this.ivTeamInfoEdit = ivTeamInfoEdit;
    this.mPunchTargetLayout = mPunchTargetLayout;
    this.sllTeamInfoInvitationCode = sllTeamInfoInvitationCode;
    this.srlTeamDetailRoot = srlTeamDetailRoot;
    this.stvTeamInfoIsJoin = stvTeamInfoIsJoin;
    this.teamInfoTabLayout = teamInfoTabLayout;
    this.tvTeamInfoCode = tvTeamInfoCode;
    this.tvTeamInfoCopy = tvTeamInfoCopy;
    this.tvTeamInfoCount = tvTeamInfoCount;
    this.tvTeamInfoName = tvTeamInfoName;
    this.tvTeamInfoType = tvTeamInfoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-made layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not the parent, reaches bind, while parent,
    // if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.habit_item_team_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInfoItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Lookups follow field order and each stores its id first. The first null breaks out with id
    // naming that view. For example, if tv_teamInfo_copy is absent, nine views were already found
    // and the message names id/tv_teamInfo_copy, even if later views are missing too.
    missingId: {
      id = R.id.flBg;
      // findChildViewById is generic, so its result is cast on assignment. A view with the right
      // id but the wrong type throws ClassCastException instead of returning null.
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.img_teamInfo_bg;
      ShapeImageView imgTeamInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_teamInfo_edit;
      ImageView ivTeamInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamInfoEdit == null) {
        break missingId;
      }

      id = R.id.mPunchTargetLayout;
      PunchTargetLayout mPunchTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPunchTargetLayout == null) {
        break missingId;
      }

      id = R.id.sll_teamInfo_invitation_code;
      ShapeLinearLayout sllTeamInfoInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (sllTeamInfoInvitationCode == null) {
        break missingId;
      }

      id = R.id.srl_team_detail_root;
      LinearLayout srlTeamDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlTeamDetailRoot == null) {
        break missingId;
      }

      id = R.id.stv_teamInfo_is_join;
      ShapeTextView stvTeamInfoIsJoin = ViewBindings.findChildViewById(rootView, id);
      if (stvTeamInfoIsJoin == null) {
        break missingId;
      }

      id = R.id.team_info_tabLayout;
      TabIndicator teamInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_teamInfo_code;
      TextView tvTeamInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoCode == null) {
        break missingId;
      }

      id = R.id.tv_teamInfo_copy;
      TextView tvTeamInfoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoCopy == null) {
        break missingId;
      }

      id = R.id.tv_teamInfo_count;
      TextView tvTeamInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoCount == null) {
        break missingId;
      }

      id = R.id.tv_teamInfo_name;
      TextView tvTeamInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoName == null) {
        break missingId;
      }

      id = R.id.tv_teamInfo_type;
      ShapeButton tvTeamInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoType == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirteen lookups; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new TeamInfoItemBinding((ConstraintLayout) rootView, flBg, imgTeamInfoBg,
          ivTeamInfoEdit, mPunchTargetLayout, sllTeamInfoInvitationCode, srlTeamDetailRoot,
          stvTeamInfoIsJoin, teamInfoTabLayout, tvTeamInfoCode, tvTeamInfoCopy, tvTeamInfoCount,
          tvTeamInfoName, tvTeamInfoType);
    }
    // getResourceName maps the kept id to its package:type/entry name, so the thrown message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
