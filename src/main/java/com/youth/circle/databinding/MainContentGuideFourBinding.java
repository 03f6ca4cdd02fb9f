/*
 * Binds the main_content_guide_four layout, holding its root, one image and one ShapeTextView
 * button in final fields. The inflate overloads hand the inflated root to bind, which resolves the
 * image and then the button by id, and throws a NullPointerException carrying the first id it
 * fails to find.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.R;

public final class MainContentGuideFourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainGuideFour;

  @NonNull
  public final ShapeTextView stvMainFourGuideFinish;

  public MainContentGuideFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainGuideFour, @NonNull ShapeTextView stvMainFourGuideFinish) {
    this.rootView = rootView;
    this.ivMainGuideFour = ivMainGuideFour;
    this.stvMainFourGuideFinish = stvMainFourGuideFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no layout params are built for the root, so its layout_width and
   * layout_height attributes take no effect at inflation.
   */
  @NonNull
  public static MainContentGuideFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentGuideFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below instead of the inflater, so the inflater only
    // reads the parent for layout params; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_content_guide_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentGuideFourBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: with both views
      // absent, the message names iv_main_guide_four, because the block breaks at the first
      // failure.
      id = R.id.iv_main_guide_four;
      ImageView ivMainGuideFour = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGuideFour == null) {
        break missingId;
      }

      id = R.id.stv_main_four_guide_finish;
      ShapeTextView stvMainFourGuideFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvMainFourGuideFinish == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the layout's root; any other type throws ClassCastException
      // here.
      return new MainContentGuideFourBinding((ConstraintLayout) rootView, ivMainGuideFour,
          stvMainFourGuideFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
