/*
 * Binds the mine_item_title_like_filter layout to six fields under a RelativeLayout root. The
 * fields are two LinearLayouts and two arrow ImageViews named for a like filter and a time filter,
 * plus the text views tvCurScrollMouth and tvFilter. inflate produces the tree, and bind fills the
 * fields or throws a NullPointerException naming the first missing child id.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineItemTitleLikeFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLikeFilterArrow;

  @NonNull
  public final ImageView ivTimeFilterArrow;

  @NonNull
  public final LinearLayout llLikeFilter;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final TextView tvCurScrollMouth;

  @NonNull
  public final TextView tvFilter;

  /**
   * Stores the views without checking them; only bind guarantees they came from one inflated tree.
   */
  public MineItemTitleLikeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLikeFilterArrow, @NonNull ImageView ivTimeFilterArrow,
      @NonNull LinearLayout llLikeFilter, @NonNull LinearLayout llTimeFilter,
      @NonNull TextView tvCurScrollMouth, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.ivLikeFilterArrow = ivLikeFilterArrow;
    this.ivTimeFilterArrow = ivTimeFilterArrow;
    this.llLikeFilter = llLikeFilter;
    this.llTimeFilter = llTimeFilter;
    this.tvCurScrollMouth = tvCurScrollMouth;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemTitleLikeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is never attached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemTitleLikeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the returned view as the layout root rather than the parent.
    // bind needs that root so it can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.mine_item_title_like_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemTitleLikeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order; a break from any of them skips the constructor and lands on
    // the throw.
    missingId: {
      id = R.id.ivLikeFilterArrow;
      ImageView ivLikeFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFilterArrow == null) {
        break missingId;
      }

      id = R.id.ivTimeFilterArrow;
      ImageView ivTimeFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFilterArrow == null) {
        break missingId;
      }

      id = R.id.llLikeFilter;
      LinearLayout llLikeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llLikeFilter == null) {
        break missingId;
      }

      id = R.id.llTimeFilter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      // The resource id is used exactly as spelled, so renaming the field alone would not change
      // which view is found.
      id = R.id.tvCurScrollMouth;
      TextView tvCurScrollMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurScrollMouth == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root element
      // is another type, even when every child was found.
      return new MineItemTitleLikeFilterBinding((RelativeLayout) rootView, ivLikeFilterArrow,
          ivTimeFilterArrow, llLikeFilter, llTimeFilter, tvCurScrollMouth, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
