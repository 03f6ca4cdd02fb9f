/*
 * Binds the personal poster layout, whose root is a ConstraintLayout, to 22 final fields: nested
 * layouts, a RecyclerView, a NestedScrollView, image views, shape views and nine TextViews.
 * inflate builds the view tree and passes it to bind, or callers pass an existing tree to bind
 * directly. bind looks up the 22 children in a fixed order and stops at the first one it cannot
 * find, so a constructed binding never holds a missing view. Each field's type is checked only by
 * the cast inside the lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.youth.habit.R;

public final class PersonalPosterLastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonalPosterBottom;

  /**
   * Holds an ImageView, the view with id cl_personal_poster_root, not a layout.
   */
  @NonNull
  public final ImageView clPersonalPosterRoot;

  /**
   * A ConstraintLayout found below the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView habitShareCode;

  @NonNull
  public final ImageView ivPersonalPosterAvatar;

  @NonNull
  public final ShapeImageView ivPersonalPosterAvatarBg;

  @NonNull
  public final LinearLayout llHabitPersonalPosterPercent;

  @NonNull
  public final RecyclerView rvClockCalendar;

  @NonNull
  public final TextView sbtPersonalPosterName;

  @NonNull
  public final ShapeLinearLayout sllPersonalPosterCalendar;

  @NonNull
  public final ShapeLinearLayout sllPersonalPosterHead;

  @NonNull
  public final ShapeView svPersonalPosterLine;

  /**
   * The NestedScrollView with id sv_root, found among the root's descendants rather than being the
   * root itself.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvPersonalPosterDay;

  @NonNull
  public final TextView tvPersonalPosterPercent;

  @NonNull
  public final TextView tvPersonalPosterRanking;

  @NonNull
  public final TextView tvPersonalPosterSlogan;

  @NonNull
  public final TextView tvPersonalPosterTipType;

  @NonNull
  public final TextView tvPersonalPosterTitle;

  @NonNull
  public final TextView tvPersonalPosterTotalDay;

  @NonNull
  public final TextView tvPersonalPosterTotalMouth;

  /**
   * Holds a ShapeLinearLayout, the view with id tv_scroll_tip, not a TextView.
   */
  @NonNull
  public final ShapeLinearLayout tvScrollTip;

  /**
   * Arguments are positional and many share a type: nine TextViews, three ShapeLinearLayouts, two
   * ConstraintLayouts besides the root, and three ImageViews. Swapping two of the same type still
   * compiles but binds the wrong views.
   */
  public PersonalPosterLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonalPosterBottom, @NonNull ImageView clPersonalPosterRoot,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView habitShareCode,
      @NonNull ImageView ivPersonalPosterAvatar,
      @NonNull ShapeImageView ivPersonalPosterAvatarBg,
      @NonNull LinearLayout llHabitPersonalPosterPercent, @NonNull RecyclerView rvClockCalendar,
      @NonNull TextView sbtPersonalPosterName,
      @NonNull ShapeLinearLayout sllPersonalPosterCalendar,
      @NonNull ShapeLinearLayout sllPersonalPosterHead, @NonNull ShapeView svPersonalPosterLine,
      @NonNull NestedScrollView svRoot, @NonNull TextView tvPersonalPosterDay,
      @NonNull TextView tvPersonalPosterPercent, @NonNull TextView tvPersonalPosterRanking,
      @NonNull TextView tvPersonalPosterSlogan, @NonNull TextView tvPersonalPosterTipType,
      @NonNull TextView tvPersonalPosterTitle, @NonNull TextView tvPersonalPosterTotalDay,
      @NonNull TextView tvPersonalPosterTotalMouth,
      @NonNull ShapeLinearLayout tvScrollTip) {
    this.rootView = rootView;
    this.clPersonalPosterBottom = clPersonalPosterBottom;
    this.clPersonalPosterRoot = clPersonalPosterRoot;
    this.clRoot = clRoot;
    this.habitShareCode = habitShareCode;
    this.ivPersonalPosterAvatar = ivPersonalPosterAvatar;
    this.ivPersonalPosterAvatarBg = ivPersonalPosterAvatarBg;
    this.llHabitPersonalPosterPercent = llHabitPersonalPosterPercent;
    this.rvClockCalendar = rvClockCalendar;
    this.sbtPersonalPosterName = sbtPersonalPosterName;
    this.sllPersonalPosterCalendar = sllPersonalPosterCalendar;
    this.sllPersonalPosterHead = sllPersonalPosterHead;
    this.svPersonalPosterLine = svPersonalPosterLine;
    this.svRoot = svRoot;
    this.tvPersonalPosterDay = tvPersonalPosterDay;
    this.tvPersonalPosterPercent = tvPersonalPosterPercent;
    this.tvPersonalPosterRanking = tvPersonalPosterRanking;
    this.tvPersonalPosterSlogan = tvPersonalPosterSlogan;
    this.tvPersonalPosterTipType = tvPersonalPosterTipType;
    this.tvPersonalPosterTitle = tvPersonalPosterTitle;
    this.tvPersonalPosterTotalDay = tvPersonalPosterTotalDay;
    this.tvPersonalPosterTotalMouth = tvPersonalPosterTotalMouth;
    this.tvScrollTip = tvScrollTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalPosterLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalPosterLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent and bind would search the wrong tree. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.habit_fragment_personal_poster_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalPosterLastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The block exits either by returning a full binding or by a break, after which id holds the
    // id of the first missing view; lookups after that one are never attempted.
    missingId: {
      id = R.id.cl_personal_poster_bottom;
      // findChildViewById infers its return type from the variable, so a view that exists under
      // this id but has another type fails with ClassCastException, not with the missing-id
      // message.
      ConstraintLayout clPersonalPosterBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalPosterBottom == null) {
        break missingId;
      }

      id = R.id.cl_personal_poster_root;
      ImageView clPersonalPosterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalPosterRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.habit_share_code;
      ImageView habitShareCode = ViewBindings.findChildViewById(rootView, id);
      if (habitShareCode == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must spell iv_personal_poster_Avatar with
      // the same capital letter for this lookup to succeed.
      id = R.id.iv_personal_poster_Avatar;
      ImageView ivPersonalPosterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPosterAvatar == null) {
        break missingId;
      }

      // Uses a separate id from the avatar lookup above; both views must exist for binding to
      // succeed.
      id = R.id.iv_personal_poster_Avatar_bg;
      ShapeImageView ivPersonalPosterAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPosterAvatarBg == null) {
        break missingId;
      }

      id = R.id.ll_habit_personal_poster_percent;
      LinearLayout llHabitPersonalPosterPercent = ViewBindings.findChildViewById(rootView, id);
      if (llHabitPersonalPosterPercent == null) {
        break missingId;
      }

      id = R.id.rv_clock_calendar;
      RecyclerView rvClockCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvClockCalendar == null) {
        break missingId;
      }

      id = R.id.sbt_personal_poster_name;
      TextView sbtPersonalPosterName = ViewBindings.findChildViewById(rootView, id);
      if (sbtPersonalPosterName == null) {
        break missingId;
      }

      id = R.id.sll_personal_poster_calendar;
      ShapeLinearLayout sllPersonalPosterCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sllPersonalPosterCalendar == null) {
        break missingId;
      }

      id = R.id.sll_personal_poster_head;
      ShapeLinearLayout sllPersonalPosterHead = ViewBindings.findChildViewById(rootView, id);
      if (sllPersonalPosterHead == null) {
        break missingId;
      }

      id = R.id.sv_personal_poster_line;
      ShapeView svPersonalPosterLine = ViewBindings.findChildViewById(rootView, id);
      if (svPersonalPosterLine == null) {
        break missingId;
      }

      // Views inside the scroll container are still found here, because the search covers the
      // whole subtree below the root.
      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_day;
      TextView tvPersonalPosterDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterDay == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_percent;
      TextView tvPersonalPosterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterPercent == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_ranking;
      TextView tvPersonalPosterRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterRanking == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_slogan;
      TextView tvPersonalPosterSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterSlogan == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_tip_type;
      TextView tvPersonalPosterTipType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTipType == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_title;
      TextView tvPersonalPosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_total_day;
      TextView tvPersonalPosterTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTotalDay == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_total_mouth;
      TextView tvPersonalPosterTotalMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTotalMouth == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 children were found.
      id = R.id.tv_scroll_tip;
      ShapeLinearLayout tvScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTip == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameter order, since several
      // neighbours share a type and a mismatch goes unnoticed at compile time.
      return new PersonalPosterLastBinding((ConstraintLayout) rootView, clPersonalPosterBottom,
          clPersonalPosterRoot, clRoot, habitShareCode, ivPersonalPosterAvatar,
          ivPersonalPosterAvatarBg, llHabitPersonalPosterPercent, rvClockCalendar,
          sbtPersonalPosterName, sllPersonalPosterCalendar, sllPersonalPosterHead,
          svPersonalPosterLine, svRoot, tvPersonalPosterDay, tvPersonalPosterPercent,
          tvPersonalPosterRanking, tvPersonalPosterSlogan, tvPersonalPosterTipType,
          tvPersonalPosterTitle, tvPersonalPosterTotalDay, tvPersonalPosterTotalMouth,
          tvScrollTip);
    }
    // getResourceName gives the full resource name, e.g. package, type and entry for
    // tv_scroll_tip, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
