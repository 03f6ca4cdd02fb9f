/*
 * Gives typed access to one circle type row: a check box, a current type text, a tips text and a
 * divider view under a RelativeLayout root. The root also fills typeLayout. bind checks the four
 * looked-up children in order and throws naming the first one that is missing.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.CheckBox;
import com.youth.circle.edit.R;

public final class ItemEditCircleTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox circleCheckBox;

  @NonNull
  public final TextView currentTypeText;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final View dividerLine;

  public ItemEditCircleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox circleCheckBox, @NonNull TextView currentTypeText,
      @NonNull RelativeLayout typeLayout, @NonNull TextView tipsText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.circleCheckBox = circleCheckBox;
    this.currentTypeText = currentTypeText;
    this.typeLayout = typeLayout;
    this.tipsText = tipsText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCircleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCircleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Passing parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_edit_circle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCircleTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only four IDs are looked up; typeLayout comes from the root, so the root's own ID is never
    // checked.
    missingId: {
      id = R.id.cb_circle;
      CheckBox circleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (circleCheckBox == null) {
        break missingId;
      }

      id = R.id.currentType;
      TextView currentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTypeText == null) {
        break missingId;
      }

      // typeLayout is the root itself, not a looked-up child, so typeLayout and rootView always
      // refer to the same object. The cast runs before the remaining lookups, so a wrong root type
      // throws ClassCastException even if later children are missing.
      RelativeLayout typeLayout = (RelativeLayout) rootView;

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // dividerLine is typed as a plain View, so any widget carrying this ID passes the check.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new ItemEditCircleTypeBinding((RelativeLayout) rootView, circleCheckBox,
          currentTypeText, typeLayout, tipsText, dividerLine);
    }
    // Reached only through a break, so id holds the ID of the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
