/*
 * Inflates layout_organizations_ranking and keeps its ConstraintLayout root with five children
 * found inside it: a guideline, a shaped header, a shaped list and two text views. bind searches
 * for them in declared order. The first id not found ends the search and is named in a
 * NullPointerException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.youth.circle.R;

public final class LayoutOrganizationsRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id guideline3, not from an id called guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeConstraintLayout sclRankingHead;

  /**
   * Holds the list view itself; this binding sets no adapter or data on it.
   */
  @NonNull
  public final ShapeRecyclerView srvRankingTopThree;

  @NonNull
  public final TextView tvRankingHeadTitle;

  @NonNull
  public final TextView tvRankingMore;

  public LayoutOrganizationsRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeConstraintLayout sclRankingHead,
      @NonNull ShapeRecyclerView srvRankingTopThree, @NonNull TextView tvRankingHeadTitle,
      @NonNull TextView tvRankingMore) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sclRankingHead = sclRankingHead;
    this.srvRankingTopThree = srvRankingTopThree;
    this.tvRankingHeadTitle = tvRankingHeadTitle;
    this.tvRankingMore = tvRankingMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent rather than the new root. Attaching happens
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_organizations_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationsRankingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The field name guideline and the id guideline3 differ, so a rename on either side must be
      // made to match.
      id = R.id.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.scl_ranking_head;
      ShapeConstraintLayout sclRankingHead = ViewBindings.findChildViewById(rootView, id);
      if (sclRankingHead == null) {
        break missingId;
      }

      id = R.id.srv_ranking_top_three;
      ShapeRecyclerView srvRankingTopThree = ViewBindings.findChildViewById(rootView, id);
      if (srvRankingTopThree == null) {
        break missingId;
      }

      id = R.id.tv_ranking_head_title;
      TextView tvRankingHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_ranking_more;
      TextView tvRankingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutOrganizationsRankingBinding((ConstraintLayout) rootView, guideline,
          sclRankingHead, srvRankingTopThree, tvRankingHeadTitle, tvRankingMore);
    }
    // For example, if tv_ranking_more alone is missing, the four earlier lookups succeed and the
    // message names tv_ranking_more in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
