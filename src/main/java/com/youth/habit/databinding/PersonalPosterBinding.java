/*
 * Holds direct, typed references to the views of the personal poster layout, so callers can reach
 * them without repeated id lookups. A binding is made in one of two ways: inflate builds
 * habit_fragment_personal_poster and hands the new root to bind, or bind is called on a view tree
 * that already exists. bind resolves every required child by id and only then calls the
 * constructor, so a binding made that way never holds a null view reference. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from, and each new
 * inflation yields a new binding.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;
import com.youth.habit.R;

public final class PersonalPosterBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to ConstraintLayout, so the layout's
   * root must be one, while every other field is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonalPosterRoot;

  @NonNull
  public final TextView ibClose;

  @NonNull
  public final ImageView ivPersonalPosterAvatar;

  @NonNull
  public final ImageView ivPersonalPosterImageBg;

  @NonNull
  public final MonthCalendar monthShareCalendar;

  @NonNull
  public final ShapeTextView sbtPersonalPosterName;

  @NonNull
  public final ShapeConstraintLayout sclPersonalPosterDetail;

  @NonNull
  public final TextView tvPersonalPosterDay;

  @NonNull
  public final TextView tvPersonalPosterDayDescribe;

  @NonNull
  public final TextView tvPersonalPosterRanking;

  @NonNull
  public final TextView tvPersonalPosterRankingDescribe;

  @NonNull
  public final TextView tvPersonalPosterTip;

  @NonNull
  public final TextView tvPersonalPosterTitle;

  @NonNull
  public final View viewPersonalPoster;

  @NonNull
  public final View viewTeamPoster;

  @NonNull
  public final WeekBar wbShareCalendar;

  /**
   * Stores the views as given without checking them; only bind guarantees that none is null, so
   * code that calls this constructor directly takes on that check itself.
   */
  public PersonalPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonalPosterRoot,
      @NonNull TextView ibClose, @NonNull ImageView ivPersonalPosterAvatar,
      @NonNull ImageView ivPersonalPosterImageBg,
      @NonNull MonthCalendar monthShareCalendar, @NonNull ShapeTextView sbtPersonalPosterName,
      @NonNull ShapeConstraintLayout sclPersonalPosterDetail, @NonNull TextView tvPersonalPosterDay,
      @NonNull TextView tvPersonalPosterDayDescribe,
      @NonNull TextView tvPersonalPosterRanking, @NonNull TextView tvPersonalPosterRankingDescribe,
      @NonNull TextView tvPersonalPosterTip,
      @NonNull TextView tvPersonalPosterTitle, @NonNull View viewPersonalPoster,
      @NonNull View viewTeamPoster, @NonNull WeekBar wbShareCalendar) {
    this.rootView = rootView;
    this.clPersonalPosterRoot = clPersonalPosterRoot;
    this.ibClose = ibClose;
    this.ivPersonalPosterAvatar = ivPersonalPosterAvatar;
    this.ivPersonalPosterImageBg = ivPersonalPosterImageBg;
    this.monthShareCalendar = monthShareCalendar;
    this.sbtPersonalPosterName = sbtPersonalPosterName;
    this.sclPersonalPosterDetail = sclPersonalPosterDetail;
    this.tvPersonalPosterDay = tvPersonalPosterDay;
    this.tvPersonalPosterDayDescribe = tvPersonalPosterDayDescribe;
    this.tvPersonalPosterRanking = tvPersonalPosterRanking;
    this.tvPersonalPosterRankingDescribe = tvPersonalPosterRankingDescribe;
    this.tvPersonalPosterTip = tvPersonalPosterTip;
    this.tvPersonalPosterTitle = tvPersonalPosterTitle;
    this.viewPersonalPoster = viewPersonalPoster;
    this.viewTeamPoster = viewTeamPoster;
    this.wbShareCalendar = wbShareCalendar;
  }

  /**
   * Returns the same view that bind received, so adding it to a hierarchy shows all the bound
   * children with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static PersonalPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching there would return the parent
   * instead of the new root, and bind needs the root to cast and search; the parent is still used
   * to build the root's layout params.
   */
  @NonNull
  public static PersonalPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_fragment_personal_poster, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent, so
   * only one id is ever reported. Example: if both ib_close and tv_personal_poster_tip are
   * missing, the ib_close lookup breaks out first and the message names only ib_close.
   */
  @NonNull
  public static PersonalPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor to the error
    // code below it, with id still holding the id that failed.
    missingId: {
      id = R.id.cl_personal_poster_root;
      ConstraintLayout clPersonalPosterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalPosterRoot == null) {
        break missingId;
      }

      id = R.id.ib_close;
      TextView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_personal_poster_Avatar;
      ImageView ivPersonalPosterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPosterAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal_poster_image_bg;
      ImageView ivPersonalPosterImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPosterImageBg == null) {
        break missingId;
      }

      id = R.id.monthShareCalendar;
      MonthCalendar monthShareCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthShareCalendar == null) {
        break missingId;
      }

      id = R.id.sbt_personal_poster_name;
      ShapeTextView sbtPersonalPosterName = ViewBindings.findChildViewById(rootView, id);
      if (sbtPersonalPosterName == null) {
        break missingId;
      }

      id = R.id.scl_personal_poster_detail;
      ShapeConstraintLayout sclPersonalPosterDetail = ViewBindings.findChildViewById(rootView, id);
      if (sclPersonalPosterDetail == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_day;
      TextView tvPersonalPosterDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterDay == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_day_describe;
      TextView tvPersonalPosterDayDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterDayDescribe == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_ranking;
      TextView tvPersonalPosterRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterRanking == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_ranking_describe;
      TextView tvPersonalPosterRankingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterRankingDescribe == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_tip;
      TextView tvPersonalPosterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_poster_title;
      TextView tvPersonalPosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPosterTitle == null) {
        break missingId;
      }

      id = R.id.view_personal_poster;
      View viewPersonalPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalPoster == null) {
        break missingId;
      }

      id = R.id.view_team_poster;
      View viewTeamPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamPoster == null) {
        break missingId;
      }

      id = R.id.wb_share_calendar;
      WeekBar wbShareCalendar = ViewBindings.findChildViewById(rootView, id);
      if (wbShareCalendar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PersonalPosterBinding((ConstraintLayout) rootView, clPersonalPosterRoot, ibClose,
          ivPersonalPosterAvatar, ivPersonalPosterImageBg, monthShareCalendar,
          sbtPersonalPosterName, sclPersonalPosterDetail, tvPersonalPosterDay,
          tvPersonalPosterDayDescribe, tvPersonalPosterRanking, tvPersonalPosterRankingDescribe,
          tvPersonalPosterTip, tvPersonalPosterTitle, viewPersonalPoster, viewTeamPoster,
          wbShareCalendar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
