/*
 * Inflates or wraps the adv_dialog_321 layout and holds typed references to its LinearLayout root
 * and two ImageViews. Both inflate overloads end in bind, which looks up each required view and
 * throws if one is absent.
 */
package com.android.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.dialog.R;

public final class AdvDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnJoin;

  @NonNull
  public final ImageView ivAdvImg;

  public AdvDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnJoin,
      @NonNull ImageView ivAdvImg) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivAdvImg = ivAdvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind gets the right view; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.adv_dialog_321, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvDialogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first missing view by its resource name.
    missingId: {
      id = R.id.btnJoin;
      ImageView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivAdvImg;
      ImageView ivAdvImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvImg == null) {
        break missingId;
      }

      return new AdvDialogBinding((LinearLayout) rootView, btnJoin, ivAdvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
