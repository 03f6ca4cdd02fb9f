/*
 * Wraps the view shown behind the top of the share list, a ConstraintLayout root with a single
 * RecyclerView exposed as behindRv. inflate builds the view and hands it to bind; bind alone is
 * used when the view already exists.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

/**
 * 分享列表顶部Behind
 */
public final class ViewCircleShareTopBehindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView behindRv;

  public ViewCircleShareTopBehindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView behindRv) {
    this.rootView = rootView;
    this.behindRv = behindRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleShareTopBehindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleShareTopBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. With attachToParent
    // true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_circle_share_top_behind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleShareTopBehindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.behind_rv;
      RecyclerView behindRv = ViewBindings.findChildViewById(rootView, id);
      if (behindRv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCircleShareTopBehindBinding((ConstraintLayout) rootView, behindRv);
    }
    // Reached only when behind_rv was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
