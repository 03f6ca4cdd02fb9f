/*
 * Gives typed access to a team-list screen under a ConstraintLayout root. That covers an app bar,
 * a PersistentCoordinatorLayout, a refresh layout, a RecyclerView, a ShapeButton, a Toolbar, a
 * LinearLayout and background FrameLayouts and an ImageView. Both inflate overloads build the
 * layout and pass it to bind. bind finds ten children in a fixed order and throws at the first
 * missing one. The constructor's parameter order differs from the field order, so it must be
 * followed as written.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeButton;
import com.youth.habit.R;

public final class TeamListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout allTeamAppBarLayout;

  @NonNull
  public final FrameLayout allTeamInfoFrameBg;

  /**
   * Typed as PersistentCoordinatorLayout, so the cl_root view in this layout must be that class or
   * a subclass for the lookup result to be used as one.
   */
  @NonNull
  public final PersistentCoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flAllTeamBg;

  @NonNull
  public final SwipeRefreshLayout habitAllTeamRefreshLayout;

  @NonNull
  public final ImageView ivAllTeamBg;

  @NonNull
  public final RecyclerView rvAllTeam;

  @NonNull
  public final ShapeButton sbtTeamListCreate;

  @NonNull
  public final LinearLayout rlTeamPeople;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rlTeamPeople comes before rvAllTeam and sbtTeamListCreate here, unlike in the field list. The
   * two FrameLayout parameters share a type, so swapping them compiles but binds the wrong view.
   */
  public TeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout allTeamAppBarLayout, @NonNull FrameLayout allTeamInfoFrameBg,
      @NonNull PersistentCoordinatorLayout clRoot, @NonNull FrameLayout flAllTeamBg,
      @NonNull SwipeRefreshLayout habitAllTeamRefreshLayout, @NonNull ImageView ivAllTeamBg,
      @NonNull LinearLayout rlTeamPeople,
      @NonNull RecyclerView rvAllTeam, @NonNull ShapeButton sbtTeamListCreate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allTeamAppBarLayout = allTeamAppBarLayout;
    this.allTeamInfoFrameBg = allTeamInfoFrameBg;
    this.clRoot = clRoot;
    this.flAllTeamBg = flAllTeamBg;
    this.habitAllTeamRefreshLayout = habitAllTeamRefreshLayout;
    this.ivAllTeamBg = ivAllTeamBg;
    this.rlTeamPeople = rlTeamPeople;
    this.rvAllTeam = rvAllTeam;
    this.sbtTeamListCreate = sbtTeamListCreate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as this layout's
    // root. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still names the view that was
      // not found. For example, if the first six views resolve and rl_team_people is missing, only
      // that id is reported.
      id = R.id.all_team_app_barLayout;
      AppBarLayout allTeamAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTeamAppBarLayout == null) {
        break missingId;
      }

      id = R.id.allTeamInfoFrameBg;
      FrameLayout allTeamInfoFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (allTeamInfoFrameBg == null) {
        break missingId;
      }

      id = R.id.cl_root;
      PersistentCoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_all_team_bg;
      FrameLayout flAllTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (flAllTeamBg == null) {
        break missingId;
      }

      id = R.id.habit_all_team_refreshLayout;
      SwipeRefreshLayout habitAllTeamRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitAllTeamRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_all_team_bg;
      ImageView ivAllTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTeamBg == null) {
        break missingId;
      }

      // R.id.rl_team_people and R.id.toolbar are also looked up by TeamDetailBinding. The constant
      // is shared, but each bind searches only below its own root.
      id = R.id.rl_team_people;
      LinearLayout rlTeamPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamPeople == null) {
        break missingId;
      }

      id = R.id.rv_all_team;
      RecyclerView rvAllTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTeam == null) {
        break missingId;
      }

      id = R.id.sbt_team_list_create;
      ShapeButton sbtTeamListCreate = ViewBindings.findChildViewById(rootView, id);
      if (sbtTeamListCreate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout. It happens
      // only after all ten lookups have succeeded.
      return new TeamListBinding((ConstraintLayout) rootView, allTeamAppBarLayout,
          allTeamInfoFrameBg, clRoot, flAllTeamBg, habitAllTeamRefreshLayout, ivAllTeamBg,
          rlTeamPeople, rvAllTeam, sbtTeamListCreate, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // child this layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
