/*
 * Gives typed access to the activity_run_detail layout: a ConstraintLayout root with three
 * ImageViews and one FrameLayout below it. inflate turns the layout resource into views and hands
 * the root to bind. bind looks the four children up in a fixed order and either returns a binding
 * holding all of them or throws naming the first ID it could not find. rootAlias and rootView end
 * up as the same view object.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

public final class ActivityRunDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBg;

  @NonNull
  public final ImageView ivMoreDetail;

  @NonNull
  public final FrameLayout ivRunInfoImg;

  @NonNull
  public final ConstraintLayout rootAlias;

  public ActivityRunDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseBg, @NonNull ImageView ivMoreDetail,
      @NonNull FrameLayout ivRunInfoImg, @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCloseBg = ivCloseBg;
    this.ivMoreDetail = ivMoreDetail;
    this.ivRunInfoImg = ivRunInfoImg;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by hand, so the returned binding still wraps the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_run_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, iv_close_bg, iv_more_detail, ivRunInfoImg. For example, if
    // the first two exist but iv_more_detail does not, the break leaves id equal to
    // R.id.iv_more_detail, the exception names that resource, and ivRunInfoImg is never searched
    // for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_bg;
      ImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.iv_more_detail;
      ImageView ivMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreDetail == null) {
        break missingId;
      }

      id = R.id.ivRunInfoImg;
      // The target type is inferred from the local, so a view under this ID that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout ivRunInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRunInfoImg == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById only searches the root's
      // children, never the root itself.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      return new ActivityRunDetailBinding((ConstraintLayout) rootView, ivBack, ivCloseBg,
          ivMoreDetail, ivRunInfoImg, rootAlias);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
