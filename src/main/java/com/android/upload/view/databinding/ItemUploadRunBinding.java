/*
 * Binds the upload-run item. The item's root is a ConstraintLayout with four image views, a
 * ShapeRelativeLayout container and two text views. inflate creates the item from item_upload_run
 * and passes it to bind. bind looks up all seven children by id in a fixed order and stores them
 * in final fields. A missing child stops binding with a NullPointerException that names the first
 * absent id, so a layout edit that drops or renames a view fails on first bind and not on later
 * use.
 */
package com.android.upload.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.upload.view.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemUploadRunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView centermark;

  @NonNull
  public final ImageView ivRunBgTip;

  @NonNull
  public final ImageView ivRunDelete;

  @NonNull
  public final ImageView ivRunImage;

  @NonNull
  public final ShapeRelativeLayout rlRunImage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUploadTips;

  public ItemUploadRunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centermark,
      @NonNull ImageView ivRunBgTip, @NonNull ImageView ivRunDelete, @NonNull ImageView ivRunImage,
      @NonNull ShapeRelativeLayout rlRunImage, @NonNull TextView tvTips,
      @NonNull TextView tvUploadTips) {
    this.rootView = rootView;
    this.centermark = centermark;
    this.ivRunBgTip = ivRunBgTip;
    this.ivRunDelete = ivRunDelete;
    this.ivRunImage = ivRunImage;
    this.rlRunImage = rlRunImage;
    this.tvTips = tvTips;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added to parent afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadRunBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a lookup breaks out of this block the
    // error names that exact id.
    missingId: {
      id = R.id.centermark;
      ImageView centermark = ViewBindings.findChildViewById(rootView, id);
      if (centermark == null) {
        break missingId;
      }

      id = R.id.iv_run_bg_tip;
      ImageView ivRunBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRunBgTip == null) {
        break missingId;
      }

      // The delete icon is looked up under R.id.ivRunDelete, so the layout must use that exact id
      // name for it.
      id = R.id.ivRunDelete;
      ImageView ivRunDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRunDelete == null) {
        break missingId;
      }

      id = R.id.iv_run_image;
      ImageView ivRunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRunImage == null) {
        break missingId;
      }

      id = R.id.rl_run_image;
      // The container must be a ShapeRelativeLayout from the hjq shape library.
      // ViewBindings.findChildViewById returns it already typed, so a different view type there
      // would fail when it is assigned.
      ShapeRelativeLayout rlRunImage = ViewBindings.findChildViewById(rootView, id);
      if (rlRunImage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_tips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so changing the layout's root type throws
      // ClassCastException here.
      return new ItemUploadRunBinding((ConstraintLayout) rootView, centermark, ivRunBgTip,
          ivRunDelete, ivRunImage, rlRunImage, tvTips, tvUploadTips);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
