/*
 * Gives typed access to one topic item: an image and a content text inside a LinearLayout root,
 * which also fills container. bind checks the two children in order and throws naming the first
 * missing one, so a binding always has every field set.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.edit.R;

public final class ItemHotTopicTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView willImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  public ItemHotTopicTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView willImage,
      @NonNull LinearLayout container, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.willImage = willImage;
    this.container = container;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below. The inflater never attaches, which keeps the
    // returned view equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_hottopic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_will_image;
      ImageView willImage = ViewBindings.findChildViewById(rootView, id);
      if (willImage == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and can't be missing. A root that is
      // not a LinearLayout throws ClassCastException here, after the image lookup has already
      // passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new ItemHotTopicTextBinding((LinearLayout) rootView, willImage, container,
          contentText);
    }
    // id still holds the ID of the lookup that broke out, either the image or the content text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
