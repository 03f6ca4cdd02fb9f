/*
 * Binds a book top-list item whose root is a ShapeConstraintLayout. bind looks up five children by
 * id, casts the root, then looks up one more, throwing a NullPointerException with the resource
 * name of the first missing id. inflate builds item_book_toplist and routes it through bind. The
 * root appears twice, as rootView and as shapeRoot.
 */
package com.youth.circle.databinding;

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
import com.youth.circle.R;

public final class ItemBookToplistBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView positionTv;

  /**
   * Same instance as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ShapeConstraintLayout shapeRoot;

  @NonNull
  public final ImageView topImg;

  public ItemBookToplistBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView authorTv, @NonNull TextView countTv, @NonNull ImageView logoImg,
      @NonNull TextView nameTv, @NonNull TextView positionTv,
      @NonNull ShapeConstraintLayout shapeRoot, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.countTv = countTv;
    this.logoImg = logoImg;
    this.nameTv = nameTv;
    this.positionTv = positionTv;
    this.shapeRoot = shapeRoot;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookToplistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_tv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, with no null check. A root of another type
      // throws ClassCastException here, after the five checks above pass but before top_img is
      // checked.
      ShapeConstraintLayout shapeRoot = (ShapeConstraintLayout) rootView;

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // shapeRoot goes into both the rootView and shapeRoot parameters, so the two fields refer to
      // one view.
      return new ItemBookToplistBinding(shapeRoot, authorTv, countTv,
          logoImg, nameTv, positionTv, shapeRoot, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBookToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root for bind. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_book_toplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
