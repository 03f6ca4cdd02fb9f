/*
 * Binds the colleague item layout. inflate passes the root to bind, which casts it to LinearLayout
 * and finds the one required child, llLikeCaraRoot. It then builds the binding, or throws naming
 * that id when the child is absent.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemCircleColleagueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final ShapeLinearLayout llLikeCaraRoot;

  public ItemCircleColleagueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull ShapeLinearLayout llLikeCaraRoot) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.llLikeCaraRoot = llLikeCaraRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand on the next line, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_circle_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColleagueBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check; rootAlias is the same object as rootView.
    LinearLayout rootAlias = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.llLikeCaraRoot;
      ShapeLinearLayout llLikeCaraRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCaraRoot == null) {
        break missingId;
      }

      return new ItemCircleColleagueBinding((LinearLayout) rootView, rootAlias, llLikeCaraRoot);
    }
    // Reached only after the break, where id still holds R.id.llLikeCaraRoot, the single view that
    // was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
