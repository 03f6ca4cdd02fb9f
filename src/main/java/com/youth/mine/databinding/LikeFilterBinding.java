/*
 * Binds the like-filter dialog layout: a LinearLayout root holding a cancel text and two like
 * texts. inflate builds mine_dialog_like_filter and defers to bind. bind finds the three TextViews
 * in a fixed order and throws, naming the id of the one not found.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class LikeFilterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReceiveLike;

  @NonNull
  public final TextView tvSendLike;

  public LikeFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvReceiveLike, @NonNull TextView tvSendLike) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReceiveLike = tvReceiveLike;
    this.tvSendLike = tvSendLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it right
    // after inflating with attach set to false.
    View root = inflater.inflate(R.layout.mine_dialog_like_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // LikeDataBinding looks up the same tvReceiveLike and tvSendLike ids. Each binding searches
      // only under its own rootView, so the two never pick up each other's views.
      id = R.id.tvReceiveLike;
      TextView tvReceiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveLike == null) {
        break missingId;
      }

      id = R.id.tvSendLike;
      TextView tvSendLike = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLike == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new LikeFilterBinding((LinearLayout) rootView, tvCancel, tvReceiveLike, tvSendLike);
    }
    // Reached only after a break. For example, if tvSendLike is missing after tvCancel and
    // tvReceiveLike were found, id is still R.id.tvSendLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
