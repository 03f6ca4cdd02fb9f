/*
 * Binds the activity_welfare_information layout, whose LinearLayout root holds an app bar, a tab
 * indicator, a ViewPager2, a swipe refresh layout, a title bar and an included header layout. bind
 * checks each required descendant in field order and throws on the first one missing. The included
 * header is not kept as a plain view. Its root is handed to WelfareInformationHeaderBinding.bind,
 * and infoHeaderView exposes the resulting nested binding, so header views are reached through it.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.status.titlebar.TitleBar;
import com.android.common.style.widget.indicator.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.welfare.R;

public final class WelfareInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding whose getRoot is the view found under R.id.info_header_view.
   */
  @NonNull
  public final WelfareInformationHeaderBinding infoHeaderView;

  @NonNull
  public final TabIndicator infoTabLayout;

  @NonNull
  public final ViewPager2 infoViewpager2;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolbar;

  public WelfareInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WelfareInformationHeaderBinding infoHeaderView,
      @NonNull TabIndicator infoTabLayout, @NonNull ViewPager2 infoViewpager2,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.infoHeaderView = infoHeaderView;
    this.infoTabLayout = infoTabLayout;
    this.infoViewpager2 = infoViewpager2;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view joins it through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welfare_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.info_header_view;
      // The include is first looked up as a plain View, so a missing include is reported under
      // info_header_view before any header binding is attempted.
      View infoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderView == null) {
        break missingId;
      }
      // The nested bind runs before the tab, pager, refresh and toolbar lookups. A missing
      // advert_img, or a header root that is not a ConstraintLayout, therefore fails here first,
      // with the header's own exception.
      WelfareInformationHeaderBinding binding_infoHeaderView = WelfareInformationHeaderBinding.bind(infoHeaderView);

      id = R.id.info_tabLayout;
      TabIndicator infoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.info_viewpager2;
      ViewPager2 infoViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (infoViewpager2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout; getRoot later returns this
      // same reference.
      return new WelfareInformationBinding((LinearLayout) rootView, appBarLayout,
          binding_infoHeaderView, infoTabLayout, infoViewpager2, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
