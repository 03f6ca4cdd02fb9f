/*
 * Wraps the item_information_photo layout, whose root view is itself the only bound view, an
 * ImageView. inflate builds that view, and bind casts it into both fields without any lookup by
 * id.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.welfare.R;

public final class InformationPhotoItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView photoImg;

  public InformationPhotoItemBinding(@NonNull ImageView rootView, @NonNull ImageView photoImg) {
    this.rootView = rootView;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the inflated ImageView itself is returned.
    View root = inflater.inflate(R.layout.item_information_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationPhotoItemBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before any cast, since no
    // child lookup would otherwise reach the null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an ImageView, or this cast throws ClassCastException.
    ImageView photoImg = (ImageView) rootView;

    return new InformationPhotoItemBinding((ImageView) rootView, photoImg);
  }
}
