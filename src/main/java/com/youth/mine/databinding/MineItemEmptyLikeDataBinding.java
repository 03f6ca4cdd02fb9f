/*
 * Binds the mine_item_empty_like_data layout, an image and a text view under a ConstraintLayout
 * root, to typed fields. inflate builds the tree and passes it to bind, which looks up ivEmpty and
 * then tvLikeEmpty. It builds the binding only if both are present, and otherwise throws naming
 * the first absent id.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineItemEmptyLikeDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvLikeEmpty;

  public MineItemEmptyLikeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView tvLikeEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvLikeEmpty = tvLikeEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemEmptyLikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemEmptyLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, if given, only supplies layout params, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_empty_like_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemEmptyLikeDataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If both views are missing, only ivEmpty is reported, since it is checked first.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvLikeEmpty;
      TextView tvLikeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeEmpty == null) {
        break missingId;
      }

      // The cast fails if the bound view is not a ConstraintLayout, even when both children were
      // found.
      return new MineItemEmptyLikeDataBinding((ConstraintLayout) rootView, ivEmpty, tvLikeEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
