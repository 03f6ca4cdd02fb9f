/*
 * Binds the layout_welfareinformation_header layout: a ConstraintLayout root with one required
 * ImageView under R.id.advert_img. It can be used on its own through inflate or bind, and
 * WelfareInformationBinding calls bind on the included header in its own layout.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;

public final class WelfareInformationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertImg;

  public WelfareInformationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertImg) {
    this.rootView = rootView;
    this.advertImg = advertImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welfareinformation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareInformationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw always means advert_img was not found, so the
    // message names that id.
    missingId: {
      id = R.id.advert_img;
      ImageView advertImg = ViewBindings.findChildViewById(rootView, id);
      if (advertImg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though the image was found.
      return new WelfareInformationHeaderBinding((ConstraintLayout) rootView, advertImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
