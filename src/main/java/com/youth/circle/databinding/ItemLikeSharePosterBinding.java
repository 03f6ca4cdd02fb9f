/*
 * Inflates or wraps the item_like_share_poster view tree and keeps a typed reference to its single
 * text view. bind requires the root to be a ShapeLinearLayout with a child whose id is
 * tv_item_like_poster, and throws a NullPointerException naming that id when the child is missing.
 * rootView and rootLayout hold the same object.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.circle.R;

public final class ItemLikeSharePosterBinding implements ViewBinding {

  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final TextView tvItemLikePoster;

  public ItemLikeSharePosterBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout rootLayout, @NonNull TextView tvItemLikePoster) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvItemLikePoster = tvItemLikePoster;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_like_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeSharePosterBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // even when the text view is present.
    ShapeLinearLayout rootLayout = (ShapeLinearLayout) rootView;

    int id;
    // Only one id is checked, so on a break id always holds R.id.tv_item_like_poster and the
    // message names it.
    missingId: {
      id = R.id.tv_item_like_poster;
      TextView tvItemLikePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLikePoster == null) {
        break missingId;
      }

      return new ItemLikeSharePosterBinding((ShapeLinearLayout) rootView, rootLayout,
          tvItemLikePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
