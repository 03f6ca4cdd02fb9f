/*
 * Wraps the sign-up circle screen layout and gives typed access to its LinearLayout root and the
 * four child views the code requires. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. bind either builds the holder or throws on the first
 * child it cannot find. The holder has no other state: every field is final and set once by the
 * constructor, so callers read the views straight from the fields after one inflate or bind call.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.habit.R;

public final class HabitFragmentSignUpCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id fl_container, so the field name and the layout id differ.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Filled from id habitSignUpCircleViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Filled from id sign_circle_tabLayout.
   */
  @NonNull
  public final TabIndicator tabLayout;

  @NonNull
  public final TextView signCircleTv;

  public HabitFragmentSignUpCircleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewPager2 viewPager,
      @NonNull TabIndicator tabLayout, @NonNull TextView signCircleTv) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.signCircleTv = signCircleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitFragmentSignUpCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitFragmentSignUpCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs. Attaching is then done by
    // hand, so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.habit_fragment_sign_up_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitFragmentSignUpCircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.habitSignUpCircleViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sign_circle_tabLayout;
      TabIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sign_circle_tv;
      TextView signCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (signCircleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new HabitFragmentSignUpCircleBinding((LinearLayout) rootView, fragmentContainer,
          viewPager, tabLayout, signCircleTv);
    }
    // Turns the numeric id into its full resource name, so an absent fl_container yields "Missing
    // required view with ID: " followed by a name of the form package:id/fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
