/*
 * Builds a holder for the habit_fragment_habit layout that exposes a TabIndicator, a ViewPager2
 * and a plain View under a ConstraintLayout root. The inflate methods inflate the layout and pass
 * its root to bind, and bind either finds all three children by ID or throws a
 * NullPointerException naming the first missing ID.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.habit.R;

public final class FragmentHabitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View statusBarView;

  public FragmentHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabIndicator tabIndicator, @NonNull ViewPager2 viewPager,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.habit_fragment_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // The order is habitTabLayout, habitViewpager, then sbar_top, so a layout lacking both
    // habitViewpager and sbar_top is reported as missing habitViewpager.
    missingId: {
      id = R.id.habitTabLayout;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.habitViewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sbar_top;
      // Typed as View, so this lookup only checks that the ID exists, not what kind of view it is.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new FragmentHabitBinding((ConstraintLayout) rootView, tabIndicator, viewPager,
          statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
