/*
 * Gives typed access to one colleague row: an avatar image, a choose control, a tip text and a
 * username text under a ConstraintLayout root. Inflating goes through bind, which checks that all
 * four children exist before it builds the binding.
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

import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.edit.R;

public final class ItemColleagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeTextView chooseItem;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView usernameText;

  public ItemColleagueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ShapeTextView chooseItem, @NonNull TextView tipText, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.chooseItem = chooseItem;
    this.tipText = tipText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView does
    // the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColleagueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: avatar, choose item, tip, username. The first one that returns
    // null breaks out, and its ID is then reported below.
    missingId: {
      id = R.id.avatarImg;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.item_choose;
      ShapeTextView chooseItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseItem == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is only reached after all four lookups succeed. A
      // root of another type throws ClassCastException here.
      return new ItemColleagueBinding((ConstraintLayout) rootView, avatarImage, chooseItem, tipText,
          usernameText);
    }
    // The exception names the resource of the missing child, which points straight to the layout
    // entry that needs its ID restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
