/*
 * Binds the rank layout, whose root is a NestedScrollView, to a rank container, an embedded
 * rank-item binding, a more-view container, a RecyclerView and a rule TextView. inflate passes the
 * new view tree to bind. bind checks each child in order and throws at the first missing id. The
 * included row is bound by TeamRankItemBinding.bind on the view found under include_my_rank_item,
 * so its own children must exist as well.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class RankFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clRank;

  /**
   * A nested binding rather than a View; callers reach the included row's views and root through
   * it.
   */
  @NonNull
  public final TeamRankItemBinding includeMyRankItem;

  @NonNull
  public final ConstraintLayout rankMoreView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvRankListRule;

  public RankFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clRank, @NonNull TeamRankItemBinding includeMyRankItem,
      @NonNull ConstraintLayout rankMoreView, @NonNull RecyclerView rvRank,
      @NonNull TextView tvRankListRule) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.includeMyRankItem = includeMyRankItem;
    this.rankMoreView = rankMoreView;
    this.rvRank = rvRank;
    this.tvRankListRule = tvRankListRule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.include_my_rank_item;
      // Kept as a plain View because it is only handed to the nested bind.
      View includeMyRankItem = ViewBindings.findChildViewById(rootView, id);
      if (includeMyRankItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception it throws for the
      // included row propagates before rank_more_view is checked.
      TeamRankItemBinding binding_includeMyRankItem = TeamRankItemBinding.bind(includeMyRankItem);

      id = R.id.rank_more_view;
      ConstraintLayout rankMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rankMoreView == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // The id mixes cases (tv_rankList_Rule), and resource ids must match exactly.
      id = R.id.tv_rankList_Rule;
      TextView tvRankListRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRankListRule == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new RankFragmentBinding((NestedScrollView) rootView, clRank, binding_includeMyRankItem,
          rankMoreView, rvRank, tvRankListRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
