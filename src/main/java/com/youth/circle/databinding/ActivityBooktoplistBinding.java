/*
 * Inflates the activity_booktoplist layout and keeps its LinearLayout root with a SelectedTypeView
 * and a ViewPager2 found inside it. bind looks up type_view and then viewpager2. The first one
 * that is absent ends the search and is named in a NullPointerException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.circle.R;
import com.youth.circle.view.widget.SelectedTypeView;

public final class ActivityBooktoplistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectedTypeView typeView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityBooktoplistBinding(@NonNull LinearLayout rootView,
      @NonNull SelectedTypeView typeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.typeView = typeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooktoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooktoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent rather than the new root. Attaching is done
    // manually below instead, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_booktoplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooktoplistBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.type_view;
      SelectedTypeView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The field is called viewPager, but the id it is read from is viewpager2.
      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBooktoplistBinding((LinearLayout) rootView, typeView, viewPager);
    }
    // getResourceName gives the full package:id/entry form. For example, a missing pager reports
    // its id in that form after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
