/*
 * Binds the layout_welfare_post_like layout: a LinearLayout root holding a LottieAnimationView
 * under R.id.iv_like and a TextView under R.id.tv_like_num. Both inflate overloads end in bind,
 * which looks up the two views in that order and throws, naming the first one that is absent.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.welfare.R;

public final class WelfarePostLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final TextView tvLikeNum;

  public WelfarePostLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivLike, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfarePostLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfarePostLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view joins it through addView alone, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_welfare_post_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfarePostLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_like is checked before tv_like_num, so if both are absent the exception names iv_like.
      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, after both
      // lookups have already succeeded.
      return new WelfarePostLikeBinding((LinearLayout) rootView, ivLike, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
