/*
 * Binds the fast-share panel layout to typed fields. inflate loads the layout and passes the root
 * to bind, which looks up the six required child views in a fixed order. It either builds the
 * binding or throws, naming the first view it could not find. The root must be a LinearLayout, and
 * every field is set once in the constructor and never reassigned.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class CircleDetailFastShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout circleLocusShare;

  @NonNull
  public final ShapeLinearLayout circlePostShare;

  @NonNull
  public final ShapeLinearLayout circleWechatMomentShare;

  @NonNull
  public final ShapeLinearLayout circleWechatShare;

  @NonNull
  public final ConstraintLayout llCircleLocusShare;

  @NonNull
  public final View viewBottomBg;

  /**
   * Only stores references; the non-null checks are done in bind, so calling this constructor
   * directly skips them.
   */
  public CircleDetailFastShareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout circleLocusShare, @NonNull ShapeLinearLayout circlePostShare,
      @NonNull ShapeLinearLayout circleWechatMomentShare,
      @NonNull ShapeLinearLayout circleWechatShare,
      @NonNull ConstraintLayout llCircleLocusShare, @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.circleLocusShare = circleLocusShare;
    this.circlePostShare = circlePostShare;
    this.circleWechatMomentShare = circleWechatMomentShare;
    this.circleWechatShare = circleWechatShare;
    this.llCircleLocusShare = llCircleLocusShare;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailFastShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailFastShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the view is added by hand below; this means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.circle_detail_fast_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailFastShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found. For example, if circle_post_share is absent, the circle_locus_share lookup succeeds,
    // id is 0x7f0900fb at the break, and the later views are never searched.
    missingId: {
      id = R.id.circle_locus_share;
      ShapeLinearLayout circleLocusShare = ViewBindings.findChildViewById(rootView, id);
      if (circleLocusShare == null) {
        break missingId;
      }

      id = R.id.circle_post_share;
      ShapeLinearLayout circlePostShare = ViewBindings.findChildViewById(rootView, id);
      if (circlePostShare == null) {
        break missingId;
      }

      id = R.id.circle_wechat_moment_share;
      ShapeLinearLayout circleWechatMomentShare = ViewBindings.findChildViewById(rootView, id);
      if (circleWechatMomentShare == null) {
        break missingId;
      }

      id = R.id.circle_wechat_share;
      ShapeLinearLayout circleWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (circleWechatShare == null) {
        break missingId;
      }

      id = R.id.ll_circle_locus_share;
      ConstraintLayout llCircleLocusShare = ViewBindings.findChildViewById(rootView, id);
      if (llCircleLocusShare == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CircleDetailFastShareBinding((LinearLayout) rootView, circleLocusShare,
          circlePostShare, circleWechatMomentShare, circleWechatShare, llCircleLocusShare,
          viewBottomBg);
    }
    // getResourceName turns the stored id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
