/*
 * Gives typed access to the layout_rule_run layout: a ConstraintLayout root holding a RecyclerView
 * and a title TextView. inflate creates the views and passes the root to bind. bind looks both
 * children up by ID and either returns the binding or throws naming the ID that was not found.
 * Callers therefore get both views or an exception, never a binding with a null field.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

public final class LayoutRuleRunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRunRule;

  @NonNull
  public final TextView tvRunHabitTitle;

  public LayoutRuleRunBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRunRule,
      @NonNull TextView tvRunHabitTitle) {
    this.rootView = rootView;
    this.rvRunRule = rvRunRule;
    this.tvRunHabitTitle = tvRunHabitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuleRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent receives the view only after inflation, so the root handed to bind is the
    // layout's own.
    View root = inflater.inflate(R.layout.layout_rule_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuleRunBinding bind(@NonNull View rootView) {
    int id;
    // rv_run_rule is checked before tv_run_habit_title. If both are missing, only rv_run_rule is
    // named, because the first break skips the second lookup.
    missingId: {
      id = R.id.rv_run_rule;
      RecyclerView rvRunRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRunRule == null) {
        break missingId;
      }

      id = R.id.tv_run_habit_title;
      TextView tvRunHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunHabitTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups. A missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new LayoutRuleRunBinding((ConstraintLayout) rootView, rvRunRule, tvRunHabitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
