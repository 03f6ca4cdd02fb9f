/*
 * Gives typed access to one deletable chip: a delete icon and a content text under a
 * ShapeConstraintLayout root. Inflating goes through bind, which looks up both children and throws
 * naming the first missing one, so callers get a binding only when both views exist.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.circle.edit.R;

public final class ItemThumbsHasDeleteBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView thumbsDeleteIcon;

  @NonNull
  public final TextView thumbsContentText;

  public ItemThumbsHasDeleteBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView thumbsDeleteIcon, @NonNull TextView thumbsContentText) {
    this.rootView = rootView;
    this.thumbsDeleteIcon = thumbsDeleteIcon;
    this.thumbsContentText = thumbsContentText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsHasDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsHasDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbs_has_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsHasDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The delete icon is checked before the content text, so when both are missing the icon's ID
    // is the one reported.
    missingId: {
      id = R.id.iv_thumbs_content_delete;
      ImageView thumbsDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_content;
      TextView thumbsContentText = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContentText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ShapeConstraintLayout; a plain ConstraintLayout
      // root would throw ClassCastException here.
      return new ItemThumbsHasDeleteBinding((ShapeConstraintLayout) rootView, thumbsDeleteIcon,
          thumbsContentText);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
