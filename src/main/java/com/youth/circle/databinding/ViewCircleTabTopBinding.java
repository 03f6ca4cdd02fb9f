/*
 * Wraps the circle tab top header: a ConstraintLayout root with a banner indicator, a like list,
 * organisation widgets and a rank container. bind resolves all nine children in a fixed order and
 * throws on the first ID it cannot find, so a partly matching layout yields no binding at all. The
 * binding keeps only references; filling the views is left to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.indicator.BannerIndicatorView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.circle.R;

/**
 * 圈子Tab顶部
 */
public final class ViewCircleTabTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicatorView bannerPager;

  @NonNull
  public final RecyclerView likeRv;

  @NonNull
  public final TextView monthLikeTv;

  @NonNull
  public final ImageView moreIv;

  /**
   * orgLl, rankCl and their siblings are found with findChildViewById, which searches the whole
   * subtree. A view nested inside orgLl is therefore found just as a direct child would be.
   */
  @NonNull
  public final ShapeLinearLayout orgLl;

  @NonNull
  public final ImageView orgLogoImg;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final ImageView orgTypeImg;

  @NonNull
  public final ShapeConstraintLayout rankCl;

  public ViewCircleTabTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicatorView bannerPager, @NonNull RecyclerView likeRv,
      @NonNull TextView monthLikeTv, @NonNull ImageView moreIv, @NonNull ShapeLinearLayout orgLl,
      @NonNull ImageView orgLogoImg, @NonNull TextView orgNameTv, @NonNull ImageView orgTypeImg,
      @NonNull ShapeConstraintLayout rankCl) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.likeRv = likeRv;
    this.monthLikeTv = monthLikeTv;
    this.moreIv = moreIv;
    this.orgLl = orgLl;
    this.orgLogoImg = orgLogoImg;
    this.orgNameTv = orgNameTv;
    this.orgTypeImg = orgTypeImg;
    this.rankCl = rankCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The optional addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_circle_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleTabTopBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order of the fields, and each assigns id before searching, so a
    // break leaves id on the first absent view. For example, with org_name_tv missing, six lookups
    // pass, the seventh breaks, and later IDs such as org_type_img and rank_cl are never checked.
    missingId: {
      id = R.id.bannerPager;
      BannerIndicatorView bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.like_rv;
      RecyclerView likeRv = ViewBindings.findChildViewById(rootView, id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.month_like_tv;
      TextView monthLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (monthLikeTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.org_ll;
      // The generic findChildViewById returns whatever type the assignment expects. A view with
      // this ID but a different class fails with ClassCastException rather than reaching this null
      // check.
      ShapeLinearLayout orgLl = ViewBindings.findChildViewById(rootView, id);
      if (orgLl == null) {
        break missingId;
      }

      id = R.id.org_logo_img;
      ImageView orgLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoImg == null) {
        break missingId;
      }

      id = R.id.org_name_tv;
      TextView orgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTv == null) {
        break missingId;
      }

      id = R.id.org_type_img;
      ImageView orgTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeImg == null) {
        break missingId;
      }

      id = R.id.rank_cl;
      ShapeConstraintLayout rankCl = ViewBindings.findChildViewById(rootView, id);
      if (rankCl == null) {
        break missingId;
      }

      return new ViewCircleTabTopBinding((ConstraintLayout) rootView, bannerPager, likeRv,
          monthLikeTv, moreIv, orgLl, orgLogoImg, orgNameTv, orgTypeImg, rankCl);
    }
    // getResourceName maps the failing numeric ID back to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
