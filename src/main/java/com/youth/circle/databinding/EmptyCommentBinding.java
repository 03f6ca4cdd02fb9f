/*
 * Binds the empty_activity_comment layout, a ConstraintLayout root holding one ImageView and one
 * TextView. inflate creates the views and delegates to bind, which finds both children by ID. If
 * either child is absent, bind throws NullPointerException naming the missing ID.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class EmptyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView tvEmptyCommit;

  public EmptyCommentBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView emptyView,
      @NonNull TextView tvEmptyCommit) {
    this.rootView = rootView_;
    this.emptyView = emptyView;
    this.tvEmptyCommit = tvEmptyCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater size the root from it; the
    // actual addView happens below. It needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the shared throw below can report which child was missing.
    int id;
    missingId: {
      // This ID is camel-case while the other is snake-case. The lookup uses it exactly as
      // declared in R.
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_commit;
      TextView tvEmptyCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCommit == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type fails as
      // ClassCastException.
      return new EmptyCommentBinding((ConstraintLayout) rootView, emptyView, tvEmptyCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
