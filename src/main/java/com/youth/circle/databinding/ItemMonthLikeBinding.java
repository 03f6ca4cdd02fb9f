/*
 * Binds the item_month_like layout. Its ShapeConstraintLayout root holds shape views, image views,
 * text views and a LottieAnimationView. bind finds eight children by ID below the root and takes
 * rootRef from the root itself. It returns a populated instance or throws on the first missing
 * child. inflate only creates the view tree and delegates to bind, so both entry points share the
 * same checks.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.youth.circle.R;

public final class ItemMonthLikeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView bgView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ShapeView headBgImg;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as rootView. It comes from a cast in bind, not from a child lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ShapeConstraintLayout rootRef;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ShapeTextView topTv;

  public ItemMonthLikeBinding(@NonNull ShapeConstraintLayout rootView_, @NonNull ShapeView bgView,
      @NonNull TextView countTv, @NonNull ShapeView headBgImg, @NonNull ImageView headImg,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nameTv,
      @NonNull ShapeConstraintLayout rootRef, @NonNull ImageView topImg,
      @NonNull ShapeTextView topTv) {
    this.rootView = rootView_;
    this.bgView = bgView;
    this.countTv = countTv;
    this.headBgImg = headBgImg;
    this.headImg = headImg;
    this.lottieView = lottieView;
    this.nameTv = nameTv;
    this.rootRef = rootRef;
    this.topImg = topImg;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attach false. The branch
    // below attaches it when requested, which needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_month_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthLikeBinding bind(@NonNull View rootView) {
    // id is set before every lookup; after a break it still names the child that was not found,
    // and the throw below reports it.
    int id;
    missingId: {
      id = R.id.bg_view;
      // Each lookup casts to the declared type. If a view under this ID has a different class,
      // this fails as ClassCastException rather than as a missing view.
      ShapeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.head_bg_img;
      ShapeView headBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headBgImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The LottieAnimationView class has to be available at runtime, or loading this binding
      // fails before any lookup runs.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast runs before top_img and top_tv are checked. If the root is not a
      // ShapeConstraintLayout, the method fails here with ClassCastException, even when those
      // later views are also missing.
      ShapeConstraintLayout rootRef = (ShapeConstraintLayout) rootView;

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_tv;
      ShapeTextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // rootView and rootRef receive the same object, so either field reaches the root.
      return new ItemMonthLikeBinding((ShapeConstraintLayout) rootView, bgView, countTv, headBgImg,
          headImg, lottieView, nameTv, rootRef, topImg, topTv);
    }
    // Only the first missing ID is named; later lookups never run once one returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
