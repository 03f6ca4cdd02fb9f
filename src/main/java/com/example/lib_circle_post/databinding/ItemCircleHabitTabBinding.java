/*
 * Binds a habit tab item whose root is a ShapeLinearLayout holding one TextView. inflate passes
 * the root to bind, which casts the root and finds tv_item_habit_tab. It then builds the binding,
 * or throws with that id's resource name.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemCircleHabitTabBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout rootAlias;

  @NonNull
  public final TextView tvItemHabitTab;

  public ItemCircleHabitTabBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout rootAlias, @NonNull TextView tvItemHabitTab) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.tvItemHabitTab = tvItemHabitTab;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleHabitTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHabitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_habit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHabitTabBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type shows up as ClassCastException rather
    // than as a missing-view error.
    ShapeLinearLayout rootAlias = (ShapeLinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item_habit_tab;
      TextView tvItemHabitTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHabitTab == null) {
        break missingId;
      }

      return new ItemCircleHabitTabBinding((ShapeLinearLayout) rootView, rootAlias, tvItemHabitTab);
    }
    // id can only be R.id.tv_item_habit_tab here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
