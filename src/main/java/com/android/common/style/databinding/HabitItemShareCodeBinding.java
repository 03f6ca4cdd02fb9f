/*
 * Gives typed access to the share-code item layout: a ConstraintLayout root holding a share code
 * image, a logo image and a hint text. inflate builds the views from the layout resource and hands
 * the root to bind, which finds the three children by id in turn. The first one that is missing
 * stops the search and raises a NullPointerException naming that id.
 */
package com.android.common.style.databinding;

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

import com.android.common.style.R;

public final class HabitItemShareCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareCodeImage;

  @NonNull
  public final ImageView shareLogoImage;

  @NonNull
  public final TextView shareHintText;

  public HabitItemShareCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareCodeImage, @NonNull ImageView shareLogoImage,
      @NonNull TextView shareHintText) {
    this.rootView = rootView;
    this.shareCodeImage = shareCodeImage;
    this.shareLogoImage = shareLogoImage;
    this.shareHintText = shareHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's layout params apply to the root,
    // while the attach is done separately below and only when asked; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.habit_item_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemShareCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order code image, logo, hint; id is set before each one so that, on a
    // break, it names the view that was not found.
    missingId: {
      id = R.id.habit_share_code;
      ImageView shareCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_habit_share_logo;
      ImageView shareLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (shareLogoImage == null) {
        break missingId;
      }

      id = R.id.tvShareHint;
      TextView shareHintText = ViewBindings.findChildViewById(rootView, id);
      if (shareHintText == null) {
        break missingId;
      }

      // The root is cast, not checked; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new HabitItemShareCodeBinding((ConstraintLayout) rootView, shareCodeImage,
          shareLogoImage, shareHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
