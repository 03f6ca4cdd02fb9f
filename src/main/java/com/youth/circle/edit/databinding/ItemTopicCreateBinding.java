/*
 * Gives typed access to the create-topic item: a dropdown icon, a more view and a text under a
 * ConstraintLayout root, which also fills contentLayout. bind checks the three children in order
 * and throws naming the first one missing; otherwise it builds a binding whose rootView and
 * contentLayout are the same view.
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

import com.youth.circle.edit.R;

public final class ItemTopicCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView downTypeIcon;

  @NonNull
  public final View moreView;

  @NonNull
  public final TextView createTopicText;

  public ItemTopicCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView downTypeIcon,
      @NonNull View moreView, @NonNull TextView createTopicText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.downTypeIcon = downTypeIcon;
    this.moreView = moreView;
    this.createTopicText = createTopicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when
    // requested, happens by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is taken from the root, not looked up, so it can't be reported missing. A
      // root of another type throws ClassCastException here before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_down_type;
      ImageView downTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (downTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // moreView is declared as a plain View, so whatever widget carries this ID is accepted.
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.tv_create_topic;
      TextView createTopicText = ViewBindings.findChildViewById(rootView, id);
      if (createTopicText == null) {
        break missingId;
      }

      // All three lookups succeeded to get here; rootView and contentLayout receive the same
      // object.
      return new ItemTopicCreateBinding((ConstraintLayout) rootView, contentLayout, downTypeIcon,
          moreView, createTopicText);
    }
    // id holds the ID of the first lookup that returned null, in the order dropdown icon, more
    // view, create text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
