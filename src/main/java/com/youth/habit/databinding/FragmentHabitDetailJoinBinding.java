/*
 * Binds the habit_fragment_habit_detail_join layout, a FrameLayout root with one required
 * ShapeRecyclerView. inflate creates the layout and passes its root to bind. bind returns a holder
 * only when that list is found and otherwise throws a NullPointerException naming the id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.youth.habit.R;

public final class FragmentHabitDetailJoinBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeRecyclerView habitJoinRecyList;

  public FragmentHabitDetailJoinBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeRecyclerView habitJoinRecyList) {
    this.rootView = rootView;
    this.habitJoinRecyList = habitJoinRecyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitDetailJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitDetailJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView does the attaching, so attachToParent true with
    // a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.habit_fragment_habit_detail_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitDetailJoinBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    missingId: {
      // This id is camel case, unlike the ids in its sibling layouts, and the layout must declare
      // exactly habitJoinRecyList for the lookup to succeed.
      id = R.id.habitJoinRecyList;
      ShapeRecyclerView habitJoinRecyList = ViewBindings.findChildViewById(rootView, id);
      if (habitJoinRecyList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHabitDetailJoinBinding((FrameLayout) rootView, habitJoinRecyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
