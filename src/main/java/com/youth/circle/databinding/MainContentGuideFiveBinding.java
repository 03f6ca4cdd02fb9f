/*
 * Binds the main_content_guide_five layout, pairing its root with an image and a ShapeTextView
 * button. Both inflate paths end in bind, which checks the image id and then the button id,
 * returning an instance only when both are found and otherwise throwing with the missing id's
 * name.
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

public final class MainContentGuideFiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainGuideFive;

  @NonNull
  public final ShapeTextView stvMainFiveGuideFinish;

  public MainContentGuideFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainGuideFive, @NonNull ShapeTextView stvMainFiveGuideFinish) {
    this.rootView = rootView;
    this.ivMainGuideFive = ivMainGuideFive;
    this.stvMainFiveGuideFinish = stvMainFiveGuideFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent here, so the layout params declared on it are not
   * applied; use the three-argument form to get them from a container.
   */
  @NonNull
  public static MainContentGuideFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentGuideFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding the view is done explicitly below, so
    // a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.main_content_guide_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentGuideFiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each search so the message after the block names the view that was
      // not found. If only stv_main_five_guide_finish is missing, the message carries that id's
      // resource name.
      id = R.id.iv_main_guide_five;
      ImageView ivMainGuideFive = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGuideFive == null) {
        break missingId;
      }

      id = R.id.stv_main_five_guide_finish;
      ShapeTextView stvMainFiveGuideFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvMainFiveGuideFinish == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new MainContentGuideFiveBinding((ConstraintLayout) rootView, ivMainGuideFive,
          stvMainFiveGuideFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
