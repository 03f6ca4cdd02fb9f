/*
 * Binds the activity_information_detail layout, whose root is a RelativeLayout, to nine typed
 * fields. inflate creates the tree and passes its root to bind, which searches eight ids in order
 * and fails fast with a NullPointerException naming the first absent one. rlMainContent is not
 * searched for: it is the root itself, so it and rootView are one object.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.status.titlebar.TitleBar;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.welfare.R;

public final class InformationDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PersistentCoordinatorLayout clRoot;

  /**
   * A ViewPager from androidx.viewpager, not the ViewPager2 used in CharitableHomeBinding, so it
   * takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager commitViewPager;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final LinearLayout llCommitRoot;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The same reference as rootView; bind assigns it from the root without any search.
   */
  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final TabIndicator tabLayout;

  /**
   * Typed as TitleBar although its id is R.id.toolbar; the same id is a Toolbar in
   * CharitableHomeBinding, which works because each bind searches only its own tree.
   */
  @NonNull
  public final TitleBar toolbar;

  public InformationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull PersistentCoordinatorLayout clRoot,
      @NonNull ViewPager commitViewPager, @NonNull FrameLayout headerView,
      @NonNull LinearLayout llCommitRoot, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMainContent, @NonNull TabIndicator tabLayout,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.commitViewPager = commitViewPager;
    this.headerView = headerView;
    this.llCommitRoot = llCommitRoot;
    this.refreshLayout = refreshLayout;
    this.rlMainContent = rlMainContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while bind
    // still receives the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      PersistentCoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.commitViewPager;
      ViewPager commitViewPager = ViewBindings.findChildViewById(rootView, id);
      if (commitViewPager == null) {
        break missingId;
      }

      id = R.id.header_view;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_commit_root;
      LinearLayout llCommitRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCommitRoot == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root by an unchecked cast with no null check; a root that is not a
      // RelativeLayout throws ClassCastException here, before tabLayout and toolbar are checked.
      RelativeLayout rlMainContent = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view.
      return new InformationDetailBinding((RelativeLayout) rootView, appBarLayout, clRoot,
          commitViewPager, headerView, llCommitRoot, refreshLayout, rlMainContent, tabLayout,
          toolbar);
    }
    // Runs only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
