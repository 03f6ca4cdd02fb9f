/*
 * Binds a ranking header layout with three children (a FrameLayout, an ImageView and a
 * TabIndicator) to final fields on a ConstraintLayout root. inflate creates the layout and hands
 * its root to bind. bind checks each id in turn and builds the object only when all three are
 * found; otherwise it reports the first missing id in a NullPointerException.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.habit.R;

public final class RankingHeadBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /** The bg. */
  @NonNull
  public final FrameLayout flRankHeadBg;

  /** The title. */
  @NonNull
  public final ImageView ivRankHeadTitle;

  /** The tab layout. */
  @NonNull
  public final TabIndicator rankTabLayout;

  /**
   * Stores the views without checks, so a direct caller must pass non-null views in the same order
   * that bind uses.
   */
  public RankingHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRankHeadBg, @NonNull ImageView ivRankHeadTitle,
      @NonNull TabIndicator rankTabLayout) {
    this.rootView = rootView;
    this.flRankHeadBg = flRankHeadBg;
    this.ivRankHeadTitle = ivRankHeadTitle;
    this.rankTabLayout = rankTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attach stays false so the root is
    // returned, and it is added by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.habit_layout_ranking_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingHeadBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips to the error path below, with id still holding the view that was not found;
    // for example, a missing tab view reports rank_tabLayout.
    missingId: {
      id = R.id.fl_rank_head_bg;
      FrameLayout flRankHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (flRankHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_head_title;
      ImageView ivRankHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeadTitle == null) {
        break missingId;
      }

      id = R.id.rank_tabLayout;
      TabIndicator rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new RankingHeadBinding((ConstraintLayout) rootView, flRankHeadBg, ivRankHeadTitle,
          rankTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
