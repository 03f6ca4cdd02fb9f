/*
 * Connects the organizations screen's inflated layout to typed fields. bind walks the tree under a
 * root view and looks up each required child by resource id. At the first id it cannot find, it
 * throws a NullPointerException naming that id. Both inflate overloads inflate the
 * activity_organizations layout and end in bind, so they go through the same lookup and failure
 * path. Two includes are held as their own binding objects rather than plain views. All fields are
 * final and set once in the constructor, so an instance keeps pointing at the tree it was bound
 * against.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.databinding.ToolbarTitleBinding;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.circle.R;
import com.youth.circle.view.widget.RecommendListLayout;

/**
 * Holds one reference per required view of the layout. getRoot exposes the root as a
 * ConstraintLayout, and every other field is a descendant reached by id.
 */
public final class ActivityOrganizationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatActionButton mOrganizationFloatAction;

  @NonNull
  public final AppBarLayout organizationBarLayout;

  @NonNull
  public final FrameLayout organizationCircleFragmentContainer;

  /**
   * Typed as the included layout's binding rather than a View, so callers reach the toolbar
   * include's contents through this object; topRankingHeadInclude below works the same way.
   */
  @NonNull
  public final ToolbarTitleBinding organizationToolbarInclode;

  @NonNull
  public final RecommendListLayout rllBookTop;

  @NonNull
  public final RecommendListLayout rllRecommendTop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout thumbsDetailFrameBg;

  @NonNull
  public final CoordinatorLayout thumbsDetailRoot;

  @NonNull
  public final LayoutOrganizationHeadBinding topRankingHeadInclude;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOrgCircleTitle;

  @NonNull
  public final TextView tvOrgHabitTitle;

  @NonNull
  public final TextView tvRecommendTopTitle;

  @NonNull
  public final TextView tvTopRankingTitle;

  @NonNull
  public final View viewOrganizationBottom;

  @NonNull
  public final ConstraintLayout clBookTop;

  @NonNull
  public final ConstraintLayout clHabitRoot;

  @NonNull
  public final FrameLayout flHabitContainer;

  @NonNull
  public final LinearLayout llOrganizationRoot;

  /**
   * Parameters come in a different order from the field declarations, so a caller passing views by
   * position must follow this list, not the fields. No argument is checked for null here.
   */
  public ActivityOrganizationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookTop, @NonNull ConstraintLayout clHabitRoot,
      @NonNull FrameLayout flHabitContainer, @NonNull LinearLayout llOrganizationRoot,
      @NonNull FloatActionButton mOrganizationFloatAction, @NonNull AppBarLayout organizationBarLayout,
      @NonNull FrameLayout organizationCircleFragmentContainer,
      @NonNull ToolbarTitleBinding organizationToolbarInclode, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecommendListLayout rllBookTop, @NonNull RecommendListLayout rllRecommendTop,
      @NonNull ConstraintLayout thumbsDetailFrameBg, @NonNull CoordinatorLayout thumbsDetailRoot,
      @NonNull Toolbar toolbar, @NonNull LayoutOrganizationHeadBinding topRankingHeadInclude,
      @NonNull TextView tvOrgCircleTitle, @NonNull TextView tvOrgHabitTitle,
      @NonNull TextView tvRecommendTopTitle, @NonNull TextView tvTopRankingTitle,
      @NonNull View viewOrganizationBottom) {
    this.rootView = rootView;
    this.mOrganizationFloatAction = mOrganizationFloatAction;
    this.organizationBarLayout = organizationBarLayout;
    this.organizationCircleFragmentContainer = organizationCircleFragmentContainer;
    this.organizationToolbarInclode = organizationToolbarInclode;
    this.rllBookTop = rllBookTop;
    this.rllRecommendTop = rllRecommendTop;
    this.refreshLayout = refreshLayout;
    this.thumbsDetailFrameBg = thumbsDetailFrameBg;
    this.thumbsDetailRoot = thumbsDetailRoot;
    this.topRankingHeadInclude = topRankingHeadInclude;
    this.toolbar = toolbar;
    this.tvOrgCircleTitle = tvOrgCircleTitle;
    this.tvOrgHabitTitle = tvOrgHabitTitle;
    this.tvRecommendTopTitle = tvRecommendTopTitle;
    this.tvTopRankingTitle = tvTopRankingTitle;
    this.viewOrganizationBottom = viewOrganizationBottom;
    this.clBookTop = clBookTop;
    this.clHabitRoot = clHabitRoot;
    this.flHabitContainer = flHabitContainer;
    this.llOrganizationRoot = llOrganizationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed and can be turned into a resource name below.
    int id;
    // Each step sets id, searches below rootView and breaks out on null, and the order of the
    // steps decides which missing view is reported. For example, if cl_book_top exists but
    // cl_habit_root does not, the message names cl_habit_root even when later ids are missing too.
    missingId: {
      id = R.id.cl_book_top;
      ConstraintLayout clBookTop = ViewBindings.findChildViewById(rootView, id);
      if (clBookTop == null) {
        break missingId;
      }

      id = R.id.cl_habit_root;
      ConstraintLayout clHabitRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHabitRoot == null) {
        break missingId;
      }

      id = R.id.fl_habit_container;
      FrameLayout flHabitContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHabitContainer == null) {
        break missingId;
      }

      id = R.id.llOrganizationRoot;
      LinearLayout llOrganizationRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationRoot == null) {
        break missingId;
      }

      id = R.id.mOrganizationFloatAction;
      FloatActionButton mOrganizationFloatAction = ViewBindings.findChildViewById(rootView, id);
      if (mOrganizationFloatAction == null) {
        break missingId;
      }

      id = R.id.organization_barLayout;
      AppBarLayout organizationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationBarLayout == null) {
        break missingId;
      }

      id = R.id.organizationCircleFragmentContainer;
      FrameLayout organizationCircleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationCircleFragmentContainer == null) {
        break missingId;
      }

      id = R.id.organization_toolbar_inclode;
      // The include is first found as a plain View, so its absence is caught by the same null
      // check and reported by id. Only after that check is it wrapped by the include's binding.
      View organizationToolbarInclode = ViewBindings.findChildViewById(rootView, id);
      if (organizationToolbarInclode == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_organizationToolbarInclode = ToolbarTitleBinding.bind(organizationToolbarInclode);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rll_book_top;
      RecommendListLayout rllBookTop = ViewBindings.findChildViewById(rootView, id);
      if (rllBookTop == null) {
        break missingId;
      }

      id = R.id.rllRecommendTop;
      RecommendListLayout rllRecommendTop = ViewBindings.findChildViewById(rootView, id);
      if (rllRecommendTop == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_FrameBg;
      ConstraintLayout thumbsDetailFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailFrameBg == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_root;
      CoordinatorLayout thumbsDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_ranking_head_include;
      // Same two-step pattern as the toolbar include: null check on the View, then wrap it in
      // LayoutOrganizationHeadBinding.
      View topRankingHeadInclude = ViewBindings.findChildViewById(rootView, id);
      if (topRankingHeadInclude == null) {
        break missingId;
      }
      LayoutOrganizationHeadBinding binding_topRankingHeadInclude = LayoutOrganizationHeadBinding.bind(topRankingHeadInclude);

      id = R.id.tv_org_circle_Title;
      TextView tvOrgCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_habit_Title;
      TextView tvOrgHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgHabitTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_top_Title;
      TextView tvRecommendTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_ranking_Title;
      TextView tvTopRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRankingTitle == null) {
        break missingId;
      }

      id = R.id.viewOrganizationBottom;
      View viewOrganizationBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganizationBottom == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException after the lookups rather than a
      // missing-id error.
      return new ActivityOrganizationsBinding((ConstraintLayout) rootView, clBookTop, clHabitRoot,
          flHabitContainer, llOrganizationRoot, mOrganizationFloatAction,
          organizationBarLayout, organizationCircleFragmentContainer,
          binding_organizationToolbarInclode, refreshLayout, rllBookTop, rllRecommendTop,
          thumbsDetailFrameBg, thumbsDetailRoot, toolbar, binding_topRankingHeadInclude,
          tvOrgCircleTitle, tvOrgHabitTitle, tvRecommendTopTitle, tvTopRankingTitle,
          viewOrganizationBottom);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no LayoutParams from a parent and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, LayoutInflater returns the parent instead
    // of the inflated root and bind would search from the wrong view. The parent is still passed
    // so the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_organizations, parent, false);
    // parent must be non-null when attachToParent is true, or addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
