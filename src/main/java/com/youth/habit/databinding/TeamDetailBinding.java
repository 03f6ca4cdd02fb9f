/*
 * Gives typed access to a team-detail screen under a ConstraintLayout root. That covers a
 * coordinator and app bar, a Toolbar, a ViewPager, a refresh layout, several background
 * FrameLayouts and ImageViews, two FloatActionButtons and two ShapeButtons, plus one included
 * layout. Both inflate overloads end in bind. bind finds eighteen views by id in a fixed order,
 * wraps the included view in TeamPeopleItemBinding, and throws at the first absent id. Every field
 * is final and set once through a constructor whose parameter order differs from the field order.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeButton;
import com.youth.habit.R;

public final class TeamDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flTeamDetailBottomViewRoot;

  @NonNull
  public final ConstraintLayout flTeamDetailBottom;

  @NonNull
  public final FrameLayout flTeamInfoBg;

  @NonNull
  public final SwipeRefreshLayout habitRefreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivTeamDetailBottomBg;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final ShapeButton joinButton;

  @NonNull
  public final LinearLayout rlTeamPeople;

  @NonNull
  public final ShapeButton shareButton;

  @NonNull
  public final FloatActionButton sbtTeamDetailPunchClock;

  @NonNull
  public final FloatActionButton sbtTeamDetailPunchClockBg;

  @NonNull
  public final FrameLayout teamInfoFrameBg;

  @NonNull
  public final ViewPager teamInfoViewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding, not a View, so the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final TeamPeopleItemBinding habitItemTeamDetailSelf;

  /**
   * Parameters follow the order used by bind, not the order of the fields. There are four
   * FrameLayout and three ImageView parameters, each pair of buttons shares a type, and
   * flTeamDetailBottom is a ConstraintLayout like rootView. Passing same-typed views in the wrong
   * slot compiles without error, so match this order exactly.
   */
  public TeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clRoot, @NonNull ConstraintLayout flTeamDetailBottom,
      @NonNull FrameLayout flTeamDetailBottomViewRoot, @NonNull FrameLayout flTeamInfoBg,
      @NonNull TeamPeopleItemBinding habitItemTeamDetailSelf,
      @NonNull SwipeRefreshLayout habitRefreshLayout, @NonNull ImageView bellIcon,
      @NonNull ImageView ivTeamDetailBottomBg, @NonNull ImageView zoomImage,
      @NonNull LinearLayout rlTeamPeople, @NonNull FloatActionButton sbtTeamDetailPunchClock,
      @NonNull FloatActionButton sbtTeamDetailPunchClockBg, @NonNull ShapeButton joinButton,
      @NonNull ShapeButton shareButton, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout teamInfoFrameBg, @NonNull ViewPager teamInfoViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bellIcon = bellIcon;
    this.clRoot = clRoot;
    this.flTeamDetailBottomViewRoot = flTeamDetailBottomViewRoot;
    this.flTeamDetailBottom = flTeamDetailBottom;
    this.flTeamInfoBg = flTeamInfoBg;
    this.habitRefreshLayout = habitRefreshLayout;
    this.appBarLayout = appBarLayout;
    this.ivTeamDetailBottomBg = ivTeamDetailBottomBg;
    this.zoomImage = zoomImage;
    this.joinButton = joinButton;
    this.rlTeamPeople = rlTeamPeople;
    this.shareButton = shareButton;
    this.sbtTeamDetailPunchClock = sbtTeamDetailPunchClock;
    this.sbtTeamDetailPunchClockBg = sbtTeamDetailPunchClockBg;
    this.teamInfoFrameBg = teamInfoFrameBg;
    this.teamInfoViewPager = teamInfoViewPager;
    this.toolbar = toolbar;
    this.habitItemTeamDetailSelf = habitItemTeamDetailSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false and attaching is done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first id not found. For
      // example, if cl_root and fl_team_detail_bottom are present but
      // fl_team_detail_bottom_view_root is not, the message names that third id, and no later view
      // is searched for.
      id = R.id.cl_root;
      CoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_team_detail_bottom;
      ConstraintLayout flTeamDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (flTeamDetailBottom == null) {
        break missingId;
      }

      id = R.id.fl_team_detail_bottom_view_root;
      FrameLayout flTeamDetailBottomViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTeamDetailBottomViewRoot == null) {
        break missingId;
      }

      id = R.id.fl_team_infoBg;
      FrameLayout flTeamInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (flTeamInfoBg == null) {
        break missingId;
      }

      // This is the root of an included layout, so it is found as a plain View and then bound
      // separately below.
      id = R.id.habit_item_team_detail_self;
      View habitItemTeamDetailSelf = ViewBindings.findChildViewById(rootView, id);
      if (habitItemTeamDetailSelf == null) {
        break missingId;
      }
      // This runs only after a non-null view is found. Any exception from this call comes from
      // TeamPeopleItemBinding.bind, not from this method's message below, and the lookups after it
      // are skipped.
      TeamPeopleItemBinding binding_habitItemTeamDetailSelf = TeamPeopleItemBinding.bind(habitItemTeamDetailSelf);

      id = R.id.habit_refreshLayout;
      SwipeRefreshLayout habitRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.iv_team_detail_bottom_bg;
      ImageView ivTeamDetailBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamDetailBottomBg == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.rl_team_people;
      LinearLayout rlTeamPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamPeople == null) {
        break missingId;
      }

      id = R.id.sbt_team_detail_punch_clock;
      FloatActionButton sbtTeamDetailPunchClock = ViewBindings.findChildViewById(rootView, id);
      if (sbtTeamDetailPunchClock == null) {
        break missingId;
      }

      id = R.id.sbt_team_detail_punch_clock_bg;
      FloatActionButton sbtTeamDetailPunchClockBg = ViewBindings.findChildViewById(rootView, id);
      if (sbtTeamDetailPunchClockBg == null) {
        break missingId;
      }

      id = R.id.sbt_team_people_join;
      ShapeButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.sbt_team_people_share;
      ShapeButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.team_app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.teamInfoFrameBg;
      FrameLayout teamInfoFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoFrameBg == null) {
        break missingId;
      }

      id = R.id.teamInfoViewPager;
      ViewPager teamInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. The nested binding, not the raw
      // included view, is passed for habitItemTeamDetailSelf, and the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TeamDetailBinding((ConstraintLayout) rootView, clRoot, flTeamDetailBottom,
          flTeamDetailBottomViewRoot, flTeamInfoBg, binding_habitItemTeamDetailSelf,
          habitRefreshLayout, bellIcon, ivTeamDetailBottomBg, zoomImage, rlTeamPeople,
          sbtTeamDetailPunchClock, sbtTeamDetailPunchClockBg, joinButton, shareButton,
          appBarLayout, teamInfoFrameBg, teamInfoViewPager, toolbar);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
