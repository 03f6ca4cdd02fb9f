/*
 * Wraps a layout whose root is a RichEditText, exposed both as rootView and as editText. bind does
 * no child lookups, only a null check and a cast, so a binding exists whenever the root has the
 * right type.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.edit.RichEditText;
import com.youth.circle.edit.R;

public final class LayoutEditBinding implements ViewBinding {
  @NonNull
  public final RichEditText rootView;

  @NonNull
  public final RichEditText editText;

  public LayoutEditBinding(@NonNull RichEditText rootView, @NonNull RichEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RichEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditBinding bind(@NonNull View rootView) {
    // The only validation; no child IDs are checked because the layout's single bound view is the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // editText is the root itself, so editText and rootView always refer to the same object. A
    // root that is not a RichEditText throws ClassCastException here.
    RichEditText editText = (RichEditText) rootView;

    return new LayoutEditBinding((RichEditText) rootView, editText);
  }
}
