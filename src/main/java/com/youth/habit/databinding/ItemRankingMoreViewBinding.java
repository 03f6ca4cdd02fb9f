/*
 * Binds the habit_item_ranking_more_view layout, a ConstraintLayout root with a single required
 * ShapeRelativeLayout. Both inflate methods end in bind, which finds that view by id and returns a
 * holder. If the view is absent, bind throws a NullPointerException naming the id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class ItemRankingMoreViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final com.hjq.shape.layout.ShapeRelativeLayout srlRankingMore;

  public ItemRankingMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeRelativeLayout srlRankingMore) {
    this.rootView = rootView;
    this.srlRankingMore = srlRankingMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.habit_item_ranking_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingMoreViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.srl_ranking_more;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type under this id throws ClassCastException instead of reaching the null check.
      com.hjq.shape.layout.ShapeRelativeLayout srlRankingMore = ViewBindings.findChildViewById(rootView, id);
      if (srlRankingMore == null) {
        break missingId;
      }

      return new ItemRankingMoreViewBinding((ConstraintLayout) rootView, srlRankingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
