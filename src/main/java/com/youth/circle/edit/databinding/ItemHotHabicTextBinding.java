/*
 * Gives typed access to one checkable text item: a TextView inside a CheckableLayout root, which
 * also fills checkableLayout. bind casts the root, looks up the single text child and throws
 * naming that ID if it is absent.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.edit.R;
import com.youth.circle.edit.view.widget.CheckableLayout;

public final class ItemHotHabicTextBinding implements ViewBinding {
  @NonNull
  public final CheckableLayout rootView;

  @NonNull
  public final CheckableLayout checkableLayout;

  @NonNull
  public final TextView fabulousContentText;

  public ItemHotHabicTextBinding(@NonNull CheckableLayout rootView,
      @NonNull CheckableLayout checkableLayout, @NonNull TextView fabulousContentText) {
    this.rootView = rootView;
    this.checkableLayout = checkableLayout;
    this.fabulousContentText = fabulousContentText;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotHabicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotHabicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hothabic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotHabicTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as checkableLayout, so both fields point to the same view. This cast runs
      // before id is assigned; a root that is not a CheckableLayout throws ClassCastException, not
      // the missing-view error.
      CheckableLayout checkableLayout = (CheckableLayout) rootView;

      id = R.id.tv_fabulous_content;
      // Only descendants are searched, so the text must be a child of the root and not the root
      // itself.
      TextView fabulousContentText = ViewBindings.findChildViewById(rootView, id);
      if (fabulousContentText == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view.
      return new ItemHotHabicTextBinding((CheckableLayout) rootView, checkableLayout,
          fabulousContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
