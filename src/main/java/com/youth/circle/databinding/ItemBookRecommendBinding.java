/*
 * Binds one book recommendation item layout, a ConstraintLayout root holding an image and three
 * text views. bind finds the four children by id in a fixed order. At the first one not found, it
 * throws a NullPointerException carrying that id's resource name. Both inflate overloads inflate
 * item_book_recommend_layout and feed it to bind.
 */
package com.youth.circle.databinding;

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

import com.youth.circle.R;

public final class ItemBookRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookRecommendImage;

  @NonNull
  public final TextView tvBookRecommendLooking;

  @NonNull
  public final TextView tvBookRecommendNo;

  @NonNull
  public final TextView tvBookRecommendTitle;

  public ItemBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookRecommendImage, @NonNull TextView tvBookRecommendLooking,
      @NonNull TextView tvBookRecommendNo, @NonNull TextView tvBookRecommendTitle) {
    this.rootView = rootView;
    this.ivBookRecommendImage = ivBookRecommendImage;
    this.tvBookRecommendLooking = tvBookRecommendLooking;
    this.tvBookRecommendNo = tvBookRecommendNo;
    this.tvBookRecommendTitle = tvBookRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRecommendBinding bind(@NonNull View rootView) {
    // id outlives the labeled block, so the failing lookup's id is still known after a break. For
    // example, if only tv_book_recommend_no is absent, the first two lookups pass, the third
    // breaks, and the exception names tv_book_recommend_no.
    int id;
    missingId: {
      id = R.id.iv_book_recommend_image;
      ImageView ivBookRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookRecommendImage == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_looking;
      TextView tvBookRecommendLooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendLooking == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_no;
      TextView tvBookRecommendNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendNo == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_title;
      TextView tvBookRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendTitle == null) {
        break missingId;
      }
      // The cast happens only after all four lookups succeed, so a root of another type fails with
      // ClassCastException rather than a missing-id message.
      return new ItemBookRecommendBinding((ConstraintLayout) rootView, ivBookRecommendImage,
          tvBookRecommendLooking, tvBookRecommendNo, tvBookRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root itself. parent, when
    // given, still supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
