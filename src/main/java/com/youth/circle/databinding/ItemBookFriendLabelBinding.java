/*
 * Wraps the label item layout, whose root is itself the ShapeTextView, so binding needs no child
 * lookup and cannot fail on a missing ID.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.R;

/**
 * 标签
 */
public final class ItemBookFriendLabelBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView labelTv;

  public ItemBookFriendLabelBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookFriendLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookFriendLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params that match the
    // parent. The caller's attachToParent flag decides whether the root is added afterwards, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.circle_item_book_friend_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFriendLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and labelTv are the same view; a root of any other type fails here with
    // ClassCastException.
    ShapeTextView labelTv = (ShapeTextView) rootView;

    return new ItemBookFriendLabelBinding((ShapeTextView) rootView, labelTv);
  }
}
