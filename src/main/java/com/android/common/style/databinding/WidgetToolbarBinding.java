/*
 * Exposes the views of the widget_toolbar resource: a FrameLayout root with a divider, a back
 * image and three texts (tvLeftTitle, tvRight, tvTitle). inflate builds the tree, and bind
 * resolves the five children by ID in declaration order and returns a holder, throwing when one is
 * absent.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class WidgetToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with ID dividerLine satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView titleText;

  public WidgetToolbarBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView backButton, @NonNull AppCompatTextView leftTitle,
      @NonNull AppCompatTextView rightText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.backButton = backButton;
    this.leftTitle = leftTitle;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true, so the parent
   * must be non-null in that case. The returned binding is the same either way.
   */
  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return. Because id was set just before that lookup, the
    // message names it, for example "<package>:id/tvRight" when only that text is missing.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      AppCompatTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetToolbarBinding((FrameLayout) rootView, dividerLine, backButton, leftTitle,
          rightText, titleText);
    }
    // Only reached by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
