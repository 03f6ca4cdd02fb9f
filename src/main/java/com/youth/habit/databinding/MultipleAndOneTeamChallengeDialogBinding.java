/*
 * Connects the views of one dialog layout to typed final fields, so calling code can reach each
 * child without doing its own lookups. Callers either use inflate, which creates the layout from
 * its resource and passes the new root to bind, or call bind on a hierarchy that already exists.
 * bind looks up fifteen child ids one after another and builds the object only when every lookup
 * returns a view. The first missing id stops the search and is reported by resource name in a
 * NullPointerException. Apart from these view references, which are fixed at construction, the
 * object keeps no state.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

/** The binding class for the habit_fragment_multaple_and_one_team_challeng_dialog layout file. */
public final class MultipleAndOneTeamChallengeDialogBinding implements ViewBinding {

  /**
   * Top of the inflated hierarchy: the very view handed to bind, cast to ConstraintLayout, not a
   * child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The iv one team advance avatar. */
  @NonNull
  public final ImageView ivOneTeamAdvanceAvatar;

  /** The iv one team advance head bg. */
  @NonNull
  public final ImageView ivOneTeamAdvanceHeadBg;

  /** The iv one team challenge advance successfully bg. */
  @NonNull
  public final ImageView ivOneTeamChallengeAdvanceSuccessfullyBg;

  /** The ll clock success. */
  @NonNull
  public final LinearLayout llClockSuccess;

  /**
   * Holds the child with id llControl; bind needs that view to be a ShapeLinearLayout, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llControl;

  /** The sbt challenge advance name. */
  @NonNull
  public final ShapeTextView sbtChallengeAdvanceName;

  /** The sbt clock success look. */
  @NonNull
  public final ShapeButton sbtClockSuccessLook;

  /** The sbt clock success share. */
  @NonNull
  public final ShapeButton sbtClockSuccessShare;

  /** The scl challenge advance success detail. */
  @NonNull
  public final ShapeLinearLayout sclChallengeAdvanceSuccessDetail;

  /** The tv clock success day. */
  @NonNull
  public final TextView tvClockSuccessDay;

  /** The tv clock success day detail. */
  @NonNull
  public final TextView tvClockSuccessDayDetail;

  /** The tv clock success ranking. */
  @NonNull
  public final TextView tvClockSuccessRanking;

  /** The tv clock success ranking detail. */
  @NonNull
  public final TextView tvClockSuccessRankingDetail;

  /** The tv one team advance successfully tip. */
  @NonNull
  public final TextView tvOneTeamAdvanceSuccessfullyTip;

  /** The view clock success. */
  @NonNull
  public final View viewClockSuccess;

  /** Links the views from the layout into a newly created object */
  public MultipleAndOneTeamChallengeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOneTeamAdvanceAvatar, @NonNull ImageView ivOneTeamAdvanceHeadBg,
      @NonNull ImageView ivOneTeamChallengeAdvanceSuccessfullyBg,
      @NonNull LinearLayout llClockSuccess, @NonNull ShapeLinearLayout llControl,
      @NonNull ShapeTextView sbtChallengeAdvanceName, @NonNull ShapeButton sbtClockSuccessLook,
      @NonNull ShapeButton sbtClockSuccessShare,
      @NonNull ShapeLinearLayout sclChallengeAdvanceSuccessDetail,
      @NonNull TextView tvClockSuccessDay, @NonNull TextView tvClockSuccessDayDetail,
      @NonNull TextView tvClockSuccessRanking, @NonNull TextView tvClockSuccessRankingDetail,
      @NonNull TextView tvOneTeamAdvanceSuccessfullyTip, @NonNull View viewClockSuccess) {
    // Only stores references and does no lookup or check, so code that calls this constructor
    // directly must supply every view itself; keep the parameter order in step with the call at
    // the end of bind, since many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.ivOneTeamAdvanceAvatar = ivOneTeamAdvanceAvatar;
    this.ivOneTeamAdvanceHeadBg = ivOneTeamAdvanceHeadBg;
    this.ivOneTeamChallengeAdvanceSuccessfullyBg = ivOneTeamChallengeAdvanceSuccessfullyBg;
    this.llClockSuccess = llClockSuccess;
    this.llControl = llControl;
    this.sbtChallengeAdvanceName = sbtChallengeAdvanceName;
    this.sbtClockSuccessLook = sbtClockSuccessLook;
    this.sbtClockSuccessShare = sbtClockSuccessShare;
    this.sclChallengeAdvanceSuccessDetail = sclChallengeAdvanceSuccessDetail;
    this.tvClockSuccessDay = tvClockSuccessDay;
    this.tvClockSuccessDayDetail = tvClockSuccessDayDetail;
    this.tvClockSuccessRanking = tvClockSuccessRanking;
    this.tvClockSuccessRankingDetail = tvClockSuccessRankingDetail;
    this.tvOneTeamAdvanceSuccessfullyTip = tvOneTeamAdvanceSuccessfullyTip;
    this.viewClockSuccess = viewClockSuccess;
  }

  /**
   * Satisfies ViewBinding by returning the same root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static MultipleAndOneTeamChallengeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleAndOneTeamChallengeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach false lets the parent supply layout params for the
    // root, and the call returns the root itself rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.habit_fragment_multaple_and_one_team_challeng_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a hierarchy already inflated from this layout; rootView must itself be a
   * ConstraintLayout, and the children are searched for beneath it.
   */
  @NonNull
  public static MultipleAndOneTeamChallengeDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below, and the block can
    // only be left normally through its return.
    missingId: {
      id = R.id.iv_one_team_advance_Avatar;
      // findChildViewById gives the child with this id or null; its result is cast to the
      // variable's type, so a child of another class throws ClassCastException here instead of
      // yielding null.
      ImageView ivOneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAvatar == null) {
        break missingId;
      }

      id = R.id.iv_one_team_advance_head_bg;
      ImageView ivOneHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOneHeadBg == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: if both this background and the tip view are absent, the message names this id.
      id = R.id.iv_onr_team_challenge_advance_successfully_bg;
      ImageView ivOnrTeamChallengeAdvanceSuccessfullyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOnrTeamChallengeAdvanceSuccessfullyBg == null) {
        break missingId;
      }

      id = R.id.ll_clock_success;
      LinearLayout llClockSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llClockSuccess == null) {
        break missingId;
      }

      id = R.id.llControl;
      ShapeLinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.sbt_challenge_advance_name;
      ShapeTextView sbtChallengeAdvanceName = ViewBindings.findChildViewById(rootView, id);
      if (sbtChallengeAdvanceName == null) {
        break missingId;
      }

      id = R.id.sbt_clock_success_look;
      ShapeButton sbtClockSuccessLook = ViewBindings.findChildViewById(rootView, id);
      if (sbtClockSuccessLook == null) {
        break missingId;
      }

      id = R.id.sbt_clock_success_share;
      ShapeButton sbtClockSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (sbtClockSuccessShare == null) {
        break missingId;
      }

      id = R.id.scl_challenge_advance_success_detail;
      ShapeLinearLayout sclChallengeAdvanceSuccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (sclChallengeAdvanceSuccessDetail == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_day;
      TextView tvClockSuccessDay = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSuccessDay == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_day_detail;
      TextView tvClockSuccessDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSuccessDayDetail == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_ranking;
      TextView tvClockSuccessRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSuccessRanking == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_ranking_detail;
      TextView tvClockSuccessRankingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSuccessRankingDetail == null) {
        break missingId;
      }

      id = R.id.tv_one_team_advance_successfully_tip;
      TextView tvOneTeamAdvanceSuccessfullyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTeamAdvanceSuccessfullyTip == null) {
        break missingId;
      }

      id = R.id.view_clock_success;
      View viewClockSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewClockSuccess == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new MultipleAndOneTeamChallengeDialogBinding((ConstraintLayout) rootView, ivOneAvatar,
          ivOneHeadBg, ivOnrTeamChallengeAdvanceSuccessfullyBg, llClockSuccess, llControl,
          sbtChallengeAdvanceName, sbtClockSuccessLook, sbtClockSuccessShare,
          sclChallengeAdvanceSuccessDetail, tvClockSuccessDay, tvClockSuccessDayDetail,
          tvClockSuccessRanking, tvClockSuccessRankingDetail, tvOneTeamAdvanceSuccessfullyTip,
          viewClockSuccess);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of every field, because a binding is never
    // returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
