/*
 * Holds the views of the widget_status_layout resource, whose root is a NestedLinearLayout: an
 * icon image, two texts under IDs iv_status_retry and iv_status_text, and a plain view. Both
 * inflate overloads feed bind, which finds all four children by ID and throws on the first absent
 * one.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;
import com.android.widget.layout.NestedLinearLayout;

public final class WidgetStatusLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NestedLinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  /**
   * bind reads the view under iv_status_retry as an AppCompatTextView, so a view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView retryText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final View topView;

  public WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull AppCompatTextView retryText,
      @NonNull AppCompatTextView statusText, @NonNull View topView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.retryText = retryText;
    this.statusText = statusText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the addView after inflation; the parent, when given, is still
   * used for layout params. A true flag with a null parent throws.
   */
  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, retry, text, top. id holds the current one, so the exception
    // names the first that is missing.
    missingId: {
      id = R.id.iv_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast comes last, after all four children were found.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, statusIcon, retryText,
          statusText, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
