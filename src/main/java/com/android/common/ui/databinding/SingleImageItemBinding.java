/*
 * Holds typed references to the views of the item_single_img layout, whose FrameLayout root holds
 * an ImageView and an AppCompatTextView. bind resolves mImage and then mTv_tips by id and reuses
 * the root for single_img_FrazeLayout. It then builds the binding, or throws a
 * NullPointerException naming the first absent id.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.R;

public final class SingleImageItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final AppCompatTextView mTvTips;

  /**
   * Aliases rootView: bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout single_img_FrazeLayout;

  public SingleImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImage,
      @NonNull AppCompatTextView mTvTips, @NonNull FrameLayout single_img_FrazeLayout) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.mTvTips = mTvTips;
    this.single_img_FrazeLayout = single_img_FrazeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only lends layout parameters.
    // addView attaches afterwards when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mTv_tips;
      AppCompatTextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a root that is not a FrameLayout fails here
      // with ClassCastException rather than with the missing-id message.
      FrameLayout single_img_FrazeLayout = (FrameLayout) rootView;

      return new SingleImageItemBinding((FrameLayout) rootView, mImage, mTvTips,
          single_img_FrazeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
