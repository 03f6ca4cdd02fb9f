/*
 * Gives typed access to one book row: a choose image, two ShapeImageView images, a subtitle and a
 * title under a ConstraintLayout root. Both inflate methods end in bind, which checks all five
 * children in a fixed order before it builds the binding, so no field is ever null.
 */
package com.youth.circle.edit.databinding;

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

import com.hjq.shape.view.ShapeImageView;
import com.youth.circle.edit.R;

public final class ItemReadBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView readBookChoose;

  @NonNull
  public final ShapeImageView circleBackground;

  @NonNull
  public final ShapeImageView bookImage;

  @NonNull
  public final TextView bookSubText;

  @NonNull
  public final TextView bookTitleText;

  public ItemReadBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView readBookChoose, @NonNull ShapeImageView circleBackground,
      @NonNull ShapeImageView bookImage, @NonNull TextView bookSubText,
      @NonNull TextView bookTitleText) {
    this.rootView = rootView;
    this.readBookChoose = readBookChoose;
    this.circleBackground = circleBackground;
    this.bookImage = bookImage;
    this.bookSubText = bookSubText;
    this.bookTitleText = bookTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards by addView when asked, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the child that was not found;
    // the order is choose, circle background, image, subtitle, title.
    missingId: {
      id = R.id.iv_read_book_choose;
      ImageView readBookChoose = ViewBindings.findChildViewById(rootView, id);
      if (readBookChoose == null) {
        break missingId;
      }

      id = R.id.iv_read_book_circle_bg;
      // findChildViewById returns the view cast to the declared type. A view with this ID that is
      // not a ShapeImageView throws ClassCastException at this assignment rather than breaking
      // out.
      ShapeImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.iv_read_book_image;
      ShapeImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.tv_read_book_sub;
      TextView bookSubText = ViewBindings.findChildViewById(rootView, id);
      if (bookSubText == null) {
        break missingId;
      }

      id = R.id.tv_read_book_title;
      TextView bookTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemReadBookBinding((ConstraintLayout) rootView, readBookChoose, circleBackground,
          bookImage, bookSubText, bookTitleText);
    }
    // The message carries the full resource name of the missing ID, which identifies the child
    // that must be present in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
