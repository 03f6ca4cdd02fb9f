/*
 * Binds the mine-tab habit layout, whose one required child is a RecyclerView. inflate builds the
 * views and bind finds that list, casts the root to LinearLayout, and stores both.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class MineTabHabitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyHabitTabList;

  public MineTabHabitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyHabitTabList) {
    this.rootView = rootView;
    this.recyHabitTabList = recyHabitTabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTabHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. The next line attaches only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.habit_fragment_mine_tab_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabHabitBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed: the one lookup either succeeds or throws at
    // once with the resolved id name.
    int id = R.id.recyHabitTabList;
    RecyclerView recyHabitTabList = ViewBindings.findChildViewById(rootView, id);
    if (recyHabitTabList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast runs after the list is found, so a root that is not a LinearLayout throws
    // ClassCastException here rather than a missing-view error.
    return new MineTabHabitBinding((LinearLayout) rootView, recyHabitTabList);
  }
}
