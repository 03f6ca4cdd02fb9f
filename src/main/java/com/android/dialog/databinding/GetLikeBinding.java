/*
 * Inflates or wraps the like_dialog_get_like layout and exposes its ConstraintLayout root plus
 * nine child views as final fields. Callers use inflate to build a new view tree or bind to adopt
 * an existing one. Both paths end in bind, which resolves each child by ID in a fixed order. It
 * fails fast with a NullPointerException naming the first ID not found, so every field of a
 * returned binding is non-null.
 */
package com.android.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.AtMostRecyclerView;
import com.android.common.ui.widget.StrokeTextView;
import com.android.dialog.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class GetLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose ID is guideline2, not guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLikeBg;

  @NonNull
  public final ShapeLinearLayout llLikeUser;

  @NonNull
  public final StrokeTextView tvGetLikeLeft;

  @NonNull
  public final StrokeTextView tvGetLikeNumber;

  @NonNull
  public final StrokeTextView tvGetLikeRight;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final AtMostRecyclerView userList;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees they are
   * present.
   */
  public GetLikeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivLikeBg, @NonNull ShapeLinearLayout llLikeUser,
      @NonNull StrokeTextView tvGetLikeLeft, @NonNull StrokeTextView tvGetLikeNumber,
      @NonNull StrokeTextView tvGetLikeRight, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLookDetail, @NonNull AtMostRecyclerView userList) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLikeBg = ivLikeBg;
    this.llLikeUser = llLikeUser;
    this.tvGetLikeLeft = tvGetLikeLeft;
    this.tvGetLikeNumber = tvGetLikeNumber;
    this.tvGetLikeRight = tvGetLikeRight;
    this.tvLikeCount = tvLikeCount;
    this.tvLookDetail = tvLookDetail;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams for the root, so the
    // root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.like_dialog_get_like, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned view equal to the layout root, which
      // bind needs; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and if several views are missing, only the first is reported.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLikeBg;
      ImageView ivLikeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeBg == null) {
        break missingId;
      }

      id = R.id.llLikeUser;
      ShapeLinearLayout llLikeUser = ViewBindings.findChildViewById(rootView, id);
      if (llLikeUser == null) {
        break missingId;
      }

      id = R.id.tvGetLikeLeft;
      StrokeTextView tvGetLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLikeLeft == null) {
        break missingId;
      }

      id = R.id.tvGetLikeNumber;
      StrokeTextView tvGetLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLikeNumber == null) {
        break missingId;
      }

      id = R.id.tvGetLikeRight;
      StrokeTextView tvGetLikeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLikeRight == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLookDetail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.userList;
      AtMostRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GetLikeBinding((ConstraintLayout) rootView, guideline, ivLikeBg, llLikeUser,
          tvGetLikeLeft, tvGetLikeNumber, tvGetLikeRight, tvLikeCount, tvLookDetail, userList);
    }
    // Turns the failing numeric ID into its package:type/name resource name, for example
    // com.android.dialog:id/tvLikeCount, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
