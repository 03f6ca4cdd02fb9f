/*
 * Gives typed access to the views of a shareable month-calendar layout under a ConstraintLayout
 * root. That includes a MonthCalendar, a WeekBar, two ShapeConstraintLayouts, a ShapeView, an
 * ImageView, a LinearLayout and three TextViews. Both inflate overloads build the layout and pass
 * its root to bind. bind casts the root, then finds ten children in a fixed order and stops at the
 * first that is missing. The result exposes the root twice, as rootView and contentRoot, and holds
 * every child in a final field that is set once.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;
import com.youth.habit.R;

public final class ClockCalendarBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView when built by bind, because bind fills it by casting the root, not by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView personalPosterLogo;

  @NonNull
  public final LinearLayout personalPosterMouth;

  @NonNull
  public final MonthCalendar monthShareCalendar;

  @NonNull
  public final ShapeConstraintLayout leftPosterLayout;

  @NonNull
  public final ShapeConstraintLayout rightPosterLayout;

  @NonNull
  public final ShapeView mouthLineView;

  @NonNull
  public final TextView englishMouthText;

  @NonNull
  public final TextView mouthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final WeekBar weekBar;

  /**
   * Arguments are positional, and several share a type: two ShapeConstraintLayouts and three
   * TextViews. Swapping two of the same type still compiles but stores the wrong view in each
   * field.
   */
  public ClockCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView personalPosterLogo,
      @NonNull LinearLayout personalPosterMouth, @NonNull MonthCalendar monthShareCalendar,
      @NonNull ShapeConstraintLayout leftPosterLayout,
      @NonNull ShapeConstraintLayout rightPosterLayout, @NonNull ShapeView mouthLineView,
      @NonNull TextView englishMouthText, @NonNull TextView mouthText,
      @NonNull TextView yearText, @NonNull WeekBar weekBar) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.personalPosterLogo = personalPosterLogo;
    this.personalPosterMouth = personalPosterMouth;
    this.monthShareCalendar = monthShareCalendar;
    this.leftPosterLayout = leftPosterLayout;
    this.rightPosterLayout = rightPosterLayout;
    this.mouthLineView = mouthLineView;
    this.englishMouthText = englishMouthText;
    this.mouthText = mouthText;
    this.yearText = yearText;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params. attachToRoot is false, and attaching is
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.habit_item_clock_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check. ViewBindings.findChildViewById searches
      // only below rootView, which is why the root itself is taken directly.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that a break leaves id naming the missing view. For
      // example, if the first eight views resolve and tv_personal_poster_year is absent, the later
      // WeekBar is never searched for, and only the year id is reported.
      id = R.id.iv_tv_personal_poster_logo;
      ImageView personalPosterLogo = ViewBindings.findChildViewById(rootView, id);
      if (personalPosterLogo == null) {
        break missingId;
      }

      id = R.id.ll_personal_poster_mouth;
      LinearLayout personalPosterMouth = ViewBindings.findChildViewById(rootView, id);
      if (personalPosterMouth == null) {
        break missingId;
      }

      id = R.id.monthShareCalendar;
      MonthCalendar monthShareCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthShareCalendar == null) {
        break missingId;
      }

      id = R.id.scl_personal_poster_left;
      ShapeConstraintLayout leftPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPosterLayout == null) {
        break missingId;
      }

      id = R.id.scl_personal_poster_right;
      ShapeConstraintLayout rightPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPosterLayout == null) {
        break missingId;
      }

      id = R.id.sv_personal_poster_mouth_line;
      ShapeView mouthLineView = ViewBindings.findChildViewById(rootView, id);
      if (mouthLineView == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_english_mouth;
      TextView englishMouthText = ViewBindings.findChildViewById(rootView, id);
      if (englishMouthText == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_mouth;
      TextView mouthText = ViewBindings.findChildViewById(rootView, id);
      if (mouthText == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.wb_share_calendar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      // The root is cast again here for rootView, which by then has already passed the same cast
      // made for contentRoot.
      return new ClockCalendarBinding((ConstraintLayout) rootView, contentRoot, personalPosterLogo,
          personalPosterMouth, monthShareCalendar, leftPosterLayout, rightPosterLayout,
          mouthLineView, englishMouthText, mouthText, yearText, weekBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Callers
    // that want to handle a layout mismatch must catch NullPointerException, since that is what
    // this path throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
