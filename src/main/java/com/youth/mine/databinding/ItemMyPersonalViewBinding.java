/*
 * Holds the inflated item_my_personal_view tree and its one required child, a ShapeTextView, so
 * callers reach it through a field instead of repeated lookups. Both inflate overloads build the
 * tree and hand it to bind. bind finds the child by id and wraps it with the ConstraintLayout
 * root. If the child is absent, bind throws instead of returning a partial holder.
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

public final class ItemMyPersonalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView personalContent;

  public ItemMyPersonalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView personalContent) {
    this.rootView = rootView;
    this.personalContent = personalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPersonalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it without
    // being attached. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_personal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPersonalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_my_personal_content;
      ShapeTextView personalContent = ViewBindings.findChildViewById(rootView, id);
      if (personalContent == null) {
        break missingId;
      }

      return new ItemMyPersonalViewBinding((ConstraintLayout) rootView, personalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
