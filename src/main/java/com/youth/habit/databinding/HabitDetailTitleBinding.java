/*
 * Builds a holder for the habit_layout_habit_detail_title layout, with fifteen child views under a
 * ConstraintLayout root, including the HabitLimitationView and PunchTargetLayout widgets and two
 * ShapeConstraintLayouts. Both inflate methods inflate the layout and hand the root to bind. bind
 * finds every child by ID in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first missing ID. The holder's fields are final and set only by
 * the constructor.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitLimitationView;
import com.youth.habit.view.widget.PunchTargetLayout;

public final class HabitDetailTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout timeLayout;

  @NonNull
  public final FrameLayout detailBackground;

  @NonNull
  public final HabitLimitationView limitationView;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final ShapeConstraintLayout timeContainer;

  @NonNull
  public final PunchTargetLayout punchTargetLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView endUnitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView habitTypeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView startUnitText;

  @NonNull
  public final View gradientBottomView;

  @NonNull
  public final View gradientTopView;

  /**
   * Copies the sixteen references without checks, so views passed here directly need not come from
   * one tree the way bind's do.
   */
  public HabitDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout timeLayout, @NonNull FrameLayout detailBackground,
      @NonNull HabitLimitationView limitationView, @NonNull ImageView zoomImage,
      @NonNull LinearLayout startLayout, @NonNull ShapeConstraintLayout timeContainer,
      @NonNull PunchTargetLayout punchTargetLayout, @NonNull TextView endTimeText,
      @NonNull TextView endUnitText, @NonNull TextView titleText,
      @NonNull ShapeTextView habitTypeText, @NonNull TextView startTimeText,
      @NonNull TextView startUnitText, @NonNull View gradientBottomView,
      @NonNull View gradientTopView) {
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.detailBackground = detailBackground;
    this.limitationView = limitationView;
    this.zoomImage = zoomImage;
    this.startLayout = startLayout;
    this.timeContainer = timeContainer;
    this.punchTargetLayout = punchTargetLayout;
    this.endTimeText = endTimeText;
    this.endUnitText = endUnitText;
    this.titleText = titleText;
    this.habitTypeText = habitTypeText;
    this.startTimeText = startTimeText;
    this.startUnitText = startUnitText;
    this.gradientBottomView = gradientBottomView;
    this.gradientTopView = gradientTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root, because attaching is done by
    // the separate step below.
    View root = inflater.inflate(R.layout.habit_layout_habit_detail_title, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Fifteen lookups run from clTime to viewGradientTop. If flDetailBg and tvEndTime are both
    // absent, id holds flDetailBg when the block is left, so only that name appears in the
    // message.
    missingId: {
      id = R.id.clTime;
      // clTime and ll_time both resolve to ShapeConstraintLayout, and only the ID separates
      // timeLayout from timeContainer, so swapping the two IDs in the layout would still pass
      // bind.
      ShapeConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.flDetailBg;
      FrameLayout detailBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailBackground == null) {
        break missingId;
      }

      id = R.id.habit_limitation_view;
      // Assigning the lookup result to HabitLimitationView casts it, so a view with this ID of
      // another class throws ClassCastException here rather than the missing-view exception.
      HabitLimitationView limitationView = ViewBindings.findChildViewById(rootView, id);
      if (limitationView == null) {
        break missingId;
      }

      id = R.id.ivDetailZoom;
      ImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ShapeConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.mPunchTargetLayout;
      PunchTargetLayout punchTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchTargetLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tvEndUnit;
      TextView endUnitText = ViewBindings.findChildViewById(rootView, id);
      if (endUnitText == null) {
        break missingId;
      }

      id = R.id.tvHabitTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvHabitType;
      ShapeTextView habitTypeText = ViewBindings.findChildViewById(rootView, id);
      if (habitTypeText == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tvStartUnit;
      TextView startUnitText = ViewBindings.findChildViewById(rootView, id);
      if (startUnitText == null) {
        break missingId;
      }

      id = R.id.viewGradientBottom;
      // Both gradient views are plain View, so the layout may give them any view class.
      View gradientBottomView = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottomView == null) {
        break missingId;
      }

      id = R.id.viewGradientTop;
      View gradientTopView = ViewBindings.findChildViewById(rootView, id);
      if (gradientTopView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all fifteen children
      // have been found.
      return new HabitDetailTitleBinding((ConstraintLayout) rootView, timeLayout, detailBackground,
          limitationView, zoomImage, startLayout, timeContainer, punchTargetLayout, endTimeText,
          endUnitText, titleText, habitTypeText, startTimeText, startUnitText, gradientBottomView,
          gradientTopView);
    }
    // The numeric ID becomes its full name, package:id/entry, so the error ends with something
    // like id/tvHabitType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
