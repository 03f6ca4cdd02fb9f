/*
 * Binds one album grid cell. The cell's root is a SquareFrameLayout holding the image, a delete
 * icon, an add-empty frame and an upload tip text. inflate creates the cell from item_layout_album
 * and passes it to bind. bind finds the four children in a fixed order and keeps them in final
 * fields, so an adapter can switch between the filled and empty states without further lookups.
 * The first child that is missing stops binding with a NullPointerException that names its
 * resource.
 */
package com.android.upload.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.view.SquareFrameLayout;
import com.android.upload.view.R;

public final class ItemLayoutAlbumBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final FrameLayout rlAddEmpty;

  @NonNull
  public final TextView tvUploadTips;

  public ItemLayoutAlbumBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageDelete, @NonNull FrameLayout rlAddEmpty,
      @NonNull TextView tvUploadTips) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageDelete = ivImageDelete;
    this.rlAddEmpty = rlAddEmpty;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params without adding the cell. The
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, delete, add-empty, tips. If the image and the delete
    // icon are both missing, only the image id is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_delete;
      ImageView ivImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.rl_add_empty;
      FrameLayout rlAddEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddEmpty == null) {
        break missingId;
      }

      id = R.id.tv_upload_tips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // The root is cast to SquareFrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemLayoutAlbumBinding((SquareFrameLayout) rootView, ivImage, ivImageDelete,
          rlAddEmpty, tvUploadTips);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
