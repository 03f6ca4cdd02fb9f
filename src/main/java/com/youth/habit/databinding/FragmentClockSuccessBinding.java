/*
 * Builds a holder whose final fields point at the root and fourteen child views of the
 * habit_fragment_clock_successfully_dialog layout. Both inflate methods end in bind, and bind can
 * also be called on a view tree the caller already has. bind looks up every required ID in a fixed
 * order and either returns a holder with all of them or throws a NullPointerException that names
 * the first ID it could not find. The fields are set once in the constructor, so a holder stays
 * tied to the one tree it was built from.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

public final class FragmentClockSuccessBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot returns it, and every
   * other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final ShapeButton lookButton;

  @NonNull
  public final ShapeButton shareButton;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayDetailText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final TextView rankingDetailText;

  @NonNull
  public final ShapeTextView rankingOverDayText;

  @NonNull
  public final ShapeTextView targetDayText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View successView;

  /**
   * Stores the given views as they are, without lookups or checks, so only bind guarantees that
   * they all come from the same inflated tree.
   */
  public FragmentClockSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorImage, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout successLayout, @NonNull ShapeButton lookButton,
      @NonNull ShapeButton shareButton, @NonNull ShapeLinearLayout detailLayout,
      @NonNull TextView dayText, @NonNull TextView dayDetailText, @NonNull TextView rankingText,
      @NonNull TextView rankingDetailText, @NonNull ShapeTextView rankingOverDayText,
      @NonNull ShapeTextView targetDayText, @NonNull TextView tipText, @NonNull View successView) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.backgroundImage = backgroundImage;
    this.successLayout = successLayout;
    this.lookButton = lookButton;
    this.shareButton = shareButton;
    this.detailLayout = detailLayout;
    this.dayText = dayText;
    this.dayDetailText = dayDetailText;
    this.rankingText = rankingText;
    this.rankingDetailText = rankingDetailText;
    this.rankingOverDayText = rankingOverDayText;
    this.targetDayText = targetDayText;
    this.tipText = tipText;
    this.successView = successView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root and attaches nothing, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentClockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater create layout params for the new root
    // from parent without adding it, which leaves the optional add below as the only place the
    // view joins parent.
    View root = inflater.inflate(R.layout.habit_fragment_clock_successfully_dialog, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id is overwritten before each lookup, so it already holds the right value when a lookup
    // fails. Because the lookups follow field order, if both tv_clock_success_day and
    // tv_clock_success_tip are absent, the error names only tv_clock_success_day.
    missingId: {
      id = R.id.iv_clock_success_author;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.iv_clock_successfully_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_clock_success;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.sbt_clock_success_look;
      ShapeButton lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.sbt_clock_success_share;
      ShapeButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.scl_clock_success_detail;
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_day_detail;
      TextView dayDetailText = ViewBindings.findChildViewById(rootView, id);
      if (dayDetailText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_ranking;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_ranking_detail;
      TextView rankingDetailText = ViewBindings.findChildViewById(rootView, id);
      if (rankingDetailText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_ranking_over_day;
      ShapeTextView rankingOverDayText = ViewBindings.findChildViewById(rootView, id);
      if (rankingOverDayText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_target_day;
      ShapeTextView targetDayText = ViewBindings.findChildViewById(rootView, id);
      if (targetDayText == null) {
        break missingId;
      }

      id = R.id.tv_clock_success_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Kept as a plain View, so a view of any class with this ID is accepted.
      id = R.id.view_clock_success;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast then requires the root to
      // be a ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentClockSuccessBinding((ConstraintLayout) rootView, authorImage,
          backgroundImage, successLayout, lookButton, shareButton, detailLayout, dayText,
          dayDetailText, rankingText, rankingDetailText, rankingOverDayText, targetDayText, tipText,
          successView);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so the
    // message ends with something like id/view_clock_success rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
