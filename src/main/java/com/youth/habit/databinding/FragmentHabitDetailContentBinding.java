/*
 * Binds the habit_fragment_habit_detail_content layout, a NestedScrollView root holding one
 * required TextView. Both inflate overloads end in bind, which looks the TextView up by id. bind
 * either builds the holder or throws a NullPointerException naming the id. The fields are final,
 * so a binding keeps the views it was built with.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.NestedScrollView;
import com.youth.habit.R;

public final class FragmentHabitDetailContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvDetailContent;

  public FragmentHabitDetailContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvDetailContent) {
    this.rootView = rootView;
    this.tvDetailContent = tvDetailContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching the view. Attaching is left to addView, so attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.habit_fragment_habit_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitDetailContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      return new FragmentHabitDetailContentBinding((NestedScrollView) rootView, tvDetailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
