/*
 * Binds the avatar selection dialog layout: a LinearLayout root with three platform TextViews for
 * cancel, camera and photo choices. inflate builds the views from the layout resource and hands
 * the root to bind. bind looks up the three in the order cancel, camera, photo and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class MineDialogAvatarSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView fromCameraText;

  @NonNull
  public final TextView fromPhotoText;

  public MineDialogAvatarSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView fromCameraText,
      @NonNull TextView fromPhotoText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.fromCameraText = fromCameraText;
    this.fromPhotoText = fromPhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the inflater uses parent only for layout params;
    // attaching is a separate addView step taken only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_avatar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAvatarSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set just before its lookup, so after a break it names the view that was missing,
    // and the code after the block reports it.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_from_camera;
      TextView fromCameraText = ViewBindings.findChildViewById(rootView, id);
      if (fromCameraText == null) {
        break missingId;
      }

      id = R.id.tv_from_photo;
      TextView fromPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (fromPhotoText == null) {
        break missingId;
      }

      return new MineDialogAvatarSelectBinding((LinearLayout) rootView, cancelText, fromCameraText,
          fromPhotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
