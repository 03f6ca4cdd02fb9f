/*
 * Binds the views of a state item layout: a LinearLayout root with a status icon, a retry text, a
 * status text and a top divider view. inflate creates the views from the layout resource and
 * delegates to bind. bind looks up the four children in that order and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class LayoutItemStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusRetryText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final View topDivider;

  public LayoutItemStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon,
      @NonNull AppCompatTextView statusRetryText, @NonNull AppCompatTextView statusText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusRetryText = statusRetryText;
    this.statusText = statusText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it by addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static LayoutItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      AppCompatTextView statusRetryText = ViewBindings.findChildViewById(rootView, id);
      if (statusRetryText == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // topDivider is bound as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.v_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Only after all four lookups succeed is the root cast to LinearLayout; a different root
      // type raises ClassCastException instead of the missing-view error.
      return new LayoutItemStateBinding((LinearLayout) rootView, statusIcon, statusRetryText,
          statusText, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
