/*
 * Binds the layout_share_circle layout, a RelativeLayout root holding a required toolbar and
 * tv_loading text. inflate builds the tree and passes the root to bind, which checks both ids in
 * turn and returns an instance in which container and rootView are the same root view. A missing
 * view makes bind throw a NullPointerException naming the first absent id.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.titlebar.TitleBar;
import com.youth.circle.R;

public final class LayoutShareCircleBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvLoading;

  public LayoutShareCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TitleBar toolbar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With true passed here, inflate would return parent and not
    // the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_share_circle, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCircleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // id is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If toolbar is found but tv_loading is absent, id holds R.id.tv_loading when the break
      // runs, so the error names tv_loading.
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutShareCircleBinding((RelativeLayout) rootView, container, toolbar, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
