/*
 * Gives typed access to the widget_custom_refresh_footer resource: a LinearLayout root and one
 * ImageView found by the ID iv_refresh_footer. The inflate overloads build the tree and pass it to
 * bind, which needs that single child.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class WidgetCustomRefreshFooterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView footerImage;

  public WidgetCustomRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerImage) {
    this.rootView = rootView;
    this.footerImage = footerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the view to parent when attachToParent is true, which therefore
   * needs a non-null parent.
   */
  @NonNull
  public static WidgetCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshFooterBinding bind(@NonNull View rootView) {
    // With one required child no labeled block is needed; a missing image throws immediately with
    // its resource name.
    int id = R.id.iv_refresh_footer;
    ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
    if (footerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast is checked only after the image lookup succeeds.
    return new WidgetCustomRefreshFooterBinding((LinearLayout) rootView, footerImage);
  }
}
