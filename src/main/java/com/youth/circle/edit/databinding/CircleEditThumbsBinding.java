/*
 * Gives typed access to the views of the thumbs section layout: a horizontal scroll view, an
 * image, an icon, a list, a hint and a title, all inside a ConstraintLayout root. Both inflate
 * methods end in bind, which also accepts a root that was inflated elsewhere. bind looks up each
 * required child by ID and either builds the binding or throws. The fields are final and set once
 * in the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.DampHorScrollView;
import com.android.widget.view.RecyclerView;
import com.youth.circle.edit.R;

public final class CircleEditThumbsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DampHorScrollView dampHorScrollView;

  @NonNull
  public final ImageView moreTopicImage;

  @NonNull
  public final ImageView thumbsIcon;

  @NonNull
  public final RecyclerView thumbsRecycler;

  @NonNull
  public final TextView thumbsHint;

  @NonNull
  public final AppCompatTextView thumbsTitle;

  public CircleEditThumbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DampHorScrollView dampHorScrollView, @NonNull ImageView moreTopicImage,
      @NonNull ImageView thumbsIcon, @NonNull RecyclerView thumbsRecycler,
      @NonNull TextView thumbsHint, @NonNull AppCompatTextView thumbsTitle) {
    this.rootView = rootView;
    this.dampHorScrollView = dampHorScrollView;
    this.moreTopicImage = moreTopicImage;
    this.thumbsIcon = thumbsIcon;
    this.thumbsRecycler = thumbsRecycler;
    this.thumbsHint = thumbsHint;
    this.thumbsTitle = thumbsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleEditThumbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleEditThumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent;
    // attaching is done by addView below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.circle_edit_thumbs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleEditThumbsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. Reaching the return therefore means all six children exist.
    missingId: {
      id = R.id.fabulousDampHorScrollView;
      DampHorScrollView dampHorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dampHorScrollView == null) {
        break missingId;
      }

      id = R.id.iv_more_topic;
      ImageView moreTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (moreTopicImage == null) {
        break missingId;
      }

      id = R.id.iv_thumbs;
      ImageView thumbsIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsIcon == null) {
        break missingId;
      }

      id = R.id.recycler_thumbs;
      RecyclerView thumbsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_hint;
      TextView thumbsHint = ViewBindings.findChildViewById(rootView, id);
      if (thumbsHint == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_title;
      AppCompatTextView thumbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (thumbsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new CircleEditThumbsBinding((ConstraintLayout) rootView, dampHorScrollView,
          moreTopicImage, thumbsIcon, thumbsRecycler, thumbsHint, thumbsTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the first
    // child that was absent in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
