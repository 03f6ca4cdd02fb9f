/*
 * Inflates layout_recommend_list, whose root is a HorizontalScrollView, and keeps eleven children
 * found inside it. Apart from clRecommendRoot, they form two parallel sets numbered 1 and 2, each
 * with a header, a top container, a list, a title and a more link. bind searches for all eleven in
 * a fixed order. The first id not found ends the search and is named in a NullPointerException, so
 * later ids are never checked.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.SelfTrainShapeConstraintLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.youth.circle.R;

public final class LayoutRecommendListBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clRecommendHead1;

  @NonNull
  public final ShapeConstraintLayout clRecommendHead2;

  /**
   * Looked up as a child by its own id, so it is a separate view from the scroll view held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRecommendRoot;

  /**
   * The top containers use SelfTrainShapeConstraintLayout while the headers use
   * ShapeConstraintLayout, so a lookup fails if the layout gives these ids a view of another
   * class.
   */
  @NonNull
  public final SelfTrainShapeConstraintLayout clTop1;

  @NonNull
  public final SelfTrainShapeConstraintLayout clTop2;

  @NonNull
  public final ShapeRecyclerView rvRecommend1;

  @NonNull
  public final ShapeRecyclerView rvRecommend2;

  @NonNull
  public final TextView tvRecommendMore1;

  @NonNull
  public final TextView tvRecommendMore2;

  @NonNull
  public final TextView tvRecommendTitle1;

  @NonNull
  public final TextView tvRecommendTitle2;

  public LayoutRecommendListBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ShapeConstraintLayout clRecommendHead1,
      @NonNull ShapeConstraintLayout clRecommendHead2, @NonNull ConstraintLayout clRecommendRoot,
      @NonNull SelfTrainShapeConstraintLayout clTop1,
      @NonNull SelfTrainShapeConstraintLayout clTop2, @NonNull ShapeRecyclerView rvRecommend1,
      @NonNull ShapeRecyclerView rvRecommend2, @NonNull TextView tvRecommendMore1,
      @NonNull TextView tvRecommendMore2, @NonNull TextView tvRecommendTitle1,
      @NonNull TextView tvRecommendTitle2) {
    this.rootView = rootView;
    this.clRecommendHead1 = clRecommendHead1;
    this.clRecommendHead2 = clRecommendHead2;
    this.clRecommendRoot = clRecommendRoot;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.rvRecommend1 = rvRecommend1;
    this.rvRecommend2 = rvRecommend2;
    this.tvRecommendMore1 = tvRecommendMore1;
    this.tvRecommendMore2 = tvRecommendMore2;
    this.tvRecommendTitle1 = tvRecommendTitle1;
    this.tvRecommendTitle2 = tvRecommendTitle2;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent rather than the new root. Attaching happens
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run by kind, not by set: both heads, the root container, both tops, both lists,
      // both more links, then both titles. Adding a view means adding a lookup, a field and a
      // constructor argument in matching positions.
      id = R.id.cl_recommend_head1;
      ShapeConstraintLayout clRecommendHead1 = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendHead1 == null) {
        break missingId;
      }

      id = R.id.cl_recommend_head2;
      ShapeConstraintLayout clRecommendHead2 = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendHead2 == null) {
        break missingId;
      }

      id = R.id.cl_recommend_root;
      ConstraintLayout clRecommendRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendRoot == null) {
        break missingId;
      }

      id = R.id.cl_top1;
      SelfTrainShapeConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top2;
      SelfTrainShapeConstraintLayout clTop2 = ViewBindings.findChildViewById(rootView, id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.rv_recommend1;
      ShapeRecyclerView rvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend1 == null) {
        break missingId;
      }

      id = R.id.rv_recommend2;
      ShapeRecyclerView rvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more1;
      TextView tvRecommendMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore1 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more2;
      TextView tvRecommendMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title1;
      TextView tvRecommendTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle1 == null) {
        break missingId;
      }

      // This is the last lookup, so it is reached only when the ten ids before it were all found.
      id = R.id.tv_recommend_title2;
      TextView tvRecommendTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a HorizontalScrollView.
      return new LayoutRecommendListBinding((HorizontalScrollView) rootView, clRecommendHead1,
          clRecommendHead2, clRecommendRoot, clTop1, clTop2, rvRecommend1, rvRecommend2,
          tvRecommendMore1, tvRecommendMore2, tvRecommendTitle1, tvRecommendTitle2);
    }
    // For example, if rv_recommend1 and tv_recommend_title2 are both missing, the search stops at
    // rv_recommend1 and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
