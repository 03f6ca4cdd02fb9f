/*
 * Binds the main_content_guide_first layout, exposing its image and its ShapeTextView button
 * alongside the root. The inflate overloads inflate the layout and call bind, which resolves both
 * ids in order and wraps them with the root, or throws naming the first missing id.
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

public final class MainContentGuideFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainGuideFirst;

  @NonNull
  public final ShapeTextView stvMainFirstGuideNext;

  public MainContentGuideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainGuideFirst, @NonNull ShapeTextView stvMainFirstGuideNext) {
    this.rootView = rootView;
    this.ivMainGuideFirst = ivMainGuideFirst;
    this.stvMainFirstGuideNext = stvMainFirstGuideNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params, so the layout_ attributes on the
   * layout's root are dropped until the view is added somewhere.
   */
  @NonNull
  public static MainContentGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false still lets the inflater produce the root's layout
    // params. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_content_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentGuideFirstBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup sets id first so the exception below names the failing view; for example, it
      // reports iv_main_guide_first when the image is absent.
      id = R.id.iv_main_guide_first;
      ImageView ivMainGuideFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGuideFirst == null) {
        break missingId;
      }

      id = R.id.stv_main_first_guide_next;
      ShapeTextView stvMainFirstGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (stvMainFirstGuideNext == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new MainContentGuideFirstBinding((ConstraintLayout) rootView, ivMainGuideFirst,
          stvMainFirstGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
