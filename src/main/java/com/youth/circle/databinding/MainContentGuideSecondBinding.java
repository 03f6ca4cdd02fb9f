/*
 * Binds the main_content_guide_second layout: a ConstraintLayout root with an image and a
 * ShapeTextView. The inflate overloads turn the layout into views and pass the root to bind. bind
 * looks up iv_main_guide_second and then stv_main_guide_next, and builds the binding only if both
 * exist. A missing one raises a NullPointerException with its resource name.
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

public final class MainContentGuideSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainGuideSecond;

  @NonNull
  public final ShapeTextView stvMainGuideNext;

  public MainContentGuideSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainGuideSecond, @NonNull ShapeTextView stvMainGuideNext) {
    this.rootView = rootView;
    this.ivMainGuideSecond = ivMainGuideSecond;
    this.stvMainGuideNext = stvMainGuideNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it after
   * inflating without attaching.
   */
  @NonNull
  public static MainContentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_content_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentGuideSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing view; if both
    // views are missing, only iv_main_guide_second is reported because it is checked first.
    missingId: {
      id = R.id.iv_main_guide_second;
      ImageView ivMainGuideSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGuideSecond == null) {
        break missingId;
      }

      id = R.id.stv_main_guide_next;
      ShapeTextView stvMainGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (stvMainGuideNext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MainContentGuideSecondBinding((ConstraintLayout) rootView, ivMainGuideSecond,
          stvMainGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
