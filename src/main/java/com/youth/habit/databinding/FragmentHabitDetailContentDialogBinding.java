/*
 * Binds the habit_fragment_habit_detail_content_dialog layout, whose ConstraintLayout root holds a
 * close ImageView, two LinearLayout rows and four TextViews. The inflate overloads inflate that
 * layout, may add it to a parent, and hand the root to bind. bind looks up all seven views in a
 * fixed order. Only a complete set produces a binding; the first id not found is named in a
 * NullPointerException, so callers never get a half-filled holder.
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
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class FragmentHabitDetailContentDialogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated layout root after the ConstraintLayout cast in bind; getRoot returns this same
   * object on every call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibtHabitContentClose;

  @NonNull
  public final LinearLayout llHabitDetailClockDay;

  @NonNull
  public final LinearLayout llHabitDetailClockTime;

  @NonNull
  public final TextView tvHabitContentTitle;

  @NonNull
  public final TextView tvHabitDetailClockDay;

  @NonNull
  public final TextView tvHabitDetailClockTime;

  @NonNull
  public final TextView tvHabitDetailContent;

  public FragmentHabitDetailContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibtHabitContentClose, @NonNull LinearLayout llHabitDetailClockDay,
      @NonNull LinearLayout llHabitDetailClockTime, @NonNull TextView tvHabitContentTitle,
      @NonNull TextView tvHabitDetailClockDay, @NonNull TextView tvHabitDetailClockTime,
      @NonNull TextView tvHabitDetailContent) {
    this.rootView = rootView;
    this.ibtHabitContentClose = ibtHabitContentClose;
    this.llHabitDetailClockDay = llHabitDetailClockDay;
    this.llHabitDetailClockTime = llHabitDetailClockTime;
    this.tvHabitContentTitle = tvHabitContentTitle;
    this.tvHabitDetailClockDay = tvHabitDetailClockDay;
    this.tvHabitDetailClockTime = tvHabitDetailClockTime;
    this.tvHabitDetailContent = tvHabitDetailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitDetailContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitDetailContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without attaching it. Attaching happens only through addView below, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.habit_fragment_habit_detail_content_dialog, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitDetailContentDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    // The lookups run in field order and stop at the first null, so only one missing id is
    // reported even when several are absent. With ll_habit_detail_clock_day and
    // tv_habit_detail_content both gone, the second lookup breaks, and only
    // ll_habit_detail_clock_day is named.
    missingId: {
      id = R.id.ibt_habit_content_close;
      ImageView ibtHabitContentClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtHabitContentClose == null) {
        break missingId;
      }

      id = R.id.ll_habit_detail_clock_day;
      LinearLayout llHabitDetailClockDay = ViewBindings.findChildViewById(rootView, id);
      if (llHabitDetailClockDay == null) {
        break missingId;
      }

      id = R.id.ll_habit_detail_clock_time;
      LinearLayout llHabitDetailClockTime = ViewBindings.findChildViewById(rootView, id);
      if (llHabitDetailClockTime == null) {
        break missingId;
      }

      id = R.id.tv_habit_content_title;
      TextView tvHabitContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_habit_detail_clock_day;
      TextView tvHabitDetailClockDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDetailClockDay == null) {
        break missingId;
      }

      id = R.id.tv_habit_detail_clock_time;
      TextView tvHabitDetailClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDetailClockTime == null) {
        break missingId;
      }

      id = R.id.tv_habit_detail_content;
      TextView tvHabitDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDetailContent == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast needs the layout root to be a
      // ConstraintLayout, else it throws ClassCastException.
      return new FragmentHabitDetailContentDialogBinding((ConstraintLayout) rootView,
          ibtHabitContentClose, llHabitDetailClockDay, llHabitDetailClockTime, tvHabitContentTitle,
          tvHabitDetailClockDay, tvHabitDetailClockTime, tvHabitDetailContent);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
