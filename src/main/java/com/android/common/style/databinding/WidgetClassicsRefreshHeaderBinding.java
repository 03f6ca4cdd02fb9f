/*
 * Exposes the views of the widget_classics_refresh_header resource, rooted at a RelativeLayout: an
 * arrow image, a UILoadingView, a title text and a plain view. Inflating builds the tree, and bind
 * resolves those four children by ID, throwing on the first absent one. The holder's fields are
 * final and set once by the constructor.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;
import com.android.common.style.loading.UILoadingView;

public final class WidgetClassicsRefreshHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final UILoadingView loadingView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so bind accepts any view class carrying the v_fresh ID.
   */
  @NonNull
  public final View freshView;

  public WidgetClassicsRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull UILoadingView loadingView,
      @NonNull AppCompatTextView titleText, @NonNull View freshView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.freshView = freshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build params from.
   * Use the three-argument overload when a parent is available.
   */
  @NonNull
  public static WidgetClassicsRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClassicsRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_classics_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClassicsRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that was not
    // found.
    missingId: {
      id = R.id.arrowView;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      UILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_fresh;
      View freshView = ViewBindings.findChildViewById(rootView, id);
      if (freshView == null) {
        break missingId;
      }

      return new WidgetClassicsRefreshHeaderBinding((RelativeLayout) rootView, arrow, loadingView,
          titleText, freshView);
    }
    // Reached only through a break. The resource name goes into the NullPointerException message,
    // for example "<package>:id/mTitleText" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
