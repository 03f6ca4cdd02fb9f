/*
 * Binds the main_content_guide_three layout: a ConstraintLayout root with an image and a
 * ShapeTextView. The inflate overloads turn the layout into views and pass the root to bind. bind
 * looks up iv_main_guide_three and then stv_main_three_guide_next, and builds the binding only if
 * both exist. A missing one raises a NullPointerException carrying its resource name.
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

public final class MainContentGuideThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainGuideThree;

  @NonNull
  public final ShapeTextView stvMainThreeGuideNext;

  public MainContentGuideThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainGuideThree, @NonNull ShapeTextView stvMainThreeGuideNext) {
    this.rootView = rootView;
    this.ivMainGuideThree = ivMainGuideThree;
    this.stvMainThreeGuideNext = stvMainThreeGuideNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentGuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it after
   * inflating without attaching.
   */
  @NonNull
  public static MainContentGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_content_guide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentGuideThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.iv_main_guide_three;
      ImageView ivMainGuideThree = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGuideThree == null) {
        break missingId;
      }

      // If iv_main_guide_three was missing, this lookup never runs, so only that first id appears
      // in the error.
      id = R.id.stv_main_three_guide_next;
      ShapeTextView stvMainThreeGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (stvMainThreeGuideNext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MainContentGuideThreeBinding((ConstraintLayout) rootView, ivMainGuideThree,
          stvMainThreeGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
