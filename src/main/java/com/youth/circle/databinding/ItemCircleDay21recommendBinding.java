/*
 * Holds the five child views of the item_circle_day21recommend layout, three images and two text
 * views, under a ConstraintLayout root. The inflate overloads create the tree from the layout and
 * pass its root to bind, and bind can also be given an existing tree. bind resolves each id in a
 * fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.youth.circle.databinding;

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

import com.youth.circle.R;

public final class ItemCircleDay21recommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPersist;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public ItemCircleDay21recommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivPersist, @NonNull ImageView ivTop,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPersist = ivPersist;
    this.ivTop = ivTop;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDay21recommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the layout root is returned; with attachToParent true
   * the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemCircleDay21recommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_day21recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDay21recommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_persist;
      ImageView ivPersist = ViewBindings.findChildViewById(rootView, id);
      if (ivPersist == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCircleDay21recommendBinding((ConstraintLayout) rootView, ivHead, ivPersist,
          ivTop, tvCount, tvName);
    }
    // Example: if only tv_count is absent, iv_head, iv_persist and iv_top pass and the fourth
    // lookup breaks with id equal to R.id.tv_count. That name is reported, and tv_name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
