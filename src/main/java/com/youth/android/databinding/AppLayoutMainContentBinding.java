/*
 * Binds the app_layout_main_content layout, a ConstraintLayout root with four required children: a
 * floating action button, a frame, a RecyclerView and a ViewPager2. bind looks them up one after
 * another and returns a binding only when all four are found. AppLayoutMainBinding reaches this
 * bind through its included content view as well as through inflate here.
 */
package com.youth.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.garsarix.youth.R;

import com.android.widget.view.FloatActionButton;

public final class AppLayoutMainContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findChildViewById's generic result is cast to this FloatActionButton type on assignment, so a
   * view of another class under this id causes a ClassCastException instead of a null.
   */
  @NonNull
  public final FloatActionButton floatAction;

  @NonNull
  public final FrameLayout runView;

  @NonNull
  public final RecyclerView rvHomeNavigation;

  @NonNull
  public final ViewPager2 vpHomePager;

  public AppLayoutMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatActionButton floatAction, @NonNull FrameLayout runView,
      @NonNull RecyclerView rvHomeNavigation, @NonNull ViewPager2 vpHomePager) {
    this.rootView = rootView;
    this.floatAction = floatAction;
    this.runView = runView;
    this.rvHomeNavigation = rvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(com.youth.android.R.layout.app_layout_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two ids come from cn.garsarix.youth.R and the last two from com.youth.android.R.
      // Each id must exist in the resources that getResourceName uses below.
      id = R.id.mFloatAction;
      FloatActionButton floatAction = ViewBindings.findChildViewById(rootView, id);
      if (floatAction == null) {
        break missingId;
      }

      id = R.id.run_view;
      FrameLayout runView = ViewBindings.findChildViewById(rootView, id);
      if (runView == null) {
        break missingId;
      }

      id = com.youth.android.R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = com.youth.android.R.id.vp_home_pager;
      ViewPager2 vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new AppLayoutMainContentBinding((ConstraintLayout) rootView, floatAction, runView,
          rvHomeNavigation, vpHomePager);
    }
    // The four checks run in field order, so an earlier missing view hides any later missing ones
    // from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
