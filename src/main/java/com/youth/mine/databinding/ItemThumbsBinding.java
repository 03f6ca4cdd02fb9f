/*
 * Wraps the item_thumbs layout: inflate creates the view tree, optionally adds it to a parent,
 * then calls bind. bind locates the single ShapeTextView by id and pairs it with the
 * ConstraintLayout root. The resulting holder is immutable, and a layout missing that child fails
 * fast in bind.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.mine.R;

public final class ItemThumbsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView thumbsContent;

  public ItemThumbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView thumbsContent) {
    this.rootView = rootView;
    this.thumbsContent = thumbsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, where id
    // still holds the id that was not found.
    missingId: {
      id = R.id.stv_thumbs_content;
      ShapeTextView thumbsContent = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemThumbsBinding((ConstraintLayout) rootView, thumbsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
