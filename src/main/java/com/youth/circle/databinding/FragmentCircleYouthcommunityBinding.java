/*
 * Inflates fragment_circle_youthcommunity, whose root is a SwipeRefreshLayout, and keeps it with
 * an app bar, a tab indicator and a ViewPager2 found inside it. bind searches for those three
 * children in order. The refresh layout is simply the root view, cast to its type. The first child
 * id not found is reported in a NullPointerException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.circle.R;

public final class FragmentCircleYouthcommunityBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabIndicator circleTabLayout;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 youthCirclePager;

  public FragmentCircleYouthcommunityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabIndicator circleTabLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewPager2 youthCirclePager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.circleTabLayout = circleTabLayout;
    this.refreshLayout = refreshLayout;
    this.youthCirclePager = youthCirclePager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleYouthcommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleYouthcommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent rather than the new root. Attaching happens
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_youthcommunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleYouthcommunityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.circle_tabLayout;
      TabIndicator circleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleTabLayout == null) {
        break missingId;
      }

      // The refresh layout is the root itself and is not searched for as a child. A root of
      // another type throws ClassCastException here, after the first two lookups have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // This lookup runs after the cast, so a missing pager is reported only when the app bar and
      // tab indicator were both found.
      id = R.id.youth_circlePager;
      ViewPager2 youthCirclePager = ViewBindings.findChildViewById(rootView, id);
      if (youthCirclePager == null) {
        break missingId;
      }

      return new FragmentCircleYouthcommunityBinding((SwipeRefreshLayout) rootView, appBarLayout,
          circleTabLayout, refreshLayout, youthCirclePager);
    }
    // Only one id is ever reported, for example circle_tabLayout when both the tabs and the pager
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
