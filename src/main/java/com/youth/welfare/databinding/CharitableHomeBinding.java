/*
 * Holds typed references to the ConstraintLayout root of activity_charitable_home and to twenty of
 * its descendants, so callers reach them without repeated lookups. Both inflate overloads inflate
 * the layout and pass the new root to bind, which fetches each child by id in a fixed order and
 * builds the instance only when all of them are present. Two children are included layouts: their
 * root views are wrapped by ToolbarTitleBinding.bind and CharitableTopHeadBinding.bind, so those
 * two fields hold nested bindings rather than views. The first id that cannot be found ends bind
 * with a NullPointerException naming it.
 */
package com.youth.welfare.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.databinding.ToolbarTitleBinding;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.CharitableRecommendLayout;
import com.youth.welfare.view.widget.ModuleTitleView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from.
 */
public final class CharitableHomeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it, so the inflated
   * layout's root must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout charitableFragmentContainer;

  /**
   * Both this field and charitableRecommend are CharitableRecommendLayout instances, told apart
   * only by their ids, charitable_master and charitable_recommend.
   */
  @NonNull
  public final CharitableRecommendLayout charitableMaster;

  @NonNull
  public final CharitableRecommendLayout charitableRecommend;

  /**
   * Holds the nested binding built from the included toolbar layout's root, not the raw included
   * view.
   */
  @NonNull
  public final ToolbarTitleBinding charitableToolbarInclude;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clCharitableRoot;

  @NonNull
  public final ModuleTitleView collaboratingTitleView;

  @NonNull
  public final ModuleTitleView contentTitleView;

  @NonNull
  public final TabIndicator infoTabLayout;

  @NonNull
  public final ModuleTitleView infoTitleView;

  @NonNull
  public final ViewPager2 infoViewpager2;

  @NonNull
  public final ImageView ivCharitableCollaborating;

  @NonNull
  public final LinearLayout llOrganizationRoot;

  @NonNull
  public final FloatActionButton mOrganizationFloatAction;

  @NonNull
  public final AppBarLayout organizationBarLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCharitableDiamond;

  @NonNull
  public final CoordinatorLayout thumbsDetailRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like charitableToolbarInclude, a nested binding made from an included layout's root view
   * rather than the view itself.
   */
  @NonNull
  public final CharitableTopHeadBinding topCharitableHeadInclude;

  @NonNull
  public final FrameLayout topContent;

  /**
   * Performs no validation, so a caller using it directly must supply every view; bind passes only
   * views it has already null-checked.
   */
  public CharitableHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout charitableFragmentContainer,
      @NonNull CharitableRecommendLayout charitableMaster,
      @NonNull CharitableRecommendLayout charitableRecommend,
      @NonNull ToolbarTitleBinding charitableToolbarInclude,
      @NonNull ConstraintLayout clCharitableRoot,
      @NonNull ModuleTitleView collaboratingTitleView, @NonNull ModuleTitleView contentTitleView,
      @NonNull TabIndicator infoTabLayout, @NonNull ModuleTitleView infoTitleView,
      @NonNull ViewPager2 infoViewpager2, @NonNull ImageView ivCharitableCollaborating,
      @NonNull LinearLayout llOrganizationRoot,
      @NonNull FloatActionButton mOrganizationFloatAction,
      @NonNull AppBarLayout organizationBarLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCharitableDiamond, @NonNull CoordinatorLayout thumbsDetailRoot,
      @NonNull Toolbar toolbar, @NonNull CharitableTopHeadBinding topCharitableHeadInclude,
      @NonNull FrameLayout topContent) {
    this.rootView = rootView;
    this.charitableFragmentContainer = charitableFragmentContainer;
    this.charitableMaster = charitableMaster;
    this.charitableRecommend = charitableRecommend;
    this.charitableToolbarInclude = charitableToolbarInclude;
    this.clCharitableRoot = clCharitableRoot;
    this.collaboratingTitleView = collaboratingTitleView;
    this.contentTitleView = contentTitleView;
    this.infoTabLayout = infoTabLayout;
    this.infoTitleView = infoTitleView;
    this.infoViewpager2 = infoViewpager2;
    this.ivCharitableCollaborating = ivCharitableCollaborating;
    this.llOrganizationRoot = llOrganizationRoot;
    this.mOrganizationFloatAction = mOrganizationFloatAction;
    this.organizationBarLayout = organizationBarLayout;
    this.refreshLayout = refreshLayout;
    this.rvCharitableDiamond = rvCharitableDiamond;
    this.thumbsDetailRoot = thumbsDetailRoot;
    this.toolbar = toolbar;
    this.topCharitableHeadInclude = topCharitableHeadInclude;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitableHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent; the caller then adds the
    // view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitableHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params
    // while the returned view is the layout's own root; with true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_charitable_home, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first absent one, so when several are missing
   * only the earliest is reported; if both info_tabLayout and toolbar are absent, the message
   * names info_tabLayout.
   */
  @NonNull
  public static CharitableHomeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.charitableFragmentContainer;
      FrameLayout charitableFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (charitableFragmentContainer == null) {
        break missingId;
      }

      id = R.id.charitable_master;
      CharitableRecommendLayout charitableMaster = ViewBindings.findChildViewById(rootView, id);
      if (charitableMaster == null) {
        break missingId;
      }

      id = R.id.charitable_recommend;
      CharitableRecommendLayout charitableRecommend = ViewBindings.findChildViewById(rootView, id);
      if (charitableRecommend == null) {
        break missingId;
      }

      id = R.id.charitable_toolbar_include;
      // Fetched as a plain View because it is only needed as the root handed to
      // ToolbarTitleBinding.bind.
      View charitableToolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (charitableToolbarInclude == null) {
        break missingId;
      }
      // Bound right after its null check, so any exception from the nested bind propagates before
      // the later ids are looked up.
      ToolbarTitleBinding binding_charitableToolbarInclude = ToolbarTitleBinding.bind(charitableToolbarInclude);

      id = R.id.cl_charitable_root;
      ConstraintLayout clCharitableRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCharitableRoot == null) {
        break missingId;
      }

      id = R.id.collaborating_Title_view;
      ModuleTitleView collaboratingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (collaboratingTitleView == null) {
        break missingId;
      }

      id = R.id.content_title_view;
      ModuleTitleView contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.info_tabLayout;
      TabIndicator infoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.info_titleView;
      ModuleTitleView infoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleView == null) {
        break missingId;
      }

      id = R.id.info_viewpager2;
      ViewPager2 infoViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (infoViewpager2 == null) {
        break missingId;
      }

      id = R.id.iv_charitable_collaborating;
      ImageView ivCharitableCollaborating = ViewBindings.findChildViewById(rootView, id);
      if (ivCharitableCollaborating == null) {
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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_charitable_diamond;
      RecyclerView rvCharitableDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rvCharitableDiamond == null) {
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

      id = R.id.top_charitable_head_include;
      View topCharitableHeadInclude = ViewBindings.findChildViewById(rootView, id);
      if (topCharitableHeadInclude == null) {
        break missingId;
      }
      CharitableTopHeadBinding binding_topCharitableHeadInclude = CharitableTopHeadBinding.bind(topCharitableHeadInclude);

      id = R.id.top_content;
      FrameLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast happens here, so a root of
      // the wrong type is reported only when every child exists.
      return new CharitableHomeBinding((ConstraintLayout) rootView, charitableFragmentContainer,
          charitableMaster, charitableRecommend, binding_charitableToolbarInclude, clCharitableRoot,
          collaboratingTitleView, contentTitleView, infoTabLayout, infoTitleView, infoViewpager2,
          ivCharitableCollaborating, llOrganizationRoot, mOrganizationFloatAction,
          organizationBarLayout, refreshLayout, rvCharitableDiamond, thumbsDetailRoot, toolbar,
          binding_topCharitableHeadInclude, topContent);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the id's name
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
