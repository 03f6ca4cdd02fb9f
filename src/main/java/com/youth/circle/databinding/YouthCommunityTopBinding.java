/*
 * Inflates or wraps the view_youthcommunity_top view tree and keeps typed references to its banner
 * indicator view, image, linear layout, recommend list layout and RecyclerView. Both inflate
 * overloads end in bind. bind looks up the five child ids in order and constructs the binding only
 * when all are found; the first missing id ends bind with a NullPointerException naming it. The
 * root is cast to ConstraintLayout after the lookups.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.indicator.BannerIndicatorView;
import com.youth.circle.R;
import com.youth.circle.view.widget.RecommendListLayout;

public final class YouthCommunityTopBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicatorView bannerPager;

  @NonNull
  public final ImageView day21Img;

  @NonNull
  public final LinearLayout llCharitable;

  @NonNull
  public final RecommendListLayout recommendRl;

  /**
   * Bound as a plain RecyclerView; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView threeRv;

  /**
   * Stores the references unchecked; bind is what guarantees that all five children were found.
   */
  public YouthCommunityTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicatorView bannerPager, @NonNull ImageView day21Img,
      @NonNull LinearLayout llCharitable, @NonNull RecommendListLayout recommendRl,
      @NonNull RecyclerView threeRv) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.day21Img = day21Img;
    this.llCharitable = llCharitable;
    this.recommendRl = recommendRl;
    this.threeRv = threeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthCommunityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthCommunityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_youthcommunity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthCommunityTopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. For example,
    // with bannerPager and day21_img found but ll_charitable absent, the message names
    // ll_charitable and the last two ids are never searched.
    missingId: {
      id = R.id.bannerPager;
      BannerIndicatorView bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.day21_img;
      ImageView day21Img = ViewBindings.findChildViewById(rootView, id);
      if (day21Img == null) {
        break missingId;
      }

      id = R.id.ll_charitable;
      LinearLayout llCharitable = ViewBindings.findChildViewById(rootView, id);
      if (llCharitable == null) {
        break missingId;
      }

      id = R.id.recommend_rl;
      RecommendListLayout recommendRl = ViewBindings.findChildViewById(rootView, id);
      if (recommendRl == null) {
        break missingId;
      }

      id = R.id.three_rv;
      RecyclerView threeRv = ViewBindings.findChildViewById(rootView, id);
      if (threeRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all five ids resolve.
      return new YouthCommunityTopBinding((ConstraintLayout) rootView, bannerPager, day21Img,
          llCharitable, recommendRl, threeRv);
    }
    // getResourceName converts the int id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
