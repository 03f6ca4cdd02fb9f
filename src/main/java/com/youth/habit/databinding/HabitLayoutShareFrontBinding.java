/*
 * Builds a holder for the habit_layout_habit_share_front layout, with an ImageView and a TextView
 * under a ConstraintLayout root. The inflate methods inflate the layout and pass its root to bind,
 * which finds both children by ID or throws a NullPointerException naming the first missing one.
 */
package com.youth.habit.databinding;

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

import com.youth.habit.R;

public final class HabitLayoutShareFrontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareInfoImage;

  @NonNull
  public final TextView loadingText;

  public HabitLayoutShareFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareInfoImage, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.shareInfoImage = shareInfoImage;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitLayoutShareFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitLayoutShareFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params, so attaching is left to the addView step.
    View root = inflater.inflate(R.layout.habit_layout_habit_share_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitLayoutShareFrontBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // ivShareInfoImg is checked before share_item_loading, so when both are absent the message
      // names ivShareInfoImg.
      id = R.id.ivShareInfoImg;
      ImageView shareInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoImage == null) {
        break missingId;
      }

      id = R.id.share_item_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Reached only after both children are found, and a root other than ConstraintLayout throws
      // ClassCastException here.
      return new HabitLayoutShareFrontBinding((ConstraintLayout) rootView, shareInfoImage,
          loadingText);
    }
    // Turns the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
