/*
 * Binds the activity_thumbs_detail layout, exposing its nine child views and two included
 * sub-layouts through final fields. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each id in a fixed order and returns a fully populated instance, or
 * throws as soon as one lookup comes back null. The two included layouts are first found as plain
 * views and then wrapped by their own binding classes, so callers reach their children through
 * nested fields. Instances hold nothing beyond these references.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.databinding.ToolbarTitleBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.circle.R;

public final class ActivityThumbsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout thumbsDetailBarLayout;

  @NonNull
  public final ConstraintLayout thumbsDetailFrameBg;

  /**
   * Distinct from rootView: this is a CoordinatorLayout found beneath the root, while rootView is
   * the ConstraintLayout at the top of the layout.
   */
  @NonNull
  public final CoordinatorLayout thumbsDetailRoot;

  @NonNull
  public final TabIndicator thumbsDetailTabLayout;

  @NonNull
  public final TextView thumbsDetailTv;

  @NonNull
  public final ViewPager2 thumbsDetailViewPager;

  /**
   * Holds the binding of the included head layout, not the include view itself; reach its children
   * through this object.
   */
  @NonNull
  public final ThumbsDetailItemHeadInfoBinding thumbsHeadInclude;

  /**
   * Like thumbsHeadInclude, this is a wrapping binding for the included toolbar layout rather than
   * a raw view.
   */
  @NonNull
  public final ToolbarTitleBinding thumbsToolbarInclode;

  @NonNull
  public final Toolbar toolbar;

  public ActivityThumbsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppBarLayout thumbsDetailBarLayout, @NonNull ConstraintLayout thumbsDetailFrameBg,
      @NonNull CoordinatorLayout thumbsDetailRoot, @NonNull TabIndicator thumbsDetailTabLayout,
      @NonNull TextView thumbsDetailTv, @NonNull ViewPager2 thumbsDetailViewPager,
      @NonNull ThumbsDetailItemHeadInfoBinding thumbsHeadInclude,
      @NonNull ToolbarTitleBinding thumbsToolbarInclode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.thumbsDetailBarLayout = thumbsDetailBarLayout;
    this.thumbsDetailFrameBg = thumbsDetailFrameBg;
    this.thumbsDetailRoot = thumbsDetailRoot;
    this.thumbsDetailTabLayout = thumbsDetailTabLayout;
    this.thumbsDetailTv = thumbsDetailTv;
    this.thumbsDetailViewPager = thumbsDetailViewPager;
    this.thumbsHeadInclude = thumbsHeadInclude;
    this.thumbsToolbarInclode = thumbsToolbarInclode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThumbsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThumbsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true the view
    // is added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_thumbs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThumbsDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id before searching, so when a lookup
      // fails, id still names that view. For example, if refresh_layout is absent, the message is
      // "Missing required view with ID: " followed by the package:id/refresh_layout form that
      // getResourceName returns.
      id = R.id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_barLayout;
      AppBarLayout thumbsDetailBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailBarLayout == null) {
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

      id = R.id.thumbs_detail_tabLayout;
      TabIndicator thumbsDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_tv;
      TextView thumbsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailTv == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_ViewPager;
      ViewPager2 thumbsDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailViewPager == null) {
        break missingId;
      }

      id = R.id.thumbs_head_include;
      // The include is fetched as a plain View because only its root is needed here; the next line
      // turns it into a typed binding for the views inside it.
      View thumbsHeadInclude = ViewBindings.findChildViewById(rootView, id);
      if (thumbsHeadInclude == null) {
        break missingId;
      }
      ThumbsDetailItemHeadInfoBinding binding_thumbsHeadInclude = ThumbsDetailItemHeadInfoBinding.bind(thumbsHeadInclude);

      id = R.id.thumbs_toolbar_inclode;
      View thumbsToolbarInclode = ViewBindings.findChildViewById(rootView, id);
      if (thumbsToolbarInclode == null) {
        break missingId;
      }
      // Same two-step resolution as the head include, applied to the included toolbar layout.
      ToolbarTitleBinding binding_thumbsToolbarInclode = ToolbarTitleBinding.bind(thumbsToolbarInclode);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top-level view to be one; otherwise
      // ClassCastException is thrown even after every lookup has succeeded.
      return new ActivityThumbsDetailBinding((ConstraintLayout) rootView, container, refreshLayout,
          thumbsDetailBarLayout, thumbsDetailFrameBg, thumbsDetailRoot, thumbsDetailTabLayout,
          thumbsDetailTv, thumbsDetailViewPager, binding_thumbsHeadInclude,
          binding_thumbsToolbarInclode, toolbar);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null, and none
    // of the views found before it are kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
