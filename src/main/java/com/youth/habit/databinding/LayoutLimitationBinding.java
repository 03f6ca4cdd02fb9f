/*
 * Binds the habit_layout_limitation layout: a ConstraintLayout root, a LinearLayout, four
 * ShapeConstraintLayout blocks and eleven TextViews, each in a final public field. inflate creates
 * the layout, may attach it to a parent, and passes the root to bind. bind resolves all sixteen
 * ids one after another and calls the constructor only when every one is found, so a binding never
 * holds a missing view. The first absent id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class LayoutLimitationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated root after the ConstraintLayout cast in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout llLimitationDayOrNight;

  /**
   * Bound from R.id.ll_limitation_Pacing, whose spelling has a capital letter. Renaming the field
   * leaves the lookup unchanged, but renaming the id in the layout makes bind fail.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout llLimitationPacing;

  /**
   * Unlike its neighbours this is a plain LinearLayout, so the view under ll_limitation_root must
   * be one, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llLimitationRoot;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout llLimitationRunningVolume;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout llLimitationTargetDays;

  @NonNull
  public final TextView tvLimitationDayOrNightDetail;

  @NonNull
  public final TextView tvLimitationDayOrNightTitle;

  @NonNull
  public final TextView tvLimitationPacingDetail;

  @NonNull
  public final TextView tvLimitationPacingTitle;

  @NonNull
  public final TextView tvLimitationReminderPacing;

  @NonNull
  public final TextView tvLimitationReminderRun;

  @NonNull
  public final TextView tvLimitationReminderTitle;

  @NonNull
  public final TextView tvLimitationRunningVolumeDetail;

  @NonNull
  public final TextView tvLimitationRunningVolumeTitle;

  @NonNull
  public final TextView tvLimitationTargetDaysDetail;

  @NonNull
  public final TextView tvLimitationTargetDaysTitle;

  /**
   * Stores the views as given without checking them. The presence checks live in bind, which calls
   * this only after all sixteen lookups succeed.
   */
  public LayoutLimitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout llLimitationDayOrNight,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout llLimitationPacing,
      @NonNull LinearLayout llLimitationRoot,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout llLimitationRunningVolume,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout llLimitationTargetDays,
      @NonNull TextView tvLimitationDayOrNightDetail,
      @NonNull TextView tvLimitationDayOrNightTitle,
      @NonNull TextView tvLimitationPacingDetail, @NonNull TextView tvLimitationPacingTitle,
      @NonNull TextView tvLimitationReminderPacing, @NonNull TextView tvLimitationReminderRun,
      @NonNull TextView tvLimitationReminderTitle,
      @NonNull TextView tvLimitationRunningVolumeDetail,
      @NonNull TextView tvLimitationRunningVolumeTitle,
      @NonNull TextView tvLimitationTargetDaysDetail,
      @NonNull TextView tvLimitationTargetDaysTitle) {
    this.rootView = rootView;
    this.llLimitationDayOrNight = llLimitationDayOrNight;
    this.llLimitationPacing = llLimitationPacing;
    this.llLimitationRoot = llLimitationRoot;
    this.llLimitationRunningVolume = llLimitationRunningVolume;
    this.llLimitationTargetDays = llLimitationTargetDays;
    this.tvLimitationDayOrNightDetail = tvLimitationDayOrNightDetail;
    this.tvLimitationDayOrNightTitle = tvLimitationDayOrNightTitle;
    this.tvLimitationPacingDetail = tvLimitationPacingDetail;
    this.tvLimitationPacingTitle = tvLimitationPacingTitle;
    this.tvLimitationReminderPacing = tvLimitationReminderPacing;
    this.tvLimitationReminderRun = tvLimitationReminderRun;
    this.tvLimitationReminderTitle = tvLimitationReminderTitle;
    this.tvLimitationRunningVolumeDetail = tvLimitationRunningVolumeDetail;
    this.tvLimitationRunningVolumeTitle = tvLimitationRunningVolumeTitle;
    this.tvLimitationTargetDaysDetail = tvLimitationTargetDaysDetail;
    this.tvLimitationTargetDaysTitle = tvLimitationTargetDaysTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view that inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent's layout params.
    // Attaching is left to addView, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.habit_layout_limitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    // The lookups follow field order and stop at the first null. For example, if
    // tv_limitation_reminder_run and tv_limitation_target_days_title are both missing, the
    // eleventh lookup breaks first, and only tv_limitation_reminder_run appears in the message.
    missingId: {
      id = R.id.ll_limitation_day_or_night;
      // findChildViewById returns a generic type, so this assignment casts; a view of a different
      // class under this id throws ClassCastException instead of reaching the null check.
      com.hjq.shape.layout.ShapeConstraintLayout llLimitationDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (llLimitationDayOrNight == null) {
        break missingId;
      }

      id = R.id.ll_limitation_Pacing;
      com.hjq.shape.layout.ShapeConstraintLayout llLimitationPacing = ViewBindings.findChildViewById(rootView, id);
      if (llLimitationPacing == null) {
        break missingId;
      }

      id = R.id.ll_limitation_root;
      LinearLayout llLimitationRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLimitationRoot == null) {
        break missingId;
      }

      id = R.id.ll_limitation_running_volume;
      com.hjq.shape.layout.ShapeConstraintLayout llLimitationRunningVolume = ViewBindings.findChildViewById(rootView, id);
      if (llLimitationRunningVolume == null) {
        break missingId;
      }

      id = R.id.ll_limitation_target_days;
      com.hjq.shape.layout.ShapeConstraintLayout llLimitationTargetDays = ViewBindings.findChildViewById(rootView, id);
      if (llLimitationTargetDays == null) {
        break missingId;
      }

      id = R.id.tv_limitation_day_or_night_detail;
      TextView tvLimitationDayOrNightDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationDayOrNightDetail == null) {
        break missingId;
      }

      id = R.id.tv_limitation_day_or_night_title;
      TextView tvLimitationDayOrNightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationDayOrNightTitle == null) {
        break missingId;
      }

      id = R.id.tv_limitation_Pacing_detail;
      TextView tvLimitationPacingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationPacingDetail == null) {
        break missingId;
      }

      id = R.id.tv_limitation_Pacing_title;
      TextView tvLimitationPacingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationPacingTitle == null) {
        break missingId;
      }

      id = R.id.tv_limitation_reminder_Pacing;
      TextView tvLimitationReminderPacing = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationReminderPacing == null) {
        break missingId;
      }

      id = R.id.tv_limitation_reminder_run;
      TextView tvLimitationReminderRun = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationReminderRun == null) {
        break missingId;
      }

      id = R.id.tv_limitation_reminder_title;
      TextView tvLimitationReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationReminderTitle == null) {
        break missingId;
      }

      id = R.id.tv_limitation_running_volume_detail;
      TextView tvLimitationRunningVolumeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationRunningVolumeDetail == null) {
        break missingId;
      }

      id = R.id.tv_limitation_running_volume_title;
      TextView tvLimitationRunningVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationRunningVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_limitation_target_days_detail;
      TextView tvLimitationTargetDaysDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationTargetDaysDetail == null) {
        break missingId;
      }

      id = R.id.tv_limitation_target_days_title;
      TextView tvLimitationTargetDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationTargetDaysTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new LayoutLimitationBinding((ConstraintLayout) rootView, llLimitationDayOrNight,
          llLimitationPacing, llLimitationRoot, llLimitationRunningVolume, llLimitationTargetDays,
          tvLimitationDayOrNightDetail, tvLimitationDayOrNightTitle, tvLimitationPacingDetail,
          tvLimitationPacingTitle, tvLimitationReminderPacing, tvLimitationReminderRun,
          tvLimitationReminderTitle, tvLimitationRunningVolumeDetail, tvLimitationRunningVolumeTitle,
          tvLimitationTargetDaysDetail, tvLimitationTargetDaysTitle);
    }
    // getResourceName maps the failed id back to its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
