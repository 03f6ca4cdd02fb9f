/*
 * Binds the layout_charitable_recommend_head layout: inflate creates its view tree, and bind looks
 * up three TextViews by id and wraps them, with the root, in one immutable object. The root is
 * also exposed as clCharitableRecommend, so both fields refer to the same ConstraintLayout.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;

public final class CharitableRecommendHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clCharitableRecommend;

  @NonNull
  public final TextView tvCharitableMore;

  @NonNull
  public final TextView tvCharitableTitle;

  @NonNull
  public final TextView tvCharitableTv;

  public CharitableRecommendHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCharitableRecommend, @NonNull TextView tvCharitableMore,
      @NonNull TextView tvCharitableTitle, @NonNull TextView tvCharitableTv) {
    this.rootView = rootView;
    this.clCharitableRecommend = clCharitableRecommend;
    this.tvCharitableMore = tvCharitableMore;
    this.tvCharitableTitle = tvCharitableTitle;
    this.tvCharitableTv = tvCharitableTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitableRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitableRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; when attaching is
    // requested it goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_charitable_recommend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitableRecommendHeadBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three text views exist.
      ConstraintLayout clCharitableRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_charitable_more;
      TextView tvCharitableMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCharitableMore == null) {
        break missingId;
      }

      id = R.id.tv_charitable_Title;
      TextView tvCharitableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharitableTitle == null) {
        break missingId;
      }

      id = R.id.tv_charitable_tv;
      TextView tvCharitableTv = ViewBindings.findChildViewById(rootView, id);
      if (tvCharitableTv == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; both casts yield the same reference.
      return new CharitableRecommendHeadBinding((ConstraintLayout) rootView,
          clCharitableRecommend, tvCharitableMore, tvCharitableTitle, tvCharitableTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, checked in the order tv_charitable_more,
    // tv_charitable_Title, tv_charitable_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
